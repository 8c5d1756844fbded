/*
 * A thread with its own looper: track and trackWithExtras pass a url and extras to one
 * TrackHandler bound to that looper. Plain track passes null extras.
 */
package com.tapsdk.tapad.internal.tracking;

import android.os.HandlerThread;

import java.util.Map;

/**
 * The worker thread; its TrackHandler saves the tracked URLs.
 */
public class TrackerThread extends HandlerThread {

    private TrackHandler handler;

    public TrackerThread(String name) {
        super(name);
    }

    public void track(String url) {
        trackWithExtras(url, null);
    }

    public void trackWithExtras(String url, Map<String, String> extras) {
        handler().enqueue(url, extras);
    }

    /**
     * getLooper() waits until the thread has started its looper.
     */
    private synchronized TrackHandler handler() {
        // start() must come before the first track, because getLooper returns null while the
        // thread is not alive and otherwise blocks until the looper exists. Because the method is
        // synchronized, callers on several threads share a single handler.
        if (handler == null) {
            handler = new TrackHandler(getLooper());
        }
        return handler;
    }
}
