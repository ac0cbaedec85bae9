/*
 * An activity that asks for storage and camera permissions, shows a picture-source dialog, hands
 * the camera or gallery choice to PhotoSelector, and returns the picked image as a byte array in
 * the "picture_result" extra with RESULT_OK. The intent extras "isCrop" (default false) and
 * "isCompress" (default true) set up the selector's builder. If the permissions are already
 * granted the dialog opens right away; otherwise it opens from onRequestPermissionsResult once
 * every permission is granted.
 */
package com.velvodex.shop.pictureSelector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.util.PermissionsUtils;
import com.velvodex.shop.R;

import java.util.Arrays;

public class PictureSelectActivity extends BaseActivity implements PhotoSelector.ResultCallback {

    /**
     * Request code passed to the permission check; onRequestPermissionsResult does not compare
     * against it.
     */
    private final int PERMISSION_CODE_FIRST = 20;
    /**
     * 图片选择器
     */
    private PhotoSelector mPhotoSelector;
    /**
     * 图片选择器的构造器
     */
    private PhotoSelector.Builder mBuilder;
    private boolean isCrop;
    private PictureSelectDialog mSelectPictureDialog;

    /**
     * Limits the "open permissions manually" toast to one per permission result; it is reset to
     * true after each result is processed.
     */
    private boolean isToast = true;
    private boolean isCompress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_selector);
        // 是否裁剪
        isCrop = getIntent().getBooleanExtra("isCrop",false);
        isCompress = getIntent().getBooleanExtra("isCompress",true);
        mBuilder = new PhotoSelector.Builder(this,this);
        mPhotoSelector = mBuilder.build();
        mBuilder.setCrop(isCrop);
        mBuilder.setCompress(isCompress);
        if (PermissionUtils.checkPermissionFirst(this,
                PERMISSION_CODE_FIRST,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA})) {
            selectPicture();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied permission among those returned makes allow false, which closes the
        // activity instead of opening the dialog.
        boolean allow = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                PermissionsUtils
                        .onPermissionsDenied(PictureSelectActivity.this, Arrays.asList(permissions[i]));
                // The rationale check returns false once the user has chosen not to be asked
                // again, so the toast tells them to enable the permission themselves.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(PictureSelectActivity.this, permissions[i])) {
                    if (isToast) {
                        Toast.makeText(PictureSelectActivity.this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                        isToast = false;
                    }
                }
                allow = false;
            }
        }
        isToast = true;
        if (allow) {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 允许所有权限");
            selectPicture();
        } else {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许");
            finish();
        }
    }

    /**
     * 选择图片
     */
    public void selectPicture() {
        mSelectPictureDialog = new PictureSelectDialog(this, R.style.ActionSheetDialogStyle);
        mSelectPictureDialog.setOnItemClickListener(new PictureSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dialog positions: 0 cancels and closes with the exit animation, 1 opens the
                // camera, 2 opens the gallery.
                if (position == 1) {
                    mPhotoSelector.toCamera();
                } else if (position == 2) {
                    mPhotoSelector.toGallery();
                } else if(position == 0){
                    PictureSelectActivity.this.finish();
                    overridePendingTransition(0, R.anim.star_dialog_exit);
                }
            }
        });
        mSelectPictureDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishes when no data came back and the result was not OK, but still forwards the result
        // to the selector below.
        if (data == null && resultCode != RESULT_OK) finish();
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImageResult(byte[] imgByte) {
        // A null result leaves the activity open with no result set.
        if (imgByte != null) {
            Intent intent = new Intent();
            intent.putExtra("picture_result", imgByte);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }        
    }
}
