/*
 * Wraps Android's Base64 in one shared instance using NO_WRAP, so encoded text has no line breaks
 * and a record stays on one line; decode uses the same flag.
 */
package com.tapsdk.tapad.internal.codec;

import android.util.Base64;

/**
 * Standard Base64 on one line.
 */
public class Base64Codec {

    private static final Base64Codec instance = new Base64Codec();

    public static Base64Codec getInstance() {
        return instance;
    }

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
