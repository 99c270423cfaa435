/*
 * Forwards the tapped row index of the horoscope activity's list to openHoroscope. The parent
 * view, the row view and the id are not used.
 */
package com.lornelin.khmerhoroscopecollection;

import android.view.View;
import android.widget.AdapterView;

	class HoroscopeItemClickListener implements AdapterView.OnItemClickListener {
		
		final HoroscopeActivity activity;

		
		HoroscopeItemClickListener(HoroscopeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView parent, View view,
				int position, long id) {
			
			activity.openHoroscope(position);
		}
	}
