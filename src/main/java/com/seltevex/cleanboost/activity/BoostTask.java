/*
 * Animates the memory boost. The background thread publishes app indices from last to first every
 * 300 ms, and each update on the UI thread subtracts that app's size, refreshes the labels and
 * removes the row. When it is done it records the boost time, then shows an interstitial or closes
 * the activity.
 */
package com.seltevex.cleanboost.activity;

import android.os.AsyncTask;
import android.text.format.Formatter;

import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.utility.AppUtil;
import com.seltevex.cleanboost.utility.PrivacyPrefs;

class BoostTask extends AsyncTask<Integer, Integer, Integer> {
    final PhoneBoostActivity activity;
    /**
     * Starts at boostBytes and drops by each removed app's size, whether that app was checked or
     * not.
     */
    private int remainingMemory;


    @Override
    protected void onPreExecute() {
    }

    public BoostTask(PhoneBoostActivity activity) {
        this.activity = activity;
        remainingMemory = activity.boostBytes;
    }

    @Override
    protected Integer doInBackground(Integer... numberOfTasks) {
        // Counting down keeps indices valid: with 3 apps it publishes 2, 1, 0, so removing one row
        // never shifts the rows still to come.
        for (int i = numberOfTasks[0] - 1; i >= 0; i--) {
            try {
                publishProgress(i);
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int index = values[0];
        remainingMemory -= activity.apps.get(index).getSize();
        activity.memoryBoostText.setText(String.valueOf(remainingMemory));
        activity.boostLabel.setText(activity.getResources().getString(R.string.boost) + " " + Formatter.formatShortFileSize(activity, activity.boostBytes));
        // Set before the row is removed, so the count still includes the app being removed.
        activity.runningAppCountText.setText(activity.apps.size() + " " + activity.getResources().getString(R.string.apps_running));
        activity.apps.remove(index);
        activity.appAdapter.notifyItemRemoved(index);
    }

    @Override
    protected void onPostExecute(Integer result) {
        // Remember when the last boost ran
        PrivacyPrefs.setLastBoostTime(System.currentTimeMillis());

        // Display interstitial ad
        if (AppUtil.isOnline(activity)) {
            // Offline, or when the ad failed to load, the activity closes at once instead of
            // waiting on an ad.
            if (activity.adLoadFailed) activity.finish();
            else activity.showInterstitial();
        } else {
            activity.finish();
        }
    }
}
