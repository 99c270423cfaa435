/*
 * Fragment for the right-eye page. It inflates fragment_right_eye and lists the same eye_move
 * strings as the left-eye page, using custom_simple_list. Taps go to RightEyeItemClickListener
 * together with the root view.
 */
package com.lornelin.khmerhoroscopecollection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

	public class RightEyeFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {

			// attachToRoot is false because the fragment manager attaches the returned view to the
			// container.
			View rootView =
					inflater
					.inflate(
							R.layout.fragment_right_eye,
							container,
							false);
			ListView listView =
					(ListView) rootView
					.findViewById(R.id.listView_right_eye);

			listView.setAdapter(new ArrayAdapter<String>(g(),
					R.layout.custom_simple_list, getResources().getStringArray(
					R.array.eye_move)));

			listView
			.setOnItemClickListener(new RightEyeItemClickListener(this,rootView));

			return rootView;
		}
	}
