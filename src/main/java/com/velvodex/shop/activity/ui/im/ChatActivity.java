/*
 * Hosts a single chat screen: actionStart packs the conversation id, chat type and two display
 * strings into the launching Intent, onCreate reads the strings back, and initView places a
 * ChatFragment that receives the same extras. The two strings form the title and drive the call
 * flow. onClickPhone confirms with a dialog, and callMobile opens the dialer only when CALL_PHONE
 * is granted, otherwise asking for it through PermissionsUtils. The report button opens
 * JubaoActicity with no extras.
 */
package com.velvodex.shop.activity.ui.im;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.velvodex.shop.R;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.util.PermissionsUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ChatActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private FrameLayout fragmlayout;
    private TextView textView301;
    private ImageView imageClase;
    private String formName = "";
    private String formnickName = "";

    /**
     * The extra keys written here are the ones onCreate and ChatFragment read back, so renaming
     * one side alone breaks the screen; the conversation list passes a phone number as nickName.
     */
    public static void actionStart(Context context, String conversationId, int chatType, String name, String nickName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("formName", name);
        intent.putExtra("formnickName", nickName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // getStringExtra returns null for an absent key, so the empty-string defaults do not
        // survive a launch that omits these extras.
        formName = getIntent().getStringExtra("formName");
        formnickName = getIntent().getStringExtra("formnickName");
        initView();
    }

    private void initView() {
        fragmlayout = (FrameLayout) findViewById(R.id.fragmlayout);
        // After recreation the fragment manager restores the existing ChatFragment into this
        // container, so adding only when it is empty keeps one fragment instead of stacking a
        // second.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmlayout) == null) {
            ChatFragment chatFragment = new ChatFragment();
            // All launch extras, including conversationId and chatType, are handed to the fragment
            // unchanged.
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragmlayout, chatFragment).commit();
        }
        textView301 = findViewById(R.id.textView301);
        imageClase = findViewById(R.id.image_clase);
        textView301.setText(formName+formnickName);
        imageClase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * @param v 举报投诉
     */
    public void onClickJubao(View v) {
        startActivity(new Intent(ChatActivity.this, JubaoActicity.class));
    }

    public void onClickPhone(View v) {
        // formnickName holds the number that is both shown in this prompt and dialed on confirm.
        String str = "拨打经纪人" + formName + "的电话" + formnickName + "？";
        new AlertDialog.Builder(ChatActivity.this).setTitle("确认").setMessage(str).setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callMobile(formnickName);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionsUtils.onPermissionsDenied(ChatActivity.this, perms);
    }

    /**
     * 拨打电话
     */
    private void callMobile(String mServicePhone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the CALL_PHONE check still
        // gates it, and request code 1 is what the permission callbacks receive.
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(ChatActivity.this, perms)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mServicePhone);
            intent.setData(data);
            startActivity(intent);
        } else {
            Log.e("消息", "未授权相关权限");
            PermissionsUtils.requestPermissions(this, "应用需要权限，请允许", 1, perms);
        }
    }
}
