/*
 * Launches the activity's pendingIntent as it stands when the runnable runs, not as it was when
 * posted.
 */
package com.lornelin.khmerhoroscopecollection;

	class StartActivityRunnable implements Runnable {
		
		final MainMenuController controller;
		
		StartActivityRunnable(MainMenuController controller) {
			this.controller = controller;
		}
		
		@Override
		public void run() {
			controller.activity.startActivity(controller.activity.pendingIntent);
		}
	}
