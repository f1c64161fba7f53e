/*
 * Puts a full-size, clickable frame with a centred spinner on top of the activity's content and
 * takes it away; the overlay field records whether one is showing.
 */
package com.ixvetec.insj.jp;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A progress overlay over the whole activity.
 */
public class WaitView {

    private final Activity activity;
    private FrameLayout overlay;

    public WaitView(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // A second show while one is up does nothing, so at most one overlay is added.
        if (overlay != null) {
            return;
        }
        overlay = new FrameLayout(activity);
        // Clickable so taps land on the overlay and do not reach the views beneath it.
        overlay.setClickable(true);
        overlay.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        activity.addContentView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            // Cleared so a later show builds a new overlay instead of returning early.
            overlay = null;
        }
    }
}
