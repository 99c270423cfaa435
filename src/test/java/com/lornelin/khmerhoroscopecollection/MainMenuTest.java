/*
 * Drives MainActivity's drawer through its list view under Robolectric and checks what a tapped
 * section does to the main list, the action bar title, the drawer's checked row and the drawer's
 * visibility, or which activity it starts. Each test begins from Screens.startMain, which has
 * already idled the main looper 350 ms so the first section has filled the list. A section's
 * effect arrives only after a delay, so each tap is followed by idling the looper before anything
 * is checked.
 */
package com.lornelin.khmerhoroscopecollection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's sections, through MainMenuController as MainActivity joins it. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private MainActivity main;

	@Before
	public void startMain() {
		main = Screens.startMain();
	}

	private void tapSection(int section) {
		// The clicked view is null and the id equals the position, so the drawer's item-click
		// handling must work from the position alone.
		main.drawerListView.performItemClick(null, section, section);
	}

	private String[] shownRows() {
		ListAdapter adapter = main.horoscopeListView.getAdapter();
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = adapter.getItem(i).toString();
		}
		return rows;
	}

	@Test
	public void listSectionFillsTheMainListAfterTheDelay() {
		// Nine drawer sections; before any tap the main list already shows the horoscope list
		// strings, filled during startMain's idle.
		assertEquals(9, main.drawerListView.getAdapter().getCount());
		assertArrayEquals(main.getResources().getStringArray(R.array.horoscope_list), shownRows());

		tapSection(2);
		// After 300 ms the old rows are still shown, and 50 ms more (350 in all) brings the dream
		// list, so a list section's delay is over 300 and at most 350 ms.
		Screens.idle(300);
		assertArrayEquals(main.getResources().getStringArray(R.array.horoscope_list), shownRows());
		Screens.idle(50);
		assertArrayEquals(main.getResources().getStringArray(R.array.dream_list), shownRows());
		assertEquals(main.sectionTitles[2], main.getActionBar().getTitle());
		assertEquals(2, main.drawerListView.getCheckedItemPosition());
		// Choosing a section leaves the drawer closed; with the drawer stub, closed means GONE.
		assertEquals(View.GONE, main.navigator.f().getVisibility());
	}

	@Test
	public void birthSectionShowsTwelveRowsWithIcons() {
		tapSection(6);
		// 350 ms is enough, by the bound the first test finds for a section's delay.
		Screens.idle(350);
		ListAdapter adapter = main.horoscopeListView.getAdapter();
		assertEquals(12, adapter.getCount());
		TypedArray icons = main.getResources().obtainTypedArray(R.array.birth_horoscope_icon);
		for (int i = 0; i < 12; i++) {
			HoroscopeItem item = (HoroscopeItem) adapter.getItem(i);
			assertEquals(main.getResources().getStringArray(R.array.birth_horoscope_title)[i], item.getName());
			// -1 is the fallback when the typed array holds no resource at i, so a missing icon
			// would compare as -1.
			assertEquals(icons.getResourceId(i, -1), item.getIconResId());
		}
		icons.recycle();
		// Building row 0 with no view to reuse checks that the adapter really puts the icon into
		// the row's image view.
		View row = adapter.getView(0, null, main.horoscopeListView);
		assertNotNull(((ImageView) row.findViewById(R.id.ivHoroscopeImg)).getDrawable());
		assertEquals(main.sectionTitles[6], main.getActionBar().getTitle());
	}

	@Test
	public void activitySectionStartsItsActivity() {
		tapSection(5);
		// An activity section has started its activity within 250 ms.
		Screens.idle(250);
		assertEquals(BehaviorHoroscopeActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Tapping row 0 of the list then starts an intent whose position extra is 1, one more than
		// the row.
		main.horoscopeListView.performItemClick(null, 0, 0);
		assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("position", -1));
	}

	@Test
	public void homeButtonOpensAndClosesTheDrawer() {
		View drawer = main.navigator.f();
		// The first press of the home item opens the drawer and the second closes it again.
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertEquals(View.VISIBLE, drawer.getVisibility());
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertEquals(View.GONE, drawer.getVisibility());
	}
}
