/*
 * Wraps the PictureSelector library to pick one image at a time. Builder sets crop and compress,
 * toCamera or toGallery opens the library under one request code, and the host activity must pass
 * its onActivityResult here for anything to come back. That method chooses the best available file
 * path, decodes it, turns it upright from EXIF and hands the bytes to the callback, or null when
 * decoding fails.
 */
package com.velvodex.shop.pictureSelector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvodex.shop.glideUtil.GlideEngine;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Takes a photo with the camera or picks one from the album (PictureSelector library) for
 * PictureSelectActivity, and hands the picture back to its callback as JPEG bytes.
 */
public class PhotoSelector {
    /**
     * Both launches and the result check use this one code, so results under any other code are
     * ignored.
     */
    private static final int REQUEST_CODE = PictureConfig.CHOOSE_REQUEST;

    private final Activity mActivity;
    private final ResultCallback mCallback;
    /**
     * Off by default; when on, the result path comes from getCutPath.
     */
    private boolean mCrop = false;
    /**
     * On by default; it also lowers the JPEG quality written in onActivityResult from 100 to 80.
     */
    private boolean mCompress = true;

    /**
     * Private, so instances come only from Builder.
     */
    private PhotoSelector(Activity activity, ResultCallback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public void toCamera() {
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(mCrop)
                .isCompress(mCompress)
                .forResult(REQUEST_CODE);
    }

    /**
     * Single selection with direct return, no preview and no camera tile, so one tap ends the
     * picker with exactly one item.
     */
    public void toGallery() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isPreviewImage(false)
                .isCamera(false)
                .isEnableCrop(mCrop)
                .isCompress(mCompress)
                .forResult(REQUEST_CODE);
    }

    /**
     * Reads the picked picture (cropped, compressed or original file), turns it upright and passes
     * it on as JPEG bytes. Other results are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        // An empty result means nothing was picked, so no callback is made.
        if (list.isEmpty()) {
            return;
        }
        LocalMedia media = list.get(0);
        // Prefers the cropped file, then the compressed one, then the real path, then getPath; for
        // example, a compressed but uncropped pick uses getCompressPath.
        String path = media.isCut() ? media.getCutPath()
                : media.isCompressed() ? media.getCompressPath()
                : media.getRealPath() != null ? media.getRealPath() : media.getPath();
        Bitmap bitmap = ImageUtils.getBitmap(path);
        // A path that fails to decode still calls back, with null, so the callback must handle a
        // null array.
        if (bitmap == null) {
            mCallback.onImageResult(null);
            return;
        }
        // The angle is read from the same path; a 0 angle returns the same bitmap, and the (0,0)
        // pivot does not shift the result because createBitmap sizes and places the rotated output
        // to fit.
        bitmap = ImageUtils.rotate(bitmap, ImageUtils.getBitmapDegree(path), 0f, 0f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encodes even an uncompressed original, so the bytes are always JPEG whatever format
        // was picked.
        bitmap.compress(Bitmap.CompressFormat.JPEG, mCompress ? 80 : 100, out);
        mCallback.onImageResult(out.toByteArray());
    }

    public interface ResultCallback {
        void onImageResult(byte[] imgByte);
    }

    public static class Builder {
        private final PhotoSelector mSelector;

        /**
         * Creates the selector at once; the setters write straight into it.
         */
        public Builder(Activity activity, ResultCallback callback) {
            mSelector = new PhotoSelector(activity, callback);
        }

        public Builder setCrop(boolean crop) {
            mSelector.mCrop = crop;
            return this;
        }

        public Builder setCompress(boolean compress) {
            mSelector.mCompress = compress;
            return this;
        }

        /**
         * The selector is shared with the builder, so settings made after build() still apply.
         */
        public PhotoSelector build() {
            return mSelector;
        }
    }
}
