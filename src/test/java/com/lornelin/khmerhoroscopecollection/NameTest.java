/*
 * Reaches the name reading the way a user does, through drawer section 5 and the activity it
 * starts, and checks the text given for typed names, the backspace image and sharing. ask types a
 * name, presses the question button and reads the result view. Expected text is built from
 * behavior_list strings by index.
 */
package com.lornelin.khmerhoroscopecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The name reading. */
@RunWith(RobolectricTestRunner.class)
public class NameTest {

	private BehaviorHoroscopeActivity name;
	private String[] behavior;

	@Before
	public void openNameReading() {
		MainActivity main = Screens.startMain();
		Screens.tapSection(main, 5);
		name = Screens.open(main, BehaviorHoroscopeActivity.class);
		behavior = name.getResources().getStringArray(R.array.behavior_list);
	}

	private String ask(String typed) {
		name.nameInput.setText(typed);
		name.findViewById(R.id.button_ques_behavior).performClick();
		return name.resultView.getText().toString();
	}

	private void touchBackspace() {
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is dispatched, and one such touch removes one character.
		name.findViewById(R.id.imageView_backspace).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	@Test
	public void nameGivesALinePerLetterAndIsShared() {
		// Each letter gives the line at its place in the alphabet (a 0, n 13, b 1, o 14) plus a
		// newline; upper case reads as lower, the repeated a gives nothing and the space gives
		// nothing.
		assertEquals(behavior[0] + "\n" + behavior[13] + "\n" + behavior[1] + "\n" + behavior[14] + "\n", ask("Ana Bo"));

		touchBackspace();
		assertEquals("Ana B", name.nameInput.getText().toString());

		// The share text is the name, a blank line, the result, a blank line and the store page,
		// and it is read from the EXTRA_INTENT of the started intent, where a chooser intent
		// carries the one it wraps.
		name.shareBehavior(null);
		Intent share = shadowOf(name).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Ana B\n\n" + name.resultView.getText()
				+ "\n\nhttps://play.google.com/store/apps/details?id=com.lornelin.khmerhoroscopecollection",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void repeatsAndOtherCharactersFollowTheLetterRules() {
		// zz gives the z line once; c7C gives the c line and one more empty line from its other
		// two characters.
		assertEquals(behavior[25] + "\n", ask("zz"));
		assertEquals(behavior[2] + "\n\n", ask("c7C"));
	}

	@Test
	public void emptyNameChangesNothingAndIsNotShared() {
		String placeholder = name.getString(R.string.textView_behavior_result_description);
		// An empty name leaves the placeholder, backspace on an empty input does nothing, and
		// sharing then starts no activity.
		assertEquals(placeholder, ask(""));
		touchBackspace();
		assertEquals("", name.nameInput.getText().toString());
		name.shareBehavior(null);
		assertNull(shadowOf(name).getNextStartedActivity());
	}
}
