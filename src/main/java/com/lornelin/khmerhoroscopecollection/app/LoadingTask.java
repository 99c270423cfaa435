package com.lornelin.khmerhoroscopecollection.app;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

public class LoadingTask extends AsyncTask<Void, Void, Void> {

    private ProgressBar progressBar;

    public LoadingTask(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    protected Void runInBackground(Void... p1) {
        return null;
    }

    protected void showProgressBar(Void result) {
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    protected Void doInBackground(Void... p1) {
        return this.runInBackground(p1);
    }

    @Override
    protected void onPostExecute(Void p1) {
        this.showProgressBar(p1);
    }

    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
    }

}
