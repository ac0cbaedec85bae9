/*
 * Hosts a one-to-one chat screen. actionStart packs the conversation id, chat type, a display name
 * and a second string into the Intent. onCreate reads the two strings back, and initView embeds a
 * ChatFragment that gets all the extras as its arguments. The header shows both strings joined
 * together. The phone button asks for confirmation and then dials the second string, which the
 * conversation list fills with the partner's phone number.
 */
package com.example.pjhshop.ui.im;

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

import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.util.PermissionsUtils;
import com.velvodex.shop.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ChatActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private FrameLayout fragmlayout;
    private ImageView imageClase;
    private TextView textView301;
    private String formName = "";
    private String formnickName = "";

    /**
     * The extra keys must match the ones onCreate reads. The whole extras bundle, including
     * conversationId and chatType, is later handed to ChatFragment.
     */
    public static void actionStart(Context context, String conversationId, int chatType, String name, String nickName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("formName", name);
        intent.putExtra("formnickName", nickName);
        context.startActivity(intent);
        System.out.println("获取数据" + name + "--" + nickName);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        formName = getIntent().getStringExtra("formName");
        formnickName = getIntent().getStringExtra("formnickName");
        initView();
    }

    private void initView() {
        fragmlayout = findViewById(R.id.fragmlayout);
        // A recreated activity gets its earlier ChatFragment back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmlayout) == null) {
            ChatFragment chatFragment = new ChatFragment();
            // Passing the full extras bundle lets the fragment see the conversationId and chatType
            // set in actionStart.
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragmlayout, chatFragment).commit();
        }

        textView301 = findViewById(R.id.textView301);
        // The two strings are joined with no separator, so a nickname and a phone number appear
        // side by side.
        textView301.setText(formName + formnickName);
        imageClase = findViewById(R.id.image_clase);
        imageClase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onClickJubao(View view) {
        startActivity(new Intent(ChatActivity.this, JubaoActicity.class));
    }

    public void onClickPhone(View view) {
        // The dialog text includes both fields, but only formnickName is passed to callMobile to
        // be dialed.
        String msg = "拨打经纪人" + formName + "的电话" + formnickName + "？";
        new AlertDialog.Builder(this).setTitle("确认").setMessage(msg).setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callMobile(formnickName);
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Nothing is retried after a grant, so the user has to tap the phone button again.
     */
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
    private void callMobile(String phone) {
        // With CALL_PHONE granted, this opens the dialer prefilled through a tel: URI. Otherwise
        // it requests the permission under request code 1, and the answer comes back through the
        // EasyPermissions callbacks above.
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        } else {
            Log.e("消息", "未授权相关权限");
            PermissionsUtils.requestPermissions(ChatActivity.this, "应用需要权限，请允许", 1, perms);
        }
    }
}
