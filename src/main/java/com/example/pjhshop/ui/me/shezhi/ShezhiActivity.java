/*
 * Runs the settings screen: option rows dispatched through one click handler, a version label that
 * doubles as an update indicator, and a receiver that installs a finished download. On create it
 * fetches the server's app version, and if that differs from the installed versionName, the label
 * text switches to the new-version string. The label's own click handler later checks for that
 * string. Logout and cancellation both clear the session and finish, and are offered only while
 * logged in. The receiver is registered in onResume and unregistered in onPause.
 */
package com.example.pjhshop.ui.me.shezhi;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvodex.shop.App;
import com.velvodex.shop.agentweb.AgentWebActivity;
import com.velvodex.shop.activity.ui.profile.EvaluateActicity;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.example.pjhshop.model.UpdataBase;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.example.pjhshop.ui.login.UpDataDialog;
import com.example.pjhshop.util.DataCleanManager;
import com.example.pjhshop.util.GlobalStateMgr;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityShezhiBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class ShezhiActivity  extends BaseActivity implements View.OnClickListener {
    private ActivityShezhiBinding inflate;
    /**
     * Set by every parsed version response, including non-200 ones. It stays null until then or
     * after a network failure, and the label's click handler needs it to build the update dialog.
     */
    private UpdataBase updataBase;
    /**
     * Handles DownloadManager completion broadcasts. The download id defaults to -1 when the extra
     * is missing, so such broadcasts are ignored.
     */
    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId != -1) {
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                // The query is filtered to one id, so only the first row is read, and the cursor
                // is closed whether or not that row exists or succeeded.
                Cursor cursor = downloadManager.query(query);
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    // Only a successful status leads to installation; failed or pending downloads
                    // are dropped without notice.
                    if (cursor.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                        int uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                        String downloadedPackageUriString = cursor.getString(uriIndex);
                        Uri downloadedPackageUri = Uri.parse(downloadedPackageUriString);
                        // 安装应用程序
                        installApk(downloadedPackageUri);
                    }
                }
                cursor.close();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityShezhiBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        LayoutTitleTabBinding bind = LayoutTitleTabBinding.bind(inflate.getRoot());
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // 创建 LayoutParams 对象
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        // 设置新的高度
        bind.layoutGradual.setLayoutParams(params);
        bind.textTitleBiaoTi.setText("设置");
        bind.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts as "v" plus the installed version name; getAppVersion may later replace this text
        // with the new-version string.
        inflate.textBanben.setText("v"+GlobalStateMgr.getVersionName(this));
        inflate.layoutHuancun.setOnClickListener(this);
        inflate.layoutYonnghuxieyi.setOnClickListener(this);
        inflate.layoutYinsizhengce.setOnClickListener(this);
        inflate.layoutGuanyuwomen.setOnClickListener(this);
        inflate.layoutZhuxiao.setOnClickListener(this);
        inflate.textkoginout.setOnClickListener(this);
        inflate.layoutFankui.setOnClickListener(this);
        inflate.textBanben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label text itself is the state: only the exact string set in getAppVersion
                // opens the update dialog. updataBase is still null if the version request has not
                // returned or has failed.
                if(inflate.textBanben.getText().toString().equals("检测到新版本")){
                    if(updataBase!=null){
                        new UpDataDialog(ShezhiActivity.this,updataBase).show();
                    }else {
                        showToast("获取版本信息失败");
                    }
                }else {
                    showToast("已是最新版本");
                }

            }
        });
        // Fires the version request once per creation; the result updates the label
        // asynchronously.
        getAppVersion();
    }

    @Override
    public void onClick(View view) {
        // One handler serves all seven rows registered above, chosen by view id.
        switch (view.getId()){
            case R.id.layout_huancun:
                    showCacheClearDialog();
                break;
            case R.id.layout_yonnghuxieyi:
                // The three web pages differ only in the path appended to BASE_URL and the title
                // extra passed to AgentWebActivity.
                Intent intent = new Intent(this, AgentWebActivity.class);
                intent.putExtra("url_key", AppConstant.BASE_URL+"page/customer/agreement");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.layout_yinsizhengce:
                Intent intent1 = new Intent(this, AgentWebActivity.class);
                intent1.putExtra("url_key", AppConstant.BASE_URL+"page/customer/privacy/agreement");
                intent1.putExtra("title", "隐私协议");
                startActivity(intent1);
                break;
            case R.id.layout_guanyuwomen:
                Intent intent2 = new Intent(this, AgentWebActivity.class);
                intent2.putExtra("url_key", AppConstant.BASE_URL+"page/about");
                intent2.putExtra("title", "关于我们");
                startActivity(intent2);
                break;
            case R.id.layout_zhuxiao:
                // Cancellation and logout do nothing when no session is stored.
                if(SessionHelper.isLoggedIn(App.getInstance())){
                    showZhuxiaoDialog();
                }

                break;
            case R.id.textkoginout:
                if(SessionHelper.isLoggedIn(App.getInstance())){
                    showConfirmMessageDialog();
                }
                break;
            case R.id.layout_fankui:
                Intent intent3 = new Intent(this, EvaluateActicity.class);
                startActivity(intent3);

                break;
        }
    }
    /**
     * Confirming clears the stored session and closes the settings screen; cancelling only
     * dismisses the dialog.
     */
    private void showConfirmMessageDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("退出并删除账号信息?")
                .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("退出", (dialog, index) -> {
                    SessionHelper.cleanSession(getContext());
                  finish();
                    dialog.dismiss();
                }).create(R.style.QMUI_Dialog).show();
    }
    /**
     * Runs the same session clear and finish as logout; here the two confirmations differ only in
     * wording.
     */
    private void showZhuxiaoDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("是否注销当前用户?")
                .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("确定", (dialog, index) -> {
                    SessionHelper.cleanSession(getContext());
                    finish();
                    dialog.dismiss();
                }).create(R.style.QMUI_Dialog).show();
    }
    private void showCacheClearDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确定清除缓存吗?")
                .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("确定", (dialog, index) -> {
                    // The cache is cleared first, then the size is recomputed for the label. Any
                    // exception from the size lookup is printed, the label keeps its old text, and
                    // the dialog still closes.
                    DataCleanManager.clearAllCache(getContext());
                    try {
                    inflate.texthuancun.setText(DataCleanManager.getTotalCacheSize(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();}
                    dialog.dismiss();
                }).create(R.style.QMUI_Dialog).show();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so completion broadcasts that arrive while the
        // screen is paused are not handled here.
        unregisterReceiver(downloadCompleteReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 注册广播接收器
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
    private void getAppVersion() {
        // Fixed endpoint with id 1; no headers or parameters are sent.
        String url = AppConstant.BASE_URL+"appVersion/get/1";
        OkHttp.get(url,null,null, new OkCallback(this) {

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                updataBase = gson.fromJson(response, UpdataBase.class);
                // The versions are compared only on code 200. Any other code shows the failure
                // toast and leaves the label on the installed version.
                if (updataBase.getCode()==200) {
                    String version = getVersion();
                    System.out.println("获取版本号" + version);

                    if (version != null) {
                        // Any difference counts as new, not only a higher version: installed 1.2.0
                        // against a server 1.1.0 still turns the label red.
                        if (!version.equals(updataBase.getData().getAppVersion())) {
                            inflate.textBanben.setText("检测到新版本");
                            inflate.textBanben.setTextColor(Color.parseColor("#FF0000"));

                        }
                    }

                } else {
                    Toast.makeText(ShezhiActivity.this, "获取版本信息失败", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(String ex) {
                Toast.makeText(ShezhiActivity.this, "获取版本信息失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * The package-archive MIME type is what routes this ACTION_VIEW intent to a package installer
     * for the downloaded file.
     */
    private void installApk(Uri downloadedPackageUri) {
        // 创建 Intent 消息对象
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 设置数据源 Uri，类型
        intent.setDataAndType(downloadedPackageUri, "application/vnd.android.package-archive");
        // 在新任务中启动安装程序
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    private String getVersion()
    {
        try
        {
            // Reads versionName of this app's own package. It returns null only when the lookup
            // throws, and then getAppVersion leaves the label untouched.
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            Log.d("Version", "Version Code: " + version);
            return ""+version;

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
