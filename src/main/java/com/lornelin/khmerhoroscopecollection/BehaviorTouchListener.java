package com.lornelin.khmerhoroscopecollection;

import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

	/**
	 * The backspace image: each touch deletes the last character of the name, and the image is
	 * dimmed while it is held.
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
				imageView.setAlpha(0.5f);
				Editable name = activity.nameInput.getText();
				if (name.length() > 0) {
					name.delete(name.length() - 1, name.length());
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				imageView.setAlpha(1f);
			}
			return true;
		}
	}
