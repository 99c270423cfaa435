/*
 * AsyncTask wrapped around a ProgressBar whose background step does nothing. onPreExecute runs on
 * the UI thread and sets the bar VISIBLE, doInBackground returns null from runInBackground, and
 * onPostExecute passes that null to showProgressBar, which also sets the bar VISIBLE.
 */
package com.lornelin.khmerhoroscopecollection.app;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

public class LoadingTask extends AsyncTask<Void, Void, Void> {

    private ProgressBar progressBar;

    public LoadingTask(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Returns null, which becomes the result handed to onPostExecute.
     */
    protected Void runInBackground(Void... params) {
        return null;
    }

    protected void showProgressBar(Void result) {
        progressBar.setVisibility(View.VISIBLE);
    }


    /**
     * Runs on a worker thread, so runInBackground must not touch the ProgressBar.
     */
    @Override
    protected Void doInBackground(Void... params) {
        return this.runInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        this.showProgressBar(result);
    }

    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
    }

}
