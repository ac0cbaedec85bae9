/*
 * Fetches the area tree from the server, turns each entry's name into a pinyin-sorted list and
 * shows it with ContactAdapter. onCreate sets up the title bar and calls getCityId. The response
 * callback builds the list, attaches the adapter and sets the click listener. Picking a row stores
 * the name under "city" in shared preferences, returns it as the "city" extra with result code
 * 200, and closes the screen. A 401 reply goes to SessionHelper.cleanSession, while other error
 * codes and network failures are shown as toasts.
 */
package com.example.pjhshop.ui.area;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvodex.shop.App;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.City;
import com.example.pjhshop.model.TestSortItem;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.util.Logger;
import com.example.pjhshop.util.PingYinUtil;
import com.example.pjhshop.util.PinyinComparator;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.databinding.ActivityAreaBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaActivity  extends BaseActivity {
    /**
     * Filled with names from the response in getCityId; it is only ever appended to.
     */
    List<String> cityList = new ArrayList<>();

    private ActivityAreaBinding binding;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAreaBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        LayoutTitleTabBinding titleBinding = LayoutTitleTabBinding.bind(binding.getRoot());
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // Gives the layoutGradual strip full width and exactly the status bar's height.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        titleBinding.layoutGradual.setLayoutParams(layoutParams);
        titleBinding.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBinding.textTitleBiaoTi.setText("区域选择");


        getCityId();
    }

    /**
     * Requests system/areas/tree with the saved token as the Authorization header and no query
     * parameters; only the name of each entry in the response's data list is read.
     */
    private void getCityId() {


        Map<String, String> headers = new HashMap<>();

        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));

        OkHttp.get(AppConstant.BASE_URL + "system/areas/tree", headers, null, new OkCallback<String>(this) {


            @Override
            public void onResponse(String response) {
                System.out.println("获取数据" + response);
                Gson gson = new Gson();
                City basebean = gson.fromJson(response, City.class);

                // Code 200 means success, and the list is built only in that case.
                if (basebean.getCode() == 200) {
                    for (int i = 0; i < basebean.getData().size(); i++) {//遍历集合每一个元素
                        cityList.add(basebean.getData().get(i).getName());
                    }
                    List<TestSortItem> list = new ArrayList<TestSortItem>();
                    for (int i = 0; i < cityList.size(); i++) {
                        TestSortItem contact = new TestSortItem();
                        contact.setName(cityList.get(i));
                        // Each item carries its pinyin from PingYinUtil; ContactAdapter reads the
                        // first character of it to decide the letter headers.
                        contact.setPinyin(PingYinUtil.getPingYin(cityList.get(i)));
                        list.add(contact);
                    }

                    // The adapter shows a letter header only where a row's first pinyin character
                    // differs from the row above, so items with the same initial must sit next to
                    // each other after this sort.
                    Collections.sort(list, new PinyinComparator());


                    ContactAdapter adapter = new ContactAdapter(AreaActivity.this, list);


                    binding.listview.setAdapter(adapter);
                    // 下面是ListView的点击事件
                    binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {


                            // list is the same sorted list the adapter shows, so position maps
                            // directly to the tapped row.
                            SharedPrefrenceUtils.saveString(AreaActivity.this, "city", list.get(position).getName());

                            // The caller gets result code 200 rather than RESULT_OK, with the
                            // chosen name under the "city" extra; the same name is also saved to
                            // preferences just above.
                            Intent intent = new Intent();
                            intent.putExtra("city", list.get(position).getName());
                            //通过intent对象返回结果，必须要调用一个setResult方法，
                            //setResult(resultCode, data);第一个参数表示结果返回码，
                            //第二个参数即要返回的值
                            setResult(200, intent);
                            finish();

                        }
                    });


                } else {
                    // A 401 hands the session to SessionHelper.cleanSession without a toast; any
                    // other code shows the server's msg.
                    if (basebean.getCode() == 401) {
                        SessionHelper.cleanSession(App.getInstance());
                    } else {

                        Toast.makeText(AreaActivity.this, basebean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }

            }


            @Override
            public void onFailure(String message) {
                // A transport failure only logs and shows a toast, so nothing is added to the
                // list.
                Logger.d("loginDataError" + message);
                Toast.makeText(AreaActivity.this, message, Toast.LENGTH_SHORT).show();

            }
        });


    }
}
