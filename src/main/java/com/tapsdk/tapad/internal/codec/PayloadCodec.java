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


    public String decryptTail(String taid) throws Exception {
        byte[] bytes = Base64Codec.getInstance().decode(taid);
        String decryptDevice = new String(bytes, "UTF-8");
        // With no '.', lastIndexOf returns -1, so the whole decoded text is passed to decrypt.
        int index = decryptDevice.lastIndexOf('.');
        taid = decryptDevice.substring(index + 1);

        taid = StringCipher.decrypt(taid, key);

        return taid;
    }


    /**
     * The token is Base64 of "timestamp.Base64(packageName.appVersion).cipher". decryptTail reads
     * back only the part after the last dot.
     */
    public String encryptPayload(String payload) throws Exception {

        String headerContent = packageName + "." + appVersion;
        String encryptHeader = Base64Codec.getInstance().encode(headerContent.getBytes());

        payload = StringCipher.encrypt(payload, key);
        payload = timestamp + "." + encryptHeader + "." + payload;

        byte[] bytes = payload.getBytes();

        String accessToken = Base64Codec.getInstance().encode(bytes);
        return accessToken;
    }

}
