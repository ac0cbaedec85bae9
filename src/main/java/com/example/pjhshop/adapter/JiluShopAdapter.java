/*
 * Lists TestSortItem rows by name with a letter header above the first row of each run of rows
 * whose pinyin starts with the same character. getView reuses rows through a tag-held ViewHolder.
 * It compares each row's first pinyin character with the previous row's, so the inherited data
 * list must already be sorted by pinyin for each letter to appear once.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.pjhshop.model.TestSortItem;
import com.example.pjhshop.ui.area.MyBaseAdapter;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JiluShopAdapter  extends MyBaseAdapter<TestSortItem> {
  private Context  context;
  private List<TestSortItem>     list = new ArrayList<>();

    public JiluShopAdapter(Context context, List<TestSortItem> list) {
        super(context, list);
        this.context=context;
        this.list = list;


    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Example: previous pinyin "anhui" and current "beijing" differ in their first char, and
     * "beijing" is all letters, so the header shows "b"; a following "baoding" shares 'b' and
     * hides it.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        View convertView = null;
        if (view == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.area_item, null);
            holder.firstCharHint= (TextView) convertView.findViewById(R.id.text_first_char_hint);
            holder.name= (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            convertView = view;
            holder = (ViewHolder) convertView.getTag();
        }

        TestSortItem sortItem = data.get(i);

        char currentSection = ' ';
        char preSection = ' ';
        // An empty pinyin makes charAt throw, and the space default is kept. An empty previous
        // pinyin leaves both chars equal, and an empty current one fails isLetter, so the header
        // is hidden either way.
        try {
            if(i - 1 >= 0) {
                preSection = data.get(i - 1).getPinyin().charAt(0);
            }
            currentSection = sortItem.getPinyin().charAt(0);
        }catch (Exception  ex){
            System.out.println(" 防止某个为\"\" 空，报错");
        }

        if (currentSection != preSection) {
            if (isLetter(sortItem.getPinyin())) {
                holder.firstCharHint.setVisibility(View.VISIBLE);
                holder.firstCharHint.setText(String.valueOf(currentSection));
            } else {
                holder.firstCharHint.setVisibility(View.GONE);
            }
        } else {
            holder.firstCharHint.setVisibility(View.GONE);
        }
        holder.name.setText(sortItem.getName());
        return convertView;
    }
    /**
     * matches() needs the whole string to be ASCII letters, so a pinyin containing a space, digit
     * or symbol hides the header.
     */
    private static boolean isLetter(String str)
    {
        Pattern patternMobile = Pattern.compile("^[a-zA-Z]+");
        Matcher m;
        m = patternMobile.matcher(str);
        return m.matches();
    }
    private class ViewHolder {
        private TextView firstCharHint;
        private TextView name;
    }
}
