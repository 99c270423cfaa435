/*
 * Runnable for the splash screen. It launches MainActivity and then finishes the splash activity,
 * both through the AppUtils singleton.
 */
package com.lornelin.khmerhoroscopecollection;

import com.lornelin.khmerhoroscopecollection.utils.AppUtils;

	class SplashNavigator implements Runnable {

		final SplashScreenActivity activity;
		
		SplashNavigator(SplashScreenActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			AppUtils.getInstance().launchActivity(activity,
					MainActivity.class);
			AppUtils.getInstance().finishActivity(activity);
		}
	}
