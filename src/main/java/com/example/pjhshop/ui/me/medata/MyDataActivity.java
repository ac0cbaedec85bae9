/*
 * Shows a profile screen that loads no data. onCreate inflates the layout through view binding,
 * sizes the title strip's status-bar spacer, makes the back control finish the activity and sets
 * the title text.
 */
package com.example.pjhshop.ui.me.medata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.databinding.ActivityMyDataBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;

public class MyDataActivity extends BaseActivity {
    private ActivityMyDataBinding inflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取xml根布局
        inflate = ActivityMyDataBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        LayoutTitleTabBinding bind = LayoutTitleTabBinding.bind(inflate.getRoot());

        //动态view设置高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // Full width and exactly the status bar's height, so the spacer matches the device's
        // status bar.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        View view = bind.layoutGradual;
        view.setLayoutParams(params);

//退出栈
        bind.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is fixed text, and nothing else on this screen is filled in here.
        bind.textTitleBiaoTi.setText("个人资料");
    }
}
