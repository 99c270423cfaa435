/*
 * Shows a connection alert whose Cancel and Try Again buttons both report to one
 * ConnectionAlertClickListener. setFinishOnTouchOutside(false) keeps a touch outside the window
 * from closing it, so the user has to pick a button.
 */
package com.lornelin.khmerhoroscopecollection;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ConnectionAlertActivity extends Activity {
	
	View.OnClickListener clickListener = new ConnectionAlertClickListener(this);
	
	/**
	 * Must run after setContentView, because findViewById searches the inflated layout and would
	 * return null before it.
	 */
	public void setupButtons() {
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/khmerkhao.ttf");

		Button btnCancel = (Button) findViewById(R.id.btn_cancel);
		Button btnTryAgain = (Button) findViewById(R.id.btn_try_again);

		btnCancel.setTypeface(typeface);
		btnTryAgain.setTypeface(typeface);

		btnCancel.setOnClickListener(clickListener);
		btnTryAgain.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connection_alert);
		setFinishOnTouchOutside(false);
		setupButtons();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
