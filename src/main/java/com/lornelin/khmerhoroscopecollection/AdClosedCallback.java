package com.lornelin.khmerhoroscopecollection;

import com.lornelin.khmerhoroscopecollection.utils.Config;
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
			Config.adClosed = true;

			// The next ad is requested first, then the position captured when this callback was
			// created opens.
			activity.loadInterstitial();

			// Launch the selected section
			activity.openDetail(position);
		}
	}
