/*
 * Serves two screens from one activity. When the launching intent has the boolean extra "about"
 * set to true, it only shows the about layout. Otherwise it shows the clear-confirmation layout,
 * sets the bundled font on the agree and disagree buttons and routes both to one
 * ClearConfirmClickListener.
 */
package com.lornelin.khmerhoroscopecollection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ClearConfirmActivity extends Activity {

	Intent intent;

	/**
	 * Built at field initialisation with this activity, and one instance serves both buttons.
	 */
	View.OnClickListener clickListener = new ClearConfirmClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		intent = getIntent();
		if (intent.getBooleanExtra("about", false)) {

			setContentView(R.layout.about);

		} else {
			setContentView(R.layout.activity_clear_confirm);

			Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/khmerkhao.ttf");

			Button button_agree = (Button) findViewById(R.id.button_agree);
			Button button_disagree = (Button) findViewById(R.id.button_disagree);

			button_agree.setTypeface(typeface);
			button_disagree.setTypeface(typeface);

			button_agree.setOnClickListener(clickListener);
			button_disagree.setOnClickListener(clickListener);

		}
	}

}
