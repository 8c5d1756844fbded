/*
 * Builds a JSON object holding the url and an extras object, then encrypts its text under the
 * fixed KEY. The result is one Base64 line with no newline, which RecordStore can append as a
 * single record.
 */
package com.tapsdk.tapad.internal.storage.crypto;

import com.tapsdk.tapad.internal.codec.cipher.StringCipher;
import com.tapsdk.tapad.internal.storage.exception.RecordException;

import org.json.JSONObject;

import java.util.Map;

/**
 * Seals a url and its extras into one line, so the extras are not stored as plain text.
 */
public class RecordEncryptor {

    public static final String KEY = "TapADRecord_Key1";

    public static String encrypt(String url, Map<String, String> extras) throws RecordException {
        try {
            JSONObject record = new JSONObject().put("url", url).put("extras", new JSONObject(extras));
            return StringCipher.encrypt(record.toString(), KEY);
        } catch (Exception e) {
            // Any JSON or cipher failure is wrapped, so callers handle only RecordException.
            throw new RecordException(e);
        }
    }
}
