/*
 * Wraps payloads in a Base64 envelope and unwraps them, using the key, package name, app version
 * and timestamp fixed at construction. The envelope holds the timestamp, an encoded header and the
 * ciphertext, separated by dots.
 */
package com.tapsdk.tapad.internal.codec;

import com.tapsdk.tapad.internal.codec.cipher.StringCipher;

/**
 * 加密/解密
 */
public class PayloadCodec {

    private final long timestamp;

    private final String key;

    private final String packageName;

    private final String appVersion;

    public PayloadCodec(long timestamp, String key, String packageName, String appVersion) {
        this.timestamp = timestamp;
        this.key = key;
        this.packageName = packageName;
        this.appVersion = appVersion;
    }


    /**
     * Base64-decodes the input and decrypts only the text after the last dot. With no dot,
     * lastIndexOf gives -1, so the whole decoded string is decrypted.
     */
    public String decryptTail(String taid) throws Exception {
        String decoded = new String(Base64Codec.getInstance().decode(taid), "UTF-8");
        int index = decoded.lastIndexOf('.');
        taid = decoded.substring(index + 1);

        return StringCipher.decrypt(taid, key);
    }


    /**
     * Produces Base64 of "timestamp.Base64(packageName.appVersion).ciphertext". For example, a
     * timestamp of 5 gives "5.<header>.<cipher>" before the outer encoding.
     */
    public String encryptPayload(String payload) throws Exception {

        String headerContent = packageName + "." + appVersion;
        String encodedHeader = Base64Codec.getInstance().encode(headerContent.getBytes());

        payload = StringCipher.encrypt(payload, key);
        payload = timestamp + "." + encodedHeader + "." + payload;

        return Base64Codec.getInstance().encode(payload.getBytes());
    }

}
