/*
 * Tests the eye-reading screen reached from main-menu section 3. The indicator's tabs take their
 * titles from eye_horoscope. Its bar starts under the first tab in sky_light and moves under the
 * second tab in orange_light after a click. Each tab's fragment lists rows that open the matching
 * detail text with the favourite button hidden.
 */
package com.lornelin.khmerhoroscopecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The eye reading's tabs, indicator and rows. */
@RunWith(RobolectricTestRunner.class)
public class EyeTest {

	/** The indicator's bar, as onDraw paints it: left edge and colour. */
	private static float[] drawnBar(View indicator) {
		// This Canvas records each drawRect call's left edge and paint colour instead of drawing,
		// and the first recorded rectangle is taken as the bar.
		final List<float[]> rects = new ArrayList<>();
		indicator.draw(new Canvas() {
			@Override
			public void drawRect(float left, float top, float right, float bottom, Paint paint) {
				rects.add(new float[] {left, paint.getColor()});
			}
		});
		return rects.get(0);
	}

	private static ListView page(EyeHoroscopeActivity eye, Class<?> fragment, int list) {
		// Pending fragment transactions run first, because showPage only commits them.
		eye.getFragmentManager().executePendingTransactions();
		assertTrue(fragment.isInstance(eye.getFragmentManager().findFragmentById(R.id.eye_page)));
		return (ListView) eye.findViewById(list);
	}

	private static String openedText(EyeHoroscopeActivity eye, ListView list, int row) {
		list.performItemClick(null, row, row);
		HoroscopeDetailActivity detail = Screens.open(eye, HoroscopeDetailActivity.class);
		// A detail opened from either eye must carry position 3 and hide the favourite button.
		assertEquals(3, detail.getIntent().getIntExtra("position", 0));
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.imageButton_favorite).getVisibility());
		return ((TextView) detail.findViewById(R.id.textView_horoscope_description)).getText().toString();
	}

	@Test
	public void tabsShowEachEyesListAndItsReadings() {
		MainActivity main = Screens.startMain();
		Screens.tapSection(main, 3);
		EyeHoroscopeActivity eye = Screens.open(main, EyeHoroscopeActivity.class);
		Screens.idle(10);

		LinearLayout indicator = (LinearLayout) ((LinearLayout) eye.findViewById(R.id.eye_tabs)).getChildAt(0);
		String[] titles = eye.getResources().getStringArray(R.array.eye_horoscope);
		assertEquals(2, indicator.getChildCount());
		assertEquals(titles[0], ((TextView) indicator.getChildAt(0)).getText().toString());
		assertEquals(titles[1], ((TextView) indicator.getChildAt(1)).getText().toString());
		assertEquals(0f, drawnBar(indicator)[0], 0f);
		assertEquals(eye.getResources().getColor(R.color.sky_light), (int) drawnBar(indicator)[1]);

		ListView left = page(eye, LeftEyeFragment.class, R.id.listView_left_eye);
		assertEquals(eye.getResources().getStringArray(R.array.eye_move).length, left.getAdapter().getCount());
		assertEquals(eye.getResources().getStringArray(R.array.left_eye_horoscope_detail)[1], openedText(eye, left, 1));

		indicator.getChildAt(1).performClick();
		ListView right = page(eye, RightEyeFragment.class, R.id.listView_right_eye);
		// The second tab must sit right of the first, so a bar whose left edge matches it proves
		// the bar moved.
		assertTrue(indicator.getChildAt(1).getLeft() > 0);
		assertEquals(indicator.getChildAt(1).getLeft(), drawnBar(indicator)[0], 0f);
		assertEquals(eye.getResources().getColor(R.color.orange_light), (int) drawnBar(indicator)[1]);
		// Row 2 of the right list must open entry 2 of right_eye_horoscope_detail, just as left
		// row 1 opened entry 1 of the left array.
		assertEquals(eye.getResources().getStringArray(R.array.right_eye_horoscope_detail)[2], openedText(eye, right, 2));
	}
}
