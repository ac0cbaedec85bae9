/*
 * Lets the user build a shop-hunting request from dialog pickers and posts it as JSON to the
 * server. Each select method creates its dialog on first use and then reuses it. The dialog's
 * listener stores the choice in a field, shows it in the matching text view in a darker colour,
 * and dismisses the dialog. submit() validates those fields and turns the display labels into
 * numeric min/max bounds on an UpZhaoShop. It serialises that object with Gson and posts it with
 * the stored token; on success the screen closes two seconds later, otherwise the submit button is
 * re-enabled.
 */
package com.example.pjhshop.ui.release;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.activity.ui.post.AreaListDialog;
import com.velvodex.shop.activity.ui.post.BudgetPriceDialog;
import com.velvodex.shop.activity.ui.post.BusinessScopeDialog;
import com.velvodex.shop.activity.ui.post.ShopTypeDialog2;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.Area;
import com.velvodex.shop.model.BusinessScope;
import com.example.pjhshop.model.ChengGongBase;
import com.velvodex.shop.model.UpZhaoShop;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.StringUtils;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityDingzhiZhaopuBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DingzhiZhaopuActivity extends BaseActivity {
    private static final String TAG = "ShopRequirement";
    private ActivityDingzhiZhaopuBinding inflate;  // 视图绑定
    /**
     * Binding for the title bar, bound to the same root view as inflate, so its views are looked
     * up inside this screen's layout.
     */
    private LayoutTitleTabBinding bind;

    /**
     * Each dialog is created lazily by its select method and kept, so reopening a picker shows the
     * same instance.
     */
    private AreaListDialog mAreaListDialog;
    private BusinessScopeDialog mBusinessScopeDialog;
    private ShopTypeDialog2 mShopTypeDialog;
    private BuildingAreaDialog mBuildingAreaDialog;
    private BudgetPriceDialog mBudgetPriceDialog;

    /**
     * Both are set together by the area listener, and submit() stops while either is null.
     * mDistirct supplies the request's area name, and mArea supplies the street unless its name is
     * "不限".
     */
    private Area mDistirct = null;
    private Area mArea = null;
    /**
     * mBusinessScope is the display text that submit() checks for emptiness. mBusinessScopeId is
     * the value actually sent.
     */
    private String mBusinessScope = null;
    private String mBusinessScopeId = null;
    /**
     * Stays 0 until the shop-type dialog reports a choice.
     */
    long mShopType;
    /**
     * Labels from the area and budget dialogs; submit() compares them with fixed strings to derive
     * bounds, so a label matching none leaves those bounds unset.
     */
    String mBuildingArea = null;
    String mBudgetPrice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityDingzhiZhaopuBinding.inflate(LayoutInflater.from(DingzhiZhaopuActivity.this));  // 视图绑定
        View contentView = inflate.getRoot();
        setContentView(contentView);
        bind = LayoutTitleTabBinding.bind(inflate.getRoot());

        // 实现沉浸式状态栏
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // A full-width block exactly as tall as the status bar pushes the title below the status
        // bar area.
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        bind.layoutGradual.setLayoutParams(params1);

        //标题文案
        bind.textTitleBiaoTi.setText("定制找铺");
        //退出
        bind.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 设置需求类型选择监听
        inflate.requireType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing buy hides the rent budget and transfer-fee rows, and submit() likewise
                // skips the budget check and rent bounds when radioBuy is checked. Any other
                // checked id shows both rows again.
                if(checkedId == R.id.radioBuy){
                    inflate.budgetPriceWrapper.setVisibility(View.GONE);
                    inflate.transferFeeWrapper.setVisibility(View.GONE);
                }else {
                    inflate.budgetPriceWrapper.setVisibility(View.VISIBLE);
                    inflate.transferFeeWrapper.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 选择区域
     * @param view
     */
    public void selectArea(View view){
        // The dialog is built only once; later taps just show it again.
        if(mAreaListDialog == null) {
            mAreaListDialog = new AreaListDialog(this, areaListDialogListener);
        }
        mAreaListDialog.show();
    }

    /**
     * 区域选择监听
     */
    private AreaListDialog.Listener areaListDialogListener = new AreaListDialog.Listener(){
        @Override
        public void onFinish(final Area district, final Area area) {
            // The choice is stored first; runOnUiThread then applies the label on the main thread
            // whichever thread invoked the listener.
            mDistirct = district;
            mArea = area;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inflate.shopArea.setText(district.getName() + " - " + area.getName());
                    inflate.shopArea.setTextColor(ContextCompat.getColor(DingzhiZhaopuActivity.this, R.color.areaNameDark));
                }
            });

            mAreaListDialog.dismiss();
        }
    };

    public void selectBusinessScope(View view){
        if(mBusinessScopeDialog == null) {
            mBusinessScopeDialog = new BusinessScopeDialog(this, businessScopeDialogListener);
        }
        mBusinessScopeDialog.show();
    }

    private BusinessScopeDialog.Listener businessScopeDialogListener = new BusinessScopeDialog.Listener() {
        @Override
        public void onFinish(BusinessScope primaryClass, BusinessScope secondClass) {
            mBusinessScope = primaryClass.getName() + " - " + secondClass.getName();
            // A second-level id of 0 means no sub-category. For example, primary 3 with second 7
            // gives "3,7", while primary 3 with second 0 gives "3".
            if (secondClass.getId() != 0) {
                mBusinessScopeId = primaryClass.getId() + "," + secondClass.getId();
            } else {
                mBusinessScopeId = primaryClass.getId() + "";
            }
            inflate.businessScope.setText(mBusinessScope);
            inflate.businessScope.setTextColor(ContextCompat.getColor(DingzhiZhaopuActivity.this, R.color.areaNameDark));
            mBusinessScopeDialog.dismiss();
        }
    };

    /**
     * 选择铺位类型
     * @param view
     */
    public void selectShopType(View view){
        if (mShopTypeDialog == null) {
            mShopTypeDialog = new ShopTypeDialog2(this, shopTypeListener);
        }

        mShopTypeDialog.show();
    }

    /**
     * 铺位类型监听
     */
    private ShopTypeDialog2.Listener shopTypeListener = new ShopTypeDialog2.Listener() {
        @Override
        public void onFinish(BusinessScope shopType) {
            // The id is kept as a long, and only the name is shown.
            mShopType = shopType.getId();
            inflate.shopType.setText(shopType.getName());
            inflate.shopType.setTextColor(ContextCompat.getColor(DingzhiZhaopuActivity.this, R.color.areaNameDark));

            mShopTypeDialog.dismiss();

        }
    };

    /**
     * 选择建筑面积
     * @param view
     */
    public void selectBuildingArea(View view){
        if(mBuildingAreaDialog == null) {
            mBuildingAreaDialog = new BuildingAreaDialog(this, buildingAreaListener);
        }

        mBuildingAreaDialog.show();
    }

    private BuildingAreaDialog.Listener buildingAreaListener = new BuildingAreaDialog.Listener() {
        @Override
        public void onFinish(int which, String buildingArea) {
            // The raw label is stored unchanged; its numeric meaning is worked out in submit().
            mBuildingArea = buildingArea;
            inflate.buildingArea.setText(buildingArea);
            inflate.buildingArea.setTextColor(ContextCompat.getColor(DingzhiZhaopuActivity.this, R.color.areaNameDark));
            mBuildingAreaDialog.dismiss();
        }
    };

    /**
     * 选择月租金预算
     * @param view
     */
    public void selectBudgetPrice(View view){
        if(mBudgetPriceDialog == null) {
            mBudgetPriceDialog = new BudgetPriceDialog(this, budgetPriceListener);
        }

        mBudgetPriceDialog.show();
    }

    private BudgetPriceDialog.Listener budgetPriceListener = new BudgetPriceDialog.Listener() {
        @Override
        public void onFinish(int which, String budgetPrice) {
            // Same pattern as the area picker: the label is stored as is and parsed into bounds at
            // submit time.
            mBudgetPrice = budgetPrice;
            inflate.budgetPrice.setText(budgetPrice);
            inflate.budgetPrice.setTextColor(ContextCompat.getColor(DingzhiZhaopuActivity.this, R.color.areaNameDark));
            mBudgetPriceDialog.dismiss();
        }
    };

    /**
     * 提交定制找铺需求
     * @param view
     */
    public void submit(View view){
        // Checks run in order and the first missing field wins: area, then business scope, then
        // floor area, then budget for rentals.
        if(mDistirct == null || mArea == null){
            showToast("请选择需求区域");
            return;
        }

        if(StringUtils.isEmpty(mBusinessScope)){
            showToast("请选择计划经营的行业");
            return;
        }

        // type is 1 for buy and 0 otherwise. It decides both whether the budget is required and
        // whether rent bounds are sent.
        boolean isBuy = inflate.requireType.getCheckedRadioButtonId() == R.id.radioBuy;
        int type = isBuy ? 1 : 0;

        if(StringUtils.isEmpty(mBuildingArea)){
            showToast("请选择店铺面积");
            return;
        }

        // 需求类型为租时月租金预算必选
        if (type != 1 && StringUtils.isEmpty(mBudgetPrice)) {
            showToast("请选择月租金预算");
            return;
        }

        // 提交按钮不可点击
        inflate.submitButton.setEnabled(false);
        // The button stays disabled until a response or failure arrives. Success closes the
        // screen; every other path re-enables the button.
        showProgress("提交中...");

        // 电话号码
        String phone = null;
        // The phone number stays null unless a user is logged in and the session returns one.
        if(SessionHelper.isLoggedIn(this)){
            UserBase user = SessionHelper.getLoginUser(this);
            if(user != null){
                phone = user.getData().getPhone();
            }
        }

        // 请求参数拼接
        Map<String, String> map = new HashMap<>();
        // The token is stored under "token" in preferences and sent as the Authorization header.
        map.put("Authorization", SharedPrefrenceUtils.getString(DingzhiZhaopuActivity.this, "token"));

        UpZhaoShop upZhaoShop = new UpZhaoShop();
        upZhaoShop.setArea(mDistirct.getName());
        // City comes from preferences; with "不限" as the street, no street is set, leaving only
        // city and area.
        upZhaoShop.setCity(SharedPrefrenceUtils.getString(getContext(), "city"));
        upZhaoShop.setBusinessIds(mBusinessScopeId);

        if(!mArea.getName().equals("不限")) {
            // 指定区域，否则按city全市范围
            upZhaoShop.setStreet(mArea.getName());
        }

        if(type != 1) {
            // 需求类型为租，需要上传月租金预算
            if (mBudgetPrice.equals("不限")) {
                upZhaoShop.setMinRentPrice(BigDecimal.valueOf(0));
                upZhaoShop.setMaxRentPrice(BigDecimal.valueOf(0));
            } else if (mBudgetPrice.equals("2千以下")) {
                upZhaoShop.setMinRentPrice(BigDecimal.valueOf(0));
                upZhaoShop.setMaxRentPrice(BigDecimal.valueOf(2000));
            } else if (mBudgetPrice.equals("2-5千")) {
                upZhaoShop.setMinRentPrice(BigDecimal.valueOf(2000));
                upZhaoShop.setMaxRentPrice(BigDecimal.valueOf(5000));
            } else if (mBudgetPrice.equals("5千-1万")) {
                upZhaoShop.setMinRentPrice(BigDecimal.valueOf(5000));
                upZhaoShop.setMaxRentPrice(BigDecimal.valueOf(10000));
            } else if (mBudgetPrice.equals("1-2万")) {
                upZhaoShop.setMinRentPrice(BigDecimal.valueOf(10000));
                upZhaoShop.setMaxRentPrice(BigDecimal.valueOf(20000));
            } else if (mBudgetPrice.equals("2-5万")) {
                upZhaoShop.setMinRentPrice(BigDecimal.valueOf(20000));
                upZhaoShop.setMaxRentPrice(BigDecimal.valueOf(50000));
            } else if (mBudgetPrice.equals("5万以上")) {
                upZhaoShop.setMinRentPrice(BigDecimal.valueOf(50000));
            }
        }

        // Floor area in m² uses the same scheme. For example, "60-100m²" gives min 60 and max 100,
        // and "2000m²以上" sets only min 2000. The later checks are separate ifs, but the labels
        // differ, so at most one matches.
        if (mBuildingArea.equals("不限")) {
            upZhaoShop.setMinUsageArea(BigDecimal.valueOf(0));
            upZhaoShop.setMaxUsageArea(BigDecimal.valueOf(0));
        } else if (mBuildingArea.equals("30m²以下")) {
            upZhaoShop.setMinUsageArea(BigDecimal.valueOf(0));
            upZhaoShop.setMaxUsageArea(BigDecimal.valueOf(30));
        }
        if (mBuildingArea.equals("30-60m²")) {
            upZhaoShop.setMinUsageArea(BigDecimal.valueOf(30));
            upZhaoShop.setMaxUsageArea(BigDecimal.valueOf(60));
        }
        if (mBuildingArea.equals("60-100m²")) {
            upZhaoShop.setMinUsageArea(BigDecimal.valueOf(60));
            upZhaoShop.setMaxUsageArea(BigDecimal.valueOf(100));
        }
        if (mBuildingArea.equals("100-300m²")) {
            upZhaoShop.setMinUsageArea(BigDecimal.valueOf(100));
            upZhaoShop.setMaxUsageArea(BigDecimal.valueOf(300));
        }
        if (mBuildingArea.equals("300-500m²")) {
            upZhaoShop.setMinUsageArea(BigDecimal.valueOf(300));
            upZhaoShop.setMaxUsageArea(BigDecimal.valueOf(500));
        }
        if (mBuildingArea.equals("500-1000m²")) {
            upZhaoShop.setMinUsageArea(BigDecimal.valueOf(500));
            upZhaoShop.setMaxUsageArea(BigDecimal.valueOf(1000));
        }
        if (mBuildingArea.equals("1000-2000m²")) {
            upZhaoShop.setMinUsageArea(BigDecimal.valueOf(1000));
            upZhaoShop.setMaxUsageArea(BigDecimal.valueOf(2000));
        }
        if (mBuildingArea.equals("2000m²以上")) {
            upZhaoShop.setMinUsageArea(BigDecimal.valueOf(2000));
        }

        // Read from the checkbox even when its row is hidden for buying, so whatever state it last
        // had is sent.
        upZhaoShop.setHasTransferPrice(inflate.acceptTransferFee.isChecked());
        // Sent as the string "1" for buy or "0" otherwise.
        upZhaoShop.setType(type + "");

        Gson gson = new Gson();
        String T = gson.toJson(upZhaoShop);
        // Prints the full JSON body to standard output before sending.
        System.out.println("获取找铺条件"+T);

        // 请求接口
        OkHttp.postJson(AppConstant.BASE_URL + "app/shop/request", T, map, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ChengGongBase cgBase = gson.fromJson(response, ChengGongBase.class);

                // Only code 200 counts as success; any other code takes the failure branch.
                if (cgBase.getCode() == 200) {
                    // 提交成功
                    dismissProgress();
                    showToast("提交成功");

                    // Finishes the activity 2000 ms after the success toast. cancel() then ends
                    // the Timer's background thread after its single run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            finish();
                            timer.cancel();
                        }
                    }, 2000);
                } else {
                    // 提交失败
                    dismissProgress();
                    // A server message is shown as a toast and logged when present. Either branch
                    // re-enables the button so the user can retry.
                    if(cgBase.getMsg() != null ) {
                        Toast.makeText(DingzhiZhaopuActivity.this, cgBase.getMsg(), Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "提交出错" + cgBase.getMsg());

                        // 恢复提交按钮
                        inflate.submitButton.setEnabled(true);
                    }else {
                        dismissProgress();

                        // 恢复提交按钮
                        inflate.submitButton.setEnabled(true);

                        Log.e(TAG, "提交出错");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure is only logged, with no toast. The progress indicator is
                // closed and the button restored for another attempt.
                dismissProgress();

                // 恢复提交按钮
                inflate.submitButton.setEnabled(true);

                Log.e(TAG, "提交出错：" + error);
            }
        });
    }
}
