/*
 * Shows an area-range filter popup that offers either a preset range picked from a grid or a typed
 * min/max pair, starting from the state held in the PopEventBus passed in. The preset index in
 * isSelectet is shared by all handlers. Typing a non-empty value in either box drops the preset,
 * and picking a preset empties both boxes, so at most one kind of input stays active. Confirm and
 * reset both end in selectCity, which turns the index into bounds, lets typed boxes override them,
 * writes everything to the bus, posts it as a sticky EventBus event and dismisses the popup.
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

public class MianjiPopu extends BasePopupWindow {
    private final EditText editMax;
    private final EditText editMin;
    private MianjiAdapter adapter;
    /**
     * Index of the chosen preset row, or -1 when none is chosen; selectCity maps it to a bound
     * pair.
     */
    private int isSelectet = -1;
    private String maxString;
    private String minString;
    /**
     * Replaced in the constructor by the caller's bus, so the caller's own object is the one
     * filled in and posted.
     */
    private PopEventBus mianjiEventBus = new PopEventBus();
    private List<String> list = new ArrayList<>();

    public MianjiPopu(Context context, PopEventBus cityEventBus,
                      List<String> list) {
        super(context);
        setContentView(onCreateContentView());
        this.mianjiEventBus = cityEventBus;
        this.list = list;
        setAlignBackground(true);
        // Limits the popup to half of the screen height.
        setMaxHeight(ScreenUtils.getScreenHeight(getContext()) / 2);
        setAlignBackgroundGravity(Gravity.TOP);
        setPopupGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);//弹窗的位置
        // 设置弹窗弹出和关闭的动画
        setShowAnimation(AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_TOP)
                .toShow());
        setDismissAnimation(AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_TOP)
                .toShow());
        // 初始化
        isSelectet = cityEventBus.getIsMianjiSelected();
        adapter = new MianjiAdapter(context, this.list, cityEventBus.getIsMianjiSelected());
        GridView listViewCategory = findViewById(R.id.gridView_mianji);
        editMax = findViewById(R.id.edit_max_mianji);
        editMin = findViewById(R.id.edit_min_mianji);
        editMax.setText(cityEventBus.getMaxMianji());
        editMin.setText(cityEventBus.getMinMianji());
        if (!StringUtils.isEmpty(cityEventBus.getMaxMianji())) {
            editMax.setText(cityEventBus.getMaxMianji());
        }
        if (!StringUtils.isEmpty(cityEventBus.getMinMianji())) {
            editMin.setText(cityEventBus.getMinMianji());
        }
        editMax.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing a box, which a preset click does on purpose, fires this watcher with
                // empty text; returning early keeps that fresh preset selected.
                if (StringUtils.isEmpty(s.toString())) {
                    return;
                }
                // A real typed value overrides any preset, so the grid highlight is removed.
                if (isSelectet != -1) {
                    isSelectet = -1;
                    adapter.setIsSelected(isSelectet);
                }
            }
        });
        editMin.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    return;
                }
                if (isSelectet != -1) {
                    isSelectet = -1;
                    adapter.setIsSelected(isSelectet);
                }
            }
        });
        listViewCategory.setAdapter(adapter);
        listViewCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is stored before the boxes are cleared; the clears then reach the
                // watchers with empty text and leave this index alone.
                isSelectet = position;
                adapter.setIsSelected(isSelectet);
                adapter.notifyDataSetChanged();
                editMax.setText("");
                editMin.setText("");
            }
        });
        LinearLayout chognzhi = (LinearLayout) findViewById(R.id.chongzhi_layout);
        TextView queren = (TextView) findViewById(R.id.queren_layou);
        chognzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to no preset and empty boxes, then confirms at once, so the bus receives
                // index -1 and null bounds from the default branch.
                isSelectet = -1;
                adapter.setIsSelected(isSelectet);
                editMax.setText("");
                editMin.setText("");
                selectCity();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCity();
            }
        });
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.mianji_pop);
    }

    /**
     * Example: with preset 2 and "80" typed in the max box, max becomes "80" and min falls back to
     * "30". Typed boxes always win over the preset for their own bound.
     */
    private void selectCity() {
        switch (isSelectet) {
            // Index 0 yields empty strings, not null, for both bounds; preset 8 has no upper
            // bound.
            case 0:
                minString = "";
                maxString = "";
                break;
            case 1:
                minString = "0";
                maxString = "30";
                break;
            case 2:
                minString = "30";
                maxString = "60";
                break;
            case 3:
                minString = "60";
                maxString = "100";
                break;
            case 4:
                minString = "100";
                maxString = "300";
                break;
            case 5:
                minString = "300";
                maxString = "500";
                break;
            case 6:
                minString = "500";
                maxString = "1000";
                break;
            case 7:
                minString = "1000";
                maxString = "2000";
                break;
            case 8:
                minString = "2000";
                maxString = "";
                break;

            // With no preset (-1), min/maxString are null, so only typed boxes supply a bound.
            default:
                minString = null;
                maxString = null;
                break;
        }
        if (!StringUtils.isEmpty(editMax.getText().toString())) {
            mianjiEventBus.setMaxMianji(editMax.getText().toString());
        } else {
            mianjiEventBus.setMaxMianji(maxString);
        }
        if (!StringUtils.isEmpty(editMin.getText().toString())) {
            mianjiEventBus.setMinMianji(editMin.getText().toString());
        } else {
            mianjiEventBus.setMinMianji(minString);
        }
        mianjiEventBus.setIsMianjiSelected(isSelectet);
        // Posted sticky, so a subscriber that registers after this call still receives the latest
        // area filter.
        EventBus.getDefault().postSticky(mianjiEventBus);
        dismiss();
    }
}
