/*
 * Runs the "sell my shop" form: it collects floor area, price, a district and area picked in a
 * dialog, an optional address, a required front photo and optional extra photos, then posts them
 * as JSON to the app/shop endpoint. Picking a photo is a two-step exchange that shares the
 * mUploadImageView field: a click stores the target view and opens PictureSelector, and
 * onActivityResult later decodes the returned bytes into that same view. submit() checks the
 * inputs in a fixed order and stops at the first failure with a toast. On a 200 response it waits
 * two seconds, then finishSelf() either returns RESULT_OK to the caller or opens MySellActivity,
 * depending on the "fromList" extra.
 */
package com.velvodex.shop.activity.ui.post;

import com.velvodex.shop.client.Constant;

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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.activity.ui.profile.MySellActivity;
import com.velvodex.shop.agentweb.AgentWebActivity;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.Area;
import com.velvodex.shop.model.ImageBase;
import com.velvodex.shop.model.MyUpZhuanMaiShop;
import com.velvodex.shop.model.Tijiao;
import com.velvodex.shop.model.UpLoadBase;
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

/**
 * Implements EasyPermissions.PermissionCallbacks so the result of the runtime permission request
 * started in onCreate comes back to this activity.
 */
public class ShopSellActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "ShopSell";

    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.location)
    EditText mLocation;
    @BindView(R.id.building_area)
    EditText mBuildingArea;
    @BindView(R.id.sell_price)
    EditText mSellPrice;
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
    @BindView(R.id.submit_button)
    Button mSubmitButton;
    @BindView(R.id.shop_area)
    Button mShopAreaButton;

    /**
     * The dialog listener sets this and mSelectedArea together; submit() refuses to send until
     * both are non-null.
     */
    private Area mSelectedDistirct = null;
    private Area mSelectedArea = null;
    /**
     * Read from the "fromList" intent extra in onCreate; it only decides what finishSelf() does
     * after a successful post.
     */
    private boolean mFromList = false;

    /**
     * The view that the next picture result is written into. It is either an existing slot found
     * from its upload button, or a detached view built by moreImage(); onActivityResult ignores
     * results while it is null.
     */
    private UploadImageView mUploadImageView;
    /**
     * Created on the first selectArea() call and reused afterwards, so a later dialogListener
     * callback can dismiss it.
     */
    private AreaListDialog mAreaListDialog;

    String[] perms = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    /**
     * When every entry in perms is already granted, this only logs. Otherwise it hands the request
     * to PermissionsUtils with request code 1 and a rationale message.
     */
    private void requestPermissions() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.e(TAG, "已授权全部权限");
            System.out.println("PropertySource+"+"已授权全部权限");
        } else {
            System.out.println("PropertySource+"+ "未授权相关权限");
            PermissionsUtils.requestPermissions(this, "应用需要权限，请允许", 1, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (perms != null) {
            // 授权的权限列表 如：Manifest.permission.CAMERA
            if (perms.contains(android.Manifest.permission.CAMERA)) {

            }
        }
    }
    /**
     * Denial handling is left entirely to PermissionsUtils.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 拒绝授权回调
        PermissionsUtils.onPermissionsDenied(this, perms);
    }



    /**
     * Shared by the upload buttons of all four fixed image slots; the more_image case sends
     * control to moreImage().
     */
    private final View.OnClickListener listener = view -> {
        switch (view.getId()) {
            case R.id.more_image:
                moreImage(view);
                break;
            case R.id.upload_button:
                // The button sits two levels below its UploadImageView, so the cast depends on
                // that nesting. The slot is recorded before the selector opens so onActivityResult
                // knows where the picture goes.
                mUploadImageView = (UploadImageView) view.getParent().getParent();
                selectImage(view);
                break;
            default:
                break;
        }
    };

    /**
     * Stores both selections, shows them on the area button as "district - area" (for example
     * district A and area B give "A - B"), switches the text to the dark color and closes the
     * dialog.
     */
    private final AreaListDialog.Listener dialogListener = new AreaListDialog.Listener() {
        @Override
        public void onFinish(Area distirct, Area area) {
            mSelectedDistirct = distirct;
            mSelectedArea = area;

            mShopAreaButton.setText(mSelectedDistirct.getName() + " - " + mSelectedArea.getName());
            mShopAreaButton.setTextColor(ContextCompat.getColor(ShopSellActivity.this, R.color.areaNameDark));

            mAreaListDialog.dismiss();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_sell);
        setMarginTopStatusBarHeight();

        initView();

        mFromList = getIntent().getBooleanExtra("fromList", false);

        //动态分配权限
        requestPermissions();

    }

    private void initView() {
        unbinder = ButterKnife.bind(this);

        mTitleView.setText("我要卖铺");

        ((Button) mFrontUploadImageView.findViewById(R.id.upload_button)).setOnClickListener(listener);
        ((Button) mLeftUploadImageView.findViewById(R.id.upload_button)).setOnClickListener(listener);
        ((Button) mRightUploadImageView.findViewById(R.id.upload_button)).setOnClickListener(listener);
        ((Button) mLicenseUploadImageView.findViewById(R.id.upload_button)).setOnClickListener(listener);
    }

    public void selectArea(View view) {
        if (mAreaListDialog == null) {
            mAreaListDialog = new AreaListDialog(this, dialogListener);
        }

        mAreaListDialog.show();
    }

    /**
     * The view argument is ignored; the caller has already set mUploadImageView.
     */
    private void selectImage(View view) {
        PictureSelector.create(this).selectPicture();
    }

    /**
     * Builds a detached UploadImageView with its upload button hidden, the same size as the front
     * slot and a 10dp top and left margin. It becomes the picture target, but it joins
     * mImageWrapper only when a picture result arrives, so cancelling the selector adds nothing.
     */
    public void moreImage(View view) {
        mUploadImageView = new UploadImageView(this);
        mUploadImageView.setUploadButtonHidden(true);

        // Converts 10dp to pixels, rounded. At density 3.0 this is 10*3+0.5 = 30.5, which
        // truncates to 30px.
        final int space = (int) ((10 * getResources().getDisplayMetrics().density) + 0.5f);
        // Taken from the laid-out front slot; the value is 0 if that slot has not been measured
        // yet.
        final int width = mFrontUploadImageView.getWidth();
        final int height = mFrontUploadImageView.getHeight();

        ViewGroup.MarginLayoutParams moreBtnLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, height);
        lp.setMargins(space, space, 0, 0);
        mUploadImageView.setLayoutParams(lp);

        PictureSelector.create(this).selectPicture();
    }

    /**
     * Opens the agreement page in AgentWebActivity, passing the full URL through the "url_key"
     * extra.
     */
    public void viewServicePolicy(View view) {
        Intent intent = new Intent(ShopSellActivity.this, AgentWebActivity.class);
        intent.putExtra("url_key",Constant.BASE_URL + "page/customer/privacy/agreement");
        ShopSellActivity.this.startActivity(intent);
    }


    /**
     * Checks run in order: area, price, region, address, front photo, agreement, login. Every
     * check before the login check returns with a toast before the submit button is disabled.
     */
    public void submit(View view) {
        // A null result is treated as missing input.
        Double area = ValidateUtils.getPositiveDouble(mBuildingArea.getText().toString());
        if(area == null) {
            showToast("请输入店铺面积");
            return;
        }

        // Accepts values up to 9.99999999E08; larger entries get an error toast.
        if(area < 0 || area > 9.99999999E08) {
            showToast("店铺面积错误");
            return;
        }

        Double price = ValidateUtils.getPositiveDouble(mSellPrice.getText().toString());
        if(price == null) {
            showToast("请输入售价");
            return;
        }

        if(price < 0 || price > 9.99999999E08) {
            showToast("售价错误");
            return;
        }
        // The entered price is multiplied by 10000 before it is sent, so an entry of 120 is posted
        // as a totalPrice of 1,200,000.
        Double price1 = price*10000;

        if(mSelectedDistirct == null || mSelectedArea == null) {
            showToast("请选择店铺所在区域");
            return;
        }

        // The address is optional, but a non-empty one must be 5 to 60 characters long; a
        // 4-character address is rejected.
        String location = mLocation.getText().toString();
        if(!StringUtils.isEmpty(location)) {
            if(location.length() < 5) {
                showToast("店铺地址最少5个字");
                return;
            }

            if(location.length() > 60) {
                showToast("店铺地址最长60字");
                return;
            }
        }

        // Only the front photo is required; the left, right and license photos are added when
        // present and skipped otherwise.
        final UpLoadBase.DataBean imgFront = mFrontUploadImageView.getImageUrl();
        if(imgFront == null) {
            showToast("请上传店铺正面照片");
            return;
        }

        if(!mAgreementCheckBox.isChecked()) {
            showToast("请选中同意《店家宝用户协议》");
            return;
        }

        final UpLoadBase.DataBean imgLeft = mLeftUploadImageView.getImageUrl();
        final UpLoadBase.DataBean imgRight = mRightUploadImageView.getImageUrl();
        final UpLoadBase.DataBean imgLicense = mLicenseUploadImageView.getImageUrl();

        // Images are sent in a fixed order: front, left, right, license, then the extra images in
        // wrapper order. Each entry carries the uploaded URL as echo and the OSS id as id.
        List<ImageBase> images = new ArrayList<>();

        if (imgFront != null) {
            ImageBase imgBase = new ImageBase();
            ImageBase.OssObjectBean bean = new ImageBase.OssObjectBean();
            bean.setEcho(imgFront.getUrl());
            bean.setId(imgFront.getOssId());
            imgBase.setOssObject(bean);
            images.add(imgBase);
        }
        if (imgLeft != null) {
            ImageBase imgBase = new ImageBase();
            ImageBase.OssObjectBean bean = new ImageBase.OssObjectBean();
            bean.setEcho(imgLeft.getUrl());
            bean.setId(imgLeft.getOssId());
            imgBase.setOssObject(bean);
            images.add(imgBase);
        }
        if (imgRight != null) {
            ImageBase imgBase = new ImageBase();
            ImageBase.OssObjectBean bean = new ImageBase.OssObjectBean();
            bean.setEcho(imgRight.getUrl());
            bean.setId(imgRight.getOssId());
            imgBase.setOssObject(bean);
            images.add(imgBase);
        }
        if (imgLicense != null) {
            ImageBase imgBase = new ImageBase();
            ImageBase.OssObjectBean bean = new ImageBase.OssObjectBean();
            bean.setEcho(imgLicense.getUrl());
            bean.setId(imgLicense.getOssId());
            imgBase.setOssObject(bean);
            images.add(imgBase);
        }

        // Append more images
        int count = mImageWrapper.getChildCount();
        UploadImageView uiv;
        // The cast needs every child of mImageWrapper to be an UploadImageView; extra views with
        // no image are skipped.
        for (int i = 0; i < count; ++i) {
            uiv = (UploadImageView) mImageWrapper.getChildAt(i);

            UpLoadBase.DataBean img = uiv.getImageUrl();
            if (img != null) {
                ImageBase imgBase = new ImageBase();
                ImageBase.OssObjectBean bean = new ImageBase.OssObjectBean();
                bean.setEcho(img.getUrl());
                bean.setId(img.getOssId());
                imgBase.setOssObject(bean);
                images.add(imgBase);
            }
        }

        // The button is disabled and progress is shown from here on, so every later exit path must
        // hide the progress and re-enable the button, including the not-logged-in branch below.
        mSubmitButton.setEnabled(false);
        showProgress("提交中...");

        // The phone number is used only to confirm there is a logged-in user with a phone; it is
        // not sent.
        String phone = null;
        if (SessionHelper.isLoggedIn(this)) {
            UserBase user = SessionHelper.getLoginUser(this);
            if (user != null) {
                phone = user.getData().getPhone();
            }
        }
        if (StringUtils.isEmpty(phone)) {
            dismissProgress();
            mSubmitButton.setEnabled(true);
            showToast("请登录");
            return;
        }

        Map<String, Object> headers = new HashMap<>();
        // The stored token is sent as the Authorization header value exactly as saved.
        headers.put("Authorization", SharedPrefrenceUtils.getString(this,"token"));


        MyUpZhuanMaiShop myUpZhuanMaiShop = new MyUpZhuanMaiShop();
        myUpZhuanMaiShop.setArea(mSelectedDistirct.getName());
        // The city comes from the default cityName field of a new ScreenParameBean.
        myUpZhuanMaiShop.setCity(new ScreenParameBean().cityName);
        // When the chosen area is named 不限, street stays unset and only the district is sent as
        // area.
        if (!mSelectedArea.getName().equals("不限")) {
            myUpZhuanMaiShop.setStreet(mSelectedArea.getName());
        }
        myUpZhuanMaiShop.setAddress(location);
        myUpZhuanMaiShop.setType("1");
        myUpZhuanMaiShop.setTotalPrice(BigDecimal.valueOf(price1));
        myUpZhuanMaiShop.setUsageArea(BigDecimal.valueOf(area));
        myUpZhuanMaiShop.setImages(images);
        String gson = new Gson().toJson(myUpZhuanMaiShop);
        System.out.println("获取提交数据" + gson);
        OkHttp.postJson(Constant.BASE_URL + "app/shop", gson, headers,
                new OkCallback(this) {
                    @Override
                    public void onResponse(String response) {
                            System.out.println("获取提交数据"+response);
                        // Only a response code of 200 counts as success; any other code leaves the
                        // form open so it can be sent again.
                        Tijiao tijiao = new Gson().fromJson(response, Tijiao.class);
                        if (tijiao.getCode() == 200) {
                            dismissProgress();
                            showToast("提交成功");
                            // The Timer fires once after 2000 ms on its own background thread,
                            // cancels itself and calls finishSelf() from that thread.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                public void run() {
                                    timer.cancel();
                                    finishSelf();
                                }
                            }, 2000);

                        } else {
                            dismissProgress();
                            // The server's msg is shown as a toast when there is one; otherwise
                            // the failure is only logged.
                            if (tijiao.getMsg() != null) {
                                dismissProgress();
                                mSubmitButton.setEnabled(true);
                                Toast.makeText(ShopSellActivity.this, tijiao.getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                dismissProgress();
                                mSubmitButton.setEnabled(true);
                                Log.e(TAG, "提交出错：");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // Transport failures re-enable the button and are only logged; the user
                        // sees no toast.
                        dismissProgress();
                        mSubmitButton.setEnabled(true);
                        Log.e(TAG, "提交出错：" + e);
                    }
                });

    }

    /**
     * When opened from a list, the caller gets RESULT_OK; otherwise MySellActivity is started. The
     * activity finishes in both cases.
     */
    private void finishSelf() {
        if (mFromList) {
            setResult(RESULT_OK, new Intent());
        } else {
            Intent intent = new Intent(this, MySellActivity.class);
            startActivity(intent);
        }
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 21 with RESULT_OK and data, and only while a target view is
        // set. The bitmap stays null if the "picture_result" byte array is missing.
        if (requestCode == 21
                && resultCode == RESULT_OK && data != null && mUploadImageView != null) {
            Bundle extras = data.getExtras();
            byte[] bitmapArray = (byte[]) extras.get("picture_result");
            Bitmap bitmap = null;
            if (bitmapArray != null) {
                bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            }

            // A view with no parent must be one built by moreImage(), so it is added on its first
            // result. The fixed slots already have a parent and are skipped. Once the wrapper has
            // four children the more button is hidden, so no further extra views can be created.
            if (mUploadImageView.getParent() == null) {
                mImageWrapper.addView(mUploadImageView);
                if (mImageWrapper.getChildCount() >= 4) {
                    mMoreButton.setVisibility(View.GONE);
                }
            }

            // Receives the decoded bitmap, which may be null if the result held no bytes.
            mUploadImageView.setPicture(bitmap);
        }
    }
}
