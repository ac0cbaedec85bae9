/*
 * Base fragment that inflates the layout named by getLayoutResourceId and binds its views with
 * ButterKnife. It keeps the root view and offers a loading-dialog helper built on QMUITipDialog.
 * Subclasses override getLayoutResourceId to supply their own layout.
 */
package com.velvodex.shop.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvodex.shop.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class BaseFragment extends Fragment {
    private QMUITipDialog mLoadingDialog;
    protected int mCountPerPage = 10;
    private View mRootView;
    /**
     * Holds the ButterKnife binding made in onCreateView so subclasses can release it.
     */
    protected Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mRootView = inflater.inflate(getLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills mRootView only when a subclass overrode onCreateView without calling this
        // implementation.
        if (mRootView == null) {
            mRootView = view;
        }
    }

    public void showWaitingProgress() {
        showProgress(getText(R.string.common_waiting));
    }

    protected void showProgress(CharSequence msg) {
        // getActivity() must be non-null here, so this may only be called while the fragment is
        // attached.
        if (!getActivity().isFinishing()) {
            mLoadingDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(msg)
                    .create();
            mLoadingDialog.show();
        }
    }

    public void dismissProgress() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }


    /**
     * The default is the fragment_empty layout. Subclasses return their own layout id.
     */
    protected int getLayoutResourceId() {
        return R.layout.fragment_empty;
    }
}
