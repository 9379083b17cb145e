/*
 * Signs requests with HMAC-SHA256 over the timestamp followed by the payload, keyed by the native
 * secret, and returns the digest as lowercase hex.
 */
package com.mh777.mhapp.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class RequestSigner {
    /**
     * Fetched once, at class initialization.
     */
    public static final String secret = NativeSecret.getSecret();


    public static String sign(String timestamp, String payload) {
        try {
            Mac hmacSHA256 = Mac.getInstance("HmacSHA256");
            hmacSHA256.init(new SecretKeySpec(secret.getBytes(), "HmacSHA256"));
            byte[] result = hmacSHA256.doFinal((timestamp + payload).getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : result) {
                // Two hex digits per byte, so the 32-byte digest becomes 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Checked crypto errors are rethrown as unchecked.
            throw new RuntimeException("Error generating HMAC", e);
        }
    }
}
