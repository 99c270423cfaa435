/*
 * Error callback for the daily horoscope request. It logs the error message, hides the loading
 * indicator and shows the try-again message on the activity.
 */
package com.lornelin.khmerhoroscopecollection;

import android.util.Log;

	class DailyHoroscopeErrorListener implements com.a.a.t {
		
		final HoroscopeDailyDetailActivity activity;
		
		DailyHoroscopeErrorListener(HoroscopeDailyDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void a(com.a.a.z error) {
			Log.e("VolleyError","" + error.getMessage());
			
			activity.hideLoading();
			activity.showError(activity.getString(R.string.str_try_again_message));
		}
	}
