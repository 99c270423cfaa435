/*
 * Opens the detail screen for a tapped cell in the birth-horoscope grid. It sends the drawer
 * section captured at construction as "position" and the tapped cell index as "number", and starts
 * the activity from the main activity.
 */
package com.lornelin.khmerhoroscopecollection;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

	class BirthItemClickListener implements AdapterView.OnItemClickListener {

		final MainMenuController controller;
		final int position;
		
		
		BirthItemClickListener(MainMenuController controller,int position) {
			this.controller = controller;
			this.position = position;
		}

		@Override
		public void onItemClick(AdapterView parent, View view,
				int number, long id) {
			
			final Intent birthIntent = new Intent(controller.activity.getApplication(),
					HoroscopeDetailActivity.class);
			birthIntent.putExtra("position", position);
			birthIntent.putExtra("number", number);

			controller.activity.startActivity(birthIntent);
		}
	}
