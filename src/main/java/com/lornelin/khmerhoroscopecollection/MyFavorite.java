package com.lornelin.khmerhoroscopecollection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the saved favourites by title, from the "positions" and "numbers" extras that
 * MainMenuController parses from my_favorite; a row opens its entry, and clearing asks
 * ClearConfirmActivity first.
 */
public class MyFavorite extends Activity implements AdapterView.OnItemClickListener {

	private static final int REQUEST_CLEAR = 1;

	private ArrayList<Integer> positions;
	private ArrayList<Integer> numbers;
	private ArrayAdapter<String> adapter;

	/**
	 * The title of a saved entry, from the list its section shows.
	 */
	private String getEntryTitle(int position, int number) {
		int titles;
		switch (position) {
		case 1:
			titles = R.array.horoscope_list;
			break;
		case 2:
			titles = R.array.dream_list;
			break;
		case 4:
			titles = R.array.buauty_mark_list;
			break;
		default:
			titles = R.array.birth_horoscope_title_long;
			break;
		}
		return getResources().getStringArray(titles)[number];
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_favorite);

		positions = getIntent().getIntegerArrayListExtra("positions");
		numbers = getIntent().getIntegerArrayListExtra("numbers");
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; i < positions.size(); i++) {
			titles.add(getEntryTitle(positions.get(i), numbers.get(i)));
		}
		adapter = new ArrayAdapter<String>(this, R.layout.custom_simple_list, titles);

		ListView listView = (ListView) findViewById(R.id.listView_favorite);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * A saved entry opens with its favourite button disabled.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int row, long id) {
		Intent detailIntent = new Intent(this, HoroscopeDetailActivity.class);
		detailIntent.putExtra("position", positions.get(row));
		detailIntent.putExtra("number", numbers.get(row));
		detailIntent.putExtra("disable", true);
		startActivity(detailIntent);
	}

	public void clearFavorites(View view) {
		startActivityForResult(new Intent(this, ClearConfirmActivity.class), REQUEST_CLEAR);
	}

	/**
	 * Agreeing empties the list and the favourites file; any other answer keeps both.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CLEAR && resultCode == RESULT_OK) {
			deleteFile("my_favorite");
			positions.clear();
			numbers.clear();
			adapter.clear();
		}
	}
}
