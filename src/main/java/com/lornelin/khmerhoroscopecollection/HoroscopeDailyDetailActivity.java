/*
 * Shows one birth year's daily horoscope. onCreate reads the "year" extra as an index into
 * birth_horoscope_title and birth_horoscope_icon, puts the title in the action bar, and calls
 * bindViews, which sets the animal image and calls loadHoroscope. loadHoroscope starts a
 * LoadingTask tied to the progress bar, then passes this activity, Config.keys[3], a
 * DailyHoroscopeResponseListener for the year and a DailyHoroscopeErrorListener to com.a.a.a.c.
 * hideLoading cancels that task and hides the loading views. showError opens a dialog whose
 * buttons go to RetryClickListener and CloseClickListener.
 */
package com.lornelin.khmerhoroscopecollection;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lornelin.khmerhoroscopecollection.app.LoadingTask;
import com.lornelin.khmerhoroscopecollection.utils.Config;
import com.lornelin.khmerhoroscopecollection.utils.KhmerAlertDialog;

public class HoroscopeDailyDetailActivity extends Activity {

    private ProgressBar progressBar;
    private TextView loadingText;
    private LoadingTask loadingTask;
    private String[] titles;
    private TypedArray icons;
    /**
     * Set once in onCreate and must be a valid index into both the title and icon arrays.
     */
    int yearIndex;

    /**
     * Home button enable
     */
    private void enableHomeButton() {
        try {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The task is started before the call so that loadingTask is non-null by the time hideLoading
     * cancels it.
     */
    void loadHoroscope(int yearIndex) {
        startLoadTask();
        com.a.a.a.c.a().a(this, Config.keys[3], "", null, new DailyHoroscopeResponseListener(this, yearIndex),
                new DailyHoroscopeErrorListener(this), false);
    }

    /**
     * Must run after icons is obtained and before icons.recycle() in onCreate. progressBar is
     * assigned here before loadHoroscope passes it to the LoadingTask.
     */
    private void bindViews() {
        progressBar = (ProgressBar) findViewById(R.id.pgBar);
        loadingText = (TextView) findViewById(R.id.tvLoading);
        ((ImageView) findViewById(R.id.ivHoroscopeAnimal)).setImageResource(icons.getResourceId(yearIndex, -1));
        loadHoroscope(yearIndex);
    }

    final void hideLoading() {
        // Cancelled, the loading task does not show the progress bar again when it ends later.
        loadingTask.cancel(false);
        progressBar.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }

    /**
     * Each call builds a fresh task and replaces the field, so hideLoading only cancels the latest
     * one.
     */
    private void startLoadTask() {
        loadingTask = new LoadingTask(progressBar);
        loadingTask.execute();
    }

    /**
     * Display Info Alert
     */
    public void showError(String msg) {
        // The dialog has an empty title and an empty second button label. Only the try-again label
        // comes from resources.
        new KhmerAlertDialog(this, "", msg, getString(R.string.str_try_again), "", new RetryClickListener(this),
                new CloseClickListener(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope_daily_detail);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        // The "year" extra must be present and numeric, otherwise parseInt throws and the screen
        // fails to open.
        yearIndex = Integer.parseInt(getIntent().getStringExtra("year"));
        titles = getResources().getStringArray(R.array.birth_horoscope_title);
        icons = getResources().obtainTypedArray(R.array.birth_horoscope_icon);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/khmerkhao.ttf");
        TextView title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
        title.setTypeface(typeface, Typeface.BOLD);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titles[yearIndex]);
        }
        bindViews();
        // Safe to recycle here only because bindViews has already read the icon id.
        icons.recycle();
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

}
