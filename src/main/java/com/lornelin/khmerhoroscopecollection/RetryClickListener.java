/*
 * Dialog button handler tied to the daily horoscope detail screen. It writes an error-level log
 * entry and then asks the activity to load its horoscope again.
 */
package com.lornelin.khmerhoroscopecollection;

import android.content.DialogInterface;
import android.util.Log;

	class RetryClickListener implements DialogInterface.OnClickListener {
		
		final HoroscopeDailyDetailActivity activity;
		
		RetryClickListener(HoroscopeDailyDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			Log.e("Try","true");
			// Reloads using the activity's current yearIndex.
			activity.loadHoroscope(activity.yearIndex);
		}
	}
