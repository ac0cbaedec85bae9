/*
 * Renders each TestSortItem as a name row with an optional upper-case letter header, using the
 * data list and inflater inherited from MyBaseAdapter. getView compares a row's first pinyin
 * character with the row above. It shows the header only where they differ and the whole pinyin is
 * letters, so it relies on the list being sorted with equal initials adjacent.
 */
package com.example.pjhshop.ui.area;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.pjhshop.model.TestSortItem;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactAdapter extends MyBaseAdapter<TestSortItem> {

        private List<TestSortItem> list = new ArrayList<TestSortItem>();
        private Context context;

        public ContactAdapter(Context context, List<TestSortItem> list) {
            super(context, list);
            this.context=context;
            // getCount, getItem and getView read the inherited data, which refreshList replaces.
            this.list = list;
        }

        @Override
        public int getCount() {
            return data.size();
        }


        @Override
        public long getItemId(int arg0) {
            // Row ids are just positions, so they shift whenever refreshList replaces the list.
            return arg0;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 初始化控件
            ViewHolder holder = null;
            // Recycled rows reuse the ViewHolder kept in the view's tag, which skips inflation and
            // findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater
                        .inflate(R.layout.area_item , null);
                holder.firstCharHint = (TextView) convertView
                        .findViewById(R.id.text_first_char_hint);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TestSortItem mContent = data.get(position);
            // 显示字符
            char curChar = ' ';

            char preChar = ' ';

            int prePosition = position - 1;



            // An empty or null pinyin makes getPinyin or charAt throw, and the catch leaves the
            // character as a space. If the current row fails, both characters stay spaces and the
            // header is hidden. If only the row above fails, the current row counts as a change.
            try {

                curChar = mContent.getPinyin().charAt(0);

                if (prePosition >= 0) {

                    preChar = data.get(prePosition).getPinyin().charAt(0);

                }
            }catch(Exception e){
                System.out.println(" 防止某个为\"\" 空，报错");
            }




            // Example with pinyins beijing, baoding, changsha: row 0 compares b with the blank
            // default and shows B, row 1 compares b with b and hides the header, and row 2
            // compares c with b and shows C.
            if (curChar != preChar) {

                // isLetter needs the entire pinyin to be ASCII letters, so a pinyin containing a
                // digit or a space shows no header even at a change.
                if(isLetter( mContent.getPinyin())){

                    holder.firstCharHint.setVisibility(View.VISIBLE);

                    holder.firstCharHint.setText( String.valueOf(curChar).toUpperCase());


                }else{
                    holder.firstCharHint.setVisibility(View.GONE);
                }



            } else {

                // Hiding the header explicitly matters because a recycled view may still show one
                // from its previous row.
                holder.firstCharHint.setVisibility(View.GONE);

            }

            holder.name.setText( mContent.getName());
            return convertView;
        }

    /* 判断字符串是否全部由英文字母组成 */
    private static boolean isLetter(String name) {
        Pattern pattern = Pattern.compile("^[a-zA-Z]+");
        Matcher matcher = pattern.matcher(name);
        boolean flag = matcher.matches();
        return flag;
    }
        private class ViewHolder {
            private TextView name;//姓名
            private TextView firstCharHint;

        }
    }
