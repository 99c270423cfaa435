/*
 * Handles the two buttons of the connection alert screen. Try-again restarts the app at
 * MainActivity through AppUtils. Cancel returns RESULT_CANCELED with an empty intent and finishes.
 * Any other view id is ignored.
 */
package com.lornelin.khmerhoroscopecollection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lornelin.khmerhoroscopecollection.utils.AppUtils;

	class ConnectionAlertClickListener implements View.OnClickListener {
		
		final ConnectionAlertActivity activity;
		
		ConnectionAlertClickListener(ConnectionAlertActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			
			case R.id.btn_try_again:

				// Try again with the main activity
				AppUtils.getInstance().restartApp(activity,
						MainActivity.class);
				break;

			case R.id.btn_cancel:

				// Set canceled result and finish the activity
				Intent intent = new Intent();
				// The result is set before finish so the caller receives it.
				activity.setResult(Activity.RESULT_CANCELED, intent);
				activity.finish();
				break;

			default:
				break;
			}
		}
	}
