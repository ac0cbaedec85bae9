/*
 * Lets the user change their avatar and nickname, and keeps the locally stored user in step with
 * the server. The avatar path is a chain: setHead checks the camera permission, then storage, then
 * opens a single-image gallery with cropping and compression. onActivityResult rotates the picked
 * image by the degree ImageUtils reports and saves it, getImageQianMing uploads the file to
 * system/oss/upload, and upUserHead registers the returned URL and id at app/user/avatar. The
 * nickname path goes from setName through an edit dialog to a PUT on app/user/nick. On a 200 code
 * both paths update the shared mDBUser, store it under userData, post an UpUserInfoEvent and
 * redraw through initData.
 */
package com.example.pjhshop.ui.me.setuser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.velvodex.shop.App;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.example.pjhshop.model.ChengGongBase;
import com.velvodex.shop.model.ImageBase;
import com.velvodex.shop.model.UpLoadBase;
import com.velvodex.shop.activity.ui.profile.event.UpUserInfoEvent;
import com.velvodex.shop.model.UserBase;
import com.example.pjhshop.popuwindow.QuanxianPopu;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.pictureSelector.ImageUtils;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.TimeUtils;
import com.velvodex.shop.util.Utils;
import com.velvodex.shop.glideUtil.GlideEngine;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivitySetUserDataBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SetUserDataActivity extends BaseActivity {
    private static final String TAG = "SetUserDataActivity";

    private ActivitySetUserDataBinding inflate;
    /**
     * The logged-in user, read once in onCreate. The success handlers below edit it in place and
     * write it back to preferences, and initData reads it for display.
     */
    private UserBase mDBUser;
    private LayoutTitleTabBinding bind;
    /**
     * Used both for the camera permission request and for the gallery result. These arrive through
     * different callbacks, so they do not collide.
     */
    private static final int REQUEST_USER_HEAD_CODE = 1;
    /**
     * Holds the explanation popup of the latest permission request so onRequestPermissionsResult
     * can dismiss it.
     */
    private QuanxianPopu cityListPopu;
    private ImageBase imageBaseUp;
    /**
     * Checks the camera permission first. If it is missing, the system request is made and an
     * explanation popup is anchored on the title strip. If it is granted, moves on to the storage
     * check. Before Android 6.0 both are granted at install, so the gallery opens at once.
     */
    void Request2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SetUserDataActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_USER_HEAD_CODE);

                // The explanation popup is shown beside the system dialog and anchored on the
                // layoutGradual spacer view.
                cityListPopu = new QuanxianPopu(getContext(), "相机权限说明", "用来用户拍摄铺源照片");
                cityListPopu.showPopupWindow(bind.layoutGradual);
            } else {
                Request3();
            }
        } else {
            getXiangCe();
        }

    }
    /**
     * Storage step of the avatar flow. Without WRITE_EXTERNAL_STORAGE it asks for it with request
     * code 2 and shows an explanation popup; otherwise it opens the gallery. Below Android 6.0 it
     * does nothing, but its only callers here are the 6.0+ branch of Request2 and the permission
     * result for request code 1.
     */
    void Request3() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SetUserDataActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);

                cityListPopu = new QuanxianPopu(getContext(), "读取存储权限说明", "用来用户从相册中选择铺源照片");
                cityListPopu.showPopupWindow(bind.layoutGradual);
            } else {
                getXiangCe();
            }

        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_user_data);
        inflate = ActivitySetUserDataBinding.inflate(LayoutInflater.from(this));
        // The binding's root replaces the layout set just above, and the title binding is bound to
        // this root so it acts on the views actually shown.
        setContentView(inflate.getRoot());
        mDBUser = SessionHelper.getLoginUser(getContext());
         bind = LayoutTitleTabBinding.bind(inflate.getRoot());

        //动态view设置高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        View view = bind.layoutGradual;
        view.setLayoutParams(params);
        bind.textTitleBiaoTi.setText("个人资料");

        bind.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();
    }

    /**
     * Fills head, name and phone from mDBUser. Each one is set only when it is non-null, so a
     * missing value leaves whatever the view showed before. Called again after each successful
     * update to redraw.
     */
    private void initData() {
        if (mDBUser != null && mDBUser.getData() != null) {
            if (mDBUser.getData().getAvatar() != null) {
                GlideUtils.loadCircleImage(App.getInstance(), mDBUser.getData().getAvatar(), inflate.imageHead);
            }
            if (mDBUser.getData().getNickName() != null) {
                inflate.textName.setText(mDBUser.getData().getNickName());
            }
            if (mDBUser.getData().getPhone() != null) {
                // The phone goes through Utils.getShowPhone before display rather than being shown
                // as stored.
                inflate.textPhone.setText(Utils.getShowPhone(mDBUser.getData().getPhone()));
            }

        }
    }

    /**
     * Starts the avatar flow at the camera permission check.
     */
    public void setHead(View view) {
            Request2();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either outcome of the camera request moves on to the storage check, and either outcome
        // of the storage request opens the gallery, so a denial does not stop the flow; the
        // explanation popup is closed in both cases.
        if (requestCode == REQUEST_USER_HEAD_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Request3();
            } else {
                Request3();
            }
            if (cityListPopu != null) {
                cityListPopu.dismiss();
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getXiangCe();
            } else {
                getXiangCe();
            }
            if (cityListPopu != null) {
                cityListPopu.dismiss();
            }
        }
    }

    /**
     * Opens an image-only picker in single, direct-return mode, with cropping shown with frame and
     * grid, and compression at quality 80. The picked file comes back to onActivityResult under
     * request code 1.
     */
    private void getXiangCe() {
        //相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setRecyclerAnimationMode(-1)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isEnableCrop(true)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick only prints a line, and no upload happens.
        if (resultCode != Activity.RESULT_OK) {
            System.out.println("获取权限");
        } else {
            if (requestCode == 1) {
                // Selection is single, so only the first item is read, and its compressed path is
                // the one used.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                String path = list.get(0).getCompressPath();
                String fileName = list.get(0).getFileName();

                Bitmap bmp = ImageUtils.getBitmap(path);
                int bitmapDegree = ImageUtils.getBitmapDegree(path);

                // The bitmap is rotated by the degree reported for the file, for example 90; at 0
                // the decoded bitmap is used as it is.
                Bitmap bitmap = bitmapDegree == 0 ? bmp : ImageUtils.rotate(bmp, bitmapDegree, 0, 0);

                // Saved under a fresh name made of PJH, the current time in milliseconds and .jpg,
                // then handed to the upload step.
                File filePhoto = ImageUtils.saveFile(SetUserDataActivity.this, bitmap, "PJH" + TimeUtils.getCurrentTimeMillis() + ".jpg");
                getImageQianMing(filePhoto, "0");
            }
        }

    }
    public void setName(View view) {
        // The current nickname becomes the dialog's placeholder rather than prefilled text.
        String nickName = mDBUser.getData().getNickName();
        showEditTextDialog("昵称",nickName);
    }


    /**
     * The dialog title is 修改 followed by title. OK with non-empty text shows the waiting progress,
     * sends the text and closes the dialog. Empty text keeps the dialog open and toasts a prompt
     * that names the field.
     */
    private void showEditTextDialog(String title,String s) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("修改" + title)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .setPlaceholder(s)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(getString(R.string.cancel), (dialog, index) -> dialog.dismiss())
                .addAction(getString(R.string.ok), (dialog, index) -> {
                    CharSequence text = builder.getEditText().getText();
                    if (text != null && text.length() > 0) {
                        showWaitingProgress();
                        upUserInfo(text.toString());
                        dialog.dismiss();
                    } else {
                        Toast.makeText(SetUserDataActivity.this, "请填入" + title, Toast.LENGTH_SHORT).show();
                    }

                })
                .create(R.style.QMUI_Dialog)
                .show();

    }

    /**
     * Sends the nickname as a URL-encoded nick query parameter on a PUT with an empty body, so
     * spaces and non-ASCII characters are escaped. The caller starts the waiting progress, and
     * this method dismisses it on success, on an error code and on failure.
     */
    private void upUserInfo(String name) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.putJson(AppConstant.BASE_URL + "app/user/nick" + "?nick=" + Uri.encode(name), "", headers, new OkCallback(this) {
            @Override
            public void onResponse(String doc) {
                ChengGongBase statusBeanBase = new Gson().fromJson(doc, ChengGongBase.class);
                if (statusBeanBase.getCode() == 200) {
                    // Only on code 200 is the local copy changed, saved under userData and
                    // announced with UpUserInfoEvent, and the screen then redrawn.
                    mDBUser.getData().setNickName(name);
                    Toast.makeText(SetUserDataActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    SharedPrefrenceUtils.putObject(SetUserDataActivity.this, "userData", mDBUser);
                    EventBus.getDefault().post(new UpUserInfoEvent());
                    initData();
                } else {
                    showToast(statusBeanBase.getMsg());
                }

                dismissProgress();


            }

            @Override
            public void onFailure(String error) {
                dismissProgress();
                Logger.e("loginDataError", error);
                Toast.makeText(SetUserDataActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows its own waiting progress, because the upload step before it shows none, and posts the
     * OSS object serialized as the JSON body.
     */
    private void upUserHead(ImageBase shangchaunZhaopian) {//上传头像
        showWaitingProgress();
        String s = new Gson().toJson(shangchaunZhaopian.getOssObject());
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.postJson(AppConstant.BASE_URL + "app/user/avatar", s, headers, new OkCallback(this) {
            @Override
            public void onResponse(String doc) {
                ChengGongBase statusBeanBase = new Gson().fromJson(doc, ChengGongBase.class);
                if (statusBeanBase.getCode() == 200) {
                    UserBase.DataBean data =  mDBUser.getData();
                    // The avatar shown becomes the upload's echo URL, with its OSS id stored
                    // beside it.
                    data.setAvatar(shangchaunZhaopian.getOssObject().getEcho());
                    data.setAvatarOssObjectId(shangchaunZhaopian.getOssObject().getId());
                    mDBUser.setData(data);
                    Toast.makeText(SetUserDataActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    // The userData entry is cleared before the updated user is written back.
                    SharedPrefrenceUtils.clear(SetUserDataActivity.this, "userData");
                    SharedPrefrenceUtils.putObject(SetUserDataActivity.this, "userData", mDBUser);
                    EventBus.getDefault().post(new UpUserInfoEvent());
                    initData();
                } else {
                    showToast(statusBeanBase.getMsg());
                }

                dismissProgress();


            }

            @Override
            public void onFailure(String error) {
                dismissProgress();
                Logger.e("loginDataError", error);
                Toast.makeText(SetUserDataActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads the file as the multipart field file, with the token in an Authorization header. On
     * 200 it wraps the returned url and ossId in an ImageBase and chains to upUserHead. On 401 it
     * only clears the session, with no toast. Other codes and failures are logged and toasted.
     */
    private void getImageQianMing(File file, String type) {
        String token = SharedPrefrenceUtils.getString(this, "token");
        OkHttp.upload(AppConstant.BASE_URL + "system/oss/upload", "Authorization",token, "file", file.getPath(), new OkCallback(this) {
            @Override
            public void onResponse(String s) {
                UpLoadBase statusBeanBase = new Gson().fromJson(s, UpLoadBase.class);
                int code = statusBeanBase.getCode();
                if (code == 200) {
                    ImageBase imageBase = new ImageBase();
                    ImageBase.OssObjectBean ossObjectBean = new ImageBase.OssObjectBean();
                    ossObjectBean.setEcho(statusBeanBase.getData().getUrl());
                    ossObjectBean.setId(statusBeanBase.getData().getOssId());
                    imageBase.setOssObject(ossObjectBean);

                    upUserHead(imageBase);
                } else if (code == 401) {
                    SessionHelper.cleanSession(App.getInstance());
                } else {
                    Logger.d("loginDataError" + statusBeanBase.getMsg());
                    Toast.makeText(SetUserDataActivity.this, statusBeanBase.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override

            public void onFailure(String error) {
                Logger.d("loginDataError" + error);
                Toast.makeText(SetUserDataActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
