/*
 * Tests the daily reading screen against a local HoroscopeServer. Its URL is written into
 * Config.keys[3] before each test, and the server is stopped after. Tests open the grid through
 * the main menu or build HoroscopeDailyDetailActivity directly with a "year" extra. The shown text
 * is compared with the server's own JSON, fetched by serverAnswer. Other cases cover a stopped
 * server, a non-JSON answer, a busy serial executor, the missing-network alert, a dialog with null
 * arguments and the interstitial-closed callback.
 */
package com.lornelin.khmerhoroscopecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornelin.khmerhoroscopecollection.utils.Config;
import com.lornelin.khmerhoroscopecollection.utils.KhmerAlertDialog;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.Permission;
import java.util.concurrent.CountDownLatch;

import stubserver.HoroscopeServer;

/** The daily reading from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DailyTest {

	private HoroscopeServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which port() then reports for the URL.
		server = HoroscopeServer.start(0, "stubs/server/readings.txt");
		// Config.keys is shared static state, and answerThatIsNotTheReadingsShowsTryAgain
		// overwrites it, so each test starts from this freshly written URL.
		Config.keys[3] = "http://127.0.0.1:" + server.port() + "/daily";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static HoroscopeActivity openGrid() {
		MainActivity main = Screens.startMain();
		Screens.tapSection(main, 0);
		return Screens.open(main, HoroscopeActivity.class);
	}

	private static HoroscopeDailyDetailActivity openDaily(int year) {
		// The year goes in as a string; year 4 becomes "4", the same form the grid tap is checked
		// to send.
		Intent intent = new Intent().putExtra("year", "" + year);
		return Robolectric.buildActivity(HoroscopeDailyDetailActivity.class, intent).setup().get();
	}

	private static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static JSONObject serverAnswer() throws Exception {
		// Expected values come from the same endpoint the app reads, so the assertions hold for
		// whatever readings the server file contains.
		try (InputStream in = new URL(Config.keys[3]).openStream()) {
			return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		}
	}

	@Test
	public void gridTapShowsTheServersReadingForThatIndex() throws Exception {
		HoroscopeActivity grid = openGrid();
		GridView gridView = (GridView) grid.findViewById(R.id.gvHoroscope);
		assertEquals(12, gridView.getAdapter().getCount());

		// Index 4 drives every check that follows: the title and icon at index 4 of their arrays,
		// and the fifth element of the JSON "horoscope" array.
		gridView.performItemClick(null, 4, 4);
		HoroscopeDailyDetailActivity daily = Screens.open(grid, HoroscopeDailyDetailActivity.class);
		assertEquals("4", daily.getIntent().getStringExtra("year"));
		assertEquals(daily.getResources().getStringArray(R.array.birth_horoscope_title)[4], daily.getActionBar().getTitle());
		TypedArray icons = daily.getResources().obtainTypedArray(R.array.birth_horoscope_icon);
		assertEquals(icons.getResourceId(4, -1), shadowOf(((ImageView) daily.findViewById(R.id.ivHoroscopeAnimal))
				.getDrawable()).getCreatedFromResId());
		icons.recycle();
		// The reading arrives asynchronously; the texts are compared only after svDescription is
		// visible.
		Screens.waitFor(() -> shown(daily, R.id.svDescription));

		JSONObject answer = serverAnswer();
		assertEquals(answer.getString("date"), text(daily, R.id.tvDate));
		assertEquals(answer.getJSONArray("horoscope").getJSONObject(4).getString("description"),
				text(daily, R.id.tvDescription));
		assertFalse(shown(daily, R.id.pgBar));
		assertFalse(shown(daily, R.id.tvLoading));
	}

	@Test
	public void failedRequestShowsTryAgainWhichReloads() throws Exception {
		// With the server down the request fails, and the try-again dialog must appear with
		// neither the spinner nor the description shown.
		server.stop();
		HoroscopeDailyDetailActivity detail = openDaily(2);
		Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertFalse(shown(detail, R.id.pgBar));
		assertFalse(shown(detail, R.id.svDescription));
		assertEquals(detail.getString(R.string.str_try_again_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// Restarting through startServer gives a new free port and rewrites Config.keys[3] before
		// the positive button is pressed.
		startServer();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// One main-looper task runs, so the reload shows the spinner before any result arrives.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(shown(detail, R.id.pgBar));
		Screens.waitFor(() -> shown(detail, R.id.svDescription));
		assertEquals(serverAnswer().getJSONArray("horoscope").getJSONObject(2).getString("description"),
				text(detail, R.id.tvDescription));
	}

	@Test
	public void readingThatArrivesBeforeTheLoadingTaskEndsHidesTheSpinner() throws Exception {
		// A task that is still running, such as the push registration, holds the serial executor.
		CountDownLatch running = new CountDownLatch(1);
		// Until running is counted down, every later task on AsyncTask's serial executor waits, so
		// no AsyncTask the screen starts can finish while the reading comes in.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				running.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		HoroscopeDailyDetailActivity detail = openDaily(1);
		Screens.waitFor(() -> shown(detail, R.id.svDescription));
		CountDownLatch loadingTaskEnded = new CountDownLatch(1);
		// This marker task is queued after the screen's tasks, so its countdown means those
		// earlier tasks have run.
		AsyncTask.SERIAL_EXECUTOR.execute(loadingTaskEnded::countDown);
		running.countDown();
		loadingTaskEnded.await();
		// Idling delivers the callbacks those tasks posted, and the spinner must still be hidden
		// afterwards rather than turned back on.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(shown(detail, R.id.pgBar));
	}

	@Test
	public void answerThatIsNotTheReadingsShowsTryAgain() throws Exception {
		// A second server on a free port answers every path with the four bytes "oops", which is
		// not JSON.
		HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		other.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 4);
			exchange.getResponseBody().write("oops".getBytes());
			exchange.close();
		});
		other.start();
		try {
			Config.keys[3] = "http://127.0.0.1:" + other.getAddress().getPort() + "/";
			HoroscopeDailyDetailActivity detail = openDaily(0);
			// The test waits for the loading text to hide rather than for the description, because
			// the description must never appear.
			Screens.waitFor(() -> !shown(detail, R.id.tvLoading));
			assertFalse(shown(detail, R.id.svDescription));
			assertEquals(detail.getString(R.string.str_try_again_message),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		} finally {
			other.stop(0);
		}
	}

	@Test
	public void dialogWithoutListenersStillShows() {
		// Null for the last four constructor arguments must still give a dialog that shows.
		new KhmerAlertDialog(Screens.startMain(), "", "info", null, null, null, null).show();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void withoutNetworkTheConnectionAlertOpens() {
		HoroscopeActivity grid = openGrid();
		ConnectivityManager manager = (ConnectivityManager) grid.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With the active network removed, the cell tap is expected to open
		// ConnectionAlertActivity instead of the reading.
		shadowOf(manager).setActiveNetworkInfo(null);
		((GridView) grid.findViewById(R.id.gvHoroscope)).performItemClick(null, 1, 1);
		ConnectionAlertActivity alert = Screens.open(grid, ConnectionAlertActivity.class);
		alert.findViewById(R.id.btn_cancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(alert).getResultCode());
		assertTrue(alert.isFinishing());

		// A fresh alert is built because the first one is already finishing after cancel.
		alert = Robolectric.buildActivity(ConnectionAlertActivity.class).setup().get();
		SecurityManager before = System.getSecurityManager();
		// This manager turns any System.exit into a SecurityException and allows everything else,
		// so an exit on the try-again path cannot end the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit blocked in the test");
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			alert.findViewById(R.id.btn_try_again).performClick();
		} finally {
			System.setSecurityManager(before);
		}
		Intent restart = shadowOf(alert).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		// Only the CLEAR_TASK bit is checked; other flags on the restart intent are ignored.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
	}

	@Test
	public void closedInterstitialOpensTheDetailAndBlocksFurtherAds() {
		ActivityController<HoroscopeActivity> controller = Robolectric.buildActivity(HoroscopeActivity.class).setup();
		HoroscopeActivity grid = controller.get();
		new AdClosedCallback(grid, 7).a();
		assertTrue(Config.adClosed);
		assertEquals("7", shadowOf(grid).getNextStartedActivity().getStringExtra("year"));
		assertNull(grid.getLoadedInterstitial());
		// Destroying the grid must reset the static Config.adClosed to false, so later tests do
		// not inherit the flag.
		controller.pause().stop().destroy();
		assertFalse(Config.adClosed);
	}
}
