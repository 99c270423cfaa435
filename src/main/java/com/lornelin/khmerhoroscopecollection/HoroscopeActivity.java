/*
 * Shows a grid of the twelve birth-year horoscopes and opens the daily detail for the tapped year,
 * possibly after an interstitial ad. Taps go through HoroscopeItemClickListener to openHoroscope,
 * which asks getLoadedInterstitial for an ad. If one comes back, an AdClosedCallback holding this
 * activity and the year is passed to it; otherwise openDetail runs at once. openDetail starts
 * HoroscopeDailyDetailActivity when the network is available, or ConnectionAlertActivity when it
 * is not. The static Config.adClosed flag gates whether an ad is offered, and onDestroy resets it
 * to false.
 */
package com.lornelin.khmerhoroscopecollection;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lornelin.khmerhoroscopecollection.network.NetworkChecker;
import com.lornelin.khmerhoroscopecollection.utils.Config;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.f_2;

import java.util.ArrayList;
import java.util.List;

public class HoroscopeActivity extends Activity {

	private InterstitialAd interstitialAd;

	AdapterView.OnItemClickListener itemClickListener = new HoroscopeItemClickListener(this);

	/**
	 * If anything here throws, the exception is logged under the tag "Err" and no further step
	 * runs.
	 */
	final void openHoroscope(int yearSelected) {

		try {
			final InterstitialAd interstitialAd = getLoadedInterstitial();

			if (interstitialAd != null) {

				interstitialAd.a(new AdClosedCallback(this, yearSelected));
			} else {
				openDetail(yearSelected);
			}
		} catch (Exception e) {
			Log.e("Err", "" + e.getMessage());
		}

	}


	/**
	 * The year travels as a string extra, and HoroscopeDailyDetailActivity parses it back with
	 * Integer.parseInt. No extra is added for the connection alert.
	 */
	final void openDetail(int yearSelected) {
		Intent detailIntent;
		if (NetworkChecker.isNetworkAvailable(getApplication())) {
			detailIntent = new Intent(getBaseContext(), HoroscopeDailyDetailActivity.class);
			detailIntent.putExtra("year", "" + yearSelected);
		} else {
			detailIntent = new Intent(getBaseContext(), ConnectionAlertActivity.class);
		}
		startActivity(detailIntent);
	}

	private void enableHomeButton() {
		try {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setupGrid() {
		String[] menuList = getResources().getStringArray(R.array.birth_horoscope_title);
		TypedArray menuArray = getResources().obtainTypedArray(R.array.birth_horoscope_icon);

		List<HoroscopeItem> horoscopeItems = new ArrayList<>();
		// Exactly 12 entries are read, so birth_horoscope_title and birth_horoscope_icon must each
		// hold at least 12 items. An icon entry that is not a resource yields -1.
		for (int i = 0; i < 12; i++) {
			HoroscopeItem item = new HoroscopeItem(menuArray.getResourceId(i, -1), menuList[i]);
			horoscopeItems.add(item);
		}
		// set items to grid view
		HoroscopeGridAdapter horoscopeGridAdapter = new HoroscopeGridAdapter(this, horoscopeItems);
		GridView gvHoroscope = (GridView) findViewById(R.id.gvHoroscope);
		gvHoroscope.setAdapter(horoscopeGridAdapter);
		// Recycled only after every getResourceId call, since a recycled TypedArray must not be
		// read again.
		menuArray.recycle();

		gvHoroscope.setOnItemClickListener(itemClickListener);
	}

	/**
	 * If the constructor throws, the field stays null, getLoadedInterstitial then returns null,
	 * and taps go straight to openDetail.
	 */
	private void initInterstitial() {
		try {
			this.interstitialAd = new InterstitialAd(this);
			this.interstitialAd.a(getResources().getString(R.string.interstitial_ads_unit_id));
			this.interstitialAd.a(new f_2().a());
		} catch (Exception e) {
			Log.e("Err", "" + e.getMessage());
		}

	}

	/**
	 * Shows the interstitial if it is loaded and returns it, otherwise null.
	 */
	public InterstitialAd getLoadedInterstitial() {
		try {
			// Nothing is returned while Config.adClosed is true; onDestroy resets it to false.
			if (this.interstitialAd != null && this.interstitialAd.a() && !Config.adClosed) {
				this.interstitialAd.b();
				return this.interstitialAd;
			}
		} catch (Exception e) {
			Log.e("Err", "" + e.getMessage());
		}
		return null;
	}

	/**
	 * Repeats the last call of initInterstitial on the existing ad, and does nothing when
	 * initInterstitial never created one.
	 */
	public void loadInterstitial() {
		try {
			if (this.interstitialAd != null) {
				this.interstitialAd.a(new f_2().a());
			}
		} catch (Exception e) {
			Log.e("Err", "" + e.getMessage());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_horoscope);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

		setupGrid();
		// The grid is set up first, and initInterstitial catches its own errors, so the grid works
		// even when ad setup fails.
		initInterstitial();

		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/khmerkhao.ttf");
		TextView title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
		title.setTypeface(typeface, Typeface.BOLD);

		enableHomeButton();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the shared flag here lets the next HoroscopeActivity offer an ad again.
		Config.adClosed = false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
