/*
 * Pager adapter for the eye horoscope screen. It pairs a left-eye and a right-eye fragment with
 * titles loaded once from the eye_horoscope string array.
 */
package com.lornelin.khmerhoroscopecollection;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.an;

	public class EyeHoroscopePagerAdapter extends an {
		
		final EyeHoroscopeActivity activity;
		private final String[] titles;
		
		
		public EyeHoroscopePagerAdapter(EyeHoroscopeActivity activity,FragmentManager fm) {
			super(fm);
			this.activity = activity;
			this.titles = activity.getResources().getStringArray(
					R.array.eye_horoscope);
		}

		@Override
		public Fragment a(int position) {
			// Positions other than 0 and 1 return null.
			Fragment pageFragment = null;
			switch (position) {
			case 0:
				pageFragment = new LeftEyeFragment();
				break;
			case 1:
				pageFragment = new RightEyeFragment();
				break;
			}

			return pageFragment;
		}

		@Override
		public CharSequence c(int position) {
			return titles[position];
		}

		/**
		 * The count equals the number of titles, while a builds fragments only for positions 0 and
		 * 1.
		 */
		@Override
		public int b() {
			return titles.length;
		}
	}
