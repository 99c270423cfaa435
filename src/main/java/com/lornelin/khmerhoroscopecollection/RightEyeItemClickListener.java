/*
 * Opens the detail screen for a tapped right-eye row. It sends position 3, eye 1, the row index as
 * "number" and "visible" true. The eye value is the only difference from the left-eye listener,
 * and the intent uses the stored root view's context.
 */
package com.lornelin.khmerhoroscopecollection;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

	class RightEyeItemClickListener implements AdapterView.OnItemClickListener {

		final RightEyeFragment fragment;
		final View view;
		
		RightEyeItemClickListener(RightEyeFragment fragment,View view) {
			this.fragment = fragment;
			this.view = view;
		}

		@Override
		public void onItemClick(AdapterView parent, View view,
				int position, long id) {
			final Intent eyeDetailIntent = new Intent(this.view.getContext(),
					HoroscopeDetailActivity.class);
			eyeDetailIntent.putExtra("position", 3);
			eyeDetailIntent.putExtra("eye", 1);
			eyeDetailIntent.putExtra("number", position);
			eyeDetailIntent.putExtra("visible", true);

			fragment.startActivity(eyeDetailIntent);
		}
	}
