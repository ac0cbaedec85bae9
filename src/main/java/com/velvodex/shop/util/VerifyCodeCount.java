/*
 * Counts down the wait before a new verification code may be requested, writing the remaining
 * seconds onto a TextView and restoring its label and enabled state when time runs out.
 */
package com.velvodex.shop.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.velvodex.shop.base.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Function:获取验证码的间隔
 */

public class VerifyCodeCount extends CountDownTimer {

    private final WeakReference<BaseActivity> mVerifyFragmentWeakReference;
    private final TextView mButton;

    public VerifyCodeCount(long millisInFuture, long countDownInterval, BaseActivity fragment, TextView button) {
        super(millisInFuture, countDownInterval);
        this.mVerifyFragmentWeakReference = new WeakReference<>(fragment);
        this.mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The activity is held only weakly; once it has been collected, ticks stop updating the
        // view.
        BaseActivity fragment = mVerifyFragmentWeakReference.get();
        if (null != fragment) {
            // Whole seconds are truncated, so 59900 ms left shows 59.
            mButton.setText(String.valueOf(millisUntilFinished / 1000).concat("秒后重新获取"));
        }
    }

    @Override
    public void onFinish() {
        BaseActivity fragment = mVerifyFragmentWeakReference.get();
        if (null != fragment) {
            // Re-enables the button, which this class itself never disables.
            mButton.setText("重新获取");
            mButton.setEnabled(true);
        }

    }
}
