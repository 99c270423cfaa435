/*
 * Returns colors by cycling through the stored array, so position 5 with three colors gives
 * colors[2].
 */
package com.lornelin.khmerhoroscopecollection;

	class ArrayColorProvider implements ColorProvider {

		private int[] colors;

		@Override
		public final int getColor(int position) {
			return colors[position % colors.length];
		}

		void setColors(int... colors) {
			this.colors = colors;
		}
	}
