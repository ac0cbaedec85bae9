/*
 * Lets a signed-in user put a shop up for sale by collecting floor area, price, region, an
 * optional address and photos, then posting them as JSON to the server. Every photo slot uses the
 * same flow. A click stores the target view in mUploadImageView, and Request2 and Request3 ask for
 * camera and then storage permission with an explanation popup. PictureSelector then opens, and
 * onActivityResult decodes the returned bytes into that target. The area dialog's listener fills
 * the selected-region fields that submit reads. submit checks each input in turn before it
 * disables the button and sends the request.
 */
package com.example.pjhshop.ui.release;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velvodex.shop.agentweb.AgentWebActivity;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.activity.ui.post.AreaListDialog;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.Area;
import com.example.pjhshop.model.ChengGongBase;
import com.velvodex.shop.model.ImageBase;
import com.velvodex.shop.model.MyUpZhuanMaiShop;
import com.velvodex.shop.model.UpLoadBase;
import com.velvodex.shop.model.UserBase;
import com.example.pjhshop.popuwindow.QuanxianPopu;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.ValidateUtils;
import com.velvodex.shop.pictureSelector.PictureSelector;
import com.velvodex.shop.widget.UploadImageView;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityMaiPuBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我要卖铺
 * */
public class MaiPuActivity extends BaseActivity {

    private static final String TAG = "MaiPuActivity";
    /**
     * Created on the first selectArea call and reused after that, so the dialog keeps its own
     * state between openings.
     */
    private AreaListDialog mAreaListDialog;
    private Area mDistirct = null;
    private Area mArea = null;
    /**
     * The selected district and street that submit relies on; both stay null until the area dialog
     * reports a choice, and submit refuses to send while either is null.
     */
    private Area mSelectedDistirct = null;
    private Area mSelectedArea = null;
    /**
     * The view that the next picked picture goes into; it is set by the slot click listener or by
     * moreImage and read in onActivityResult.
     */
    private UploadImageView mUploadImageView;
    private ActivityMaiPuBinding inflate;
    private LayoutTitleTabBinding bind;
    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Checks camera permission first; if it is missing, it requests it under code 1 and shows an
     * explanation popup anchored to the status-bar strip, and if it is granted it moves on to the
     * storage check in Request3. Below API 23 no runtime check applies, so the picker opens at
     * once.
     */
    void Request2(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//检查权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);//请求权限
                cityListPopu = new QuanxianPopu(getContext(),"相机权限说明","用来用户拍摄铺源照片");
                cityListPopu.showPopupWindow(bind.layoutGradual);

            } else
            {
                Request3();
            }
        } else {
            PictureSelector.create(this)
                    .selectPicture();
        }

    }
    /**
     * Second step of the permission chain: it requests storage access under the same code 1 with
     * its own popup, or opens the picker when access is already granted. Below API 23 it does
     * nothing.
     */
    void Request3(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//检查权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);//请求权限
                cityListPopu = new QuanxianPopu(getContext(),"读取存储权限说明","用来用户从相册中选择铺源照片");
                cityListPopu.showPopupWindow(bind.layoutGradual);

            } else
            {
                PictureSelector.create(this)
                        .selectPicture();
            }
        }

    }
    /**
     * Holds the explanation popup shown for the current request, so onRequestPermissionsResult can
     * dismiss it whichever request produced the result.
     */
    private QuanxianPopu cityListPopu;
    private QuanxianPopu quanxianPopu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityMaiPuBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        // The title bar is part of the same root view, so a second binding is made over that root
        // to reach its widgets.
        bind = LayoutTitleTabBinding.bind(inflate.getRoot());
        int phoneTopHeight = StatusBarUtils.getStatusBarHeight(this);
        // Gives the top strip exactly the status bar's height and full width, so the title content
        // sits below the system bar.
        ConstraintLayout.LayoutParams linearParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, phoneTopHeight);
        bind.layoutGradual.setLayoutParams(linearParams);
        bind.textTitleBiaoTi.setText("我要卖铺");
        bind.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //设置状态栏高度
        setMarginTopStatusBarHeight();
        // The four fixed photo slots share one listener; the clicked child is upload_layout, which
        // the listener climbs up from to find its slot.
        inflate.imageRight.findViewById(R.id.upload_layout).setOnClickListener(listener);
        inflate.imageLeft.findViewById(R.id.upload_layout).setOnClickListener(listener);
        inflate.imageFront.findViewById(R.id.upload_layout).setOnClickListener(listener);
        inflate.imagePhone.findViewById(R.id.upload_layout).setOnClickListener(listener);
        inflate.textYinsiZhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MaiPuActivity.this, AgentWebActivity.class);
                // Opens the privacy agreement page inside the in-app web screen, passing the full
                // address and the page title as extras.
                intent.putExtra("url_key", AppConstant.BASE_URL+"page/customer/privacy/agreement");
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
            }
        });
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.upload_layout:
                    // upload_layout sits two levels below its UploadImageView, so two getParent
                    // calls reach the slot; the cast fails if that nesting changes.
                    mUploadImageView = (UploadImageView) v.getParent().getParent();
                    selectImage(v);
                    break;
                case R.id.more_image:
                    moreImage(v);
                    break;
            }
        }
    };

    private void selectImage(View view) {
        Request2();
    }
    @Override
    public  void onRequestPermissionsResult(int code, String[] permissions, int[] result) {
        super.onRequestPermissionsResult(code, permissions, result);

        /*
         * 得到显示权限对话框之后选择哪个返回的结果
         * permissions:请求的权限
         * result  :对应请求的权限的授权结果
         */
        switch (code) {
            case 1:
                if (cityListPopu!=null){
                    cityListPopu.dismiss();
                }
                // An empty result array means the request was interrupted, so nothing more is done
                // and no picker opens.
                if (result.length == 0) break;
                if (result[0] == PackageManager.PERMISSION_GRANTED) {//选择了“始终允许”
                    Request3();
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                    PictureSelector.create(this)
                            .selectPicture();
                } else {
                    //选择了“拒绝”
                    Request3();

                }
                // Request code 1 is shared by the camera request in Request2 and the storage
                // request in Request3, so a result here can come from either. After a camera
                // result Request3 runs whatever the user chose, so the storage check and then the
                // picker still follow a camera denial; a storage denial opens the picker directly.

                break;
            case 2:
                if (result[0] == PackageManager.PERMISSION_GRANTED) {//选择了“始终允许”
                    PictureSelector.create(this)
                            .selectPicture();
                } else {
                    //选择了“拒绝”
                    PictureSelector.create(this)
                            .selectPicture();

                }
                if (cityListPopu!=null){
                    cityListPopu.dismiss();
                }
                break;

        }
    }
    /**
     * Builds a new extra-photo view sized like the front slot, with 10 dp top and left margins,
     * and makes it the target before the picker opens. The view is not added to the screen here;
     * onActivityResult attaches it only after a picture comes back.
     */
    public void moreImage(View view) {

        mUploadImageView = new UploadImageView(this);
        mUploadImageView.setUploadButtonHidden(true);
        int width = inflate.imageFront.getWidth();
        int height = inflate.imageFront.getHeight();
        int diff = 10;
        float density = getResources().getDisplayMetrics().density;
        // Converts 10 dp to pixels with rounding; at density 3.0 that is 10 × 3 + 0.5 = 30.5,
        // which truncates to 30 px.
        int diffPx = (int) (diff * density + 0.5f);

        ConstraintLayout.MarginLayoutParams lp1 =
                (ConstraintLayout.MarginLayoutParams) view.getLayoutParams();
        ConstraintLayout.MarginLayoutParams lp2 =
                new ConstraintLayout.MarginLayoutParams(width, height);
        lp2.setMargins(diffPx, diffPx, 0, 0);

        mUploadImageView.setLayoutParams(lp2);
        PictureSelector.create(this)
                .selectPicture();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 21 that are RESULT_OK and carry data for a known target
        // are handled; anything else leaves the screen unchanged.
        if (requestCode != 21) return;
        if (resultCode != RESULT_OK) return;
        if (data == null || mUploadImageView == null) return;
        // The picked image arrives as encoded bytes under "picture_result"; when it is missing,
        // the bitmap stays null and that null is still passed to setPicture.
        byte[] value = (byte[]) data.getExtras().get("picture_result");
        Bitmap bitmap = null;
        if (value != null) {
            bitmap = BitmapFactory.decodeByteArray(value, 0, value.length);
        }
        // A view with no parent is a new extra photo from moreImage, so it is attached now; the
        // fixed slots already have parents and are only updated.
        if (mUploadImageView.getParent() == null) {
            inflate.moreImageWrapper.addView(mUploadImageView);//添加其他照片
            // Once the wrapper holds four or more children, the add-more button is hidden, so no
            // further extra views can be created through it.
            if (inflate.moreImageWrapper.getChildCount() >= 4) {
                inflate.moreImage.setVisibility(View.GONE);
            }
        }
        mUploadImageView.setPicture(bitmap);
    }
    public void selectArea(View view) {
        if (mAreaListDialog == null) {
            mAreaListDialog = new AreaListDialog(this, areaListDialogListener);
        }
        mAreaListDialog.show();
    }
    private AreaListDialog.Listener areaListDialogListener = new AreaListDialog.Listener() {
        @Override
        public void onFinish(final Area district, final Area area) {
            mDistirct = district;
            mArea = area;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSelectedDistirct = district;
                    mSelectedArea = area;
                    inflate.editCity.setText(district.getName() + " - " + area.getName());
                    inflate.editCity.setTextColor(ContextCompat.getColor(MaiPuActivity.this, R.color.areaNameDark));

                }
            });
            mAreaListDialog.dismiss();
        }
    };
    //提交
    public void submit(View view) {
        //店铺面积
        final Double area;
        String areaStr = inflate.editArea.getText().toString();
        area = ValidateUtils.getPositiveDouble(areaStr);
        if (area == null) {
            showToast("请输入店铺面积");
            return;
        }
        // Accepts 0 up to 999999999 inclusive, so an entry of 1000000000 is rejected with an error
        // toast.
        if (area < 0 || area > 999999999) {
            showToast("店铺面积错误");
            return;
        }

        //售价
        final Double totalPrice;
        String priceStr = inflate.editYueZu.getText().toString();
        Double price = ValidateUtils.getPositiveDouble(priceStr);
        if (price == null) {
            showToast("请输入售价");
            return;
        }


        if (price < 0 ||price > 999999999) {
            showToast("售价错误");
            return;
        }
        // The entered figure is scaled by 10000 before upload, so an entry of 120 is sent as
        // 1200000.
        totalPrice = price * 10000;//上传是以元为单位

        if (mSelectedDistirct == null || mSelectedArea == null) {
            showToast("请选择店铺所在区域");
            return;
        }
        //地址
        String address = inflate.editAddress.getText().toString();
        // The address is optional, and only a non-empty one is length-checked: 4 characters are
        // rejected, 5 to 60 pass, and 61 are rejected.
        if (!StringUtils.isEmpty(address)) {
            if (address.length() < 5) {
                showToast("店铺地址最少5个字");
                return;
            }
            if (address.length() > 60) {
                showToast("店铺地址最长60字");
                return;
            }
        }

        //正面照片
        UpLoadBase.DataBean imageFront = inflate.imageFront.getImageUrl();
        if (imageFront == null) {
            showToast("请上传店铺正面照片");
            return;
        }
        if (!inflate.agreement.isChecked()) {
            showToast("请选中同意《铺江湖用户协议》");
            return;
        }


        //右面的照片
        UpLoadBase.DataBean imageRight = inflate.imageRight.getImageUrl();

        //左面的照片
        UpLoadBase.DataBean imageLeft = inflate.imageLeft.getImageUrl();
        //店铺内景
        UpLoadBase.DataBean imagePhone = inflate.imagePhone.getImageUrl();

        //全部照片
        final List<ImageBase> images = new ArrayList<>();
        // Photos are listed in a fixed order: front, left, right, interior, then each extra in
        // wrapper order. Each one becomes an ImageBase whose echo is the uploaded URL and whose id
        // is the storage id.
        if (imageFront != null) {
            ImageBase image = new ImageBase();
            ImageBase.OssObjectBean ossObject = new ImageBase.OssObjectBean();
            ossObject.setEcho(imageFront.getUrl());
            ossObject.setId(imageFront.getOssId());
            image.setOssObject(ossObject);
            images.add(image);
        }
        if (imageLeft != null) {
            ImageBase image = new ImageBase();
            ImageBase.OssObjectBean ossObject = new ImageBase.OssObjectBean();
            ossObject.setEcho(imageLeft.getUrl());
            ossObject.setId(imageLeft.getOssId());
            image.setOssObject(ossObject);
            images.add(image);
        }
        if (imageRight != null) {
            ImageBase image = new ImageBase();
            ImageBase.OssObjectBean ossObject = new ImageBase.OssObjectBean();
            ossObject.setEcho(imageRight.getUrl());
            ossObject.setId(imageRight.getOssId());
            image.setOssObject(ossObject);
            images.add(image);
        }
        if (imagePhone != null) {
            ImageBase image = new ImageBase();
            ImageBase.OssObjectBean ossObject = new ImageBase.OssObjectBean();
            ossObject.setEcho(imagePhone.getUrl());
            ossObject.setId(imagePhone.getOssId());
            image.setOssObject(ossObject);
            images.add(image);
        }
        //更多照片
        int count = inflate.moreImageWrapper.getChildCount();
        for (int i = 0; i < count; i++) {
            // Every wrapper child is cast to UploadImageView, so only such views may be added to
            // moreImageWrapper; extras without an uploaded image are skipped.
            UploadImageView v = (UploadImageView) inflate.moreImageWrapper.getChildAt(i);
            UpLoadBase.DataBean imageBean = v.getImageUrl();
            if (imageBean != null) {
                ImageBase image = new ImageBase();
                ImageBase.OssObjectBean ossObject = new ImageBase.OssObjectBean();
                ossObject.setEcho(imageBean.getUrl());
                ossObject.setId(imageBean.getOssId());
                image.setOssObject(ossObject);
                images.add(image);
            }
        }
        //上传店铺信息
        inflate.submitButton.setEnabled(false);
        // The button is disabled before the login check so a second tap cannot send twice. Each
        // failure path below re-enables it; the success path does not, because the screen closes.
        showProgress("提交中...");
        String phone = null;
        // The phone number is only used to confirm that a user is logged in; it is not put into
        // the request body.
        if (SessionHelper.isLoggedIn(this)) {
            UserBase user = SessionHelper.getLoginUser(this);
            if (user != null) {
                phone = user.getData().getPhone();
            }
        }
        if (StringUtils.isEmpty(phone)) {
            dismissProgress();
            inflate.submitButton.setEnabled(true);
            showToast("请登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        // The stored token goes into the Authorization header as is; if no token is saved, the
        // header value comes from whatever the helper returns.
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        MyUpZhuanMaiShop myUpZhuanMaiShop =new MyUpZhuanMaiShop();
        myUpZhuanMaiShop.setArea(mSelectedDistirct.getName());
        // The city comes from the saved preference, not from the area dialog, which supplies only
        // the district and street.
        myUpZhuanMaiShop.setCity( SharedPrefrenceUtils.getString(getContext(),"city"));

        if (mSelectedArea.getName()!=null){
            myUpZhuanMaiShop.setStreet( mSelectedArea.getName());
        }
        myUpZhuanMaiShop.setAddress( address);//详细地址
        myUpZhuanMaiShop.setType( "1");//门店类型
        // BigDecimal.valueOf uses the double's shortest string form, so 1200000.0 is sent as that
        // exact decimal and not as a binary expansion.
        myUpZhuanMaiShop.setTotalPrice(  BigDecimal.valueOf(totalPrice));//总价
        myUpZhuanMaiShop.setUsageArea( BigDecimal.valueOf(area));//面积
        myUpZhuanMaiShop.setImages( images);//图片
        Gson gson = new Gson();
        String json = gson.toJson(myUpZhuanMaiShop);
        System.out.println("获取提交数据"+json);
        OkHttp.postJson(AppConstant.BASE_URL + "app/shop", json, headers, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                System.out.println("获取提交数据"+response);
                Gson gson = new Gson();
                ChengGongBase openbankUrl = gson.fromJson(response, ChengGongBase.class);
                // A reply code of 200 means success. The timer fires once after 2000 ms, cancels
                // itself so its thread ends, and then closes the screen.
                if (openbankUrl.getCode()==200) {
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
                }else {
                    dismissProgress();
                    // A server message is shown as a toast; without one the failure is only
                    // logged, and the user sees just the re-enabled button.
                    if (openbankUrl.getMsg()!=null){
                        dismissProgress();
                        inflate.submitButton.setEnabled(true);
                        Toast.makeText(MaiPuActivity.this, openbankUrl.getMsg(), Toast.LENGTH_SHORT).show();
                    }else {
                        dismissProgress();
                        inflate.submitButton.setEnabled(true);
                        Log.e(TAG, "提交出错：");
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                // On a network or callback failure, progress is cleared and the button re-enabled
                // so the user can retry; the error text is only logged.
                dismissProgress();
                inflate.submitButton.setEnabled(true);
                Log.e(TAG, "提交出错：" + error);
            }
        });

    }
    /**
     * Called from the Timer's thread, so it qualifies this explicitly to reach the activity's
     * finish from inside the anonymous TimerTask.
     */
    private void finishSelf() {
        this.finish();
    }
}
