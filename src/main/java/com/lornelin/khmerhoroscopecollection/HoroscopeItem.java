/*
 * Pair of an icon resource id and a display name. It has no setters and is read by
 * HoroscopeGridAdapter cells.
 */
package com.lornelin.khmerhoroscopecollection;

public class HoroscopeItem {

	private int iconResId;
	private String name;

	public HoroscopeItem(int iconResId, String name) {
		this.iconResId = iconResId;
		this.name = name;
	}

	public int getIconResId() {
		return iconResId;
	}

	public String getName() {
		return name;
	}
}
