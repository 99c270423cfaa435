/*
 * Builds a tab strip over a swappable page. An IndicatorView coloured by EyeColorProvider gets one
 * MyFont tab per index below pagerAdapter.b(), each labelled by c(i), and goes first in the
 * eye_tabs layout. At start, and on each tab tap, the fragment from a(position) replaces the
 * eye_page content and the indicator moves to that tab.
 */
package com.lornelin.khmerhoroscopecollection;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two tabs, left eye and right eye, over an IndicatorView; the tab picked shows its fragment.
 */
public class EyeHoroscopeActivity extends Activity implements View.OnClickListener {

	private EyeHoroscopePagerAdapter pagerAdapter;
	private IndicatorView indicatorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eye_horoscope);

		pagerAdapter = new EyeHoroscopePagerAdapter(this, new FragmentManager());
		indicatorView = new IndicatorView(this);
		indicatorView.setColorProvider(new EyeColorProvider(this));
		// Width 0 with weight 1 makes the tabs share the strip's width equally.
		for (int i = 0; i < pagerAdapter.b(); i++) {
			TextView tab = new MyFont(this);
			tab.setText(pagerAdapter.c(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 24, 0, 24);
			tab.setOnClickListener(this);
			indicatorView.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		((LinearLayout) findViewById(R.id.eye_tabs)).addView(indicatorView, 0);

		showPage(0);
	}

	/**
	 * A tab shows the page at its place.
	 */
	@Override
	public void onClick(View tab) {
		// The tab's child index serves as the page position, which holds because tabs were added
		// in page order.
		showPage(indicatorView.indexOfChild(tab));
	}

	private void showPage(int position) {
		getFragmentManager().beginTransaction().replace(R.id.eye_page, pagerAdapter.a(position)).commit();
		indicatorView.setScroll(position, 0);
	}
}
