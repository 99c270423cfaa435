/*
 * Shows one horoscope entry picked by the launching intent and lets the user save it as a favorite
 * or share it. The "position" extra selects a category: 1 is the horoscope list, 2 dreams, 3 eyes,
 * 4 beauty marks and 6 long birth-year titles. The "number" extra selects the entry inside that
 * category's parallel title and detail arrays. For category 3, "eye" picks the left (0) or right
 * (1) detail array. addToList appends the position and number to the private file my_favorite,
 * then marks the favorite button as used. The "disable" extra applies the same mark at launch, and
 * a true "visible" extra hides the button. A banner ad view is added to the ads layout only when a
 * network is available.
 */
package com.lornelin.khmerhoroscopecollection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornelin.khmerhoroscopecollection.network.NetworkChecker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.g;

import java.io.FileOutputStream;

public class HoroscopeDetailActivity extends Activity {

    private TextView titleView;
    private TextView descriptionView;
    /**
     * Read from the intent in onCreate, kept so saveFavorite can record which category and entry
     * this screen shows.
     */
    private int position;
    private int number;
    private ImageButton favoriteButton;
    /**
     * Stored as a field because showSavedToast reuses it after onCreate.
     */
    private Typeface typeface;

    private void enableHomeButton() {
        try {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each save appends one record of the form "position|number&", e.g. position 2 and number 5
     * write "2|5&". Records have no other separator, and saving the same entry twice appends it
     * twice. Try-with-resources closes the stream on success and on failure.
     */
    public boolean saveFavorite() {
        try (FileOutputStream fos = openFileOutput("my_favorite", Context.MODE_APPEND)) {
            String text = String.valueOf(position) + "|" + String.valueOf(number) + "&";
            fos.write(text.getBytes());
            return true;
        } catch (Exception e) {
            // A write error is printed and returned, so addToList leaves the button and shows no toast.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The colour and non-clickable state set here match what the "disable" extra applies in
     * onCreate, so an entry cannot be saved twice from one screen.
     */
    public void addToList(View view) {
        if (!saveFavorite()) {
            return;
        }
        favoriteButton.setBackgroundColor(Color.rgb(255, 187, 51));
        favoriteButton.setClickable(false);
        showSavedToast();
    }

    /**
     * Relies on the typeface field, so it must only run after onCreate has set it. The fixed
     * message text is shown near the bottom with offsets of 10 and 50 pixels.
     */
    public void showSavedToast() {
        Toast savedToast = new Toast(this);
        View toastView = getLayoutInflater().inflate(R.layout.custom_simple_list,
                (ViewGroup) findViewById(R.id.custom_simple_list));
        TextView toast_text = (TextView) toastView.findViewById(R.id.custom_simple_list);
        toast_text.setText("\u1794\u17b6\u1793\u178a\u17b6\u1780\u17cb\u1785\u17bc\u179b\u1780\u1793\u17d2\u179a\u17d2\u178f\u1780");
        toast_text.setTypeface(typeface);
        toast_text.setBackgroundColor(getResources().getColor(R.color.grey));
        savedToast.setDuration(Toast.LENGTH_SHORT);
        savedToast.setGravity(Gravity.BOTTOM, 10, 50);
        savedToast.setView(toastView);
        savedToast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope_detail);

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ads);
        // Without a network no ad view is built and the ads layout stays empty. The AdView is
        // wrapped in its own LinearLayout before being added.
        if (NetworkChecker.isNetworkAvailable(this)) {
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout layout = new LinearLayout(this);

            AdView adView = new AdView(this);
            adView.setLayoutParams(adParams);
            adView.setAdSize(g.g);
            adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));

            layout.addView(adView);
            adLayout.addView(layout, adParams);

            adView.a(new f_2().a());
        }

        favoriteButton = (ImageButton) findViewById(R.id.imageButton_favorite);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/khmerkhao.ttf");

        String[] horoscopeList = getResources().getStringArray(R.array.horoscope_list);
        String[] horoscopeDetail = getResources().getStringArray(R.array.horoscope_detail);
        String[] dreamTitle = getResources().getStringArray(R.array.dream_list);
        String[] dreamDescription = getResources().getStringArray(R.array.dream_horoscope_detail);
        String[] buautyMarkList = getResources().getStringArray(R.array.buauty_mark_list);
        String[] buautyMarkDetail = getResources().getStringArray(R.array.beauty_mark_detail);
        String[] eyeLists = getResources().getStringArray(R.array.eye_move);
        String[] leftEyeDetail = getResources().getStringArray(R.array.left_eye_horoscope_detail);
        String[] rightEyeDetail = getResources().getStringArray(R.array.right_eye_horoscope_detail);
        String[] titleListLong = getResources().getStringArray(R.array.birth_horoscope_title_long);
        String[] descriptionList = getResources().getStringArray(R.array.birth_horoscope_detail);
        TextView title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
        title.setTypeface(typeface, Typeface.BOLD);

        // get data from the launching intent
        Intent in = getIntent();
        // Both default to 0. Position 0 matches no case below, so the title and description stay
        // empty.
        position = in.getIntExtra("position", 0);
        number = in.getIntExtra("number", 0);
        int eyeMoveIndex = in.getIntExtra("eye", 0);
        boolean disableAddBtn = in.getBooleanExtra("disable", false);
        boolean hideAddBtn = in.getBooleanExtra("visible", false);

        titleView = (TextView) findViewById(R.id.textView_horoscope_title);
        descriptionView = (TextView) findViewById(R.id.textView_horoscope_description);

        String catTip = "";
        String desc = "";

        // Each case indexes two parallel arrays with the same number, so they must share order and
        // length, and an out-of-range number throws. Position 5 or any unlisted value leaves both
        // strings empty. So does category 3 with an eye value other than 0 or 1.
        switch (position) {
            case 1:
                catTip = horoscopeList[number];
                desc = horoscopeDetail[number];
                break;

            case 2:
                catTip = dreamTitle[number];
                desc = dreamDescription[number];
                break;

            case 3:
                switch (eyeMoveIndex) {
                    case 0:
                        catTip = eyeLists[number];
                        desc = leftEyeDetail[number];
                        break;

                    case 1:
                        catTip = eyeLists[number];
                        desc = rightEyeDetail[number];
                        break;
                }
                break;

            case 4:
                catTip = buautyMarkList[number];
                desc = buautyMarkDetail[number];
                break;

            case 6:
                catTip = titleListLong[number];
                desc = descriptionList[number];
                break;
        }

        titleView.setText(catTip);
        descriptionView.setText(desc);

        // A title of at least 20 characters is cut to its first 20 plus "...". For example, a
        // 25-character title shows characters 0 to 19 followed by "...". Shorter titles are shown
        // whole, still followed by "...". A missing action bar only prints the exception.
        if (catTip.length() >= 20) {
            try {
                getActionBar().setTitle(catTip.substring(0, 20) + "...");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                getActionBar().setTitle(catTip.substring(0, catTip.length()) + "...");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (disableAddBtn) {
            favoriteButton.setBackgroundColor(Color.rgb(255, 187, 51));
            favoriteButton.setClickable(false);
        }
        // Checked after disableAddBtn, so a button can be both marked and hidden.
        if (hideAddBtn) {
            favoriteButton.setVisibility(View.INVISIBLE);
        }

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

    public void shareHoroscope(View v) {
        // Splits on literal periods and takes the second piece, so the title must contain at least
        // one period. For example, "3. Name" yields " Name" with its leading space.
        String[] title = titleView.getText().toString().split("\\.");
        String text = title[1] + "\n\n" + descriptionView.getText().toString()
                + "\n\nhttps://play.google.com/store/apps/details?id=com.lornelin.khmerhoroscopecollection";

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

}
