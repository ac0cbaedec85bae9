/*
 * Asks the user to accept the user agreement and privacy policy, and remembers acceptance under
 * the "agree" preference. showDialog returns true at once when that preference is set. Otherwise
 * it schedules showAgreementDialog on the main thread one second later and returns false. That
 * method opens a dialog only if none is showing and the activity's decor view is shown. Accepting
 * stores the preference, initializes the SDK and notifies MainActivity; declining finishes the
 * activity and removes its task.
 */
package com.velvodex.shop.activity.ui.login;

import com.velvodex.shop.client.Constant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velvodex.shop.App;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.agentweb.AgentWebActivity;
import com.velvodex.shop.preferences.AppPreferences;

public class AgreementDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = AgreementDialog.class.getSimpleName();
    
    /**
     * Shared across instances so only one dialog is open at a time. It is set after show() and
     * cleared by either button or when the dialog window is detached.
     */
    private static boolean showing;
    /**
     * Used by the spans and buttons to launch activities. onClick casts it to MainActivity on
     * accept and to Activity on decline, so the dialog must be built from such a context.
     */
    private Context mContext;
    
    public static boolean agree(Context context) {
        return (boolean) AppPreferences.get(context, "agree", false);
    }
    
    /**
     * Returns true only when acceptance is already stored. Otherwise the dialog is scheduled and
     * false is returned, and the caller learns of acceptance later through
     * MainActivity.agreeAgreement.
     */
    public static boolean showDialog(Activity activity, boolean onlyCheck) {
        Boolean agree = (Boolean) AppPreferences.get(activity, "agree", false);
        if (agree) return true;
        
        if (!onlyCheck && agree) return false;
        
        return showDialog(activity);
    }
    
    private static boolean showDialog(final Activity activity) {
        // Posting to the main looper lets the dialog be created on the UI thread wherever this is
        // called from; the visibility checks run one second after the call.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAgreementDialog(activity);
            }
        }, 1000);
        return false;
    }
    
    private static void showAgreementDialog(final Activity activity) {
        // Each guard silently drops the request: a dialog already showing, no activity, no window
        // or decor view, or a decor view that is not shown.
        if (showing) return;
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;
        View view = window.getDecorView();
        if (view == null) return;
        if (! view.isShown()) return;
        
        AgreementDialog dialog = new AgreementDialog(activity);
        dialog.show();
        // Set only after show() returns, so a show() that throws leaves the flag false.
        showing = true;
    }
    
    public AgreementDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
        // 設定這個 dialog 的介面
        View view = LayoutInflater.from(context).inflate(
                R.layout.popup_agreement,
                null);
        setContentView(view);
        // 參數設定：點選螢幕不會隱藏 鍵盤不執行任何動作
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        
        // init textView
        final TextView textView = view.findViewById(R.id.text_view);
        // The layout text must contain both bracketed titles. indexOf returns -1 for a missing
        // one, and setSpan rejects a negative start.
        String content = textView.getText().toString();
        int indexOfAgreement = content.indexOf("《用户协议》");
        int indexOfPrivacy = content.indexOf("《隐私政策》");
        
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan agreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "用户协议");
                // Opens the agreement page in the in-app web activity, passing the full URL under
                // "url_key", which is also the key the privacy span uses.
                Intent intent=new Intent(mContext,AgentWebActivity.class);
                intent.putExtra("url_key",Constant.BASE_URL + "page/customer/agreement");
                mContext.startActivity(intent);
            }
    
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Calling super first keeps the default link styling, and the color is then
                // overridden to orange.
                ds.setColor(Color.parseColor("#ff7300"));
            }
        };
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "隐私政策");
                Intent intent=new Intent(mContext,AgentWebActivity.class);
                intent.putExtra("url_key",Constant.BASE_URL + "page/customer/privacy/agreement");
                mContext.startActivity(intent);
            }
    
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff7300"));
            }
        };
        
        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans are drawn but
        // do not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // If 《用户协议》 starts at index 10, the span covers 10 to 16, the six characters of the
        // bracketed title.
        spannableString.setSpan(agreementClickableSpan, indexOfAgreement, indexOfAgreement + "《用户协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacyClickableSpan, indexOfPrivacy, indexOfPrivacy+"《隐私政策》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
        
        view.findViewById(R.id.cancel_button).setOnClickListener(this);
        view.findViewById(R.id.submit_button).setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_button) {
            // agree
            AppPreferences.put(mContext, "agree", true);
            // The flag is cleared before dismiss, so a new request is accepted even before
            // onDetachedFromWindow runs.
            showing = false;
            dismiss();
            // SDK initialization runs here, after consent has been persisted.
            App.getInstance().initSDK();
            ((MainActivity) mContext).agreeAgreement();
        } else if (id == R.id.cancel_button) {
            // disagree, exit app
            showing = false;
            dismiss();
            ((Activity) mContext).finishAndRemoveTask();
        }
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Covers window detachments not caused by the buttons, so showing cannot stay true after
        // the dialog window is gone.
        showing = false;
    }
}
