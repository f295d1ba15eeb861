/*
 * Encrypts a string with a hybrid scheme built on a base64 RSA public key given at construction.
 * encrypt draws fresh AES and HMAC keys and seals both with RSA. It then encrypts the text with
 * AES-CBC under a random IV and signs the IV plus ciphertext with HMAC-SHA256. The three byte
 * arrays are base64 encoded and joined with dollar signs after a fixed prefix. Only the key string
 * is kept as state, and it is parsed again on every call.
 */
package com.zalrito.vouchrcommon.engine.obj.payment;

import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Braintree {
    public static final int WORD_LENGTH_BYTES = 4;
    private final String publicKeyStr;

    public Braintree(String publicKey) {
        publicKeyStr = publicKey;
    }

    public String getPublicKey() {
        return publicKeyStr;
    }

    /**
     * New keys and a new IV on each call mean the same text encrypts differently each time. The
     * output reads: prefix, RSA block, "$", IV plus ciphertext, "$", then the 32-byte signature,
     * each part base64 with no line breaks. A key string that cannot be parsed fails here as
     * IllegalArgumentException.
     */
    public String encrypt(String plainText) throws GeneralSecurityException, IOException {
        final SecureRandom secureRandom = new SecureRandom();
        byte[] encryptionKey = new byte[32];
        byte[] signingKey = new byte[32];
        secureRandom.nextBytes(encryptionKey);
        secureRandom.nextBytes(signingKey);

        final PublicKey publicKey = publicKey(publicKeyStr);
        // The encryption key comes first and the signing key second, 64 bytes in all.
        final byte[] encryptedKeys = encryptRsa(addAll(encryptionKey, signingKey), publicKey);
        final byte[] encrypted = encryptAes(plainText, encryptionKey);
        // The MAC covers the IV too, because encryptAes returns the IV joined in front of the
        // ciphertext.
        final byte[] signature = hmacSha256(signingKey, encrypted);

        return getPrefix() + encodeBase64String(encryptedKeys) + "$" + encodeBase64String(encrypted) + "$"
                + encodeBase64String(signature);
    }

    private String getPrefix() {
        return "$bt4|android_3_0_0$";
    }

    /**
     * The key bytes are base64 encoded before RSA, turning 64 bytes into 88. PKCS#1 v1.5 padding
     * needs 11 more bytes, so the RSA modulus must be at least 99 bytes long.
     */
    private static byte[] encryptRsa(byte[] payload, PublicKey key)
            throws GeneralSecurityException, IOException {
        final Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, key);
        final byte[] encodedData = encodeBase64(payload);
        final byte[] encryptedData = rsa.doFinal(encodedData);

        return encryptedData;
    }

    /**
     * Returns the 16 IV bytes followed by the ciphertext. PKCS5 padding rounds the text's byte
     * length up to the next multiple of 16, so 20 bytes give 32 and exactly 16 bytes also give 32.
     * getBytes uses the platform default charset.
     */
    private static byte[] encryptAes(String plainText, byte[] encryptionKey) {
        SecureRandom secureRandom = new SecureRandom();
        final byte[] ivBytes = new byte[16];
        secureRandom.nextBytes(ivBytes);

        byte[] cipherText = null;
        SecretKeySpec key = new SecretKeySpec(encryptionKey, "AES");

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParamSpec = new IvParameterSpec(ivBytes);

            cipher.init(Cipher.ENCRYPT_MODE, key, ivParamSpec);
            cipherText = cipher.doFinal(plainText.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        final byte[] combined = addAll(ivBytes, cipherText);
        return combined;
    }

    /**
     * Expects base64 of an X.509-encoded RSA key. Any decoding or key-factory failure becomes
     * IllegalArgumentException with the cause attached.
     */
    private static PublicKey publicKey(String base64PublicKey) {
        PublicKey publicKey = null;
        try {
            final byte[] encoded = decodeBase64(base64PublicKey);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encoded);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            publicKey = kf.generatePublic(keySpec);
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid public key", e);
        }
        return publicKey;
    }

    private static byte[] hmacSha256(byte[] keyBytes, byte[] encryptedBytes)
            throws NoSuchAlgorithmException, InvalidKeyException {
        final Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
        SecretKeySpec secret_key = new SecretKeySpec(keyBytes, "HmacSHA256");
        sha256_HMAC.init(secret_key);

        final byte[] signature = sha256_HMAC.doFinal(encryptedBytes);

        return signature;
    }

    /**
     * Joins array1 then array2 through boxed Byte lists; the lengths add, so 32 and 32 give 64.
     */
    private static byte[] addAll(final byte[] array1, final byte[] array2) {
        Byte[] one = toObjects(array1);
        Byte[] two = toObjects(array2);

        List<Byte> list = new ArrayList<>(Arrays.asList(one));
        list.addAll(Arrays.asList(two));
        return toPrimitives(list.toArray(new Byte[list.size()]));
    }

    private static Byte[] toObjects(byte[] bytesPrim) {
        int i = 0;
        Byte[] bytes = new Byte[bytesPrim.length];
        for (byte b : bytesPrim) bytes[i++] = b;
        return bytes;
    }

    private static byte[] toPrimitives(Byte[] oBytes) {
        byte[] bytes = new byte[oBytes.length];

        for (int i = 0; i < oBytes.length; i++) {
            bytes[i] = oBytes[i];
        }

        return bytes;
    }

    private static byte[] encodeBase64(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    private static String encodeBase64String(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static byte[] decodeBase64(String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }
}
