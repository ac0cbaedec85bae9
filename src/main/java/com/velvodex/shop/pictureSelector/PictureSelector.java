package com.velvodex.shop.pictureSelector;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks one picture for a form: opens PictureSelectActivity, which answers the calling activity's
 * onActivityResult with request code 21 and the picture's bytes under "picture_result".
 */
public class PictureSelector {
    public static final int SELECT_REQUEST_CODE = 21;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public void selectPicture() {
        Intent intent = new Intent(mActivity, PictureSelectActivity.class);
        mActivity.startActivityForResult(intent, SELECT_REQUEST_CODE);
    }
}
