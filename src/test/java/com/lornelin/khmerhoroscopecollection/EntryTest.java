/*
 * Tests the entry detail screen opened from main-list rows. It covers the title and text from the
 * section's arrays, the share intent, saving to the private file my_favorite, and how saved
 * entries disable the favourite button. It also checks MainMenuController's parsing of that file,
 * the cut action bar title, and that the ad banner is added only with a network. The file holds
 * one section|row& per entry in save order, for example "1|2&6|11&".
 */
package com.lornelin.khmerhoroscopecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Reading, sharing and saving an entry; the banner. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {

	/**
	 * Reads the whole favourites file as text; if the file is missing, openFileInput throws
	 * FileNotFoundException.
	 */
	private static String favoriteFile(Context context) throws Exception {
		try (FileInputStream in = context.openFileInput("my_favorite")) {
			return new String(in.readAllBytes());
		}
	}

	private static ImageButton favoriteButton(HoroscopeDetailActivity detail) {
		return (ImageButton) detail.findViewById(R.id.imageButton_favorite);
	}

	@Test
	public void rowOpensSharesAndSavesItsEntry() throws Exception {
		MainActivity main = Screens.startMain();
		HoroscopeDetailActivity detail = Screens.tapRow(main, 0, HoroscopeDetailActivity.class);
		String title = main.getResources().getStringArray(R.array.horoscope_list)[0];
		String text = main.getResources().getStringArray(R.array.horoscope_detail)[0];
		assertEquals(title, ((TextView) detail.findViewById(R.id.textView_horoscope_title)).getText().toString());
		assertEquals(text, ((TextView) detail.findViewById(R.id.textView_horoscope_description)).getText().toString());

		detail.shareHoroscope(null);
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text is the title after its first dot, a blank line, the description, a blank
		// line and the store link. split(...)[1] needs at least one dot in the title.
		assertEquals(title.split("\\.")[1] + "\n\n" + text
				+ "\n\nhttps://play.google.com/store/apps/details?id=com.lornelin.khmerhoroscopecollection",
				share.getStringExtra(Intent.EXTRA_TEXT));

		assertTrue(favoriteButton(detail).isClickable());
		favoriteButton(detail).performClick();
		// Saving row 0 of section 1 writes exactly "1|0&", and the button then stops accepting
		// clicks.
		assertEquals("1|0&", favoriteFile(detail));
		assertFalse(favoriteButton(detail).isClickable());
		TextView toastText = (TextView) ShadowToast.getLatestToast().getView();
		// The toast text is compared as escaped Unicode characters.
		assertEquals("\u1794\u17b6\u1793\u178a\u17b6\u1780\u17cb\u1785\u17bc\u179b\u1780\u1793\u17d2\u179a\u17d2\u178f\u1780",
				toastText.getText().toString());

		// Reopening the same row must find it saved and keep the button disabled.
		HoroscopeDetailActivity again = Screens.tapRow(main, 0, HoroscopeDetailActivity.class);
		assertFalse(favoriteButton(again).isClickable());
	}

	@Test
	public void savedRowIsDisabledOnlyInItsOwnSection() throws Exception {
		MainActivity main = Screens.startMain();
		try (FileOutputStream out = main.openFileOutput("my_favorite", Context.MODE_PRIVATE)) {
			// Only row 1 of section 2 is saved, so row 1 in section 1 and row 0 in section 2 must
			// stay clickable.
			out.write("2|1&".getBytes());
		}
		assertTrue(favoriteButton(Screens.tapRow(main, 1, HoroscopeDetailActivity.class)).isClickable());
		Screens.tapSection(main, 2);
		assertFalse(favoriteButton(Screens.tapRow(main, 1, HoroscopeDetailActivity.class)).isClickable());
		assertTrue(favoriteButton(Screens.tapRow(main, 0, HoroscopeDetailActivity.class)).isClickable());
	}

	@Test
	public void savingAppendsAndParsingPutsTheNewestFirst() throws Exception {
		MainActivity main = Screens.startMain();
		favoriteButton(Screens.tapRow(main, 2, HoroscopeDetailActivity.class)).performClick();
		Screens.tapSection(main, 6);
		favoriteButton(Screens.tapRow(main, 11, HoroscopeDetailActivity.class)).performClick();
		// Two saves append in order: row 2 of section 1, then row 11 of section 6.
		assertEquals("1|2&6|11&", favoriteFile(main));

		MainMenuController controller = new MainMenuController(main);
		main.favoritePositions = new ArrayList<Integer>();
		main.favoriteNumbers = new ArrayList<Integer>();
		// Fresh lists isolate the parse. Parsing the file and then "4|0&" leaves the entries as
		// 4|0, 6|11, 1|2, the reverse of the order they were parsed.
		controller.parseFavorites(controller.readFavoriteFile());
		controller.parseFavorites("4|0&");
		assertEquals(Arrays.asList(4, 6, 1), main.favoritePositions);
		assertEquals(Arrays.asList(0, 11, 2), main.favoriteNumbers);
	}

	@Test
	public void actionBarTitleIsCutAtTwentyCharacters() {
		MainActivity main = Screens.startMain();
		// Both expected titles end in "...". The first keeps its first twenty characters,
		// including the trailing space.
		assertEquals("1.Love and marriage ...",
				Screens.tapRow(main, 0, HoroscopeDetailActivity.class).getActionBar().getTitle());
		assertEquals("2.Work...", Screens.tapRow(main, 1, HoroscopeDetailActivity.class).getActionBar().getTitle());
	}

	@Test
	public void bannerIsAddedOnlyWithANetwork() {
		Intent intent = new Intent().putExtra("position", 1);
		HoroscopeDetailActivity online = Robolectric.buildActivity(HoroscopeDetailActivity.class, intent).setup().get();
		LinearLayout ads = (LinearLayout) online.findViewById(R.id.ads);
		assertEquals(1, ads.getChildCount());
		AdView banner = (AdView) ((LinearLayout) ads.getChildAt(0)).getChildAt(0);
		Screens.idle(0);
		// After layout the banner is 50 pixels tall, and the title must still end within the
		// window's height.
		assertEquals(50, banner.getHeight());
		TextView title = (TextView) online.findViewById(R.id.textView_horoscope_title);
		int[] place = new int[2];
		title.getLocationInWindow(place);
		assertTrue(place[1] + title.getHeight() <= online.getWindow().getDecorView().getHeight());

		ConnectivityManager manager = (ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With the active network removed before a second activity is built, its ads container
		// stays empty.
		shadowOf(manager).setActiveNetworkInfo(null);
		HoroscopeDetailActivity offline = Robolectric.buildActivity(HoroscopeDetailActivity.class, intent).setup().get();
		assertEquals(0, ((LinearLayout) offline.findViewById(R.id.ads)).getChildCount());
	}
}
