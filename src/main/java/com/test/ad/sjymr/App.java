/*
 * Hands the application context to TapAdSdk2 when the application is created, so later getStore
 * calls have a files directory.
 */
package com.test.ad.sjymr;

import android.app.Application;

import com.tapsdk.tapad.TapAdSdk2;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TapAdSdk2.getInstance().init(this);
    }
}
