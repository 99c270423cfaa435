package com.lornelin.khmerhoroscopecollection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

	/**
	 * Finishes the activity after every click. Agree sets RESULT_OK and disagree sets
	 * RESULT_CANCELED.
	 */
	class ClearConfirmClickListener implements View.OnClickListener {
		
		final ClearConfirmActivity activity;
		
		ClearConfirmClickListener(ClearConfirmActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			
			// Prepare the result intent
			activity.intent = new Intent();
			
			switch (v.getId()) {
			case R.id.button_agree:
				
				// If agree button was clicked, set success
				activity.setResult(Activity.RESULT_OK, activity.intent);
				break;
				
			case R.id.button_disagree:
				
				// If disagree button was clicked, set canceled
				activity.setResult(Activity.RESULT_CANCELED, activity.intent);
				break;
				
			// Other ids set no result, so the caller gets the activity's default, RESULT_CANCELED.
			default:
				break;
			}
			
			// Close activity
			activity.finish();
		}
	}
