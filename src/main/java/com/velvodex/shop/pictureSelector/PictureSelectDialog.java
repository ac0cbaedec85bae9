/*
 * Inflates the photo-choice layout into a full-width dialog pinned to the bottom and wires its
 * three buttons to one click handler. Every way of leaving the sheet becomes one onItemClick code
 * for the listener. With no listener set, choices are dropped.
 */
package com.velvodex.shop.pictureSelector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velvodex.shop.databinding.DialogSelectPhotoBinding;

/**
 * Bottom sheet of PictureSelectActivity: item 1 camera, 2 album, 0 cancel (also when the sheet is
 * cancelled).
 */
public class PictureSelectDialog extends Dialog implements View.OnClickListener {
    private OnItemClickListener mListener;

    public PictureSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        DialogSelectPhotoBinding binding = DialogSelectPhotoBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.btnCamera.setOnClickListener(this);
        binding.btnAlbum.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        // Back press or outside tap cancels without a click, so 0 is reported here too; dismiss()
        // does not fire this listener, so each interaction yields exactly one code.
        setOnCancelListener(dialog -> onItemClick(0));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // getAttributes returns the window's parameters, and setAttributes is what applies the
        // full width.
        window.setAttributes(lp);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismiss comes first, so the listener can open the camera or album with the sheet already
        // gone.
        dismiss();
        // Any other id, including the cancel button, maps to 0.
        onItemClick(id == com.velvodex.shop.R.id.btn_camera ? 1 : id == com.velvodex.shop.R.id.btn_album ? 2 : 0);
    }

    private void onItemClick(int position) {
        if (mListener != null) {
            mListener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
