/*
 * Handles tracking records on whatever thread runs the given looper. enqueue wraps a URL and its
 * extras in a TrackADMessage and posts it. handleMessage passes it to track. track stores it in
 * the "AdRecord" store and re-posts a message whose save failed, so every store write happens in
 * posting order on that one thread.
 */
package com.tapsdk.tapad.internal.tracking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tapsdk.tapad.TapAdSdk2;
import com.tapsdk.tapad.internal.storage.RecordStore;
import com.tapsdk.tapad.internal.storage.exception.RecordException;
import com.tapsdk.tapad.internal.storage.crypto.RecordEncryptor;
import com.tapsdk.tapad.internal.tracker.entities.TrackADMessage;

import java.io.IOException;
import java.util.Map;

/**
 * The handler executes in a separate thread that is responsible for handling the TrackADMessage instance.
 */

public class TrackHandler extends Handler {

    private static final String TAG = "TapADTrackerHandler";

    private static final int MSG_TRACK = 1;

    /**
     * Shares MSG_TRACK's value, so a retried message lands in the same switch branch as a new one.
     */
    private static final int MSG_RETRY = MSG_TRACK;


    public TrackHandler(Looper looper) {

        super(looper);
    }



    /**
     * A message with extras is stored in encrypted form; one without is stored as its raw URL.
     * Only IOException and RecordException yield false; any other exception from the store
     * propagates up to handleMessage's catch and is not retried.
     */
    private boolean saveRecord(TrackADMessage adMessage) {
        final RecordStore recordStore = TapAdSdk2.getInstance().getStore("AdRecord");

        try {
            String recordString = adMessage.url;
            if (adMessage.extras != null) {
                recordString = RecordEncryptor.encrypt(recordString, adMessage.extras);
            }

            recordStore.add(recordString);

            return true;

        } catch (IOException | RecordException e) {
            return false;
        }
    }


    /**
     * Saves the record; if saving fails, the message is queued again
     * while its retry count is below 1.
     */
    public void track(TrackADMessage adMessage) {

        final boolean succeed = saveRecord(adMessage);

        if (!succeed) {
            // The count is incremented before re-posting. A message whose count starts at 0 is
            // therefore retried once and then dropped if it fails again.
            if (adMessage.getRetryCount() < 1) {
                adMessage.increaseRetryCount();
                Message message = Message.obtain(this, MSG_RETRY, adMessage);
                sendMessage(message);
            }
        }
    }

    public void enqueue(String url, Map<String, String> extras) {

        Message message = Message.obtain(this, MSG_TRACK, new TrackADMessage(url, extras));
        sendMessage(message);
    }


    @Override
    public void handleMessage(Message msg) {

        try {
            switch (msg.what) {
                case MSG_TRACK:

                    // Messages whose obj is not a TrackADMessage are dropped silently.
                    if (!(msg.obj instanceof TrackADMessage)) {
                        return;
                    }

                    track((TrackADMessage) msg.obj);

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
