/*
 * Drives AdTracker's worker thread under Robolectric and reads the AdRecord file in the app's
 * files directory. The tests expect plain URLs in call order with empty and null URLs dropped, and
 * URLs with extras stored as one encrypted JSON line. They also expect a failed save to be retried
 * once and then dropped.
 */
package com.tapsdk.tapad.internal.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;

import com.tapsdk.tapad.internal.codec.cipher.StringCipher;
import com.tapsdk.tapad.internal.storage.crypto.RecordEncryptor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest {

    private final File store = new File(RuntimeEnvironment.getApplication().getFilesDir(), "AdRecord");

    private List<String> lines() throws Exception {
        // Idling the worker looper runs every queued save before reading; a missing file reads as
        // no lines.
        shadowOf(AdTracker.worker.getLooper()).idle();
        return store.exists() ? Files.readAllLines(store.toPath()) : List.of();
    }

    @Test
    public void storesTrackedUrlsInOrder() throws Exception {
        AdTracker.getInstance().track("https://a.test/1");
        AdTracker.getInstance().track("");
        AdTracker.getInstance().track(null);
        AdTracker.getInstance().track("https://a.test/2");
        assertEquals(Arrays.asList("https://a.test/1", "https://a.test/2"), lines());
    }

    @Test
    public void sealsExtras() throws Exception {
        AdTracker.getInstance().trackWithExtras("https://a.test/x", Map.of("slot", "banner", "user", "u42"));
        List<String> lines = lines();
        assertEquals(1, lines.size());
        // Neither extra value may appear in the stored line; decrypting it with the same KEY must
        // give back the url and both extras.
        assertFalse(lines.get(0).contains("banner") || lines.get(0).contains("u42"));
        JSONObject record = new JSONObject(StringCipher.decrypt(lines.get(0), RecordEncryptor.KEY));
        assertEquals("https://a.test/x", record.getString("url"));
        assertEquals("banner", record.getJSONObject("extras").getString("slot"));
        assertEquals("u42", record.getJSONObject("extras").getString("user"));
    }

    @Test
    public void retriesFailedSaveOnce() throws Exception {
        Handler worker = new Handler(AdTracker.worker.getLooper());
        // Each post runs after the try queued before it; while a folder stands as the store, saves fail.
        assertTrue(store.mkdirs());
        // Pausing keeps the first try from running before the delete is posted, so the queue is
        // try, then delete. The try fails on the folder, the delete removes the folder, and the
        // retry queued behind it writes the line.
        shadowOf(worker.getLooper()).pause();
        AdTracker.getInstance().track("https://a.test/retried");
        worker.post(store::delete);
        shadowOf(worker.getLooper()).unPause();
        assertEquals(List.of("https://a.test/retried"), lines());
        assertTrue(store.delete() && store.mkdirs());
        AdTracker.getInstance().track("https://a.test/dropped");
        // The nested post puts the delete behind the retry that the first try queued, so both
        // tries hit the folder and the URL is dropped.
        worker.post(() -> worker.post(store::delete));
        assertEquals(List.of(), lines());
        // A later URL is still saved after a dropped one.
        AdTracker.getInstance().track("https://a.test/kept");
        assertEquals(List.of("https://a.test/kept"), lines());
    }
}
