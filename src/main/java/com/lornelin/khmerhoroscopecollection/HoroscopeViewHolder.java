/*
 * Holds a grid cell's icon and title views so that recycled cells skip lookups.
 */
package com.lornelin.khmerhoroscopecollection;

import android.widget.ImageView;
import android.widget.TextView;

	class HoroscopeViewHolder {
		
		ImageView icon;
		TextView title;
	}
