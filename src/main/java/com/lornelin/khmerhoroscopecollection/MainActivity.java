/*
 * Sets up the main screen. The drawer list is filled from menu_sections, and its clicks go to a
 * MainMenuController built on this activity. MainDrawerToggle ties the drawer to the action bar's
 * home button. The action bar title is then set in the bundled font, the controller shows section
 * 1, and push registration starts in the background.
 */
package com.lornelin.khmerhoroscopecollection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lornelin.khmerhoroscopecollection.gcm.GcmRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer of sections and the main list; MainMenuController handles what a section does.
 */
public class MainActivity extends Activity {

	/**
	 * These fields are package-visible and written from outside. The tests, for instance, replace
	 * favoritePositions and favoriteNumbers and read both list views.
	 */
	ListView horoscopeListView;
	ListView drawerListView;
	Intent pendingIntent;
	String[] listItems;
	List birthItems;
	String[] sectionTitles;
	DrawerLayout navigator;
	int selectedSection;
	ArrayList<Integer> favoritePositions = new ArrayList<Integer>();
	ArrayList<Integer> favoriteNumbers = new ArrayList<Integer>();

	private MainDrawerToggle drawerToggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		sectionTitles = getResources().getStringArray(R.array.menu_sections);
		navigator = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerListView = (ListView) findViewById(R.id.listView_drawer);
		drawerListView.setAdapter(new ArrayAdapter<String>(this, R.layout.custom_simple_list, sectionTitles));

		MainMenuController controller = new MainMenuController(this);
		drawerListView.setOnItemClickListener(controller);

		drawerToggle = new MainDrawerToggle(this, this, navigator, R.drawable.ic_drawer, R.string.drawer_open,
				R.string.drawer_close);
		navigator.setDrawerListener(drawerToggle);

		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/khmerkhao.ttf");
		// getIdentifier resolves the title view by name in the android package, because it belongs
		// to the framework's action bar layout, not to activity_main.
		TextView title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
		title.setTypeface(typeface, Typeface.BOLD);

		// The first list section is shown at start.
		controller.selectSection(1);

		GcmRegistrar.getInstance().registerInBackground(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button opens and closes the drawer.
		if (drawerToggle.a(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
