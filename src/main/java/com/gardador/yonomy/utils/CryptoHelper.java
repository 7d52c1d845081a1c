package com.gardador.yonomy.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    private Cipher cipher;
    private byte[] key = new byte[32];
    private byte[] iv = new byte[16];

    public CryptoHelper() {
        try {
            this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String randomHex() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return (16 > sb.toString().length()) ? sb.toString() : sb.toString().substring(0, 16);
    }

    private byte[] transform(String data, String key, CipherMode mode, String iv) throws UnsupportedEncodingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        int len = key.getBytes("UTF-8").length;
        int ivlen = iv.getBytes("UTF-8").length;

        if (key.getBytes("UTF-8").length > this.key.length) {
            len = this.key.length;
        }

        if (iv.getBytes("UTF-8").length > this.iv.length) {
            ivlen = this.iv.length;
        }

        System.arraycopy(key.getBytes("UTF-8"), 0, this.key, 0, len);
        System.arraycopy(iv.getBytes("UTF-8"), 0, this.iv, 0, ivlen);

        SecretKeySpec keySpec = new SecretKeySpec(this.key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(this.iv);

        if (mode.equals(CipherMode.ENCRYPT)) {
            this.cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] value = this.cipher.doFinal(data.getBytes("UTF-8"));
            return value;
        } else {
            this.cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] value = Base64.decode(data.getBytes(), Base64.DEFAULT);
            return this.cipher.doFinal(value);
        }
    }

    private static String hashHex(String input, int length) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(input.getBytes("UTF-8"));
        byte[] data = digest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b));
        }
        return (length > sb.toString().length()) ? sb.toString() : sb.toString().substring(0, length);
    }

    public String encrypt(String data) throws Exception {
        String hash = hashHex("YOUR_ENCRYPTION_KEY", 32);
        String random = randomHex();
        // a random prefix is put before the plaintext
        data = random + data;
        byte[] value = transform(data, hash, CipherMode.ENCRYPT, randomHex());
        return Base64.encodeToString(value, Base64.DEFAULT);
    }

    private enum CipherMode {
        ENCRYPT,
        DECRYPT
    }
}
