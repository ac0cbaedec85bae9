/*
 * Collects a shop-for-rent listing, validates it and posts it as JSON with the stored token. The
 * listing holds area size, monthly rent, an optional free period, a district and sub-area, an
 * address, four fixed photo slots and extra photos. Photo picking is shared: a tap records the
 * target UploadImageView in mUploadImageView and launches the picker. onActivityResult then
 * decodes the returned bytes into that view, attaching newly created extra views to the flexbox
 * wrapper. After a 200 response the screen closes two seconds later, either returning RESULT_OK to
 * a list caller or opening MyRentalActivity.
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
import com.velvodex.shop.model.Tijiao;
import com.velvodex.shop.model.UpLoadBase;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.pictureSelector.PictureSelector;
import com.velvodex.shop.screen.bean.ScreenParameBean;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.ValidateUtils;
import com.velvodex.shop.widget.UploadImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ShopRentActivity extends BaseActivity {

    private static final String TAG = "ShopRent";

    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.location)
    EditText mLocation;
    @BindView(R.id.building_area)
    EditText mBuildingArea;

    @BindView(R.id.rent_price)
    EditText mRentPrice;
    @BindView(R.id.free_period)
    EditText mFreePeriod;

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

    @BindView(R.id.shop_area)
    Button mShopAreaButton;

    @BindView(R.id.agreement)
    CheckBox mAgreementCheckBox;
    @BindView(R.id.submit_button)
    Button mSubmitButton;

    private AreaListDialog mAreaListDialog;
    /**
     * Both are set together by the area dialog; submit refuses to post while either is null and
     * sends the district name as area.
     */
    private Area mSelectedDistirct = null;
    private Area mSelectedArea = null;

    /**
     * Target of the next picture result: either one of the four fixed slots, found from its upload
     * button, or a fresh extra view from moreImage that is not yet in the layout.
     */
    private UploadImageView mUploadImageView;

    /**
     * Read from the "fromList" extra (default false) and used only in finishSelf to choose between
     * returning a result and opening MyRentalActivity.
     */
    private boolean mFromList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_rent);
        setMarginTopStatusBarHeight();

        initView();

        Intent intent = getIntent();
        mFromList = intent.getBooleanExtra("fromList", false);
    }

    private void initView() {
        // Binding must happen before any bound field is touched; the returned Unbinder is kept in
        // the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        mTitleView.setText("出租商铺");
        // Each fixed UploadImageView holds its own button with the same id, so the button is
        // looked up inside each view and all four share one listener.
        Button uploadBtn = mFrontUploadImageView.findViewById(R.id.upload_button);
        uploadBtn.setOnClickListener(listener);

        uploadBtn = mLeftUploadImageView.findViewById(R.id.upload_button);
        uploadBtn.setOnClickListener(listener);

        uploadBtn = mRightUploadImageView.findViewById(R.id.upload_button);
        uploadBtn.setOnClickListener(listener);

        uploadBtn = mLicenseUploadImageView.findViewById(R.id.upload_button);
        uploadBtn.setOnClickListener(listener);
    }

    private void selectImage(View view) {
        PictureSelector.create(this).selectPicture();
    }

    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.upload_button:
                    // The button sits two levels inside its UploadImageView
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
     * Creates an extra photo view but does not add it yet; onActivityResult attaches it only once
     * a picture comes back, so a cancelled pick adds nothing to the layout.
     */
    public void moreImage(View view) {

        mUploadImageView = new UploadImageView(this);

        mUploadImageView.setUploadButtonHidden(true);

        // Copies the front photo's current measured size; before layout View reports 0 for both.
        int width = mFrontUploadImageView.getWidth();
        int height = mFrontUploadImageView.getHeight();

        ViewGroup.MarginLayoutParams parent = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // 10dp in pixels
        float size = getResources().getDisplayMetrics().density * 10 + 0.5f;
        // The +0.5 makes the int cast round to nearest: at density 2.75, 27.5 + 0.5 = 28.0 gives
        // 28 px.
        int sizePx = (int) size;

        ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(width, height);
        // Only the left and top margins are set.
        param.setMargins(sizePx, sizePx, 0, 0);
        mUploadImageView.setLayoutParams(param);

        PictureSelector.create(this).selectPicture();
    }

    public void viewServicePolicy(View view) {
        Intent intent = new Intent(this, AgentWebActivity.class);
        intent.putExtra("url_key", Constant.BASE_URL + "page/customer/privacy/agreement");
        startActivity(intent);
    }

    public void selectArea(View view) {

        // The dialog is created once and the same instance is shown on every later tap.
        if (mAreaListDialog == null) {
            mAreaListDialog = new AreaListDialog(this, dialogListener);
        }

        mAreaListDialog.show();
    }

    private final AreaListDialog.Listener dialogListener = new AreaListDialog.Listener() {

        @Override
        public void onFinish(Area district, Area area) {
            mSelectedDistirct = district;
            mSelectedArea = area;
            // The button's text and colour are changed through runOnUiThread, so the callback may
            // arrive on any thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The label is the district name and area name joined by " - ".
                    mShopAreaButton.setText(mSelectedDistirct.getName() + " - " + mSelectedArea.getName());
                    mShopAreaButton.setTextColor(ContextCompat.getColor(ShopRentActivity.this, R.color.areaNameDark));
                }
            });

            mAreaListDialog.dismiss();
        }
    };

    /**
     * Checks run in a fixed order: area size, rent, optional free period, district and area
     * choice, address, front photo, agreement, then login. The first failure shows a toast and
     * returns, so nothing is sent until all pass.
     */
    public void submit(View view) {

        String strBuildingArea = mBuildingArea.getText().toString();
        // A null result stops with a toast; a parsed number must also lie between 0 and 999999999
        // inclusive.
        Double buildingArea = ValidateUtils.getPositiveDouble(strBuildingArea);
        if (buildingArea == null) {
            showToast("\u8bf7\u8f93\u5165\u5e97\u94fa\u9762\u79ef");
            return;
        }
        if (buildingArea < 0 || buildingArea > 999999999) {
            showToast("\u5e97\u94fa\u9762\u79ef\u9519\u8bef");
            return;
        }

        Double rentPrice = ValidateUtils.getPositiveDouble(mRentPrice.getText().toString());
        if (rentPrice == null) {
            showToast("\u8bf7\u8f93\u5165\u6708\u79df\u91d1");
            return;
        }
        if (rentPrice < 0 || rentPrice > 999999999) {
            showToast("\u6708\u79df\u91d1\u9519\u8bef");
            return;
        }

        String freePeriodStr = mFreePeriod.getText().toString();
        String freePeriod = null;
        // The free period is optional: text that parses to null is sent as null rather than
        // rejected.
        Double freePeriodNumber = ValidateUtils.getPositiveDouble(freePeriodStr);
        if (freePeriodNumber != null) {
            if (freePeriodNumber < 0 || freePeriodNumber > 999999999) {
                showToast("\u514d\u79df\u671f\u9519\u8bef");
                return;
            }
            // Concatenation uses Double's string form, so input "3" is sent as "3.0".
            freePeriod = freePeriodNumber + "";
        }

        if (mSelectedDistirct == null || mSelectedArea == null) {
            showToast("\u8bf7\u9009\u62e9\u5e97\u94fa\u6240\u5728\u533a\u57df");
            return;
        }

        String address = mLocation.getText().toString();
        if (StringUtils.isEmpty(address)) {
            showToast("\u8bf7\u8f93\u5165\u5e97\u94fa\u5730\u5740");
            return;
        }
        // Length counts UTF-16 chars; 5 to 60 inclusive pass.
        if (address.length() < 5) {
            showToast("\u5e97\u94fa\u5730\u5740\u6700\u5c115\u4e2a\u5b57");
            return;
        }
        if (address.length() > 60) {
            showToast("\u5e97\u94fa\u5730\u5740\u6700\u957f60\u5b57");
            return;
        }
        // Only the front photo is required; the left, right and license slots may stay empty.
        if (mFrontUploadImageView.getImageUrl() == null) {
            showToast("\u8bf7\u4e0a\u4f20\u5e97\u94fa\u6b63\u9762\u7167\u7247");
            return;
        }

        if (!mAgreementCheckBox.isChecked()) {
            showToast("\u8bf7\u9009\u4e2d\u540c\u610f\u300a\u793a\u4f8b\u7528\u6237\u534f\u8bae\u300b");
            return;
        }

        UpLoadBase.DataBean leftImageData = mLeftUploadImageView.getImageUrl();
        UpLoadBase.DataBean rightImageData = mRightUploadImageView.getImageUrl();
        UpLoadBase.DataBean licenseImageData = mLicenseUploadImageView.getImageUrl();

        StringBuffer imgs = new StringBuffer();
        for (int i = 0; i < mImageWrapper.getChildCount(); i++) {
            UploadImageView imageView = (UploadImageView) mImageWrapper.getChildAt(i);
            UpLoadBase.DataBean data = imageView.getImageUrl();

            if (data != null) {
                if (imgs.length() > 0) {
                    imgs.append(",");
                }
                imgs.append(data);
            }
        }

        // Disabled before the request so a second tap cannot post twice; every failure path below
        // re-enables it, while success leaves it disabled as the screen closes.
        mSubmitButton.setEnabled(false);
        showProgress("\u63d0\u4ea4\u4e2d...");

        String phone = null;
        // Login is checked after the progress is shown, so the branch below must undo both the
        // progress dialog and the disabled button.
        if (SessionHelper.isLoggedIn(this)) {
            UserBase user = SessionHelper.getLoginUser(this);
            if (user != null) {
                phone = user.getData().getPhone();
            }
        }
        if (StringUtils.isEmpty(phone)) {
            dismissProgress();
            mSubmitButton.setEnabled(true);
            showToast("\u8bf7\u767b\u5f55");
            return;
        }

        // Posted like the transfer and sell forms: photos front, left, right, license, then the
        // extra ones, each as {ossObject:{echo,id}}; type "0" lists it under My rentals.
        List<UpLoadBase.DataBean> uploaded = new ArrayList<>(Arrays.asList(mFrontUploadImageView.getImageUrl(),
                leftImageData, rightImageData, licenseImageData));
        // Extra photos follow the four fixed ones, in wrapper child order.
        for (int i = 0; i < mImageWrapper.getChildCount(); i++) {
            uploaded.add(((UploadImageView) mImageWrapper.getChildAt(i)).getImageUrl());
        }
        List<ImageBase> images = new ArrayList<>();
        // Empty slots give null and are skipped: with only front, license and one extra filled,
        // the list holds three entries in that order.
        for (UpLoadBase.DataBean data : uploaded) {
            if (data != null) {
                ImageBase base = new ImageBase();
                ImageBase.OssObjectBean ossObjectBean = new ImageBase.OssObjectBean();
                ossObjectBean.setEcho(data.getUrl());
                ossObjectBean.setId(data.getOssId());
                base.setOssObject(ossObjectBean);
                images.add(base);
            }
        }

        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        MyUpZhuanMaiShop shop = new MyUpZhuanMaiShop();
        shop.setArea(mSelectedDistirct.getName());
        // City comes from the cityName field of a fresh ScreenParameBean, not from input on this
        // screen.
        shop.setCity(new ScreenParameBean().cityName);
        // When the chosen area name equals this fixed literal, street stays unset; any other name
        // is sent as street.
        if (!mSelectedArea.getName().equals("\u4e0d\u9650")) {
            shop.setStreet(mSelectedArea.getName());
        }
        shop.setAddress(address);
        shop.setType("0");
        // BigDecimal.valueOf goes through Double.toString, so 1500 becomes 1500.0 rather than a
        // long binary expansion.
        shop.setRentPrice(BigDecimal.valueOf(rentPrice));
        shop.setUsageArea(BigDecimal.valueOf(buildingArea));
        shop.setFreePeriod(freePeriod);
        shop.setImages(images);
        OkHttp.postJson(Constant.BASE_URL + "app/shop", new Gson().toJson(shop), headers, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                Tijiao result = new Gson().fromJson(response, Tijiao.class);
                dismissProgress();
                // Only code 200 counts as success; any other code re-enables the button and shows
                // the server msg when present.
                if (result.getCode() == 200) {
                    showToast("\u63d0\u4ea4\u6210\u529f");
                    // The toast stays up for 2000 ms before finishSelf; the timer is cancelled
                    // inside its single run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            finishSelf();
                        }
                    }, 2000);
                } else {
                    mSubmitButton.setEnabled(true);
                    if (result.getMsg() != null) {
                        showToast(result.getMsg());
                    }
                    Log.e(TAG, "\u63d0\u4ea4\u51fa\u9519\uff1a" + result.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Network failures are only logged, with no toast.
                dismissProgress();
                mSubmitButton.setEnabled(true);
                Log.e(TAG, "\u63d0\u4ea4\u51fa\u9519\uff1a" + msg);
            }
        });
    }

    private void finishSelf() {
        // A caller that opened this screen from a list gets RESULT_OK with an empty Intent;
        // otherwise MyRentalActivity is opened. This activity finishes either way.
        if (mFromList) {
            setResult(RESULT_OK, new Intent());
        } else {
            Intent intent = new Intent(ShopRentActivity.this, MyRentalActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 21 with RESULT_OK and data, and needs a target recorded by an
        // earlier tap.
        if (requestCode == 21 && resultCode == RESULT_OK && data != null && mUploadImageView != null) {
            Bundle bundle = data.getExtras();
            // The picture arrives as bytes under "picture_result"; missing bytes leave bitmap
            // null, which is still passed to setPicture.
            byte[] imageByte = (byte[]) (bundle.get("picture_result"));
            Bitmap bitmap = null;
            if (imageByte != null) {
                bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
            }

            // A newly created extra image view is added to the wrapper only once
            if (mUploadImageView.getParent() == null) {
                mImageWrapper.addView(mUploadImageView);

                // Once the wrapper holds four children the more button is hidden, capping extras
                // added this way at four.
                if (mImageWrapper.getChildCount() >= 4) {
                    mMoreButton.setVisibility(View.GONE);
                }
            }

            // For an already attached view this replaces its picture, so picking again for a slot
            // swaps its photo.
            mUploadImageView.setPicture(bitmap);
        }
    }

}
