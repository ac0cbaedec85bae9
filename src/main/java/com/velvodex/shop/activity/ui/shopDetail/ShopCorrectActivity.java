/*
 * Collects a shop correction report and posts it as JSON for the shop id taken from the intent.
 * The user ticks any of five reason checkboxes and may add free text. initView binds the views
 * through ButterKnife, and submit builds the request with the stored "token" value as the
 * Authorization header. The submit button stays disabled from the moment a request is sent until a
 * failure or a non-200 reply re-enables it. On success the screen closes after two seconds.
 */
package com.velvodex.shop.activity.ui.shopDetail;

import com.velvodex.shop.client.Constant;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.example.pjhshop.model.ChengGongBase;
import com.example.pjhshop.model.JiuCuoBase;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ShopCorrectActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView mTitleView;
  @BindView(R.id.check_0)
  CheckBox mCheck0;
  @BindView(R.id.check_1)
  CheckBox mCheck1;
  @BindView(R.id.check_2)
  CheckBox mCheck2;
  @BindView(R.id.check_3)
  CheckBox mCheck3;
  @BindView(R.id.check_4)
  CheckBox mCheck4;
  @BindView(R.id.content)
  EditText mEditText;
  @BindView(R.id.submit_button)
  Button mSubmitButton;

  private static final String TAG = "ShopCorrectActivity";
  private long propertyId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(R.layout.activity_shop_correct);
    setMarginTopStatusBarHeight();
    initView();
    // Read after the views are bound; it defaults to 0 when the extra is missing and is sent as
    // the shopId string.
    propertyId = getIntent().getLongExtra("propertyId", 0);
  }

  private void initView() {
    unbinder = ButterKnife.bind(this);
    mTitleView.setText("店铺纠错");
  }

  /**
   * Joins the indices of the checked boxes in box order, so boxes 0 and 3 give "0,3". Each append
   * checks the buffer length, so a comma appears only between entries.
   */
  public void submit(View view) {
    StringBuffer types = new StringBuffer();
    if (mCheck0.isChecked()) {
      if (types.length() > 0) {
        types.append(",");
      }
      types.append("0");
    }
    if (mCheck1.isChecked()) {
      if (types.length() > 0) {
        types.append(",");
      }
      types.append("1");
    }
    if (mCheck2.isChecked()) {
      if (types.length() > 0) {
        types.append(",");
      }
      types.append("2");
    }
    if (mCheck3.isChecked()) {
      if (types.length() > 0) {
        types.append(",");
      }
      types.append("3");
    }
    if (mCheck4.isChecked()) {
      if (types.length() > 0) {
        types.append(",");
      }
      types.append("4");
    }

    // With no reason ticked the method shows a toast and returns before any request is made.
    if (types.length() == 0) {
      showToast("请选择纠错理由");
      return;
    }
    // Disabling the button blocks repeated taps from sending the report again while a request is
    // pending.
    mSubmitButton.setEnabled(false);
    showProgress("提交中...");

    // Appends a full-width colon and then the free text, so boxes 0 and 3 with text "abc" give
    // "0,3：abc", and empty text gives "0,3：". The types field carries this combined string, while
    // content is set only when the text is non-empty.
    types.append("：");
    types.append(mEditText.getText().toString());

    String text = types.toString();
    JiuCuoBase base = new JiuCuoBase();
    if (!StringUtils.isEmpty(mEditText.getText().toString())) {
      base.setContent(mEditText.getText().toString());
    }
    base.setTypes(types.toString());
    base.setShopId(propertyId + "");
    Gson gson = new Gson();
    String content = gson.toJson(base);
    Map<String, Object> heads = new HashMap<>();
    String token = SharedPrefrenceUtils.getString(this, "token");
    heads.put("Authorization", token);
    System.out.println("获取数据" + content);
    OkHttp.postJson(Constant.BASE_URL + "app/shop/correction/submit", content, heads, new OkCallback(this) {

      @Override
      public void onResponse(String responseBody) {
        System.out.println("获取数据" + responseBody);
        ChengGongBase chengGongBase = gson.fromJson(responseBody, ChengGongBase.class);
        // Success is decided by the code field in the body (200), not by the HTTP status. Any
        // other code is logged with the server message and shown as a generic toast.
        if (chengGongBase.getCode() == 200) {
          dismissProgress();
          showToast("提交成功");
          // The toast gets 2000 ms before finish is called. The task cancels its own Timer so that
          // the timer's thread ends.
          final Timer timer = new Timer();
          timer.schedule(new TimerTask() {
            @Override
            public void run() {
              timer.cancel();
              finish();
            }
          }, 2000);
        } else {
          dismissProgress();
          mSubmitButton.setEnabled(true);
          Log.e(TAG, "提交出错：" + chengGongBase.getMsg());
          Toast.makeText(ShopCorrectActivity.this, "提交出错", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(String error) {
        dismissProgress();
        mSubmitButton.setEnabled(true);
        Log.e(TAG, "提交出错：" + error);
      }
    });
  }

  private static final String[] reasons = {"商铺已转出", "商铺不存在", "价格不属实", "面积不属实", "其他信息不属实"};
}
