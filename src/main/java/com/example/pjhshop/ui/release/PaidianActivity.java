/*
 * Collects a shop report and posts it as JSON. The report holds the current location, a contact
 * phone, four fixed photos plus extra photos, and a remark. onCreate wires the photo slots and
 * starts the location permission check, which leads to refreshLocation and then showLocation to
 * fill the address field. Photo picking runs a camera permission check, then a storage check,
 * before opening the picture selector; mUploadImageView records which slot receives the result in
 * onActivityResult. submit validates the fields in a fixed order, builds the image list from every
 * slot holding an uploaded image, and sends it with the stored token.
 */
package com.example.pjhshop.ui.release;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.RotateDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.PoiRegion;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.callback.LocaltionCall;
import com.velvodex.shop.localtion.LocaltionUtil;
import com.velvodex.shop.model.ImageBase;
import com.velvodex.shop.model.UpCaiji;
import com.velvodex.shop.model.UpLoadBase;
import com.velvodex.shop.model.UpPaiZhao;
import com.example.pjhshop.popuwindow.QuanxianPopu;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.ValidateUtils;
import com.velvodex.shop.pictureSelector.PictureSelector;
import com.velvodex.shop.widget.UploadImageView;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityPaidianBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaidianActivity extends BaseActivity {

    /**
     * View binding for the layout; it is set in onCreate before any other method touches the
     * views.
     */
    private ActivityPaidianBinding inflate;
    /**
     * Slot that receives the next picked picture. A slot click or moreImage sets it, and
     * onActivityResult reads it; while it is null, a returned picture is dropped.
     */
    private UploadImageView mUploadImageView;
    /**
     * Most recent location fix. It stays null until the first non-null callback, and submit
     * refuses to send while it is null.
     */
    private BDLocation mBDLocation;

    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Explanation popup shown while a permission request is pending. Each new request replaces it,
     * and onRequestPermissionsResult dismisses the current one.
     */
    private QuanxianPopu cityListPopu;
    /**
     * Shared by the four fixed photo slots and by any view with the more_image id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.upload_layout:
                    // The clicked upload_layout sits two levels inside its UploadImageView, so its
                    // grandparent is taken as the target slot; this cast depends on that layout
                    // nesting.
                    mUploadImageView = (UploadImageView) view.getParent().getParent();
                    selectImage(view);
                    break;
                case R.id.more_image:
                    moreImage(view);
                    break;
            }
        }
    };
    /**
     * On API 23 and up without fine location permission, locating does not start here; it starts
     * from the code 1 result, whichever way the user answers. Older versions grant permissions at
     * install, so locating begins at once.
     */
    void Request(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(this,new String[]{ Manifest.permission.ACCESS_FINE_LOCATION},1);
                cityListPopu = new QuanxianPopu(getContext(), "位置信息权限说明", "用来用户确定店铺的位置");
                cityListPopu.showPopupWindow(inflate.layoutTuichu);
            }else {
                refreshLocation(null);
            }
        }else {
            refreshLocation(null);
        }
    }


    /**
     * First step of photo picking: the camera check, then Request3 for storage. Below API 23 the
     * picker opens here directly, because Request3 does nothing on those versions.
     */
    void Request2(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(this,new String[]{ Manifest.permission.CAMERA},2);
                cityListPopu = new QuanxianPopu(getContext(), "相机权限说明", "用来用户拍摄铺源照片");
                cityListPopu.showPopupWindow(inflate.layoutTuichu);
            }else {
                Request3();
            }
        }else {
            PictureSelector.create(PaidianActivity.this).selectPicture();
        }
    }

    /**
     * Opens the picker at once only when storage permission is already held; otherwise the picker
     * opens from the code 3 result.
     */
    void Request3(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(this,new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE},3);
                cityListPopu = new QuanxianPopu(getContext(), "读取存储权限说明", "用来用户从相册中选择铺源照片");
                cityListPopu.showPopupWindow(inflate.layoutTuichu);
            }else {
                PictureSelector.create(PaidianActivity.this).selectPicture();
            }
        }
    }

    /**
     * Returns true when either the GPS or the network provider is enabled, and false only when
     * both are off.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE); // 读取设备可用的位置提供器
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);//是否gps位置提供器可用
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);//是否network位置提供器可用
        if (gps || network) {
            return true;
        }

        return false;
    }

    /**
     * Requires mBDLocation to be set; refreshLocation's callback assigns it before calling here.
     * City, district and street are joined with no separators, and a missing address or city shows
     * the placeholder text instead.
     */
    private void showLocation() {
        PoiRegion mPoiRegion = mBDLocation.getPoiRegion();
        Address addr = mBDLocation.getAddress();
        System.out.println("获取位置数据"+addr +"----" + mPoiRegion + "123");
        if(addr==null || addr.city==null) {
            inflate.location.setText("定位中...");
        }else {
            inflate.location.setText(addr.city + addr.district + addr.street);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityPaidianBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        setMarginTopStatusBarHeight();
        inflate.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        inflate.imageRight.findViewById(R.id.upload_layout).setOnClickListener(listener);
        inflate.imageLeft.findViewById(R.id.upload_layout).setOnClickListener(listener);
        inflate.imageFront.findViewById(R.id.upload_layout).setOnClickListener(listener);
        inflate.imagePhone.findViewById(R.id.upload_layout).setOnClickListener(listener);
        Request();
    }

    /*
     * 重新定位
     */
    public void refreshLocation(View view) {
        // Spins the progress drawable by giving it a 360-degree range; the callback resets the
        // range to 0 to stop it. A null fix returns early, which leaves the range at 360 and the
        // stored fix unchanged.
        RotateDrawable rotateDrawable = (RotateDrawable) inflate.progressBar.getIndeterminateDrawable();
        rotateDrawable.setToDegrees(360f);
        LocaltionUtil.startLocaltion(this, new LocaltionCall() {
            @Override
            public void onLocaltion(final BDLocation location) {
                System.out.println("获取位置数据"+location+"--");
                if(location==null) return;
                //停止播放 progress 图标
                RotateDrawable rotateDrawable = (RotateDrawable) inflate.progressBar.getIndeterminateDrawable();
                rotateDrawable.setToDegrees(0f);
                mBDLocation = location;
                showLocation();
            }
        });
    }

    /**
     * The passed view is not used, because the listener has already stored the target slot before
     * this runs.
     */
    private void selectImage(View mUploadImageView) {
        Request2();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is location, 2 is camera and 3 is storage, matching the requests above. In each
        // case the next step runs whether or not the permission was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    refreshLocation(null);
                } else {
                    refreshLocation(null);//----点击取消也能定位权限
                }
                if(cityListPopu!=null) {
                    cityListPopu.dismiss();
                }
                break;
            case 2:
                // Dismissed before Request3, which may replace cityListPopu with the storage popup.
                if(cityListPopu!=null) {
                    cityListPopu.dismiss();
                }
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Request3();
                } else {
                    Request3();
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PictureSelector.create(PaidianActivity.this).selectPicture();
                } else {
                    PictureSelector.create(PaidianActivity.this).selectPicture();
                }
                if(cityListPopu!=null) {
                    cityListPopu.dismiss();
                }
                break;
        }
    }

    /**
     * Builds a new extra slot sized like the front photo slot, with a 10 dp top and left margin;
     * at density 3.0 that is (int)(10 × 3.0 + 0.5) = 30 px. The slot is not added to the layout
     * here; onActivityResult adds it once a picture arrives, so a cancelled pick leaves no empty
     * slot.
     */
    public void moreImage(View view) {
        mUploadImageView = new UploadImageView(PaidianActivity.this);
        mUploadImageView.setUploadButtonHidden(true);
        int margin = 10;
        float scale  = getResources().getDisplayMetrics().density;
        margin = (int) (margin * scale + 0.5f);
        // Uses the front slot's laid-out size, which is 0 if that slot has not been laid out yet.
        int imgWidth = inflate.imageFront.getWidth();
        int imgHeight = inflate.imageFront.getHeight();
        ViewGroup.MarginLayoutParams mPrams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(imgWidth, imgHeight);
        params.setMargins(margin, margin, 0, 0);
        mUploadImageView.setLayoutParams(params);
        PictureSelector.create(PaidianActivity.this).selectPicture();

    }

    /**
     * Checks run in order and stop at the first failure with a toast: location fix, valid
     * coordinates, phone present, phone format, address text, front photo.
     */
    public void submit(View view) {

        if(mBDLocation==null) {
            showToast("定位中...请稍候");
            return;
        }
        double lat = mBDLocation.getLatitude();
        double lon = mBDLocation.getLongitude();
        // Double.MIN_VALUE in either coordinate is treated as a failed fix.
        if(lat==Double.MIN_VALUE || lon==Double.MIN_VALUE) {
            showToast("定位失败，请打开定位权限");
            return;
        }

        String phone = inflate.textViewPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        if (!ValidateUtils.isMobileNumber(phone)){
            showToast("手机号码错误");
            return;
        }

        String shop_location = inflate.location.getText().toString();
        if(StringUtils.isEmpty(shop_location)) {
            showToast("请输入店铺位置");
            return;
        }
        // 开始上传
        List<ImageBase> mImageList = new ArrayList<>();
        // The front photo is the only required image; the left, right and phone photos are
        // optional.
        UpLoadBase.DataBean f1Data = inflate.imageFront.getImageUrl();
        if (f1Data ==null){
            showToast("请上传店铺正面照片");
            return;
        }
        UpLoadBase.DataBean f2Data = inflate.imageLeft.getImageUrl();
        UpLoadBase.DataBean f3Data = inflate.imageRight.getImageUrl();
        UpLoadBase.DataBean f4Data = inflate.imagePhone.getImageUrl();
        // Images are added in the order front, left, right, phone, then the extra slots in layout
        // order. A slot with no uploaded image is skipped. Each entry carries the uploaded URL as
        // echo and the storage id as id.
        if(f1Data!=null) {
            ImageBase im = new ImageBase();
            ImageBase.OssObjectBean ossObject = new ImageBase.OssObjectBean();
            ossObject.setEcho(f1Data.getUrl());
            ossObject.setId(f1Data.getOssId());
            im.setOssObject(ossObject);
            mImageList.add(im);
        }
        if(f2Data!=null) {
            ImageBase im = new ImageBase();
            ImageBase.OssObjectBean ossObject = new ImageBase.OssObjectBean();
            ossObject.setEcho(f2Data.getUrl());
            ossObject.setId(f2Data.getOssId());
            im.setOssObject(ossObject);
            mImageList.add(im);
        }
        if(f3Data!=null) {
            ImageBase im = new ImageBase();
            ImageBase.OssObjectBean ossObject = new ImageBase.OssObjectBean();
            ossObject.setEcho(f3Data.getUrl());
            ossObject.setId(f3Data.getOssId());
            im.setOssObject(ossObject);
            mImageList.add(im);
        }
        if(f4Data!=null) {
            ImageBase im = new ImageBase();
            ImageBase.OssObjectBean ossObject = new ImageBase.OssObjectBean();
            ossObject.setEcho(f4Data.getUrl());
            ossObject.setId(f4Data.getOssId());
            im.setOssObject(ossObject);
            mImageList.add(im);
        }
        // Every child is cast to UploadImageView, so the wrapper must hold only those views.
        for (int i = 0; i < inflate.moreImageWrapper.getChildCount(); i++) {
            UploadImageView childAt = (UploadImageView)  inflate.moreImageWrapper.getChildAt(i);
            UpLoadBase.DataBean moreImageData = childAt.getImageUrl();
            if(moreImageData!=null) {
                ImageBase im = new ImageBase();
                ImageBase.OssObjectBean ossObject = new ImageBase.OssObjectBean();
                ossObject.setEcho(moreImageData.getUrl());
                ossObject.setId(moreImageData.getOssId());
                im.setOssObject(ossObject);
                mImageList.add(im);
            }
        }

        String sourceDetail = inflate.sourceDetail.getText().toString();

        Map<String, String> headers = new HashMap<>();
        // The value saved under "token" goes into the Authorization header as stored, with nothing
        // added to it.
        headers.put("Authorization",SharedPrefrenceUtils
                .getString(PaidianActivity.this,"token"));
        UpPaiZhao upData = new UpPaiZhao();
        upData.setLon(lon);
        upData.setLat(lat);
        upData.setPhone(phone);
        upData.setAddress(shop_location);
        upData.setImageBase(mImageList);
        upData.setRemark(inflate.sourceDetail.getText().toString());
        Gson gson = new Gson();
        // Gson serialises the UpPaiZhao fields into the request body; the remark is read from
        // sourceDetail again at this point.
        String s = gson.toJson(upData);
        System.out.println("获取数据"+s);
        OkHttp.postJson(AppConstant.BASE_URL+"app/collection/shop", s, headers, new OkCallback(PaidianActivity.this) {
            @Override
            public void onResponse(String response) {
                System.out.println("获取数据"+response.toString());
                Gson gson = new Gson();
                UpCaiji upCaiji = gson.fromJson(response, UpCaiji.class);
                // Only code 200 counts as success, and the screen then closes. Otherwise the
                // server's msg is shown, or a generic failure text when msg is null.
                if(upCaiji.getCode()==200 ){
                    dismissProgress();
                    Toast.makeText(PaidianActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    dismissProgress();
                    if(upCaiji.getMsg()!=null) {
                        Toast.makeText(PaidianActivity.this, upCaiji.getMsg(), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(PaidianActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgress();
                Log.d("loginDataError",error);
                Toast.makeText(PaidianActivity.this,error,Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 21 with RESULT_OK is handled; the picture arrives as a byte array
        // under the "picture_result" extra.
        if (requestCode == 21 && resultCode == RESULT_OK) {
            //通过回调得到当前内存中的照片
            if (data != null && mUploadImageView != null) {
                byte[] picture = (byte[]) data.getExtras().get("picture_result");
                Bitmap bitmap = null;
                if (picture != null) {
                    // A missing byte array leaves bitmap null, and that null is still passed to
                    // setPicture.
                    bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
                }
                // A slot with no parent is a new one from moreImage, and it is added to the
                // wrapper on its first picture. Once the wrapper holds four or more children the
                // more_image button is hidden, so it can create no further slots.
                if (mUploadImageView.getParent() == null) {
                    inflate.moreImageWrapper.addView(mUploadImageView);
                    if (inflate.moreImageWrapper.getChildCount() >= 4) {
                        inflate.moreImage.setVisibility(View.GONE);
                    }
                }
                mUploadImageView.setPicture(bitmap);
            }
        }
    }
}
