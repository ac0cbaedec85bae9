package com.velvodex.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velvodex.shop.R;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.util.SharedPrefrenceUtils;

//启动页
public class SplashActivity extends BaseActivity {

	private static final int WHAT_DELAY = 17;
	private static final int DELAY_TIME = 0;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// Goes on at once, so the splash layout shows only briefly.
		// The walkthrough shows until its last page stores "PJHisFistHome".
		boolean walkthroughSeen = SharedPrefrenceUtils.getString(this, "PJHisFistHome", "").equals("1");
		startActivity(new Intent(this, walkthroughSeen ? MainActivity.class
				: com.velvodex.shop.activity.ui.splash.SplashActivity.class));
		// Finishing keeps the splash off the back stack, so Back from the main page does not
		// return here.
		finish();

	}

	// 延时事件消息传递
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only WHAT_DELAY leads home; other message codes are ignored.
			switch (msg.what) {
			case WHAT_DELAY:
				goHome();
				break;
			}
		}
	};

	/**
	 * 进入主页
	 */
	private void goHome() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	
}
