/*
 * Fragment for the left-eye page. It inflates fragment_left_eye and lists the eye_move strings
 * with the custom_simple_list row layout. Taps go to LeftEyeItemClickListener, which also receives
 * the root view.
 */
package com.lornelin.khmerhoroscopecollection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

	public class LeftEyeFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {

			// attachToRoot is false because the fragment manager attaches the returned view to the
			// container.
			View rootView =
					inflater
					.inflate(
							R.layout.fragment_left_eye,
							container,
							false);
			ListView listView =
					(ListView) rootView
					.findViewById(R.id.listView_left_eye);
			listView.setAdapter(new ArrayAdapter<String>(g(),
					R.layout.custom_simple_list, getResources().getStringArray(
					R.array.eye_move)));

			listView
			.setOnItemClickListener(new LeftEyeItemClickListener(this,rootView));

			return rootView;
		}
	}
