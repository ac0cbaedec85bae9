/*
 * Shows a feedback form under the shared title bar. The title bar's top spacer gets the status
 * bar's height, and the back control closes the screen. The submit button accepts input only when
 * the content field is non-empty, then shows a success toast and finishes.
 */
package com.example.pjhshop.ui.me.shezhi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.databinding.ActivityFanKuiBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;

public class FanKuiActivity extends BaseActivity {
    private ActivityFanKuiBinding inflate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityFanKuiBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        // The title bar views are bound from the same root as the activity layout, so both
        // bindings point into one view tree.
        LayoutTitleTabBinding bind = LayoutTitleTabBinding.bind(inflate.getRoot());
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // 创建 LayoutParams 对象
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        // 设置新的高度
        bind.layoutGradual.setLayoutParams(params);
        bind.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bind.textTitleBiaoTi.setText("反馈");
        inflate.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the screen open with a prompt toast. Any non-empty text goes
                // straight to the success toast and finish.
                if(!StringUtils.isEmpty(inflate.content.getText().toString())){
                    showToast("反馈成功");
                    finish();
                }else {
                    showToast("请输入反馈内容");
                }
            }
        });
    }
}
