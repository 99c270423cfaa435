/*
 * Turns a typed name into letter-based behavior readings and lets the user share them.
 * quesBehavior upper-cases the input and collects each distinct non-space character in first-seen
 * order. It looks each one up through getBehavior, which maps A to Z onto the matching entry of
 * the behavior_list string array, and writes one line per letter into resultView. shareBehavior
 * sends the typed name and the shown result as plain text, but only when the result view no longer
 * equals its description string. onCreate applies the bundled khmerkhao font to the action bar
 * title, input, button and result, and hands the backspace image to a BehaviorTouchListener.
 */
package com.lornelin.khmerhoroscopecollection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BehaviorHoroscopeActivity extends Activity {

	EditText nameInput;
	TextView resultView;

	/**
	 * getActionBar() can return null when the theme has no action bar, so the call is wrapped and
	 * any exception is only printed.
	 */
	private void enableHomeButton() {
		try {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get behavior via index
	 * 
	 * @param index
	 *            = alphabet letter
	 * @return behavior text as string
	 */
	public String getBehavior(String index) {
		String result = "";
		String[] behaviorList = getResources().getStringArray(R.array.behavior_list);
		// Each letter maps to its alphabet position, e.g. "C" gives behaviorList[2], so
		// behavior_list must hold at least 26 entries in A to Z order. A digit, punctuation mark
		// or any non-ASCII letter matches no case and returns the empty string.
		switch (index) {

		case "A":
			result = "" + behaviorList[0];
			break;
		case "B":
			result = "" + behaviorList[1];
			break;
		case "C":
			result = "" + behaviorList[2];
			break;
		case "D":
			result = "" + behaviorList[3];
			break;
		case "E":
			result = "" + behaviorList[4];
			break;
		case "F":
			result = "" + behaviorList[5];
			break;
		case "G":
			result = "" + behaviorList[6];
			break;
		case "H":
			result = "" + behaviorList[7];
			break;
		case "I":
			result = "" + behaviorList[8];
			break;
		case "J":
			result = "" + behaviorList[9];
			break;
		case "K":
			result = "" + behaviorList[10];
			break;
		case "L":
			result = "" + behaviorList[11];
			break;
		case "M":
			result = "" + behaviorList[12];
			break;
		case "N":
			result = "" + behaviorList[13];
			break;
		case "O":
			result = "" + behaviorList[14];
			break;
		case "P":
			result = "" + behaviorList[15];
			break;
		case "Q":
			result = "" + behaviorList[16];
			break;
		case "R":
			result = "" + behaviorList[17];
			break;
		case "S":
			result = "" + behaviorList[18];
			break;
		case "T":
			result = "" + behaviorList[19];
			break;
		case "U":
			result = "" + behaviorList[20];
			break;
		case "V":
			result = "" + behaviorList[21];
			break;
		case "W":
			result = "" + behaviorList[22];
			break;
		case "X":
			result = "" + behaviorList[23];
			break;
		case "Y":
			result = "" + behaviorList[24];
			break;
		case "Z":
			result = "" + behaviorList[25];
			break;
		}

		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_behavior_horoscope);

		nameInput = (EditText) findViewById(R.id.editText_input_name);
		Button quesBehavior = (Button) findViewById(R.id.button_ques_behavior);
		resultView = (TextView) findViewById(R.id.textView_behavior_result);

		ImageView imageView_backspace = (ImageView) findViewById(R.id.imageView_backspace);

		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/khmerkhao.ttf");
		TextView title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
		title.setTypeface(typeface, Typeface.BOLD);
		nameInput.setTypeface(typeface, Typeface.BOLD);
		quesBehavior.setTypeface(typeface, Typeface.BOLD);
		resultView.setTypeface(typeface);
		// The listener receives both the activity and the image view it is attached to.
		imageView_backspace.setOnTouchListener(new BehaviorTouchListener(this, imageView_backspace));

		enableHomeButton();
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

	/**
	 * Example: "Anna b" becomes "ANNA B", and the loop keeps "A", "N", "B" in that order, so three
	 * readings are joined, each ending in a newline. Empty input leaves whatever resultView
	 * already shows.
	 */
	public void quesBehavior(View v) {
		List<String> quesTextList = new ArrayList<>();
		String userQues = nameInput.getText().toString().toUpperCase();

		String result = "";
		if (!userQues.equals("")) {
			for (int i = 0; i < userQues.length(); i++) {
				String alphabet = "" + userQues.charAt(i);
				// The list check drops repeated letters while keeping first-seen order. A
				// character with no A to Z mapping is still kept and adds an empty line.
				if (!(quesTextList.contains(alphabet)) && !alphabet.equalsIgnoreCase(" ")) {
					quesTextList.add(alphabet);
				}
			}

			for (String t : quesTextList) {
				result += getBehavior(t) + "\n";
			}

			resultView.setText(result);
		}
	}

	public void shareBehavior(View v) {
		TextView result = (TextView) findViewById(R.id.textView_behavior_result);
		EditText input = (EditText) findViewById(R.id.editText_input_name);
		String desc = getResources().getString(R.string.textView_behavior_result_description);
		// While the result text still equals textView_behavior_result_description, no reading has
		// replaced it yet and nothing is shared.
		if (!result.getText().toString().equals(desc)) {
			String text = input.getText().toString() + "\n\n" + result.getText().toString()
			+ "\n\nhttps://play.google.com/store/apps/details?id=com.lornelin.khmerhoroscopecollection";

			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
			startActivity(Intent.createChooser(shareIntent, "Share with"));
		}
	}

}
