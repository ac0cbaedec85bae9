/*
 * Static in-review screen that ShengQingActivity opens after a successful application. It sizes
 * the title's status-bar strip, sets the title, and makes both the back control and the
 * browse-shop text finish the activity.
 */
package com.example.pjhshop.ui.me.tuiguangzhuanqian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.databinding.ActivityShengqingZhongBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;

/**
 * 推广员审核中
 */
public class ShengqingZhongActivity extends BaseActivity {
    private ActivityShengqingZhongBinding inflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityShengqingZhongBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        LayoutTitleTabBinding bind1 = LayoutTitleTabBinding.bind(inflate.getRoot());
        int stateHeight = StatusBarUtils.getStatusBarHeight(this);//获取当前手机status_bar_height   状态栏高度
        ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, stateHeight);
        bind1.layoutGradual.setLayoutParams(param);
        bind1.textTitleBiaoTi.setText("推广员审核中");
        bind1.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShengqingZhongActivity.this.finish();
            }
        });
        // Finishing returns to the activity beneath on the back stack, since ShengQingActivity
        // finished itself before this one started.
        inflate.textLiuLanShangPu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShengqingZhongActivity.this.finish();
            }
        });

    }
}
