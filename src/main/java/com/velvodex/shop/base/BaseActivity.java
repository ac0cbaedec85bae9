/*
 * Base activity for the app's screens. On creation it hides the support action bar and applies the
 * status bar style. It adds helpers for a loading dialog, centred long toasts, a back handler and
 * switching the status bar icons between dark and light. One mLoadingDialog field holds the
 * current dialog and is reused across calls. onDestroy dismisses that dialog and releases any view
 * bindings a subclass stored in unbinder.
 */
package com.velvodex.shop.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.velvodex.shop.ActivityRouter;
import com.velvodex.shop.R;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class BaseActivity extends AppCompatActivity implements ActivityRouter {
    private QMUITipDialog mLoadingDialog;
    /**
     * Page size that the pull-to-refresh subclasses use in their paging arithmetic.
     */
    protected int mCountPerPage = 10;
    /**
     * Subclasses assign this when they bind views; onDestroy unbinds it only if it is non-null.
     */
    protected Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        StatusBarUtils.setDeepStatusBar(true, this);
    }

    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Does nothing when the current layout has no view with id title_layout.
     */
    public void setMarginTopStatusBarHeight() {
        View titleLayout = findViewById(R.id.title_layout);
        if (titleLayout != null) {
            StatusBarUtils.setMarginTopStatusBarHeight(this, titleLayout);
        }
    }

    /**
     * The public void (View) signature lets a layout name this method as an XML onClick handler.
     */
    public void back(View view) {
        finish();
    }

    public void showWaitingProgress() {
        showProgress(getText(R.string.common_waiting));
    }

    public void showProgress(CharSequence msg) {
        // Skips the dialog while the activity is finishing, so it is never attached to a window
        // that is going away.
        if (!isFinishing()) {
            // Each call dismisses any earlier dialog, then builds a new one and replaces the
            // reference.
            dismissProgress();
            mLoadingDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(msg)
                    .create();
            mLoadingDialog.show();
        }
    }

    public void dismissProgress() {
        // The null check covers calls made before any dialog was shown. The isShowing check makes
        // repeated dismissals harmless.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected void showToast(CharSequence message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before super.onDestroy so it is not left attached to the destroyed
        // window.
        dismissProgress();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void changStatusIconCollor(boolean isBlack) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. On older devices the method changes
        // nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (isBlack) {
                    // With the light-status-bar flag set, the icons are drawn dark. Clearing the
                    // flag with the inverted mask at the else branch leaves every other visibility
                    // bit as it was.
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
