/*
 * Tests MyFavorite, reached through main-menu section 7 and seeded by writing the my_favorite file
 * first, and the about screen from section 8. Rows appear newest first, titled from their
 * section's array, and a row opens its detail. Clearing goes through ClearConfirmActivity:
 * agreeing empties the list and the file, disagreeing keeps both.
 */
package com.lornelin.khmerhoroscopecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The favourites list, its rows, clearing it; and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	private MainActivity main;

	/**
	 * A null saved string writes no file, the case missingFileShowsAnEmptyList covers.
	 */
	private MyFavorite openFavorites(String saved) throws Exception {
		main = Screens.startMain();
		if (saved != null) {
			try (FileOutputStream out = main.openFileOutput("my_favorite", Context.MODE_PRIVATE)) {
				out.write(saved.getBytes());
			}
		}
		Screens.tapSection(main, 7);
		return Screens.open(main, MyFavorite.class);
	}

	private static ListAdapter rows(MyFavorite favorites) {
		return ((ListView) favorites.findViewById(R.id.listView_favorite)).getAdapter();
	}

	/** Clears through ClearConfirmActivity, answering with the given button; returns its result. */
	private static int clear(MyFavorite favorites, int button) {
		favorites.clearFavorites(null);
		ShadowActivity.IntentForResult request = shadowOf(favorites).getNextStartedActivityForResult();
		// The clear request must not carry about=true, which is the extra that selects the about
		// layout.
		assertFalse(request.intent.getBooleanExtra("about", false));
		ClearConfirmActivity confirm = Robolectric.buildActivity(ClearConfirmActivity.class, request.intent).setup().get();
		confirm.findViewById(button).performClick();
		assertTrue(confirm.isFinishing());
		// The confirm screen's result code and data are handed to MyFavorite's onActivityResult
		// here, since the test passes the result on by hand.
		shadowOf(favorites).receiveResult(request.intent, shadowOf(confirm).getResultCode(),
				shadowOf(confirm).getResultIntent());
		return shadowOf(confirm).getResultCode();
	}

	@Test
	public void listsOpensAndClearsTheSavedEntries() throws Exception {
		MyFavorite favorites = openFavorites("1|0&2|1&");
		assertEquals(2, rows(favorites).getCount());
		// For "1|0&2|1&", row 0 is the later entry 2|1 from dream_list, and row 1 is 1|0 from
		// horoscope_list.
		assertEquals(main.getResources().getStringArray(R.array.dream_list)[1], rows(favorites).getItem(0));
		assertEquals(main.getResources().getStringArray(R.array.horoscope_list)[0], rows(favorites).getItem(1));

		((ListView) favorites.findViewById(R.id.listView_favorite)).performItemClick(null, 0, 0);
		// Opening row 0 must show entry 1 of dream_horoscope_detail.
		HoroscopeDetailActivity detail = Screens.open(favorites, HoroscopeDetailActivity.class);
		assertEquals(main.getResources().getStringArray(R.array.dream_horoscope_detail)[1],
				((TextView) detail.findViewById(R.id.textView_horoscope_description)).getText().toString());

		assertEquals(Activity.RESULT_OK, clear(favorites, R.id.button_agree));
		assertEquals(0, rows(favorites).getCount());
		// Agreeing deletes the file itself, not just its contents.
		assertFalse(new File(main.getFilesDir(), "my_favorite").exists());
	}

	@Test
	public void disagreeKeepsListAndFile() throws Exception {
		MyFavorite favorites = openFavorites("6|3&");
		assertEquals(Activity.RESULT_CANCELED, clear(favorites, R.id.button_disagree));
		// Section 6 falls to MyFavorite's default case, so its title comes from
		// birth_horoscope_title_long.
		assertEquals(main.getResources().getStringArray(R.array.birth_horoscope_title_long)[3], rows(favorites).getItem(0));
		assertTrue(new File(main.getFilesDir(), "my_favorite").exists());
	}

	@Test
	public void missingFileShowsAnEmptyList() throws Exception {
		assertEquals(0, rows(openFavorites(null)).getCount());
	}

	@Test
	public void aboutSectionShowsTheAboutLayout() {
		MainActivity main = Screens.startMain();
		Screens.tapSection(main, 8);
		ClearConfirmActivity about = Screens.open(main, ClearConfirmActivity.class);
		assertTrue(about.getIntent().getBooleanExtra("about", false));
		// The about text is read as the first child of the content frame, not looked up by an id.
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.str_about), text.getText().toString());
	}
}
