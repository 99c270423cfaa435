/*
 * Deletes the last character of activity.nameInput's text once per finger press, editing the
 * Editable in place.
 */
package com.lornelin.khmerhoroscopecollection;

import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

	/**
	 * The backspace image: each touch deletes the last character of the name.
	 */
	class BehaviorTouchListener implements View.OnTouchListener {

		final BehaviorHoroscopeActivity activity;
		final ImageView imageView;

		BehaviorTouchListener(BehaviorHoroscopeActivity activity, ImageView imageView) {
			this.activity = activity;
			this.imageView = imageView;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Editable name = activity.nameInput.getText();
				// An empty name is left alone, because delete(-1, 0) would throw.
				if (name.length() > 0) {
					name.delete(name.length() - 1, name.length());
				}
			}
			// Returning true consumes every event, so the up and move events after a press also
			// come to this listener, and only the press deletes.
			return true;
		}
	}
