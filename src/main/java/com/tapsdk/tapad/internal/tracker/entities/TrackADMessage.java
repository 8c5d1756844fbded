/*
 * Holds a tracked url with its extras, which may be null, and a retry counter that starts at zero
 * and only goes up.
 */
package com.tapsdk.tapad.internal.tracker.entities;

import java.util.Map;

public class TrackADMessage {

    public final String url;

    public final Map<String, String> extras;

    private int retryCount;

    public TrackADMessage(String url, Map<String, String> extras) {
        this.url = url;
        this.extras = extras;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void increaseRetryCount() {
        retryCount++;
    }
}
