/*
 * Runs a screen for submitting a shop photo record. On creation it binds views, checks location
 * and camera permissions, and starts a location request whose result fills the location field.
 * Tapping a slot's upload button, or creating an extra image view, stores the target
 * UploadImageView in mUploadImageView and opens the picture selector; onActivityResult later
 * decodes the returned bytes into that view. submit validates the fix, phone, address and front
 * photo, gathers every uploaded image, and posts them as JSON with the saved token. On code 200
 * the screen either returns RESULT_OK or opens BeatRecordActivity, depending on the fromList
 * extra.
 */
package com.velvodex.shop.activity.ui.post;

import com.velvodex.shop.client.Constant;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.RotateDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.PoiRegion;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.profile.beat.BeatRecordActivity;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.callback.LocaltionCall;
import com.velvodex.shop.localtion.LocaltionUtil;
import com.velvodex.shop.model.ImageBase;
import com.velvodex.shop.model.UpCaiji;
import com.velvodex.shop.model.UpLoadBase;
import com.velvodex.shop.model.UpPaiZhao;
import com.velvodex.shop.pictureSelector.PictureSelector;
import com.velvodex.shop.util.PermissionsUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.ValidateUtils;
import com.velvodex.shop.widget.UploadImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class PropertySourceActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "PropertySource";
    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.contract_phone)
    EditText mContractPhone;
    @BindView(R.id.location)
    EditText mLocation;
    @BindView(R.id.source_detail)
    EditText mSourceDetail;
    @BindView(R.id.image_front)
    UploadImageView mFrontUploadImageView;
    @BindView(R.id.image_left)
    UploadImageView mLeftUploadImageView;
    @BindView(R.id.image_right)
    UploadImageView mRightUploadImageView;
    @BindView(R.id.image_phone)
    UploadImageView mContactUploadImageView;
    @BindView(R.id.more_image_wrapper)
    FlexboxLayout mImageWrapper;
    @BindView(R.id.more_image)
    Button mMoreButton;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Latest location fix, null until one arrives; submit will not send while it is null.
     */
    private BDLocation mBDLocation;

    /**
     * Slot that receives the next picked image. It is set by a slot's upload button or by
     * moreImage before the selector opens, and read in onActivityResult.
     */
    private UploadImageView mUploadImageView;

    /**
     * Filled from the fromList extra in onCreate; finishSelf uses it to choose between returning a
     * result and opening the record screen.
     */
    private boolean mFromList = false;

    /**
     * All three permissions must already be held for requestPermissions to start locating at once.
     */
    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * When every permission is held, starts a location refresh and warns if no provider is on.
     * Otherwise it asks for the permissions with request code 1, and onPermissionsGranted takes
     * over once they are granted.
     */
    private void requestPermissions() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.e(TAG, "已授权全部权限");
            System.out.println(TAG+"+"+"已授权全部权限");
            refreshLocation(null);
            if(!isLocServiceEnable(this)){
                Toast.makeText(this, "请开启手机定位服务！", Toast.LENGTH_LONG).show();
            }
        } else {
            System.out.println(TAG+"+"+"未授权相关权限");
            PermissionsUtils.requestPermissions(this, "应用需要权限，请允许", 1,
                    perms);
        }
    }

    /**
     * 检测定位服务是否开启
     * @param mContext 场景上下文
     * @return true 已开启 / false 未开启
     */
    public static boolean isLocServiceEnable(Context mContext)
    {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // The service counts as on when either the GPS or the network provider is enabled.
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGpsProvider || isNetWorkProvider;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (perms == null) {
            return;
        }
        // Only a grant that includes a location permission matters here; a camera-only grant does
        // nothing.
        if (perms.contains(Manifest.permission.ACCESS_FINE_LOCATION) || perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mBDLocation = LocaltionUtil.getInstance().getBdLocation();

            ((RotateDrawable) mProgressBar.getIndeterminateDrawable()).setToDegrees(0);
            // The spinner's end angle was set to 0 just above, so it stops turning. A fix already
            // held by the shared helper is shown directly; otherwise a new request starts.
            if (mBDLocation == null) {
                refreshLocation(null);
            } else {
                showLocation();
            }
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionsUtils.onPermissionsDenied(this, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_source);
        setMarginTopStatusBarHeight();

        initView();

        mFromList = getIntent().getBooleanExtra("fromList", false);

        // Runs after initView, so the progress bar and location field are bound before any
        // location callback uses them.
        requestPermissions();
    }



    private void initView() {
        // Binding fills the @BindView fields and keeps the returned Unbinder in unbinder. Each of
        // the four fixed slots has an inner upload_button, and all of them share listener.
        unbinder = ButterKnife.bind(this);
        mTitleView.setText("拍店赚钱");
        ((Button) mFrontUploadImageView.findViewById(R.id.upload_button)).setOnClickListener(listener);
        ((Button) mLeftUploadImageView.findViewById(R.id.upload_button)).setOnClickListener(listener);
        ((Button) mRightUploadImageView.findViewById(R.id.upload_button)).setOnClickListener(listener);
        ((Button) mContactUploadImageView.findViewById(R.id.upload_button)).setOnClickListener(listener);

    }


    private void showLocation() {
        // A fix without a POI region clears the field so the user types the position; otherwise
        // the region name is filled in.
        PoiRegion region = mBDLocation.getPoiRegion();
        if(region==null){
            mLocation.setText("");
        }else{
            mLocation.setText(region.getName());
        }
    }

    /**
     * Takes a View so it can serve as a click handler; the calls here pass null. It sets the
     * spinner's end angle to 360 and asks the location helper for a fresh fix.
     */
    public void refreshLocation(View view) {
        ((RotateDrawable) mProgressBar.getIndeterminateDrawable()).setToDegrees(360);

        LocaltionUtil.startLocaltion(this, new LocaltionCall() {
            @Override
            public void onLocaltion(BDLocation bdLocation) {
                // A null fix is ignored, so the spinner keeps turning and mBDLocation keeps its
                // earlier value.
                if (bdLocation == null) {
                    return;
                }
                ((RotateDrawable) mProgressBar.getIndeterminateDrawable()).setToDegrees(0);
                mBDLocation = bdLocation;
                showLocation();
            }
        });
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.more_image:
                    moreImage(v);
                    break;
                case R.id.upload_button:
                    // The button's grandparent is cast to UploadImageView and becomes the slot
                    // that receives the picked image.
                    mUploadImageView = (UploadImageView) v.getParent().getParent();
                    selectImage(v);
                    break;
            }
        }
    };

    /**
     * The picked image is handled in onActivityResult, which accepts only request code 21.
     */
    private void selectImage(View v) {
        PictureSelector.create(this)
                .selectPicture();
    }

    /**
     * Creates a detached UploadImageView with its upload button hidden and makes it the target
     * before opening the selector. It joins the wrapper only when a picture comes back.
     */
    public void moreImage(View v) {
        mUploadImageView = new UploadImageView(this);
        mUploadImageView.setUploadButtonHidden(true);
        // Converts 10dp to pixels, rounding to nearest. For example, at density 3.0, 10 * 3 + 0.5
        // = 30.5, which truncates to 30.
        int px = (int) (getResources().getDisplayMetrics().density * 10 + 0.5f);
        // Copies the front slot's laid-out size, which is 0 if that slot has not been measured
        // yet.
        int width = mFrontUploadImageView.getWidth();
        int height = mFrontUploadImageView.getHeight();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        params = new ViewGroup.MarginLayoutParams(width, height);
        params.setMargins(px, px, 0, 0);
        mUploadImageView.setLayoutParams(params);
        PictureSelector.create(this)
                .selectPicture();
    }

    public void submit(View v) {
        // Double.MIN_VALUE marks a missing coordinate; a fix reporting it for either coordinate is
        // rejected below.
        double latitude = Double.MIN_VALUE, longitude = Double.MIN_VALUE;

        // Checks run in this order: fix, phone present, phone format, address, front photo. The
        // first failure shows a message and returns without sending.
        if (mBDLocation==null) {
            showToast("定位中...请稍候");
            return;
        }

        latitude = mBDLocation.getLatitude();

        longitude = mBDLocation.getLongitude();

        if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
            showToast("定位失败，请打开定位权限");
            return;
        }

        String contractPhone = mContractPhone.getText().toString();


        if (StringUtils.isEmpty(contractPhone)) {
            showToast("请输入手机号码");
            return;
        }

        if (!ValidateUtils.isMobileNumber(contractPhone)) {
            showToast("手机号码错误");
            return;
        }

        String location = mLocation.getText().toString();

        if (StringUtils.isEmpty(location)) {
            showToast("请输入店铺位置");
            return;
        }
        List<ImageBase> base = new ArrayList<>();
        UpLoadBase.DataBean url1 = null;
        UpLoadBase.DataBean url2 = null;
        UpLoadBase.DataBean url3 = null;
        UpLoadBase.DataBean url4 = null;

       // getImageUrl returns null for a slot without an uploaded image; only the front photo is
       // required.
       url1 = mFrontUploadImageView.getImageUrl();
       url2 = mLeftUploadImageView.getImageUrl();
       url3 = mRightUploadImageView.getImageUrl();
       url4 = mContactUploadImageView.getImageUrl();

        if (url1 == null) {
            showToast("请上传店铺正面照片");
            return;
        }

        // Each present image becomes an ImageBase whose object holds the URL as echo and the
        // storage id as id. The order is front, left, right, contact.
        if (url1!=null) {
            ImageBase imageBase=new ImageBase();
            //商铺照片
            ImageBase.OssObjectBean object=new ImageBase.OssObjectBean();
            object.setEcho(url1.getUrl());
            object.setId(url1.getOssId());
            imageBase.setOssObject(object);
            base.add(imageBase);
        }

        if (url2!=null) {
            ImageBase imageBase=new ImageBase();
            //商铺照片
            ImageBase.OssObjectBean object=new ImageBase.OssObjectBean();
            object.setEcho(url2.getUrl());
            object.setId(url2.getOssId());
            imageBase.setOssObject(object);
            base.add(imageBase);
        }

        if (url3!=null) {
            ImageBase imageBase=new ImageBase();
            //商铺照片
            ImageBase.OssObjectBean object=new ImageBase.OssObjectBean();
            object.setEcho(url3.getUrl());
            object.setId(url3.getOssId());
            imageBase.setOssObject(object);
            base.add(imageBase);
        }

        if (url4!=null) {
            ImageBase imageBase=new ImageBase();
            //商铺照片
            ImageBase.OssObjectBean object=new ImageBase.OssObjectBean();
            object.setEcho(url4.getUrl());
            object.setId(url4.getOssId());
            imageBase.setOssObject(object);
            base.add(imageBase);
        }

        // Extra images follow in wrapper order; children without an uploaded image are skipped.
        for (int i = 0; i < mImageWrapper.getChildCount(); i++) {
            UpLoadBase.DataBean  url5 = ((UploadImageView) mImageWrapper.getChildAt(i)).getImageUrl();

            if (url5!=null) {
                ImageBase imageBase=new ImageBase();
                //商铺照片
                ImageBase.OssObjectBean object=new ImageBase.OssObjectBean();
                object.setEcho(url5.getUrl());
                object.setId(url5.getOssId());
                imageBase.setOssObject(object);
                base.add(imageBase);
            }

        }

        String detail = mSourceDetail.getText().toString();

        Map<String, Object> header = new HashMap<>();
        // The saved token is sent as the Authorization header.
        header.put("Authorization", SharedPrefrenceUtils.getString(this,"token"));

        // Payload holds the coordinates, phone, address, remark (which may be empty) and the image
        // list, serialized with Gson.
        UpPaiZhao caiji=new UpPaiZhao();
        caiji.setLon(longitude);
        caiji.setLat(latitude);
        caiji.setPhone(contractPhone);
        caiji.setAddress(location);
        caiji.setRemark(detail);
        caiji.setImageBase(base);

        Gson gson=new Gson();
        String json=gson.toJson(caiji);
        System.out.println("获取数据"+json);
        OkHttp.postJson(Constant.BASE_URL + "app/collection/shop", json, header, new OkCallback(this) {
            @Override
            public void onResponse(String data) {
                System.out.println("获取数据"+data.toString());
                UpCaiji bean=new Gson().fromJson(data, UpCaiji.class);

                // Only code 200 counts as success. Any other code shows the server message, or a
                // generic failure text when there is none.
                if (bean.getCode() == 200){
                    dismissProgress();
                    Toast.makeText(PropertySourceActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finishSelf();
                }else {
                    dismissProgress();
                    if (bean.getMsg()!=null){
                        Toast.makeText(PropertySourceActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(PropertySourceActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                }



            }

            @Override
            public void onFailure(String error) {
                // Request failures show the error text as given.
                dismissProgress();
                Log.d("loginDataError", error);
                Toast.makeText(PropertySourceActivity.this, error,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opened from the list, the screen returns RESULT_OK with an empty intent; otherwise it opens
     * BeatRecordActivity. In both cases it then closes.
     */
    private void finishSelf () {
        if (mFromList){
            setResult(RESULT_OK, new Intent());
        }else {
            startActivity(new Intent(PropertySourceActivity.this, BeatRecordActivity.class));
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request 21 with RESULT_OK, non-null data and a target view; the picture
        // arrives as the byte-array extra picture_result.
        if (requestCode == 21 && resultCode == RESULT_OK && data != null && mUploadImageView != null) {
            Bitmap bitmap = null;
            byte[] bytes = (byte[]) data.getExtras().get("picture_result");
            if (bytes != null) {
                // A missing byte extra leaves bitmap null, and null is still passed to setPicture.
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }

            // A target with no parent is a new view from moreImage, so it is added now. Once the
            // wrapper holds 4 or more children, the more button is hidden.
            if (mUploadImageView.getParent() == null) {
                mImageWrapper.addView(mUploadImageView);
                if (mImageWrapper.getChildCount() >= 4) {
                    mMoreButton.setVisibility(View.GONE);
                }
            }

            mUploadImageView.setPicture(bitmap);
        }
    }
}
