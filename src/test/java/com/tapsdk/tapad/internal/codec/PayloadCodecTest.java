/*
 * Tests PayloadCodec round trips. A token from encryptPayload must open with decryptTail to the
 * same text. Its Base64-decoded form must start with the first constructor value, a dot, the
 * Base64 of the package name and version joined by a dot, and another dot. A codec with a
 * different key must fail to open it.
 */
package com.tapsdk.tapad.internal.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayloadCodecTest {

    @Test
    public void sealsAndOpensPayload() throws Exception {
        PayloadCodec codec = new PayloadCodec(1700000000L, "0123456789abcdef", "com.test.ad.sjymr", "1.0");
        // One payload contains dots and the other contains non-ASCII characters, so both splitting
        // on dots and UTF-8 handling are exercised.
        for (String payload : new String[]{"device.id.42", "设备 ü"}) {
            String token = codec.encryptPayload(payload);
            assertEquals(payload, codec.decryptTail(token));
            String decoded = new String(Base64Codec.getInstance().decode(token), "UTF-8");
            String header = Base64Codec.getInstance().encode("com.test.ad.sjymr.1.0".getBytes());
            assertTrue(decoded.startsWith("1700000000." + header + "."));
        }
        String token = codec.encryptPayload("secret");
        PayloadCodec other = new PayloadCodec(1700000000L, "fedcba9876543210", "com.test.ad.sjymr", "1.0");
        assertThrows(Exception.class, () -> other.decryptTail(token));
    }
}
