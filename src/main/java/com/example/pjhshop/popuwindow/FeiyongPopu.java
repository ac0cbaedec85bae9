/*
 * Price filter popup with two preset grids, each paired with typed minimum and maximum fields. It
 * reads its earlier choice from a shared filter event and writes the new one back. The tag grid
 * and the minjiage2/maxjiage2 fields feed the event's min/max price, while the interval grid and
 * the minjiage/maxjiage fields feed its min/max transfer price. Within each pair, a preset and
 * typed values exclude each other: typing clears the preset selection, and tapping a preset clears
 * the fields. Confirm and reset both end in selectCity, which converts the state into range
 * strings, posts the event as sticky and closes the popup.
 */
package com.example.pjhshop.popuwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.pjhshop.apiclass.eventBus.PopEventBus;
import com.example.pjhshop.popuwindow.adapter.MianjiAdapter;
import com.velvodex.shop.util.ScreenUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class FeiyongPopu extends BasePopupWindow {

    private MianjiAdapter mTagAdapter;
    private MianjiAdapter mQuJianAdapter;
    /**
     * Selected index in the tag grid, or -1 for none; selectCity maps it to minYueString and
     * maxYueString.
     */
    private int isJiageTageSelected = -1;
    /**
     * Selected index in the interval grid, or -1 for none; selectCity maps it to minZhuanString
     * and maxZhuanString.
     */
    private int isJiageQuJianSelected = -1;

    private List<String> tagStringlist = new ArrayList<>();
    private List<String> jiageStringLsit = new ArrayList<>();
    private List<String> jiageStringLsit2 = new ArrayList<>();

    /**
     * minjiage and maxjiage are the typed bounds paired with the interval grid; minjiage2 and
     * maxjiage2 are paired with the tag grid.
     */
    private final EditText minjiage;
    private final EditText minjiage2;
    private final EditText maxjiage;
    private final EditText maxjiage2;

    /**
     * Preset bounds that selectCity sets from the selected tag or interval index; they are used
     * only when the matching field is left empty.
     */
    private String minYueString;
    private String maxYueString;

    private String minZhuanString;
    private String maxZhuanString;

    private PopEventBus eventBus = new PopEventBus();

    public FeiyongPopu(Context context, PopEventBus eventBus, List<String> jiageStringLsit, List<String> jiageStringLsit2) {
        super(context);
        // The content view is set first so the findViewById calls below can find the grids and
        // fields.
        setContentView(onCreateContentView());
        this.eventBus = eventBus;
        this.jiageStringLsit = jiageStringLsit;
        this.jiageStringLsit2 = jiageStringLsit2;
        // Restores the previous selections from the event, so a popup built from it opens with the
        // same cells highlighted.
        this.isJiageTageSelected = eventBus.getIsJiageTageSelected();
        this.isJiageQuJianSelected = eventBus.getIsJiageSelected();
        setAlignBackground(true);
        setMaxHeight(ScreenUtils.getScreenHeight(getContext()) / 2);
        setAlignBackgroundGravity(Gravity.TOP);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow());
        setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow());

        tagStringlist.add("月租金");
        tagStringlist.add("转让费");
        // Each adapter takes the caller's label list, and row i of each grid corresponds to case i
        // in selectCity.
        mTagAdapter = new MianjiAdapter(context, jiageStringLsit, eventBus.getIsJiageTageSelected());
        mQuJianAdapter = new MianjiAdapter(context, jiageStringLsit2, eventBus.getIsJiageSelected());

        GridView tagGridView = (GridView) findViewById(R.id.listViewTag);
        GridView jiageGridView = (GridView) findViewById(R.id.listViewJiage);
        minjiage = findViewById(R.id.edit_min_jiage);
        minjiage2 = findViewById(R.id.edit_min_jiage2);
        maxjiage = findViewById(R.id.edit_max_jiage);
        maxjiage2 = findViewById(R.id.edit_max_jiage2);

        // 手动输入价格时取消对应的区间选择
        minjiage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String edit = s.toString();
                // Empty text returns early, which lets a grid click clear these fields without its
                // own new selection being undone.
                if (StringUtils.isEmpty(edit)) {
                    return;
                }
                // A typed transfer bound replaces the interval preset, so that selection is
                // dropped and the grid is redrawn.
                if (isJiageQuJianSelected != -1) {
                    isJiageQuJianSelected = -1;
                    mQuJianAdapter.setIsSelected(isJiageQuJianSelected);
                }
            }
        });
        maxjiage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String edit = s.toString();
                if (StringUtils.isEmpty(edit)) {
                    return;
                }
                if (isJiageQuJianSelected != -1) {
                    isJiageQuJianSelected = -1;
                    mQuJianAdapter.setIsSelected(isJiageQuJianSelected);
                }
            }
        });
        minjiage2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String edit = s.toString();
                if (StringUtils.isEmpty(edit)) {
                    return;
                }
                // A typed price bound replaces the tag preset in the same way, clearing the tag
                // grid's selection.
                if (isJiageTageSelected != -1) {
                    isJiageTageSelected = -1;
                    mTagAdapter.setIsSelected(isJiageTageSelected);
                }
            }
        });
        maxjiage2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String edit = s.toString();
                if (StringUtils.isEmpty(edit)) {
                    return;
                }
                if (isJiageTageSelected != -1) {
                    isJiageTageSelected = -1;
                    mTagAdapter.setIsSelected(isJiageTageSelected);
                }
            }
        });

        tagGridView.setAdapter(mTagAdapter);
        jiageGridView.setAdapter(mQuJianAdapter);
        tagGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping a tag clears the paired fields; their watchers then see empty text and
                // keep the new selection.
                isJiageTageSelected = i;
                mTagAdapter.setIsSelected(isJiageTageSelected);

                maxjiage2.setText("");
                minjiage2.setText("");

            }
        });
        jiageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping an interval clears minjiage and maxjiage, with the same effect on their
                // watchers as above.
                isJiageQuJianSelected = i;
                mQuJianAdapter.setIsSelected(isJiageQuJianSelected);

                maxjiage.setText("");
                minjiage.setText("");
            }
        });

        LinearLayout stayTimeLay = findViewById(R.id.chongzhi_layout);
        TextView querenLay = findViewById(R.id.queren_layou);
        stayTimeLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears both grids and all four fields, then confirms at once, so the
                // cleared filter is posted and the popup closes.
                isJiageQuJianSelected = -1;
                mQuJianAdapter.setIsSelected(isJiageQuJianSelected);

                isJiageTageSelected = -1;
                mTagAdapter.setIsSelected(isJiageTageSelected);

                maxjiage.setText("");
                minjiage.setText("");
                maxjiage2.setText("");
                minjiage2.setText("");
                selectCity();
            }
        });
        querenLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectCity();
            }
        });


    }

    public View onCreateContentView() {
        return createPopupById(R.layout.jiage_pop);
    }

    private void selectCity() {
        // Only indexes 0 to 7 set the strings; any other index, including -1, matches no case and
        // leaves them as they are.
        switch (isJiageQuJianSelected) {
            case 0:
                minZhuanString = "0";
                maxZhuanString = "5000";
                break;
            case 1:
                minZhuanString = "5000";
                maxZhuanString = "10000";
                break;
            case 2:
                minZhuanString = "10000";
                maxZhuanString = "30000";
                break;
            case 3:
                minZhuanString = "30000";
                maxZhuanString = "50000";
                break;
            case 4:
                minZhuanString = "50000";
                maxZhuanString = "100000";
                break;
            case 5:
                minZhuanString = "100000";
                maxZhuanString = "300000";
                break;
            case 6:
                minZhuanString = "300000";
                maxZhuanString = "1000000";
                break;
            // The top interval sets only a minimum and leaves the maximum empty. For example,
            // index 2 gives "10000" to "30000".
            case 7:
                minZhuanString = "1000000";
                maxZhuanString = "";
                break;
        }
        switch (isJiageTageSelected) {
            // Case 0 sets both monthly bounds to empty strings, unlike the interval grid, whose
            // case 0 is 0 to 5000.
            case 0:
                minYueString = "";
                maxYueString = "";
                break;
            case 1:
                minYueString = "0";
                maxYueString = "2000";
                break;
            case 2:
                minYueString = "2000";
                maxYueString = "5000";
                break;
            case 3:
                minYueString = "5000";
                maxYueString = "10000";
                break;
            case 4:
                minYueString = "10000";
                maxYueString = "30000";
                break;
            case 5:
                minYueString = "30000";
                maxYueString = "50000";
                break;
            case 6:
                minYueString = "50000";
                maxYueString = "100000";
                break;
            // The last tag band sets only a minimum and leaves the maximum empty.
            case 7:
                minYueString = "100000";
                maxYueString = "";
                break;
        }
        // Typed text takes precedence over the preset for each bound separately. For example, tag
        // index 3 with both fields empty sends a minimum of "5000" and a maximum of "10000".
        if (!StringUtils.isEmpty(maxjiage2.getText().toString())) {
            eventBus.setMaxJiage(maxjiage2.getText().toString());
        } else {
            eventBus.setMaxJiage(maxYueString);
        }
        if (!StringUtils.isEmpty(minjiage2.getText().toString())) {
            eventBus.setMinJiage(minjiage2.getText().toString());
        } else {
            eventBus.setMinJiage(minYueString);
        }
        System.out.println("获取价格筛选" + eventBus.getMaxJiage() + "--" + eventBus.getMinJiage());
        // The transfer bounds follow the same rule: minjiage and maxjiage take precedence over the
        // interval preset strings.
        if (!StringUtils.isEmpty(maxjiage.getText().toString())) {
            eventBus.setMaxZhuanJiage(maxjiage.getText().toString());
        } else {
            eventBus.setMaxZhuanJiage(maxZhuanString);
        }
        if (!StringUtils.isEmpty(minjiage.getText().toString())) {
            eventBus.setMinZhuanJiage(minjiage.getText().toString());
        } else {
            eventBus.setMinZhuanJiage(minZhuanString);
        }

        // The indexes are stored on the event so the next popup built from it can restore the
        // highlighted cells.
        eventBus.setIsJiageTageSelected(isJiageTageSelected);
        eventBus.setIsJiageSelected(isJiageQuJianSelected);

        // A sticky post keeps this event in the bus, so a subscriber that registers later still
        // receives the latest filter.
        EventBus.getDefault().postSticky(eventBus);
        dismiss();
    }
}
