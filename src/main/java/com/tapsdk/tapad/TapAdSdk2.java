/*
 * Keeps one shared instance holding the application context and hands out record stores backed by
 * files in that context's private files directory. init must run before getStore, because getStore
 * reads context.getFilesDir().
 */
package com.tapsdk.tapad;

import android.content.Context;

import com.tapsdk.tapad.internal.storage.RecordStore;

import java.io.File;

/**
 * Holds the app's context, so the SDK keeps its records in the app's private files.
 */
public class TapAdSdk2 {

    private static final TapAdSdk2 instance = new TapAdSdk2();

    private Context context;

    public static TapAdSdk2 getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public RecordStore getStore(String name) {
        // Each call makes a new RecordStore, so calls with the same name write to the same file.
        return new RecordStore(new File(context.getFilesDir(), name));
    }
}
