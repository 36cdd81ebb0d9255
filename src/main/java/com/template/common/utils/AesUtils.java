/*
 * Encrypts and decrypts UTF-8 text with AES under one fixed key, passing ciphertext around as
 * standard Base64 text.
 */
package com.template.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密工具，密文以 Base64 文本表示
 */
public class AesUtils {

    /**
     * The key text is 16 ASCII bytes, so AES runs with a 128-bit key.
     */
    private static final SecretKeySpec KEY = new SecretKeySpec("template-aes-key".getBytes(StandardCharsets.UTF_8), "AES");

    /**
     * 加密
     */
    public static String encrypt(String content) {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, content.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 解密
     */
    public static String decrypt(String content) {
        return new String(aes(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(content)), StandardCharsets.UTF_8);
    }

    private static byte[] aes(int mode, byte[] input) {
        try {
            // ECB with PKCS5 padding needs no IV, so the key alone decrypts what encrypt produced.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, KEY);
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures, such as bad padding when decrypting text not made by
            // encrypt, surface as unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
