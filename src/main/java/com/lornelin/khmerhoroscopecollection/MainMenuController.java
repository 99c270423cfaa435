/*
 * Handles drawer section selection for the main screen by index. Sections 0, 3, 5, 7 and 8 build a
 * pendingIntent, which StartActivityRunnable launches after 250 ms. Section 6 fills birthItems and
 * posts BirthListRunnable. Other indexes pick a string array into listItems and post
 * HoroscopeListRunnable. Both list runnables run after 350 ms. The controller also reads the
 * my_favorite file, made of section|number entries joined by &, into the activity's favorite
 * lists.
 */
package com.lornelin.khmerhoroscopecollection;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class MainMenuController implements AdapterView.OnItemClickListener{

	final MainActivity activity;
	
	public MainMenuController(MainActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Reads my_favorite one byte at a time and turns each byte into a char, so only single-byte
	 * text comes back intact. If the file cannot be opened, the trace is printed and an empty
	 * string is returned.
	 */
	public String readFavoriteFile()
	{
		String msg = "";
		int b;
		try
		{
			FileInputStream ins = activity.openFileInput("my_favorite");
			while((b = ins.read()) != -1)
			{
				msg += (char)b;
			}			
			ins.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return msg;
	}
	
	/**
	 * Handles the selection of a drawer section
	 */
	public void selectSection(int position) {

		try {
			// Looked up on every selection so that the field is set before the runnables posted
			// below use it.
			activity.horoscopeListView = (ListView) activity.findViewById(R.id.listView_horoscope);
			
			// Both fields are cleared so a previous selection's intent or list does not carry
			// over. Whether pendingIntent is non-null later decides between launching an activity
			// and showing a list.
			activity.pendingIntent = null;
			activity.listItems = null;

			// Create the intent for sections that open their own activity
			if (position == 0) {

				activity.pendingIntent = new Intent(this.activity.getApplication(),
						HoroscopeActivity.class);
				
			} else if (position == 3) {

				activity.pendingIntent = new Intent(this.activity.getApplication(),
						EyeHoroscopeActivity.class);
			} else if (position == 5) {

				activity.pendingIntent = new Intent(this.activity.getApplication(),
						BehaviorHoroscopeActivity.class);
				
				
			} else if (position == 6) {

				String[] titles =
						activity
						.getResources()
						.getStringArray(
								R.array.birth_horoscope_title);
				TypedArray icons =
						activity.getResources()
						.obtainTypedArray(
								R.array.birth_horoscope_icon);
				// Twelve items from indexes 0 to 11. Both arrays need at least twelve entries, or
				// titles[i] throws ArrayIndexOutOfBoundsException. An icon entry that is not a
				// resource gives id -1.
				activity.birthItems = new ArrayList();
				activity.birthItems.add(new HoroscopeItem(icons.getResourceId(
						0, -1), titles[0]));
				activity.birthItems.add(new HoroscopeItem(icons.getResourceId(
						1, -1), titles[1]));
				activity.birthItems.add(new HoroscopeItem(icons.getResourceId(
						2, -1), titles[2]));
				activity.birthItems.add(new HoroscopeItem(icons.getResourceId(
						3, -1), titles[3]));
				activity.birthItems.add(new HoroscopeItem(icons.getResourceId(
						4, -1), titles[4]));
				activity.birthItems.add(new HoroscopeItem(icons.getResourceId(
						5, -1), titles[5]));
				activity.birthItems.add(new HoroscopeItem(icons.getResourceId(
						6, -1), titles[6]));
				activity.birthItems.add(new HoroscopeItem(icons.getResourceId(
						7, -1), titles[7]));
				activity.birthItems.add(new HoroscopeItem(icons.getResourceId(
						8, -1), titles[8]));
				activity.birthItems.add(new HoroscopeItem(icons.getResourceId(
						9, -1), titles[9]));
				activity.birthItems.add(new HoroscopeItem(icons.getResourceId(
						10, -1), titles[10]));
				activity.birthItems.add(new HoroscopeItem(icons.getResourceId(
						11, -1), titles[11]));
				// Recycled once the ids are copied, because TypedArray instances are returned to a
				// shared pool.
				icons.recycle();

				// Update the drawer, then fill the list after a short delay
				activity.navigator.i(activity.drawerListView);

				// BirthListRunnable reads birthItems when it runs, 350 ms from now, not when it is
				// posted.
				new Handler().postDelayed(new BirthListRunnable(this,position), 350);
				

				activity.horoscopeListView
				.setOnItemClickListener(new BirthItemClickListener(this,position));

			} else if (position == 7) {
				
				activity.pendingIntent = new Intent(this.activity.getApplication(),
						MyFavorite.class);
				// MyFavorite lists the saved entries, parsed here from my_favorite.
				activity.favoritePositions = new ArrayList<Integer>();
				activity.favoriteNumbers = new ArrayList<Integer>();
				parseFavorites(readFavoriteFile());
				// Both lists are passed as extras in the same order, so index i in positions pairs
				// with index i in numbers.
				activity.pendingIntent.putIntegerArrayListExtra("positions", activity.favoritePositions);
				activity.pendingIntent.putIntegerArrayListExtra("numbers", activity.favoriteNumbers);
				
			} else if (position == 8) {

				activity.pendingIntent = new Intent(this.activity.getApplication(),
						ClearConfirmActivity.class);
				// Section 8 opens the clear-confirm screen with the "about" flag set.
				activity.pendingIntent.putExtra("about", true);

			} else {

				// Indexes 1, 2 and 4 each choose the string array that HoroscopeListRunnable
				// shows.
				switch (position) {
				case 1:
					activity.listItems =
					activity.getResources().getStringArray(
							R.array.horoscope_list);
					break;
				case 2:
					activity.listItems =
					activity.getResources().getStringArray(
							R.array.dream_list);
					break;
				case 4:
					activity.listItems =
					activity.getResources().getStringArray(
							R.array.buauty_mark_list);
					break;
				default:
					break;
				}

				// Update the drawer, then fill the list after a short delay
				activity.navigator.i(activity.drawerListView);
				new Handler()
				.postDelayed(new HoroscopeListRunnable(this,position),
								350);
				
			}

			// If the selected section opens its own activity; the main list keeps its section,
			// and so its row listener and selectedSection.
			if (activity.pendingIntent != null) {

	              activity.navigator.i(activity.drawerListView);
	              // StartActivityRunnable reads pendingIntent when it fires, so a later selection
	              // within the 250 ms changes what it launches.
	              new Handler().postDelayed(new StartActivityRunnable(this),250);
	              return;
			}

			// Store the selected section
			activity.selectedSection = position;
			
			// FavoriteCheckClickListener compares saved entries against selectedSection, which is
			// stored just above.
			activity.horoscopeListView
			.setOnItemClickListener(new FavoriteCheckClickListener(this,position));
			
		} 
		// Print the error if a resource could not be found
		catch (Resources.NotFoundException e) {
			// Only missing resources are caught. Other exceptions, such as a malformed favorites
			// entry from parseFavorites in section 7, reach the caller.
			e.printStackTrace();
		}

	}

	/**
	 * Sets the action bar title
	 */
	public void setActionBarTitle(CharSequence title) {
		// getActionBar returns null when the window has no action bar; the catch then prints that
		// NullPointerException.
		try {
			activity.getActionBar().setTitle(title);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Splits the text on & into entries, then each entry on | into a section and a number. Both
	 * values are inserted at index 0, so the lists come out in reverse file order: "1|4&2|7" gives
	 * positions [2,1] and numbers [7,4]. Both lists must be non-null. A malformed entry throws
	 * NumberFormatException or NoSuchElementException.
	 */
	public void parseFavorites(String favorites) {
		
		final StringTokenizer favoriteTokenizer = new StringTokenizer(favorites,"&");
		while(favoriteTokenizer.hasMoreTokens())
		{
			final String token = favoriteTokenizer.nextToken();
			final StringTokenizer noFavoriteTokenizer = new StringTokenizer(token,"|");
			activity.favoritePositions.add(0,Integer.parseInt(noFavoriteTokenizer.nextToken()));
			activity.favoriteNumbers.add(0,Integer.parseInt(noFavoriteTokenizer.nextToken()));
		}
	}

	/**
	 * When this controller is used as an item listener, the tapped row index becomes the section
	 * index passed to selectSection.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		selectSection(position);
	}

}
