/*
 * Runs after the 350 ms delay that selectSection posts for section 6. It fills the main list with
 * a grid adapter over birthItems, checks and selects the matching drawer row, and sets the action
 * bar title from sectionTitles.
 */
package com.lornelin.khmerhoroscopecollection;

	class BirthListRunnable implements Runnable {
		
		final MainMenuController controller;
		final int position;
		
		BirthListRunnable(MainMenuController controller,int position) {
			this.controller = controller;
			this.position = position;
		}

		@Override
		public void run() {
			
			final HoroscopeGridAdapter adapter =
					new HoroscopeGridAdapter(
							controller.activity,
							controller.activity.birthItems);
			controller.activity.horoscopeListView.setAdapter(adapter);
			controller.activity.drawerListView.setItemChecked(position, true);
			controller.activity.drawerListView.setSelection(position);
			controller.setActionBarTitle(controller.activity.sectionTitles[position]);
		}
	}
