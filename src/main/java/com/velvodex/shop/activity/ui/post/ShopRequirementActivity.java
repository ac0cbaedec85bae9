/*
 * Runs a form that gathers a shop-seeking requirement through picker dialogs, checks it and posts
 * it to the server as JSON. Each select handler creates its dialog on first use and shows the same
 * instance on later calls. Each dialog's listener stores the choice in fields and restyles the
 * matching button. submit reads those fields, maps the chosen labels onto numeric ranges in an
 * UpZhaoShop, and sends it with the stored token. On success the activity closes after two
 * seconds; on failure the submit button is enabled again.
 */
package com.velvodex.shop.activity.ui.post;

import com.velvodex.shop.client.Constant;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.example.pjhshop.ui.release.BuildingAreaDialog;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.Area;
import com.velvodex.shop.model.BusinessScope;
import com.velvodex.shop.model.UpZhaoShop;
import com.velvodex.shop.model.UpZhuanShop;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.screen.bean.ScreenParameBean;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ShopRequirementActivity extends BaseActivity {
    private static final String TAG = "ShopRequirement";
    @BindView(R.id.budget_price)
    Button mBudgetPriceButton;
    @BindView(R.id.shop_area)
    Button mShopAreaButton;
    @BindView(R.id.businessScope)
    Button mBusinessScopeButton;
    @BindView(R.id.requireType)
    RadioGroup mRequireTypeGroup;
    private AreaListDialog mAreaListDialog;
    /**
     * District and area are set together by the area dialog; both stay null until the first pick,
     * and submit stops while either is null.
     */
    private Area mDistirct = null;
    private Area mArea = null;
    @BindView(R.id.tv_title)
    TextView mTitleView;
    /**
     * Display text in the form "category - scope", which submit also uses as the "has the industry
     * been chosen" check.
     */
    private String mBusinessScope = null;
    /**
     * Comma-joined ids, e.g. category id 3 and scope id 12 give "3,12"; sent unchanged as the
     * business ids.
     */
    private String mBusinessScopeId = null;
    @BindView(R.id.shop_type)
    Button mShopTypeButton;
    @BindView(R.id.building_area)
    Button mBuildingAreaButton;
    @BindView(R.id.budget_price_wrapper)
    View mBudgetPriceWrapper;
    @BindView(R.id.transfer_fee_wrapper)
    View mTransferFeeWrapper;
    @BindView(R.id.accept_transfer_fee)
    SwitchButton mTransferFeeSwitch;
    @BindView(R.id.submit_button)
    Button mSubmitButton;

    private BusinessScopeDialog mBusinessScopeDialog;
    private ShopTypeDialog2 mShopTypeDialog;
    private BuildingAreaDialog mBuildingAreaDialog;
    private BudgetPriceDialog mBudgetPriceDialog;

    /**
     * Id of the chosen shop type; it stays at 0 until a type is picked.
     */
    long mShopType;
    /**
     * Both hold the exact label text the dialogs return; submit compares them by string equality
     * to pick numeric ranges, so a changed label matches no range.
     */
    String mBuildingArea = null;
    String mBudgetPrice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_requirement);
        this.setMarginTopStatusBarHeight();
        initView();
    }

    private void initView() {
        // Binding must happen before any bound view is used, including the title on the next line.
        unbinder = ButterKnife.bind(this);
        mTitleView.setText("定制找铺");

        // "Buy" hides the budget and transfer-fee rows and any other choice shows them; submit
        // runs the same test, so a budget is only required when buy is not checked.
        mRequireTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.radioBuy) {
                    mBudgetPriceWrapper.setVisibility(View.GONE);
                    mTransferFeeWrapper.setVisibility(View.GONE);
                }
                else{
                    mBudgetPriceWrapper.setVisibility(View.VISIBLE);
                    mTransferFeeWrapper.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The dialog is built once with its listener and reused, so opening it again does not create a
     * new instance.
     */
    public void selectArea(View view) {
        if (mAreaListDialog == null)
            mAreaListDialog = new AreaListDialog(this, areaListDialogListener);

        mAreaListDialog.show();
    }

    public void selectBusinessScope(View view) {
        if (mBusinessScopeDialog == null)
            mBusinessScopeDialog = new BusinessScopeDialog(this, businessScopeDialogListener);

        mBusinessScopeDialog.show();
    }

    public void selectShopType(View view) {
        if (mShopTypeDialog == null)
            mShopTypeDialog = new ShopTypeDialog2(this, shopTypeListener);
        mShopTypeDialog.show();
    }

    public void selectBuildingArea(View view) {
        if (mBuildingAreaDialog == null)
            mBuildingAreaDialog = new BuildingAreaDialog(this, buildingAreaListener);
        mBuildingAreaDialog.show();
    }

    public void selectBudgetPrice(View view) {
        if (mBudgetPriceDialog == null)
            mBudgetPriceDialog = new BudgetPriceDialog(this, budgetPriceListener);
        mBudgetPriceDialog.show();
    }

    private AreaListDialog.Listener areaListDialogListener = new AreaListDialog.Listener() {
        @Override
        public void onFinish(final Area district, final Area area) {
             mDistirct = district;
             mArea = area;
            // The button update is posted to the UI thread, so it is safe whichever thread calls
            // onFinish; the stored fields are set before that, on the calling thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mShopAreaButton.setText(district.getName() + " - " + area.getName());
                    mShopAreaButton.setTextColor(ContextCompat.getColor(com.velvodex.shop.activity.ui.post.ShopRequirementActivity.this, R.color.areaNameDark));
                }
            });

            // The dialog is dismissed only after both the fields and the button update have been
            // handled.
            mAreaListDialog.dismiss();
        }
    };
    private BusinessScopeDialog.Listener businessScopeDialogListener = new BusinessScopeDialog.Listener() {
        @Override
        public void onFinish(final BusinessScope category, final BusinessScope businessScope) {
            // Example: category "A" and scope "B" give "A - B" as the display text.
            mBusinessScope = category.getName() + " - " + businessScope.getName();
            mBusinessScopeId = category.getId() + "," + businessScope.getId();
            mBusinessScopeButton.setText(mBusinessScope);
            mBusinessScopeButton.setTextColor(ContextCompat.getColor(com.velvodex.shop.activity.ui.post.ShopRequirementActivity.this, R.color.areaNameDark));

            mBusinessScopeDialog.dismiss();
        }
    };
    private ShopTypeDialog2.Listener shopTypeListener = new ShopTypeDialog2.Listener() {
        @Override
        public void onFinish(BusinessScope shopType) {
            // Stored for the shop type but not read by submit.
            mShopType = shopType.getId();
            mShopTypeButton.setText(shopType.getName());
            mShopTypeButton.setTextColor(ContextCompat.getColor(com.velvodex.shop.activity.ui.post.ShopRequirementActivity.this, R.color.areaNameDark));

            mShopTypeDialog.dismiss();
        }
    };
    private BuildingAreaDialog.Listener buildingAreaListener = new BuildingAreaDialog.Listener() {
        @Override
        public void onFinish(final int position, final String area) {
            mBuildingArea = area;
            mBuildingAreaButton.setText(area);
            mBuildingAreaButton.setTextColor(ContextCompat.getColor(com.velvodex.shop.activity.ui.post.ShopRequirementActivity.this, R.color.areaNameDark));
            mBuildingAreaDialog.dismiss();
        }
    };
    private BudgetPriceDialog.Listener budgetPriceListener = new BudgetPriceDialog.Listener() {
        @Override
        public void onFinish(final int position, final String price) {
            mBudgetPrice = price;
            mBudgetPriceButton.setText(price);
            mBudgetPriceButton.setTextColor(ContextCompat.getColor(com.velvodex.shop.activity.ui.post.ShopRequirementActivity.this, R.color.areaNameDark));
            mBudgetPriceDialog.dismiss();
        }
    };

    /**
     * Checks run in a fixed order: area, industry, building area, then the budget only for the
     * rent type; each failure shows a toast and returns before the button is disabled.
     */
    public void submit(View view) {
        if (mDistirct == null || mArea == null) {
            showToast("请选择需求区域");
            return;
        }
        if(StringUtils.isEmpty(mBusinessScope)){
            showToast("请选择计划经营的行业");
            return;
        }

        // Type is 1 when buy is checked and 0 otherwise; the initial value is always overwritten
        // by the branch below.
        final int type_buy = 1;
        final int type_zu = 0;
        int type = type_buy;
        if(mRequireTypeGroup.getCheckedRadioButtonId() == R.id.radioBuy) {
            type = type_buy;
        }
        else{
            type = type_zu;
        }
        if(StringUtils.isEmpty(mBuildingArea)) {
            showToast("请选择店铺面积");
            return;
        }

        if(type == type_zu){
            if(StringUtils.isEmpty(mBudgetPrice)){
                showToast("请选择月租金预算");
                return;
            }
        }


        // The button is disabled before the request so a second tap cannot send a duplicate; the
        // failure paths enable it again, and after success it stays disabled until the activity
        // closes.
        mSubmitButton.setEnabled(false);
        showProgress("提交中...");
        if(SessionHelper.isLoggedIn(this)) {
            UserBase user = SessionHelper.getLoginUser(this);
            if(user != null){
                user.getData().getPhone();
            }
        }

        Map<String, Object> headers = new HashMap<>();
        // The token read from preferences is sent as the Authorization value exactly as stored.
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));

        UpZhaoShop bean = new UpZhaoShop();
        bean.setArea(mDistirct.getName());
        // The city comes from the cityName field of a freshly built ScreenParameBean, so it is
        // whatever that class starts with.
        String city = new ScreenParameBean().cityName;
        bean.setCity(city);
        bean.setBusinessIds(mBusinessScopeId);
        // For the "不限" choice no street is set, so only the district narrows the search.
        if(!mArea.getName().equals("不限")) {
            bean.setStreet(mArea.getName());
        }

        // Budget labels become a monthly rent range only for the rent type; for example "2-5千元"
        // gives min 2000 and max 5000, "5万元以上" sets only a minimum of 50000, and an unlisted label
        // sets neither bound.
        if(type != type_buy){
            if(mBudgetPrice.equals("2-5千元")){
                bean.setMinRentPrice(BigDecimal.valueOf(2000));
                bean.setMaxRentPrice(BigDecimal.valueOf(5000));
            }
            else if(mBudgetPrice.equals("1千元以下")){
                bean.setMinRentPrice(BigDecimal.valueOf(0));
                bean.setMaxRentPrice(BigDecimal.valueOf(1000));
            }
            else if(mBudgetPrice.equals("5千-1万元")){
                bean.setMinRentPrice(BigDecimal.valueOf(5000));
                bean.setMaxRentPrice(BigDecimal.valueOf(10000));
            }
            else if(mBudgetPrice.equals("1万-2万元")){
                bean.setMinRentPrice(BigDecimal.valueOf(10000));
                bean.setMaxRentPrice(BigDecimal.valueOf(20000));
            }
            else if(mBudgetPrice.equals("2万-5万元")){
                bean.setMinRentPrice(BigDecimal.valueOf(20000));
                bean.setMaxRentPrice(BigDecimal.valueOf(50000));
            }
            else if(mBudgetPrice.equals("5万元以上")){
                bean.setMinRentPrice(BigDecimal.valueOf(50000));
            }
        }

        // Area labels map to usage-area bounds; for example "50-100m²" gives 50 to 100, and
        // "500m²以上" sets only a minimum. The labels are distinct, so at most one branch matches
        // even though later branches are separate ifs.
        if(mBuildingArea.equals("20m²以下")){
            bean.setMinUsageArea(BigDecimal.valueOf(0));
            bean.setMaxUsageArea(BigDecimal.valueOf(20));
        }
        else if(mBuildingArea.equals("20-50m²")){
            bean.setMinUsageArea(BigDecimal.valueOf(20));
            bean.setMaxUsageArea(BigDecimal.valueOf(50));
        }

        if(mBuildingArea.equals("50-100m²")){
            bean.setMinUsageArea(BigDecimal.valueOf(50));
            bean.setMaxUsageArea(BigDecimal.valueOf(100));
        }

        if(mBuildingArea.equals("100-200m²")){
            bean.setMinUsageArea(BigDecimal.valueOf(100));
            bean.setMaxUsageArea(BigDecimal.valueOf(200));
        }

        if(mBuildingArea.equals("200-500m²")){
            bean.setMinUsageArea(BigDecimal.valueOf(200));
            bean.setMaxUsageArea(BigDecimal.valueOf(500));
        }

        if(mBuildingArea.equals("500m²以上")){
            bean.setMinUsageArea(BigDecimal.valueOf(500));
        }

        // The transfer-fee switch is sent for both types, even when its row is hidden for buy.
        bean.setHasTransferPrice(mTransferFeeSwitch.isChecked());
        // The type is sent as the string "1" or "0".
        bean.setType(type + "");



        String json = new Gson().toJson(bean);

        System.out.println("获取找铺条件" + json);

        OkHttp.postJson(Constant.BASE_URL + "app/shop/request", json, headers, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                // The reply is parsed as UpZhuanShop, and code 200 counts as success.
                UpZhuanShop result = new Gson().fromJson(response, UpZhuanShop.class);
                if(result.getCode()==(200)){
                    dismissProgress();
                    showToast("提交成功");
                    // The activity is finished 2000 ms later from a Timer task, which leaves time
                    // for the success toast to be seen.
                    Timer mtimer = new Timer();//新建一个计时器
                    mtimer.schedule(new TimerTask() {//任务
                        @Override
                        public void run() {
                            ShopRequirementActivity.this.finish();
                        }

                    }, 2000);//2000ms之后执行


                }else {
                    dismissProgress();
                    // Both branches dismiss the progress and enable the button again; the server
                    // message is shown and logged only when it is present.
                    if(result.getMsg() != null) {
                        Toast.makeText(com.velvodex.shop.activity.ui.post.ShopRequirementActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "提交出错" + result.getMsg());
                        mSubmitButton.setEnabled(true);
                    }else{
                        dismissProgress();
                        mSubmitButton.setEnabled(true);
                        Log.e(TAG, "提交出错");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgress();
                mSubmitButton.setEnabled(true);
                Log.e(TAG, "提交出错："+msg);
            }
        });
    }

}
