/*
 * Shows an app update prompt filled from an UpdataBase payload and, on confirmation, downloads the
 * new APK with DownloadManager and opens the installer once the download succeeds. The constructor
 * stores the current time under "upDataTime" each time a dialog is built. A force-update payload
 * hides the cancel button, leaving only the confirm path. Both buttons set App.isUpdata to true
 * before dismissing. The completion receiver is registered just before the download is queued and
 * unregisters itself on the first broadcast it gets.
 */
package com.example.pjhshop.ui.login;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvodex.shop.App;
import com.example.pjhshop.model.UpdataBase;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.TimeUtils;
import com.velvodex.shop.R;

public class UpDataDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "AgreementDialog";
    private static boolean showing = false;
    private Context mContext;
    private UpdataBase mUpdataBase;

    /**
     * updataBase and its getData() must be non-null here, since every label reads from them.
     */
    public UpDataDialog(final Context context, UpdataBase updataBase) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.mUpdataBase = updataBase;
        View mView = LayoutInflater.from(context).inflate(R.layout.popup_updata, null);

        setContentView(mView);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView codeTextView = (TextView) mView.findViewById(R.id.textCode);
        TextView sizeTextView = (TextView) mView.findViewById(R.id.textSize);
        TextView contentTextView = (TextView) mView.findViewById(R.id.textContent);
        TextView timeTextView = (TextView) mView.findViewById(R.id.textTime);

        codeTextView.setText("版本号："+updataBase.getData().getAppVersion());
        sizeTextView.setText("安装包："+updataBase.getData().getApkSize());
        contentTextView.setText("更新内容："+updataBase.getData().getUpdateContent());
        System.out.println("获取时间"+updataBase.getData().getCreatTime());
        timeTextView.setText("版本时间："+TimeUtils.timeChangeYYMMddT(updataBase.getData().getCreatTime()));
        mView.findViewById(com.qmuiteam.qmui.R.id.cancel_button).setOnClickListener(this);
        mView.findViewById(R.id.submit_button).setOnClickListener(this);
        if (updataBase.getData().isForceUpdates()){
            mView.findViewById(com.qmuiteam.qmui.R.id.cancel_button).setVisibility(View.GONE);//强制更新隐藏按钮
        }
        // Recorded whenever the dialog is constructed, whether or not it is ever shown or
        // confirmed.
        SharedPrefrenceUtils.setLong(this.mContext, "upDataTime", TimeUtils.getCurTimeMills());
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                showing = false;
                // The null check guards only the download; the constructor has already read the
                // payload.
                if (mUpdataBase!=null){
                    downloadApk(mUpdataBase.getData().getAppUrl());
                }
                App.isUpdata = true;
                dismiss();
                break;
            case com.qmuiteam.qmui.R.id.cancel_button:
                showing = false;
                App.isUpdata = true;
                dismiss();

                break;
        }
    }

    private void downloadApk(String downloadUrl) {
        // Allows both mobile data and Wi-Fi, so the download may run on a metered connection, and
        // always saves under the same file name in the public Downloads folder.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        //设置在哪些网络情况下进行下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        //通知栏显示下载进度，下载完成后保留通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //下载到sdcard的Download目录
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "铺江湖.apk");
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The overload that takes an export flag exists only from Android 13 (TIRAMISU), so older
        // versions use the two-argument form; registering on the application context keeps the
        // receiver independent of the dialog, which is dismissed right after this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.getApplicationContext().registerReceiver(downloadCompleteReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.getApplicationContext().registerReceiver(downloadCompleteReceiver, filter);
        }
        // enqueue returns immediately while the download runs in the background; completion
        // arrives only through downloadCompleteReceiver.
        downloadManager.enqueue(request);
    }

    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first means this receiver handles a single completion broadcast and
            // cannot fire again for later downloads.
            mContext.getApplicationContext().unregisterReceiver(this);
            // 获取下载完成的下载 ID
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // -1 is the default returned when the broadcast carries no download id.
            if (downloadId != -1) {
                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    // Only a successful download is installed; a failed or other status ends here
                    // without any message.
                    if (cursor.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                        String fileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        Uri apkUri = Uri.parse(fileUri);
                        // 安装下载的 APK 文件
                        installApk(apkUri);
                    }
                }
                cursor.close();
            }
        }
    };

    private void installApk(Uri apkUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start from mContext even when that context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


}
