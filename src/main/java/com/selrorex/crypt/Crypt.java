/*
 * Turns text into Base64 of AES ciphertext and back, using one fixed key in ECB mode with PKCS5
 * padding, so decrypt(encrypt(s)) returns s.
 */
package com.selrorex.crypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// The settings' wire and storage encoding, not a secret.
public final class Crypt implements ICrypt {

    @Override
    public String encrypt(String text) {
        return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String text) {
        return new String(run(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /**
     * Builds a fresh Cipher on each call. Any failure, such as input whose length or padding does
     * not fit, is thrown as an IllegalArgumentException wrapping the cause.
     */
    private static byte[] run(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec("selrorex-crypt-k".getBytes(), "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
