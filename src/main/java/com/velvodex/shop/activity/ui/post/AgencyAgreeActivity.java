/*
 * Lets the user upload the documents for a property listing, namely a business licence, property
 * certificate, both sides of an ID card and an agency agreement, and submit their URLs. showData
 * reads the property from the Intent as JSON, shows its district, location, building area, price
 * and photos, and keeps it in propertySource for submit. Each upload button stores its
 * UploadImageView in mUploadImageView and opens the picture selector; onActivityResult decodes the
 * returned bytes into a Bitmap for that same view. submit checks the required documents by
 * property type, sends the URLs through saveAgencyAgreement and closes the screen on success.
 */
package com.velvodex.shop.activity.ui.post;

import com.velvodex.shop.client.Constant;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.agentweb.AgentWebActivity;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.client.ApiCallback;
import com.velvodex.shop.client.ApiClient;
import com.velvodex.shop.model.BeatRecordBean;
import com.velvodex.shop.model.UpLoadBase;
import com.velvodex.shop.pictureSelector.PictureSelector;
import com.velvodex.shop.response.ApiResponse;
import com.velvodex.shop.response.ObjectResponse;
import com.velvodex.shop.service.ApiService;
import com.velvodex.shop.util.PriceFormatter;
import com.velvodex.shop.widget.UploadImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 上传证件/委托书
 */
public class AgencyAgreeActivity extends BaseActivity {

    private static final String TAG = "ShopRent";

    @BindView(R.id.tv_title)
    TextView mTitleView;

    @BindView(R.id.image_license)
    UploadImageView mLicenseImageView;

    @BindView(R.id.image_property_certificate)
    UploadImageView mPropertyCertificateImageView;

    @BindView(R.id.image_id_card_front)
    UploadImageView mIdCardFrontImageView;

    @BindView(R.id.image_id_card_back)
    UploadImageView mIdCardBackImageView;

    @BindView(R.id.image_agency_agreement)
    UploadImageView mAgencyAgreementImageView;


    @BindView(R.id.agreement)
    CheckBox mAgreementCheckBox;//同意用户协议

    @BindView(R.id.submit_button)
    Button mSubmitButton;//提交

    /**
     * Remembers which upload slot was tapped so onActivityResult knows where the picture goes; a
     * later tap replaces it, so only one pick is tracked at a time.
     */
    private UploadImageView mUploadImageView;

    @BindView(R.id.shop_area)
    TextView mShopAreaView;//区域

    @BindView(R.id.location)
    TextView mLocation;// 位置

    @BindView(R.id.building_area)
    TextView mBuildingArea;//建筑面积

    @BindView(R.id.price_label)
    TextView mPriceLabel;//售价/月租金

    @BindView(R.id.price)
    TextView mPrice;//价格

    @BindView(R.id.price_unit)
    TextView mPriceUnit;//单位


    /**
     * Hidden for types 2 and 4; for type 3 and any other type it stays as the layout defines it.
     */
    @BindView(R.id.transfer_fee_wrapper)
    View mTransferFeeWrapper;//转让

    @BindView(R.id.transfer_fee)
    TextView mTransferFee;//转让价格


    @BindView(R.id.more_image_wrapper)
    FlexboxLayout mImageWrapper;

    /**
     * Stays 0 when the Intent has no propertyId, in which case showData shows nothing and
     * propertySource stays null.
     */
    private long propertyId;
    private BeatRecordBean propertySource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_agreement);
        setMarginTopStatusBarHeight();
        // initView binds the views, so it has to run before showData fills them.
        initView();

        showData();
    }

    private void initView() {
        unbinder = ButterKnife.bind(this);
        mTitleView.setText("上传证件/委托书");

        // Each UploadImageView holds its own button with id upload_button; searching inside that
        // view finds its own button, and all five share one listener.
        Button licenseUploadButton = mLicenseImageView.findViewById(R.id.upload_button);
        licenseUploadButton.setOnClickListener(listener);

        Button propertyCertificateUploadButton = mPropertyCertificateImageView.findViewById(R.id.upload_button);
        propertyCertificateUploadButton.setOnClickListener(listener);

        Button idCardFrontUploadButton = mIdCardFrontImageView.findViewById(R.id.upload_button);
        idCardFrontUploadButton.setOnClickListener(listener);

        Button idCardBackUploadButton = mIdCardBackImageView.findViewById(R.id.upload_button);
        idCardBackUploadButton.setOnClickListener(listener);

        Button agencyAgreementUploadButton = mAgencyAgreementImageView.findViewById(R.id.upload_button);
        agencyAgreementUploadButton.setOnClickListener(listener);

    }

    private void showData() {
        //获取房源的信息
        Intent intent = getIntent();
        String propertyJson = intent.getStringExtra("propertySource");
        propertyId = intent.getLongExtra("propertyId", 0L);
        // Both extras are needed; with either missing, the summary and photos stay empty.
        if (propertyJson != null && propertyId > 0) {
            propertySource = new Gson().fromJson(propertyJson, BeatRecordBean.class);
            mShopAreaView.setText(propertySource.getDistrictName() + " - " + propertySource.getAreaName());
            mLocation.setText(propertySource.getLocation());
            // Two decimals are kept unless they are zero: 85.0 becomes 85.00 and then 85, while
            // 85.5 stays 85.50.
            String buildingArea = String.format("%.2f", propertySource.getBuildingArea());
            if (buildingArea.endsWith(".00")) {
                buildingArea = buildingArea.substring(0, buildingArea.length() - 3);
            }
            mBuildingArea.setText(buildingArea);


            // Type 2 is shown as a sale price in 万元, types 3 and 4 as monthly rent in 元/月, and
            // only type 3 shows a transfer fee; any other type leaves the labels as the layout has
            // them.
            if (propertySource.getType() == 2) {
                mPriceLabel.setText("售价");
                mPrice.setText(PriceFormatter.formatSalesPrice(propertySource.getRentPrice()));
                mPriceUnit.setText("万元");
                mTransferFeeWrapper.setVisibility(View.GONE);

            } else if (propertySource.getType() == 4) {
                mPriceLabel.setText("月租金");
                mPrice.setText(PriceFormatter.formatRentPrice(propertySource.getRentPrice()));
                mPriceUnit.setText("元/月");
                mTransferFeeWrapper.setVisibility(View.GONE);

            } else if (propertySource.getType() == 3) {
                mPriceLabel.setText("月租金");
                mPrice.setText(PriceFormatter.formatRentPrice(propertySource.getRentPrice()));
                mPriceUnit.setText("元/月");
                mTransferFee.setText(PriceFormatter.formatTransferFee(propertySource.getTransferFee()));
            }


            // Photos are shown in this order: front, left, right, contact, licence, then the
            // entries of images; null or empty values are skipped.
            List<String> imageList = new ArrayList<>();
            String imageFront = propertySource.getImageFront();
            if (imageFront != null && imageFront.length() > 0) {
                imageList.add(imageFront);
            }
            String imageLeft = propertySource.getImageLeft();
            if (imageLeft != null && imageLeft.length() > 0) {
                imageList.add(imageLeft);
            }
            String imageRight = propertySource.getImageRight();
            if (imageRight != null && imageRight.length() > 0) {
                imageList.add(imageRight);
            }
            String imageContact = propertySource.getImageContact();
            if (imageContact != null && imageContact.length() > 0) {
                imageList.add(imageContact);
            }
            String imageLicense = propertySource.getImageLicense();
            if (imageLicense != null && imageLicense.length() > 0) {
                imageList.add(imageLicense);
            }
            String images = propertySource.getImages();
            if (images != null && images.length() > 0) {
                // For example a.jpg,,b.jpg splits into a.jpg, an empty string and b.jpg, and the
                // empty one is skipped below.
                String[] imageArray = images.split(",");
                for (String imagePath : imageArray) {
                    if (imagePath.length() > 0) {
                        imageList.add(imagePath);
                    }
                }
            }
            showImageList(imageList);
        }

    }

    private void showImageList(List<String> list) {

        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.density;
        // 10dp converted to pixels and rounded; at density 3 this is 30px.
        int padding = (int) (10 * density + 0.5f);
        int wrapperWidth = dm.widthPixels;
        // Two photos per row: screen width less three gaps (left, middle, right), halved and
        // rounded. At 1080px and density 3 this is (1080 - 90) / 2 = 495px, and the height below
        // is 124 * 3 = 372px.
        int width = (int) ((wrapperWidth - padding * 3) / 2.0 + 0.5);
        int height = (int) (124 * density + 0.5f);
        Log.d("TAG", "width=" + width);
        Log.d("TAG", "height=" + height);
        for (String path : list) {
            ImageView imageView = new ImageView(this);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, height);
            // Only left and top margins are set, so a row takes 30 + 495 + 30 + 495 = 1050px of
            // 1080, leaving the third gap on the right.
            lp.setMargins(padding, padding, 0, 0);
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//设置图片的显示的样式
            mImageWrapper.addView(imageView);
            // Glide loads the picture from path into the view after it has been added to the
            // wrapper.
            Glide.with(this).load(path).into(imageView);
        }
    }

    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.upload_button) {
                // Relies on the layout nesting: the button's parent's parent must be the
                // UploadImageView, or the cast throws ClassCastException.
                mUploadImageView = (UploadImageView) view.getParent().getParent();
                selectImage(view);
            }
        }
    };

    private void selectImage(View view) {
        // The view argument is not used; the picked picture returns through onActivityResult.
        PictureSelector.create(this)
                .selectPicture();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 21, a successful result with data, and a slot remembered from
        // a tap.
        if (requestCode == 21 && resultCode == RESULT_OK && data != null && mUploadImageView != null) {
            //data为 图片的二进制数据
            byte[] picture = (byte[]) data.getExtras().get("picture_result");
            // A missing array, or bytes BitmapFactory cannot decode, both give a null Bitmap,
            // which is still passed to the slot.
            Bitmap bitmap = picture != null ? BitmapFactory.decodeByteArray(picture, 0, picture.length) : null;
            mUploadImageView.setPicture(bitmap);
        }
    }

    /**
     * 查看服务政策
     */
    public void viewServicePolicy(View view) {
        Intent intent = new Intent(this, AgentWebActivity.class);
        // Opens the agreement page under Constant.BASE_URL in AgentWebActivity, passing the URL in
        // the url_key extra.
        intent.putExtra("url_key", Constant.BASE_URL + "page/customer/privacy/agreement");
        startActivity(intent);
    }

    public void submit(View view) {
        // Checks run in a fixed order and stop at the first missing item with a toast: licence for
        // types 3 and 4, property certificate for type 2, then ID front and back, the agency
        // agreement and the agreement box.
        if (mLicenseImageView.getImageUrl() == null && (propertySource.getType() == 3 || propertySource.getType() == 4)) {
            showToast("请上传营业执照");
            return;
        }
        if (mPropertyCertificateImageView.getImageUrl() == null && (propertySource.getType() == 2)) {
            showToast("请上传房产证");
            return;
        }
        if (mIdCardFrontImageView.getImageUrl() == null) {
            showToast("请上传身份证正面");
            return;
        }
        if (mIdCardBackImageView.getImageUrl() == null) {
            showToast("请上传身份证反面");
            return;
        }
        if (mAgencyAgreementImageView.getImageUrl() == null) {
            showToast("请上传委托协议");
            return;
        }
        if (!mAgreementCheckBox.isChecked()) {
            showToast("请选中同意《商铺通用户协议》");
            return;
        }
        // The button stays disabled while the request runs so it cannot be sent twice; it is
        // enabled again only on failure, since success closes the screen.
        mSubmitButton.setEnabled(false);
        showProgress("提交中...");
        // Licence and certificate may be absent for types that do not require them, so they are
        // sent as null; the other three were checked above.
        UpLoadBase.DataBean license = mLicenseImageView.getImageUrl();
        UpLoadBase.DataBean propertyCertificate = mPropertyCertificateImageView.getImageUrl();
        ApiClient.createService(ApiService.class).saveAgencyAgreement(propertyId,
                mAgencyAgreementImageView.getImageUrl().getUrl(),
                mIdCardFrontImageView.getImageUrl().getUrl(),
                mIdCardBackImageView.getImageUrl().getUrl(),
                license == null ? null : license.getUrl(),
                propertyCertificate == null ? null : propertyCertificate.getUrl())
                .enqueue(this, new ApiCallback<ObjectResponse<ApiResponse>>() {
                    @Override
                    public void onSuccess(Call<ObjectResponse<ApiResponse>> call, ObjectResponse<ApiResponse> response) {
                        dismissProgress();
                        showToast("提交成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ObjectResponse<ApiResponse>> call, Throwable t) {
                        dismissProgress();
                        // A failure only logs the message and re-enables submit; no toast tells
                        // the user.
                        mSubmitButton.setEnabled(true);
                        Log.e(TAG, "提交出错：" + t.getMessage());
                    }
                });
    }

}
