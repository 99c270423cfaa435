/*
 * Success callback for the daily horoscope request. It parses the response as JSON and fills the
 * date and description views for the sign at the position given at construction. Any failure
 * inside the parsing block shows the same try-again message that the error listener uses.
 */
package com.lornelin.khmerhoroscopecollection;

import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

import org.json.JSONArray;
import org.json.JSONObject;

	class DailyHoroscopeResponseListener implements com.a.a.u {
		
		final HoroscopeDailyDetailActivity activity;
		final int position;
		
		DailyHoroscopeResponseListener(HoroscopeDailyDetailActivity activity,int position) {
			this.activity = activity;
			this.position = position;
		}

		@Override
		public void a(Object response) {
			
			// The cast sits outside the try block, so a response that is not a String throws
			// ClassCastException here and does not show the error message.
			showDailyHoroscope((String) response);
		}
		
		public void showDailyHoroscope(String response) {
			// Loading is hidden before parsing, so it disappears on every outcome, including a
			// null response or a parse failure.
			activity.hideLoading();	
			try {
				if(response != null) {				

					Log.d("Response: ", ""+response);

					// Expects an object with a date and a horoscope array indexed by position.
					// Missing keys or an out-of-range index throw JSONException, which is logged
					// and shown as the try-again dialog.
					JSONObject jObj = new JSONObject(response);			 
					String date = jObj.getString("date");	
					Log.d("Date: ", date);

					JSONArray horoJson = jObj.getJSONArray("horoscope");
					JSONObject sign = horoJson.getJSONObject(position);

					String description = sign.getString("description"); // get horoscope data
					
					MyFont horoDate = (MyFont) activity.findViewById(R.id.tvDate);
					ScrollView svDescription = (ScrollView) activity.findViewById(R.id.svDescription);
					MyFont horoDescription = (MyFont) activity.findViewById(R.id.tvDescription);

					horoDate.setText(date);
					// The scroll view is revealed only on success. After a failure it keeps its
					// earlier visibility.
					svDescription.setVisibility(View.VISIBLE);
					horoDescription.setText(description);
				}
				else {
					// A null response is only logged: the views stay unchanged and no error is
					// shown.
					Log.d("E: ", "" + response);
				}
			} catch (Exception e) {
				Log.e("Error ", "" + e.getMessage());
				activity.showError(activity.getString(R.string.str_try_again_message));
			}		
		}
	}
