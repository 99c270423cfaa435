/*
 * Gives the indicator color for each eye tab: sky_light for page 0 and orange_light for page 1.
 * Any other position gets 0, which is fully transparent.
 */
package com.lornelin.khmerhoroscopecollection;

	class EyeColorProvider implements ColorProvider {

		final EyeHoroscopeActivity activity;
		
		
		EyeColorProvider(EyeHoroscopeActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getColor(int position) {
			int color = 0;

			switch (position) {
			case 0:
				color = activity.getResources().getColor(
						R.color.sky_light);
				break;
			case 1:
				color = activity.getResources().getColor(
						R.color.orange_light);
				break;
			}

			return color;
		}
	}
