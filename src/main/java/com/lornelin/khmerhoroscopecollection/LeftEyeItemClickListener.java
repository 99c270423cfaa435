/*
 * Opens the detail screen for a tapped left-eye row. It sends position 3 (the eye section index
 * used in selectSection), eye 0, the row index as "number" and "visible" true. The intent uses the
 * stored root view's context, not the clicked row view.
 */
package com.lornelin.khmerhoroscopecollection;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

	class LeftEyeItemClickListener implements AdapterView.OnItemClickListener {

		final LeftEyeFragment fragment;
		final View view;


		LeftEyeItemClickListener(LeftEyeFragment fragment,View view) {
			this.fragment = fragment;
			this.view = view;
		}

		@Override
		public void onItemClick(AdapterView parent, View view,
				int position, long id) {
			
			final Intent eyeDetailIntent = new Intent(this.view.getContext(),
					HoroscopeDetailActivity.class);
			eyeDetailIntent.putExtra("position", 3);
			eyeDetailIntent.putExtra("eye", 0);
			eyeDetailIntent.putExtra("number", position);
			eyeDetailIntent.putExtra("visible", true);

			fragment.startActivity(eyeDetailIntent);
		}
	}
