/*
 * Base class whose only helper finishes every screen in the application's shared activity list and
 * then finishes itself.
 */
package com.galledex.activity;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.galledex.hackbuteer.PlayMusicApplication;

/**
 * Base of the screens that host fragments (main, login, welcome, ...).
 */
public class BaseFragmentActivity extends FragmentActivity {

    /** Closes every screen in the application's list of open screens, and this one. */
    protected void finishAllActivities() {
        for (Activity activity : PlayMusicApplication.getInstance().activityList) {
            activity.finish();
        }
        // The list is emptied so it no longer holds screens that have finished.
        PlayMusicApplication.getInstance().activityList.clear();
        // This screen is closed too, whether or not it was in the list.
        finish();
    }
}
