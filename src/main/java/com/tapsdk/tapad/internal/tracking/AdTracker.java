package com.tapsdk.tapad.internal.tracking;

import java.util.Map;

/**
 * Main entrance for ad tracking.
 *
 * <p>The instance is a singleton, obtained by calling {@link #getInstance()}.
 * Tracking requests are handed to a thread named {@code TapADTracker_Thread}.
 */
public class AdTracker {

    private AdTracker() {
    }

    /**
     * This is created and started once, on class load, and is shared by every caller.
     */
    static TrackerThread worker;

    static {
        worker = new TrackerThread("TapADTracker_Thread");
        worker.start();
    }

    /**
     * Holder defers building the instance until getInstance first runs. Class initialization makes
     * this thread-safe.
     */
    static class Holder {
        static AdTracker instance = new AdTracker();
    }

    /**
     * get singleton instance
     *
     * @return the global singleton instance of the tap ad tracker
     */
    public static AdTracker getInstance() {
        return Holder.instance;
    }


    /**
     * see {@link #trackWithExtras(String, Map)}
     */

    public void track(String url) {

        // Empty URLs are dropped here and never reach the worker.
        if (url == null || url.length() == 0) {
            return;
        }

        worker.track(url);
    }


    /**
     * Hands the tracking URL and its extra values to the tracker thread.
     * Null or empty URLs are ignored.
     *
     * @param url    tracking URL
     * @param extras key/value pairs passed along with the URL
     */

    public void trackWithExtras(String url, Map<String, String> extras) {
        if (url == null || url.length() == 0) {
            return;
        }
        worker.trackWithExtras(url, extras);
    }

}
