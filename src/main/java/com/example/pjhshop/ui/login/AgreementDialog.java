/*
 * Asks the user to accept the user agreement and privacy policy, recording acceptance under the
 * preference key "agree". showDialog returns true at once when "agree" is already stored;
 * otherwise it schedules showAgreementDialog one second later on the main thread and returns
 * false. The static showing flag blocks a second dialog while one is up; it is set after show and
 * cleared by either button and by onDetachedFromWindow. Accepting stores the flag and calls
 * App.initSDK, while declining finishes the activity's task.
 */
package com.example.pjhshop.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvodex.shop.App;
import com.velvodex.shop.agentweb.AgentWebActivity;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.preferences.AppPreferences;
import com.velvodex.shop.R;

public class AgreementDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "AgreementDialog";
    /**
     * Static, so it is shared by every instance and guards across activities rather than per
     * dialog.
     */
    private static boolean showing = false;
    private Context mContext;

    /**
     * The context must be an Activity, since the decline button casts it to one;
     * showAgreementDialog always passes one.
     */
    public AgreementDialog(final Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.popup_agreement, null);

        setContentView(mView);
        // Together these leave the two buttons as the only way to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView textContent = (TextView) mView.findViewById(R.id.textContent);


        // Both link ranges are located in the layout's own text, so that text must contain both
        // bracketed titles.
        String message = textContent.getText().toString();
        int agreementStartIndex = message.indexOf("《用户协议》");
        int policyStartIndex = message.indexOf("《隐私政策》");

        /**
         * 设置用户协议点击事件和隐私政策点击事件
         */

        SpannableString spannableString = new SpannableString(message);
        //用户协议点击
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Log.d("TAG", "用户协议");
                Intent intents = new Intent(mContext, AgentWebActivity.class);
                intents.putExtra("url_key", AppConstant.BASE_URL+"page/customer/agreement");
                mContext.startActivity(intents);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(Color.parseColor("#ff7300"));
            }
        };

        //隐私政策点击
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Log.d("TAG", "隐私政策");
                Intent intents = new Intent(mContext, AgentWebActivity.class);
                intents.putExtra("url_key", AppConstant.BASE_URL+"page/customer/privacy/agreement");
                mContext.startActivity(intents);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(Color.parseColor("#ff7300"));
            }
        };


        //使链接可点击
        textContent.setMovementMethod(LinkMovementMethod.getInstance());

        //开始和结束标签
        spannableString.setSpan(agreementSpan, agreementStartIndex, agreementStartIndex + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // 6 is the length of each bracketed title including the 《 and 》 marks, so a title found at
        // index 10 gets a span from 10 to 16; the spans only receive taps because
        // LinkMovementMethod was set on the TextView.
        spannableString.setSpan(policySpan, policyStartIndex, policyStartIndex + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textContent.setText(spannableString);

        mView.findViewById(com.qmuiteam.qmui.R.id.cancel_button).setOnClickListener(this);
        mView.findViewById(R.id.submit_button).setOnClickListener(this);


    }


    /**
     * Only reads the stored acceptance; it never shows a dialog.
     */
    public static boolean agree(Context context) {
        return (boolean) AppPreferences.get(context, "agree", false);
    }

    /**
     * 显示弹窗
     *
     * @param activity
     * @param needShow 是否需要展示
     * @return true，取值失败或者已经同意协议;false，已显示弹框
     */
    public static boolean showDialog(Activity activity, boolean needShow) {
        Boolean agree = (Boolean) AppPreferences.get(activity, "agree", false);
        if (agree) {
            return true;
        }

        if (!needShow && agree) {
            return false;
        }
        return showDialog(activity);
    }

    /**
     * 显示弹窗
     *
     * @param activity
     * @return true，取值失败或者已经同意协议;false，已显示弹框
     */
    private static boolean showDialog(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        // The delay runs after the caller has already received false, so the caller cannot learn
        // here whether the dialog actually appeared.
        handler.postDelayed(new Runnable() {
            public void run() {
                showAgreementDialog(activity);
            }
        }, 1000);

        return false;
    }

    private static void showAgreementDialog(Activity activity) {
        if (showing) {
            return;
        }
        // Each guard skips showing without notice: a dialog already up, a null activity, or an
        // activity with no window or whose decor view is not on screen.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        if (!decorView.isShown()) {
            return;
        }
        AgreementDialog agreementDialog = new AgreementDialog(activity);
        agreementDialog.show();
        showing = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                // Acceptance is saved before initSDK runs, so any later agree() or showDialog call
                // sees it.
                AppPreferences.put(mContext, "agree", true);
                showing = false;
                dismiss();

                ((App)App.getInstance()).initSDK();
                break;
            case com.qmuiteam.qmui.R.id.cancel_button:
                // Declining closes the dialog and then removes the whole task, not just this
                // activity.
                showing = false;
                dismiss();
                ((Activity) mContext).finishAndRemoveTask();
                break;
        }

    }

    /**
     * Clears the flag whenever the dialog's window is detached, covering closings that never pass
     * through onClick.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        showing = false;
    }

}
