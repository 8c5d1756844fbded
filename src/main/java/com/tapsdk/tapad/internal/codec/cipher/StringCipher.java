/*
 * Encrypts strings with AES: the text becomes UTF-8 bytes, passes through a cipher built from the
 * key string, and leaves as Base64 text, and decrypt runs the same path backwards. Each call
 * builds a fresh Cipher, so no cipher state is shared between calls or threads.
 */
package com.tapsdk.tapad.internal.codec.cipher;

import com.tapsdk.tapad.internal.codec.Base64Codec;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with the key's UTF-8 bytes; the cipher text is carried as Base64, so it holds no '.'.
 */
public class StringCipher {

    public static String encrypt(String text, String key) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64Codec.getInstance().encode(bytes);
    }

    public static String decrypt(String text, String key) throws Exception {
        byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64Codec.getInstance().decode(text));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes must be 16, 24 or 32 long or init throws; a 16-character ASCII key
        // such as "0123456789abcdef" gives AES-128.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
