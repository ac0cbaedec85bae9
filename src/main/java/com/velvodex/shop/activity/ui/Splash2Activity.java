/*
 * Shows a splash screen that leads to MainActivity, either at once when the stored "oneStart" flag
 * is true or when splashClick runs.
 */
package com.velvodex.shop.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvodex.shop.R;
import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.util.SharedPrefrenceUtils;

public class Splash2Activity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash2);
		// A missing flag reads as false, so the splash stays up.
		if (SharedPrefrenceUtils.getBoolean(this, "oneStart", false)) {
			startActivity(new Intent(Splash2Activity.this, MainActivity.class));
			finish();
		}
	}

	public void splashClick(View v) {
		startActivity(new Intent(Splash2Activity.this, MainActivity.class));
		// Finishing keeps Back from returning here.
		finish();
	}
}
