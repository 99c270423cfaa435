package com.lornelin.khmerhoroscopecollection;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Shows the splash layout, then SplashNavigator opens MainActivity and finishes this screen.
 */
public class SplashScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		new Handler().postDelayed(new SplashNavigator(this), 2000);
	}
}
