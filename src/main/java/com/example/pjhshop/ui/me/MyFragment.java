/*
 * Builds the profile tab: the avatar and name, an unread-chat badge, and the counts of the user's
 * posts, favourites and browsing history. Each entry row first checks the session, sending a
 * logged-out user to LoginActivity instead of the target screen. onResume and onHiddenChanged
 * refresh the counts from the server, while an EventBus event redraws the avatar and name after
 * the profile is edited. The promoter row asks the server for the user's promoter state and opens
 * one of three screens depending on the answer.
 */
package com.example.pjhshop.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseFragment;
import com.example.pjhshop.model.IsTuiguangBase;
import com.example.pjhshop.model.SizeBase;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.preferences.AppPreferences;
import com.velvodex.shop.activity.ui.profile.MsgActivity;
import com.velvodex.shop.activity.ui.profile.MyBrowseActivity;
import com.velvodex.shop.activity.ui.profile.MyCollectionActivity;
import com.velvodex.shop.activity.ui.profile.UserInfoActivity;
import com.velvodex.shop.activity.ui.profile.event.UpUserInfoEvent;
import com.velvodex.shop.activity.ui.login.LoginActivity;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.example.pjhshop.ui.me.fabu.FabuActivity;
import com.example.pjhshop.ui.me.shezhi.ShezhiActivity;
import com.example.pjhshop.ui.me.tuiguangzhuanqian.ShengQingActivity;
import com.example.pjhshop.ui.me.tuiguangzhuanqian.ShengqingZhongActivity;
import com.example.pjhshop.ui.me.yongjin.YongjinActivity;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.velvodex.shop.databinding.FragmentMyBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class MyFragment extends BaseFragment {
    /**
     * View binding set in onCreateView; EventBus callbacks check it for null because events can
     * arrive before the view exists.
     */
    private FragmentMyBinding inflate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and is undone in onDestroy, so events are received for
        // the whole fragment lifetime, not just while the view is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * UserInfoActivity posts this once a new nickname or avatar is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpUserInfoEvent(UpUserInfoEvent event) {
        // The name falls back to the phone number when the nickname is empty, the same rule that
        // onResume uses.
        UserBase loginUser = SessionHelper.getLoginUser(getContext());
        if (loginUser != null && inflate != null) {
            GlideUtils.loadCircleImage(getContext(), loginUser.getData().getAvatar(), inflate.imageHead);
            inflate.textPhone.setText(TextUtils.isEmpty(loginUser.getData().getNickName()) ? loginUser.getData().getPhone() : loginUser.getData().getNickName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        inflate = FragmentMyBinding.inflate(inflater, container, false);
        View root = inflate.getRoot();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        //漸變高度
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        // The gradient strip at the top is sized to exactly the status bar height reported for
        // this activity.
        inflate.layoutGradual.setLayoutParams(layoutParams);
        getinit(root);
        return root;
    }

    private void getinit(View view) {
        inflate.layoutWodefabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionHelper.isLoggedIn(getContext())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), FabuActivity.class));
            }
        });
        inflate.layoutShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionHelper.isLoggedIn(getContext())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
            }
        });
        inflate.layoutLiulanjilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionHelper.isLoggedIn(getContext())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyBrowseActivity.class));
            }
        });
        inflate.layoutTuiguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionHelper.isLoggedIn(getContext())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // Promoter status is not cached, so every tap makes a server request that decides
                // which screen opens.
                getTuiGuangYuanData();
            }
        });
        //佣金
        inflate.layoutYongjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionHelper.isLoggedIn(getContext())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), YongjinActivity.class));
            }
        });
        inflate.layoutShezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionHelper.isLoggedIn(getContext())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), ShezhiActivity.class));
            }
        });
        inflate.startSetUserData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionHelper.isLoggedIn(getContext())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
            }
        });
        //聊天界面
        inflate.imageXiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionHelper.isLoggedIn(getContext())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MsgActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user gets the avatar loaded from an empty address, the login/register
        // prompt as the name, no badge, and every count reset to 0, and no request is sent.
        if (!SessionHelper.isLoggedIn(getContext())) {
            //头像
            GlideUtils.loadCircleImage(getContext(), "", inflate.imageHead);
            inflate.textPhone.setText("登录/注册");
            //消息标识
            inflate.ivTip.setVisibility(View.GONE);
            inflate.textFabuSize.setText("0");
            inflate.textLiuLanJIluXize.setText("0");
            inflate.textShouCangSize.setText("0");
            return;
        }
        //设置环信未读消息
        Boolean agree = (Boolean) AppPreferences.get(getActivity(), "agree", false);
        if (agree) {
            // For example, 3 unread messages show the badge with the text 3, while 0 hides it.
            int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
            if (unreadMessageCount != 0) {
                //消息标识
                inflate.ivTip.setText("" + unreadMessageCount);
                inflate.ivTip.setVisibility(View.VISIBLE);
            } else {
                //消息标识
                inflate.ivTip.setVisibility(View.GONE);
            }
        }

        UserBase loginUser = SessionHelper.getLoginUser(getContext());
        if (loginUser != null) {
            //头像
            if (!TextUtils.isEmpty(loginUser.getData().getAvatar())) {
                GlideUtils.loadCircleImage(getContext(), loginUser.getData().getAvatar(), inflate.imageHead);
            }
            inflate.textPhone.setText(TextUtils.isEmpty(loginUser.getData().getNickName()) ? loginUser.getData().getPhone() : loginUser.getData().getNickName());
        }
        getSiez();
    }

    //初始化我的发布数量
    private void getSiez() {
        Map<String, String> headers = new HashMap<>();
        // The stored token goes into the Authorization header exactly as saved, with no prefix
        // added.
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        headers.put("Authorization", token);
        OkHttp.get(AppConstant.BASE_URL + "app/user/recordData", headers, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String response) {
                System.out.println("获取数据数量" + response);
                SizeBase base = new Gson().fromJson(response, SizeBase.class);
                if (base.getCode() == 200) {
                    // The posts count adds three categories together; for example, 2 own shops, 1
                    // paiDian and 4 zhaoPu give 7.
                    int sum = base.getData().getMyShop() + base.getData().getPaiDian() + base.getData().getZhaoPu();
                    // The login check is repeated when the reply arrives, because the user may
                    // have logged out while the request was in flight.
                    if (SessionHelper.isLoggedIn(getContext())) {
                        inflate.textFabuSize.setText("" + (sum));
                        inflate.textShouCangSize.setText("" + base.getData().getFavoriteSize());
                        inflate.textLiuLanJIluXize.setText("" + base.getData().getHistorysize());
                    }
                } else {
                    Toast.makeText(getActivity(), "获取我的数据出错" + base.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error_msg) {
                System.out.println("获取数据数量" + error_msg);
                // A failed request only logs the error, so the counts keep their previous values.
                Log.e("ContentValues", "提交出错：" + error_msg);
            }
        });
    }


    /**
     * 获取是否为推广员
     */
    private void getTuiGuangYuanData() {
        Map<String, String> headers = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        headers.put("Authorization", token);
        UserBase loginUser = SessionHelper.getLoginUser(getContext());
        // Reads getAppUserId from the session without a null check; the caller runs this only
        // after the isLoggedIn test has passed.
        OkHttp.get(AppConstant.BASE_URL + "/promoter/getIfPromoter/" + loginUser.getData().getAppUserId(), headers, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String response) {
                System.out.println("获取数据" + response);
                IsTuiguangBase base = new Gson().fromJson(response, IsTuiguangBase.class);
                if (base.getCode() == 200) {
                    // Three outcomes: a promoter goes to the commission screen, a pending
                    // application goes to the in-review screen, and anyone else goes to the
                    // application form.
                    if (base.getData().isPromoter() == true) {
                        //是推广员
                        startActivity(new Intent(getActivity(), YongjinActivity.class));
                    } else {
                        if (base.getData().isExamine() == true) {
                            //提交了审核
                            startActivity(new Intent(getActivity(), ShengqingZhongActivity.class));
                        } else {
                            //不是推广员，并且没有提交申请
                            startActivity(new Intent(getActivity(), ShengQingActivity.class));
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "获取推广员出错" + base.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error_msg) {
                // Network failure only logs the error, so the tap appears to do nothing.
                Log.e("ContentValues", "获取是否为推广员出错：" + error_msg);
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab is hidden nothing is released; showing it again refreshes only the counts,
        // not the avatar, name or badge that onResume also updates.
        if (hidden) {
            //相当于Fragment的onPause
            System.out.println("pause启用");
        } else {
            //相当于Fragment的onResume
            getSiez();
            System.out.println("onResume启用");
        }
    }


}
