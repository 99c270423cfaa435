/*
 * Dialog button handler tied to the daily horoscope detail screen. A click only writes an
 * error-level log entry and does nothing else with the activity.
 */
package com.lornelin.khmerhoroscopecollection;

import android.content.DialogInterface;
import android.util.Log;

	class CloseClickListener implements DialogInterface.OnClickListener {
		
		final HoroscopeDailyDetailActivity activity;
		
		CloseClickListener(HoroscopeDailyDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			Log.e("Close","true");
		}
	}
