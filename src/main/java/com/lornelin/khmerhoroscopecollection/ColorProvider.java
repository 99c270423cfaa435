package com.lornelin.khmerhoroscopecollection;

	/**
	 * Gives the indicator colour of a tab position.
	 */
	interface ColorProvider {

		int getColor(int position);
	}
