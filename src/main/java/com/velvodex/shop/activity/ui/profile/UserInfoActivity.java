/*
 * Shows the logged-in user's avatar, nickname and phone number, and lets the user change the
 * avatar or the nickname. The user record is read once in onCreate into mDBUser and rendered by
 * initData. An avatar change opens a cropping image picker. The result returns in
 * onActivityResult, which turns the image upright, saves it as a JPEG and uploads it in
 * getImageQianMing; upUserHead then posts the returned URL and id to the avatar endpoint. A
 * nickname change goes through a text dialog to upUserInfo. After either succeeds, mDBUser is
 * updated, stored under "userData", an UpUserInfoEvent is posted and initData refreshes the
 * screen.
 */
package com.velvodex.shop.activity.ui.profile;

import com.velvodex.shop.client.Constant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.velvodex.shop.App;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.activity.ui.profile.event.UpUserInfoEvent;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.glideUtil.GlideEngine;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.ImageBase;
import com.velvodex.shop.model.UpLoadBase;
import com.velvodex.shop.model.UpUserData;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.pictureSelector.ImageUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.TimeUtils;
import com.velvodex.shop.util.Utils;
import com.velvodex.shop.widget.CommonListItemView;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity {
    /**
     * Request code passed to the picker and matched in onActivityResult; any other request code is
     * ignored there.
     */
    private static final int REQUEST_USER_HEAD_CODE = 1;
    /**
     * Logged-in user record, loaded once in onCreate; both update callbacks change this same
     * object and write it back to preferences.
     */
    private UserBase mDBUser;
    private static final String TAG = "UserInfoActivity";
    private ImageBase imageBaseUp;

    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_right_icon)
    ImageView mViewRightIcon;
    @BindView(R.id.user_head)
    ImageView mUserHead;
    @BindView(R.id.user_nickname)
    CommonListItemView mUserNickname;
    @BindView(R.id.user_phone)
    CommonListItemView mUserPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Binding fills the @BindView fields and attaches the @OnClick handler, so it must follow
        // setContentView and come before any field is used.
        unbinder = ButterKnife.bind(this);

        mTvTitle.setText(getString(R.string.user_means));

        //设置 title 离顶部的高度
        StatusBarUtils.setMarginTopStatusBarHeight(this,mTitleLayout);
        // Read once here; later edits change this object in place instead of reloading it.
        mDBUser = SessionHelper.getLoginUser(UserInfoActivity.this);

        mUserNickname.setBackgroundResource(R.drawable.sel_list_item_white_bg);
        mUserPhone.setBackgroundResource(R.drawable.sel_list_item_white_bg);
        // Runs last because it needs both the bound views and mDBUser.
        initData();
    }

    //初始化账号相关数据
    private void initData(){
        // Each value is written only when it is non-null, so a missing value leaves that view as
        // it was; on a refresh after an update, unchanged values are simply set again.
        if(mDBUser !=null && mDBUser.getData()!=null){
            if(mDBUser.getData().getAvatar()!=null){
                GlideUtils.loadCircleImage(App.getInstance(),
                        mDBUser.getData().getAvatar(), mUserHead);// 设置 用户头像
            }
            if(mDBUser.getData().getNickName()!=null){
                mUserNickname.setRightText(mDBUser.getData().getNickName());//设置 用户昵称
            }
            if(mDBUser.getData().getPhone()!=null){
                // The stored phone is formatted by Utils.getShowPhone before display.
                mUserPhone.setRightText(Utils.getShowPhone(mDBUser.getData().getPhone()));//设置 手机号
            }
        }

    }


    /**
     * The view binding sends clicks on back, the avatar and the nickname here; the switch tells
     * them apart by id.
     */
    @OnClick({R.id.back, R.id.user_head, R.id.user_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.user_head://编辑头像
                // Single-selection picker that returns right after one pick, with cropping in a
                // fixed crop frame and compression at quality 80. Compression must stay on because
                // onActivityResult reads getCompressPath. The result comes back under
                // REQUEST_USER_HEAD_CODE.
                PictureSelector.create(UserInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                    .isWeChatStyle(true)
                        .isUseCustomCamera(false)
                       .setRecyclerAnimationMode(-1)
                        .isWithVideoImage(true)
                        .isMaxSelectEnabledMask(true)
                        .imageSpanCount(4)
                        .selectionMode(1)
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
                        .forResult(REQUEST_USER_HEAD_CODE);
                break;
            case  R.id.user_nickname:
                // The current nickname is only the placeholder text, so the input field starts
                // empty.
                showEditTextDialog("昵称",mDBUser.getData().getNickName());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 成功的返回
        if (resultCode != RESULT_OK) {
            // A cancelled or failed pick leaves nothing to upload.
            return;
        }

        switch (requestCode) {
            //图片选择
            case REQUEST_USER_HEAD_CODE:

                // Single-selection mode means the first entry is the picked image.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // The compressed file is the one that gets rotated, saved again and uploaded.
                String upLoadPath = result.get(0).getCompressPath();

                final String fileName = result.get(0).getFileName();
                Bitmap bitmap = ImageUtils.getBitmap(upLoadPath);
                // A non-zero degree, for example 90, means the bitmap is rotated by that many
                // degrees about pivot (0,0) to stand upright.
                int degree = ImageUtils.getBitmapDegree(upLoadPath);

                //路径压缩不会清除图片旋转角度,需要将图片转正
                Bitmap rotateBitmap = null;
                // With degree 0 the decoded bitmap is used as is, which avoids a second copy.
                if (degree != 0) {
                    rotateBitmap = ImageUtils.rotate(bitmap, degree,0f,0f);
                } else {
                    rotateBitmap = bitmap;
                }

                //重新保存压缩后的图片到本地
                File mImgFile = ImageUtils.saveFile(UserInfoActivity.this,rotateBitmap, "PJH"+ TimeUtils.getCurrentTimeMillis()+".jpg");
                // Starts the two-step chain: upload the file, then save its URL and id as the
                // avatar.
                getImageQianMing(mImgFile,"0");

                break;
        }
    }

    /**
     * Ename labels both the title and the empty-input toast; Ecurrent is shown only as a
     * placeholder.
     */
    private void showEditTextDialog(String Ename,String Ecurrent) {

        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(UserInfoActivity.this);
        builder.setTitle("修改" + Ename)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .setPlaceholder(Ecurrent)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(getString(R.string.cancel), (dialog, index) -> dialog.dismiss())
                .addAction(getString(R.string.ok), (dialog, index) -> {
                    CharSequence text = builder.getEditText().getText();
                    // Only zero-length input is rejected; text of spaces has length above zero and
                    // is sent.
                    if (text != null && text.length() > 0) {
                        // The progress indicator shown here is dismissed in upUserInfo's
                        // callbacks, on success, error code and failure alike.
                        showWaitingProgress();
                        upUserInfo(text.toString());
                        // On empty input the dialog stays open so the user can type again.
                        dialog.dismiss();
                    } else {
                        Toast.makeText(UserInfoActivity.this, "请填入" + Ename, Toast.LENGTH_SHORT).show();
                    }
                })
                .create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
    }

    /*
     * 上传头像  请求更新用户信息接口 userData  user接口用以用户个人信息修改
     * */
    private void upUserHead(ImageBase imageBase) {
        // Shows its own progress indicator because the upload step before it shows none. Only the
        // OssObject, holding the echo URL and id, is sent as the JSON body.
        showWaitingProgress();
        String upDataJson = new Gson().toJson(imageBase.getOssObject());
        Map<String, Object> mapHead = new HashMap<>();
        mapHead.put("Authorization", SharedPrefrenceUtils.getString(UserInfoActivity.this, "token"));
        OkHttp.postJson(Constant.BASE_URL + "app/user/avatar", upDataJson, mapHead, new OkCallback(UserInfoActivity.this) {
            @Override
            public void onResponse(String result) {
                UpUserData base = new Gson().fromJson(result, UpUserData.class);
                // On code 200 the avatar URL and id come from the upload result held in imageBase,
                // not from this response.
                if (base.getCode() == 200) {
                    UserBase.DataBean userBaseData = mDBUser.getData();
                    userBaseData.setAvatar(imageBase.getOssObject().getEcho());
                    userBaseData.setAvatarOssObjectId(imageBase.getOssObject().getId());
                    mDBUser.setData(userBaseData);
                    Toast.makeText(UserInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    // The old record is removed before the updated one is written under the same
                    // key.
                    SharedPrefrenceUtils.clear(UserInfoActivity.this, "userData");//先清除账号信息
                    SharedPrefrenceUtils.putObject(UserInfoActivity.this, "userData", mDBUser);
                    // Tells any EventBus subscriber that the user's data changed.
                    EventBus.getDefault().post(new UpUserInfoEvent());
                    initData();
                } else {
                    showToast(base.getMsg());
                }
                // Dismissed after both branches; onFailure dismisses it separately.
                dismissProgress();
            }

            @Override
            public void onFailure(String ex) {
                dismissProgress();
                Logger.e("loginDataError", ex);
                Toast.makeText(UserInfoActivity.this, ex, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
     * 上传昵称 请求更新用户信息接口 userData  user接口用以用户个人修改nick
     * */
    private void upUserInfo(String nick) {
        Map<String, Object> mapHead = new HashMap<>();
        mapHead.put("Authorization", SharedPrefrenceUtils.getString(UserInfoActivity.this, "token"));
        // 昵称作为查询参数需要编码
        String encodedNick;
        try {
            // Encoding keeps the nickname from breaking the query; for example "a b&c" becomes
            // "a+b%26c".
            encodedNick = URLEncoder.encode(nick, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this falls back to the raw
            // nickname only to satisfy the checked exception.
            encodedNick = nick;
        }
        // PUT with an empty body; the nickname travels only in the query string.
        OkHttp.putJson(Constant.BASE_URL + "app/user/nick"+"?nick="+encodedNick, "", mapHead, new OkCallback(UserInfoActivity.this) {
            @Override
            public void onResponse(String result) {
                UpUserData base = new Gson().fromJson(result, UpUserData.class);
                if (base.getCode() == 200) {
                    // The unencoded nickname is stored and shown.
                    mDBUser.getData().setNickName(nick);
                    Toast.makeText(UserInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    SharedPrefrenceUtils.putObject(UserInfoActivity.this, "userData", mDBUser);
                    EventBus.getDefault().post(new UpUserInfoEvent());
                    initData();
                } else {
                    showToast(base.getMsg());
                }
                dismissProgress();
            }

            @Override
            public void onFailure(String ex) {
                dismissProgress();
                Logger.e("loginDataError", ex);
                Toast.makeText(UserInfoActivity.this, ex, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
     * 上传头像  系统上传图片获取 图片 Response 接口
     * */
    private void getImageQianMing(File mFilMap,String type) {
        // Multipart upload of the saved file under the form field "file", with the stored token
        // sent in the Authorization header.
        OkHttp.upload(Constant.BASE_URL + "system/oss/upload", "Authorization", SharedPrefrenceUtils.getString(UserInfoActivity.this,"token"), "file", mFilMap.getPath(), new OkCallback(UserInfoActivity.this) {
            @Override
            public void onResponse(String result) {
                UpLoadBase base = new Gson().fromJson(result, UpLoadBase.class);
                // On code 200 the returned URL and oss id are wrapped in an ImageBase and handed
                // to upUserHead.
                if (base.getCode() == 200) {
                    /*
                     * 上传头像  请求保存头像图片接口 userData  user接口用以修改用户头像
                     * */
                    ImageBase imageBase = new ImageBase();
                    ImageBase.OssObjectBean  ossObjectBean = new  ImageBase.OssObjectBean();
                    ossObjectBean.setEcho(base.getData().getUrl());
                    ossObjectBean.setId(base.getData().getOssId());
                    imageBase.setOssObject(ossObjectBean);
                    upUserHead(imageBase);//请求更新用户信息接口
                } else {
                    // Code 401 clears the session and shows no toast; any other error code is
                    // logged and shown.
                    if (base.getCode() == 401) {//TOKEN 过期重新登录
                        SessionHelper.cleanSession(App.getInstance());//清除session
                    }else {
                        Logger.d("loginDataError" + base.getMsg());
                        Toast.makeText(UserInfoActivity.this, base.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(String ex) {
                // No progress indicator is open at this step, so failure only logs and shows the
                // message.
                Logger.d("loginDataError" + ex);
                Toast.makeText(UserInfoActivity.this, ex, Toast.LENGTH_SHORT).show();
            }
        });
    }



}
