/*
 * Runs the form for posting a shop transfer listing: it checks the typed shop details, the chosen
 * district and the uploaded photos, then posts them as JSON to the backend. onCreate binds the
 * views and asks for camera and location permission. An upload button or moreImage first sets
 * mUploadImageView as the pending photo slot and then opens PictureSelector; onActivityResult
 * decodes the returned picture into that slot. dialogListener fills the district fields that
 * submit requires. After a successful post, finishSelf either returns RESULT_OK to the caller or
 * opens MyRentalActivity, depending on the "fromList" extra.
 */
package com.velvodex.shop.activity.ui.post;

import com.velvodex.shop.client.Constant;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.activity.ui.profile.MyRentalActivity;
import com.velvodex.shop.agentweb.AgentWebActivity;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.Area;
import com.velvodex.shop.model.ImageBase;
import com.velvodex.shop.model.MyUpZhuanMaiShop;
import com.velvodex.shop.model.UpLoadBase;
import com.velvodex.shop.model.UpZhuanShop;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.pictureSelector.PictureSelector;
import com.velvodex.shop.screen.bean.ScreenParameBean;
import com.velvodex.shop.util.PermissionsUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.ValidateUtils;
import com.velvodex.shop.widget.UploadImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class ShopTransferActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "ShopTransfer";
    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.location)
    EditText mLocation;
    @BindView(R.id.shop_name)
    EditText mShopName;
    @BindView(R.id.building_area)
    EditText mBuildingArea;
    @BindView(R.id.rent_price)
    EditText mRentPrice;
    @BindView(R.id.transfer_fee)
    EditText mTransferFee;
    @BindView(R.id.image_front)
    UploadImageView mFrontUploadImageView;
    @BindView(R.id.image_left)
    UploadImageView mLeftUploadImageView;
    @BindView(R.id.image_right)
    UploadImageView mRightUploadImageView;
    @BindView(R.id.image_license)
    UploadImageView mLicenseUploadImageView;
    @BindView(R.id.more_image_wrapper)
    FlexboxLayout mImageWrapper;
    @BindView(R.id.more_image)
    Button mMoreButton;
    @BindView(R.id.agreement)
    CheckBox mAgreementCheckBox;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.submit_button)
    Button mSubmitButton;
    @BindView(R.id.shop_area)
    Button mShopAreaButton;
    /**
     * The slot that the next picture result is written into. An upload button sets it to an
     * existing slot; moreImage sets it to a new slot that is not yet in any layout.
     */
    private UploadImageView mUploadImageView;
    /**
     * Set together with mSelectedArea only by dialogListener; submit refuses to post while either
     * is null.
     */
    private Area mSelectedDistirct = null;
    private Area mSelectedArea = null;
    /**
     * Created on the first selectArea call and reused afterwards, so a second opening shows the
     * same dialog object.
     */
    private AreaListDialog mAreaListDialog;
    /**
     * Read from the "fromList" intent extra in onCreate; finishSelf uses it to choose between
     * returning a result and opening MyRentalActivity.
     */
    private boolean mFromList = false;

    /**
     * Checked together at startup; the request uses code 1, and its result comes back through
     * onRequestPermissionsResult.
     */
    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION};


    /**
     * Asks only when at least one permission in perms is missing. If all are already granted,
     * nothing is requested and no callback follows.
     */
    private void requestPermissions() {
        // 检查是否已有全部权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.e("ShopTransfer", "已授权全部权限");
            System.out.println("PropertySource+" + "已授权全部权限");
        } else {
            // 未授权的权限，则请求用户授权
            System.out.println("PropertySource+" + "未授权相关权限");
            PermissionsUtils.requestPermissions(this, "应用需要权限，请允许", 1, perms);
        }
    }


    // PermissionCallbacks，请求成功
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (null != perms) {
            if (perms.contains(Manifest.permission.CAMERA)) {

            }
        }
    }

    // PermissionCallbacks，请求失败
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Handling of a denial is left entirely to PermissionsUtils.
        PermissionsUtils.onPermissionsDenied(this, perms);
    }

    // 发起权限请求的回调函数，交给EasyPermissions框架处理
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here lets EasyPermissions decide which callback to invoke,
        // onPermissionsGranted or onPermissionsDenied, on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode,
                permissions, grantResults, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_transfer);
        setMarginTopStatusBarHeight();
        // Must run before any bound field is touched, because the fields are null until
        // ButterKnife.bind assigns them.
        initView();
        mFromList = getIntent().getBooleanExtra("fromList", false);
        requestPermissions();
    }

    private void initView() {
        // The returned Unbinder is kept in the inherited unbinder field so the bindings can be
        // released later.
        unbinder = ButterKnife.bind(this);
        mTitleView.setText("我要转铺");

        ((Button) mFrontUploadImageView.findViewById(R.id.upload_button)).setOnClickListener(listener);
        ((Button) mLeftUploadImageView.findViewById(R.id.upload_button)).setOnClickListener(listener);
        ((Button) mRightUploadImageView.findViewById(R.id.upload_button)).setOnClickListener(listener);
        ((Button) mLicenseUploadImageView.findViewById(R.id.upload_button)).setOnClickListener(listener);
        tvTip.setOnClickListener(listener);
    }


    /**
     * The chosen picture does not come back here but through onActivityResult, so mUploadImageView
     * must be set before this call.
     */
    private void selectImage(View v) {
        // 进入相册选择图片
        PictureSelector.create(this)
                .selectPicture();

    }

    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.more_image:
                    moreImage(view);
                    break;
                case R.id.upload_button:
                    // The upload button sits two levels below its UploadImageView, so the
                    // grandparent is the slot to fill; the cast fails if that nesting changes.
                    mUploadImageView = (UploadImageView) view.getParent().getParent();
                    selectImage(view);
                    break;
            }
        }
    };


    /**
     * The new slot is only prepared here, not added to the layout. onActivityResult adds it once a
     * picture actually arrives, so a cancelled pick leaves no empty slot behind. The 10dp margin
     * is rounded to pixels; for example, density 3.0 gives 10*3+0.5=30.5, which becomes 30px.
     */
    public void moreImage(View v) {
        mUploadImageView = new UploadImageView(this);
        // With its upload button hidden, this slot can never become the target again through
        // listener.
        mUploadImageView.setUploadButtonHidden(true);
        float density = getResources().getDisplayMetrics().density;
        int margin = (int) (10.0f * density + 0.5f);
        // Copies the front slot's current measured size, so extra photos match it; the size is 0
        // if the front slot has not been laid out yet.
        int width = mFrontUploadImageView.getWidth();
        int height = mFrontUploadImageView.getHeight();
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, height);
        params.setMargins(margin, margin, 0, 0);
        mUploadImageView.setLayoutParams(params);

        PictureSelector.create(this)
                .selectPicture();

    }

    public void viewServicePolicy(View v) {
        Intent intent = new Intent(this, AgentWebActivity.class);
        // Opens the agreement page in the in-app web activity, passing the address under the
        // "url_key" extra.
        intent.putExtra("url_key", Constant.BASE_URL + "page/customer/privacy/agreement");
        startActivity(intent);
    }

    public void selectArea(View v) {
        if (mAreaListDialog == null) {
            mAreaListDialog = new AreaListDialog(this, dialogListener);
        }

        mAreaListDialog.show();
    }

    private final AreaListDialog.Listener dialogListener = new AreaListDialog.Listener() {
        @Override
        public void onFinish(Area district, Area area) {
            // Posts the update to the main thread, so the button text and the dismiss are safe
            // whichever thread calls onFinish.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSelectedDistirct = district;
                    mSelectedArea = area;
                    mShopAreaButton.setText(mSelectedDistirct.getName() + " - " + mSelectedArea.getName());
                    mShopAreaButton.setTextColor(ContextCompat.getColor(ShopTransferActivity.this, R.color.areaNameDark));
                    mAreaListDialog.dismiss();
                }
            });
        }
    };

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast and returns
     * before anything is sent. The submit button is disabled only after every check has passed.
     */
    public void submit(View v) {
        // 检查基本信息
        String shopName = mShopName.getText().toString();
        if (StringUtils.isEmpty(shopName)) {
            showToast("请输入店铺名称");
            return;
        }

        if (shopName.length() < 3) {
            showToast("店铺名称最少需要3个字");
            return;
        }

        if (shopName.length() > 30) {
            showToast("店铺名称最长30字");
            return;
        }

        // A null result is treated as missing or unusable input and is reported as such.
        Double buildingArea = ValidateUtils.getPositiveDouble(mBuildingArea.getText().toString());
        if (buildingArea == null) {
            showToast("请输入店铺面积");
            return;
        }

        // Accepts values from 0 to 999999999 inclusive; for example, 1000000000 is rejected as an
        // area error.
        if (buildingArea < 0 || buildingArea > 999999999) {
            showToast("店铺面积错误");
            return;
        }

        String rentPriceStr = mRentPrice.getText().toString();
        Double rentPrice = ValidateUtils.getPositiveDouble(rentPriceStr);
        if (rentPrice == null) {
            showToast("请输入月租金");
            return;
        }

        if (rentPrice < 0 || rentPrice > 999999999) {
            showToast("月租金错误");
            return;
        }

        if (mSelectedDistirct == null || mSelectedArea == null) {
            showToast("请选择店铺所在区域");
            return;
        }

        String location = mLocation.getText().toString();
        // The address is optional and its length is checked only when it is non-empty: 4
        // characters are rejected, while 5 to 60 are accepted.
        if (!StringUtils.isEmpty(location)) {
            if (location.length() < 5) {
                showToast("店铺地址最少5个字");
                return;
            }
            if (location.length() > 60) {
                showToast("店铺地址最长60字");
                return;
            }
        }

        String transferFeeStr = mTransferFee.getText().toString();
        Double transferFee = ValidateUtils.getPositiveDouble(transferFeeStr);
        // The transfer fee is required: both empty text and an unparsable value produce the same
        // prompt.
        if (StringUtils.isEmpty(transferFeeStr) || transferFee == null) {
            showToast("请输入转让费");
            return;
        }

        UpLoadBase.DataBean frontImageUrl = mFrontUploadImageView.getImageUrl();
        if (frontImageUrl == null) {
            showToast("请上传店铺正面照片");
            return;
        }
        // The agreement box is checked after the front photo, so a missing photo is reported
        // first.
        if (!mAgreementCheckBox.isChecked()) {
            showToast("请选中同意《铺江湖用户协议》");
            return;
        }

        UpLoadBase.DataBean leftImageUrl = mLeftUploadImageView.getImageUrl();
        UpLoadBase.DataBean rightImageUrl = mRightUploadImageView.getImageUrl();
        UpLoadBase.DataBean licenseImageUrl = mLicenseUploadImageView.getImageUrl();

        // Images are added in a fixed order: front, left, right, license, then the extra slots in
        // layout order. Slots without an upload are skipped. Each entry pairs the uploaded URL
        // (echo) with its oss id.
        List<ImageBase> images = new ArrayList<>();
        if (frontImageUrl != null) {
            ImageBase base = new ImageBase();
            ImageBase.OssObjectBean ossObjectBean = new ImageBase.OssObjectBean();
            ossObjectBean.setEcho(frontImageUrl.getUrl());
            ossObjectBean.setId(frontImageUrl.getOssId());
            base.setOssObject(ossObjectBean);
            images.add(base);
        }
        if (leftImageUrl != null) {
            ImageBase base = new ImageBase();
            ImageBase.OssObjectBean ossObjectBean = new ImageBase.OssObjectBean();
            ossObjectBean.setEcho(leftImageUrl.getUrl());
            ossObjectBean.setId(leftImageUrl.getOssId());
            base.setOssObject(ossObjectBean);
            images.add(base);
        }
        if (rightImageUrl != null) {
            ImageBase base = new ImageBase();
            ImageBase.OssObjectBean ossObjectBean = new ImageBase.OssObjectBean();
            ossObjectBean.setEcho(rightImageUrl.getUrl());
            ossObjectBean.setId(rightImageUrl.getOssId());
            base.setOssObject(ossObjectBean);
            images.add(base);
        }
        if (licenseImageUrl != null) {
            ImageBase base = new ImageBase();
            ImageBase.OssObjectBean ossObjectBean = new ImageBase.OssObjectBean();
            ossObjectBean.setEcho(licenseImageUrl.getUrl());
            ossObjectBean.setId(licenseImageUrl.getOssId());
            base.setOssObject(ossObjectBean);
            images.add(base);
        }
        int childCount = mImageWrapper.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child of the wrapper is cast to UploadImageView, so the wrapper must hold
            // nothing else.
            UploadImageView uploadImageView = (UploadImageView) mImageWrapper.getChildAt(i);
            UpLoadBase.DataBean url = uploadImageView.getImageUrl();
            if (url != null) {
                ImageBase base = new ImageBase();
                ImageBase.OssObjectBean ossObjectBean = new ImageBase.OssObjectBean();
                ossObjectBean.setEcho(url.getUrl());
                ossObjectBean.setId(url.getOssId());
                base.setOssObject(ossObjectBean);
                images.add(base);
            }
        }

        // From this point, every early exit must dismiss the progress dialog and re-enable the
        // button, as the login branch below does.
        mSubmitButton.setEnabled(false);
        showProgress("提交中...");

        // The phone number serves only as a login check; it is not put into the request.
        String phone = null;
        if (SessionHelper.isLoggedIn(this)) {
            UserBase userBase = SessionHelper.getLoginUser(this);
            if (userBase != null) {
                phone = userBase.getData().getPhone();
            }
        }
        if (StringUtils.isEmpty(phone)) {
            dismissProgress();
            mSubmitButton.setEnabled(true);
            showToast("请登录");
            return;
        }
        String url = Constant.BASE_URL + "app/shop";
        Map<String, Object> params = new HashMap<>();
        // The saved "token" value goes into the params map handed to OkHttp.postJson, separate
        // from the JSON body.
        params.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        MyUpZhuanMaiShop shop = new MyUpZhuanMaiShop();
        shop.setArea(mSelectedDistirct.getName());
        ScreenParameBean screenParameBean = new ScreenParameBean();
        shop.setCity(screenParameBean.cityName);
        // A street is stored only when the chosen sub-area is not the "不限" entry; otherwise it
        // stays unset.
        if (!mSelectedArea.getName().equals("不限")) {
            shop.setStreet(mSelectedArea.getName());
        }
        shop.setAddress(location);
        shop.setTitle(shopName);
        shop.setType("0");
        // BigDecimal.valueOf goes through Double.toString, so a rent of 1500.5 is sent as exactly
        // 1500.5 rather than its binary expansion.
        shop.setRentPrice(BigDecimal.valueOf(rentPrice));
        shop.setTransferPrice(BigDecimal.valueOf(transferFee));
        shop.setUsageArea(BigDecimal.valueOf(buildingArea));
        shop.setImages(images);
        String json = new Gson().toJson(shop);

        OkHttp.postJson(url, json, params, new OkCallback(this) {


            @Override
            public void onResponse(String data) {

                Gson gson = new Gson();
                UpZhuanShop profile = gson.fromJson(data, UpZhuanShop.class);
                // A code of 200 means success. The one-shot timer fires after 2000 ms, so the
                // success toast stays visible; it cancels itself so its thread ends, then closes
                // the screen.
                if (profile.getCode() == 200) {
                    dismissProgress();
                    showToast("提交成功");
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            finishSelf();
                        }
                    }, 2000);
                } else {
                    dismissProgress();
                    // The server message is shown if there is one. In both branches the button is
                    // re-enabled so the user can submit again.
                    if (profile.getMsg() != null) {
                        Toast.makeText(ShopTransferActivity.this, profile.getMsg(), Toast.LENGTH_SHORT).show();
                        mSubmitButton.setEnabled(true);
                    } else {
                        dismissProgress();
                        mSubmitButton.setEnabled(true);
                        Log.e(TAG, "提交出错：");
                    }
                }
            }

            @Override
            public void onFailure(String reason) {

                // On a network failure the reason is only logged; the user sees the button come
                // back with no toast.
                dismissProgress();
                mSubmitButton.setEnabled(true);
                Log.e(TAG, "提交出错：" + reason);
            }
        });


    }

    /**
     * When opened from a list, the caller receives RESULT_OK with an empty intent. Otherwise
     * MyRentalActivity is started. In both cases this activity then finishes.
     */
    private void finishSelf() {
        if (mFromList) {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
        } else {
            Intent intent = new Intent(this, MyRentalActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when the request code and result match and a target slot is
        // pending; the picture arrives as bytes under "picture_result".
        if (requestCode == 21 && resultCode == RESULT_OK && null != data && mUploadImageView != null) {
            Bundle extras = data.getExtras();
            byte[] pictureBytes = (byte[]) extras.get("picture_result");

            Bitmap bitmap = null;
            if (null != pictureBytes) {
                // If the bytes are missing, bitmap stays null and setPicture receives null.
                bitmap = BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length);
            }

            // 新增的图片控件尚未加入布局时，先加入图片容器
            if (mUploadImageView.getParent() == null) {
                // The first picture for a slot made by moreImage attaches that slot here. Once the
                // wrapper holds 4 or more children, the more button is hidden, which caps how many
                // extra slots can be added this way.
                mImageWrapper.addView(mUploadImageView);
                int childCount = mImageWrapper.getChildCount();
                if (childCount >= 4) {
                    mMoreButton.setVisibility(View.GONE);
                }
            }
            mUploadImageView.setPicture(bitmap);
        }
    }

}
