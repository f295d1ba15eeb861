/*
 * Gives Conceal's native GCM cipher calls a Java body. Each shadow instance holds one AES-CTR
 * cipher and one HMAC-SHA256 under the same key. The calls must come in this order: init sets up
 * both, nativeUpdateAad and nativeUpdate feed the mac, the final call writes or checks the tag,
 * and nativeDestroy drops both. Every call returns 0 on success and -1 on failure.
 */
package velmevo.obbetec.start;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's part for Facebook Conceal (served): its native library (libconceal.so, built for Android) cannot
 * load on the JVM that Robolectric runs, so these shadows give its native cipher calls a Java body: AES in
 * counter mode for the data and an HMAC-SHA256 of the additional data and the cipher text as the tag.
 */
public final class ConcealShadows {
    private ConcealShadows() {}

    /** The library is "loaded": the cipher below needs nothing native. */
    @Implements(className = "com.facebook.crypto.util.SystemNativeCryptoLibrary")
    public static class ShadowSystemNativeCryptoLibrary {
        @Implementation
        protected void ensureCryptoLoaded() {
        }
    }

    @Implements(className = "com.facebook.crypto.cipher.NativeGCMCipher")
    public static class ShadowNativeGCMCipher {
        /**
         * These are set by init and cleared by nativeDestroy. Any other call before init or after
         * destroy throws a NullPointerException.
         */
        private Cipher cipher;
        private Mac mac;
        private boolean decrypting;

        @Implementation
        protected static int nativeFailure() {
            // This is the same -1 that the methods below return when they fail.
            return -1;
        }

        @Implementation
        protected int nativeEncryptInit(byte[] key, byte[] iv) {
            return init(Cipher.ENCRYPT_MODE, key, iv);
        }

        @Implementation
        protected int nativeDecryptInit(byte[] key, byte[] iv) {
            return init(Cipher.DECRYPT_MODE, key, iv);
        }

        private int init(int mode, byte[] key, byte[] iv) {
            // The mode decides which side of each update feeds the mac, so encrypt and decrypt
            // both authenticate the cipher text.
            decrypting = mode == Cipher.DECRYPT_MODE;
            try {
                cipher = Cipher.getInstance("AES/CTR/NoPadding");
                // AES-CTR needs a 16-byte counter block, so copyOf pads or truncates the IV. For
                // example, a 12-byte IV gets four zero bytes, and the counter starts at that zero
                // tail.
                cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(iv, 16)));
                mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key, "HmacSHA256"));
                return 0;
            } catch (GeneralSecurityException e) {
                // Setup fails with -1 if, for example, the key is not 16, 24 or 32 bytes long.
                return -1;
            }
        }

        @Implementation
        protected int nativeUpdateAad(byte[] data, int length) {
            // The tag covers the additional data, then the cipher text, in the order they arrive.
            // Both sides must feed them in that same order for the tags to match.
            mac.update(data, 0, length);
            return 0;
        }

        @Implementation
        protected int nativeUpdate(byte[] in, int offset, int count, byte[] out, int outOffset) {
            try {
                // When decrypting, the incoming bytes are the cipher text, so they go into the mac
                // before the cipher. When encrypting, the cipher text is the output, so it goes
                // into the mac after the cipher.
                if (decrypting) mac.update(in, offset, count);
                int n = cipher.update(in, offset, count, out, outOffset);
                if (!decrypting) mac.update(out, outOffset, n);
                return n;
            } catch (GeneralSecurityException e) {
                return -1;
            }
        }

        @Implementation
        protected int nativeEncryptFinal(byte[] tag, int length) {
            // The HMAC is 32 bytes and only its first length bytes become the tag. A length of 16
            // keeps half, and a length above 32 throws.
            System.arraycopy(mac.doFinal(), 0, tag, 0, length);
            return 0;
        }

        @Implementation
        protected int nativeDecryptFinal(byte[] tag, int length) {
            // MessageDigest.isEqual compares both tags cut to the same length. A mismatch returns
            // -1, which is the failed check.
            return MessageDigest.isEqual(Arrays.copyOf(mac.doFinal(), length), Arrays.copyOf(tag, length)) ? 0 : -1;
        }

        @Implementation
        protected int nativeDestroy() {
            cipher = null;
            mac = null;
            return 0;
        }

        @Implementation
        protected int nativeGetCipherBlockSize() {
            // This is the AES block size in bytes, whatever the key length.
            return 16;
        }
    }
}
