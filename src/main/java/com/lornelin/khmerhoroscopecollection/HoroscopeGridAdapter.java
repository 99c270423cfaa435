/*
 * Shows a list of HoroscopeItem objects as icon-and-name cells built from horoscope_grid_item.
 * Recycled cells are reused through a HoroscopeViewHolder kept in each view's tag.
 */
package com.lornelin.khmerhoroscopecollection;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class HoroscopeGridAdapter extends BaseAdapter {

	private Activity context;
	private LayoutInflater inflater;
	/**
	 * Raw list: getView casts each element to HoroscopeItem, so any other element type throws
	 * ClassCastException.
	 */
	private List items;

	public HoroscopeGridAdapter(Activity context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflater is looked up on the first getView call and then cached.
		if (inflater == null) {
			inflater =
					(LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		HoroscopeViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so no parent layout params are applied to the cell.
			convertView =
					inflater.inflate(R.layout.horoscope_grid_item, null);

			holder = new HoroscopeViewHolder();
			holder.icon =
					(ImageView) convertView.findViewById(R.id.ivHoroscopeImg);
			holder.title =
					(TextView) convertView.findViewById(R.id.txtHoroscopeName);

			// The tag lets later calls with a recycled view skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (HoroscopeViewHolder) convertView.getTag();
		}

		HoroscopeItem horoscopeItem = (HoroscopeItem) items.get(position);
		// A null entry leaves the recycled cell showing whatever icon and title it last had.
		if (horoscopeItem != null) {
			holder.icon.setImageResource(horoscopeItem.getIconResId());
			holder.title.setText(horoscopeItem.getName());
		}

		return convertView;
	}
}
