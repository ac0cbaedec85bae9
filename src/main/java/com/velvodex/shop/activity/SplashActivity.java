package com.velvodex.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velvodex.shop.R;
import com.velvodex.shop.base.BaseActivity;

//启动页
public class SplashActivity extends BaseActivity {

	private static final int WHAT_DELAY = 17;
	private static final int DELAY_TIME = 0;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// Goes to the main page at once, so the splash layout shows only briefly.
		startActivity(new Intent(this, MainActivity.class));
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
