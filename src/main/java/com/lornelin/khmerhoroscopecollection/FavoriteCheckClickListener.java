/*
 * Opens the detail screen for a tapped row in a list section. It adds "disable" true when that row
 * is already saved in the my_favorite file. The file is reread and reparsed on every tap, and this
 * replaces the activity's favorite lists.
 */
package com.lornelin.khmerhoroscopecollection;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

	class FavoriteCheckClickListener implements AdapterView.OnItemClickListener {

		final MainMenuController controller;
		final int position;
		
		FavoriteCheckClickListener(MainMenuController controller,int position) {
			this.controller = controller;
			this.position = position;
		}
		
		@Override
		public void onItemClick(AdapterView parent, View view,
				int number, long id) {
			final Intent listIntent = new Intent(controller.activity.getApplication(),
					HoroscopeDetailActivity.class);
			listIntent.putExtra("position", position);
			listIntent.putExtra("number", number);
			// Fresh lists are needed because parseFavorites inserts into whatever lists the
			// activity already holds.
			controller.activity.favoritePositions = new ArrayList<Integer>();
			controller.activity.favoriteNumbers = new ArrayList<Integer>();
			controller.parseFavorites(controller.readFavoriteFile());
			for(int i=0;i<controller.activity.favoritePositions.size();i++) {
				// A match needs both selectedSection and the tapped row. For example, the entry
				// 1|4 matches only row 4 while section 1 is selected.
				if(controller.activity.favoritePositions.get(i) == controller.activity.selectedSection && controller.activity.favoriteNumbers.get(i) == number) 
				{
					listIntent.putExtra("disable",true);
				}
			}
			controller.activity.startActivity(listIntent);
		}
	}
