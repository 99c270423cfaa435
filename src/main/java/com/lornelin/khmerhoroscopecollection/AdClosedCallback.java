package com.lornelin.khmerhoroscopecollection;

import com.lornelin.khmerhoroscopecollection.util.AdState;
import com.google.android.gms.ads.AdListener;

	class AdClosedCallback extends AdListener {

		final HoroscopeActivity activity;
		final int position;
		
		AdClosedCallback(HoroscopeActivity activity,int position) {
			this.activity = activity;
			this.position = position;
		}

		@Override
		public void a() {

			// Remember that the ad was closed
			AdState.adClosed = true;

			// The pending section launches first, then the position captured when this callback
			// was created.
			activity.launchPendingSection();

			// Launch the selected section
			activity.openSection(position);
		}
	}
