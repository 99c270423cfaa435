/*
 * Runs after the 350 ms delay that selectSection posts for text-list sections. It shows listItems
 * through a simple string adapter and sets the title from sectionTitles.
 */
package com.lornelin.khmerhoroscopecollection;

import android.widget.ArrayAdapter;

	class HoroscopeListRunnable implements Runnable {
		
		final MainMenuController controller;
		final int position;
		
		HoroscopeListRunnable(MainMenuController controller,int position) {
			this.controller = controller;
			this.position = position;
		}

		@Override
		public void run() {
			
			ArrayAdapter<String> adapter =
					new ArrayAdapter<String>(
							controller.activity.getApplicationContext(),
							R.layout.custom_simple_list,
							controller.activity.listItems);
			controller.activity.horoscopeListView.setAdapter(adapter);
			
			// Checking and then selecting the drawer row highlights it and scrolls to the section
			// that was just chosen.
			controller.activity.drawerListView.setItemChecked(position, true);
			controller.activity.drawerListView.setSelection(position);
			controller.setActionBarTitle(controller.activity.sectionTitles[position]);
		}
	}
