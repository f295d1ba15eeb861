/*
 * Wraps one private SharedPreferences file for plain strings and booleans, and adds encrypted
 * strings using the Conceal crypto library with a 256-bit key kept in shared preferences. startup
 * must run before any other method, since it creates the preferences, the crypto object and the
 * context used for entity names. An encrypted value is stored as Base64 text, beside a boolean
 * flag under the key plus "_isEncrypted" that getEncryptedString checks before decrypting.
 */
package com.zalrito.vouchrcommon.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.util.Base64;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.io.IOException;
import java.nio.charset.Charset;

public class PersistManager {
    private static final String PREFS_NAME = "ca.obbetec.obbetec.prefs";
    private static final String IS_ENCRYPTED = "_isEncrypted";

    private SharedPreferences settings;
    private Context context;
    private Crypto crypto;

    @DebugLog
    public void startup(Context context) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Create a new keychain and crypto object backed by it.
        KeyChain keyChain = new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256);
        crypto = AndroidConceal.get().createDefaultCrypto(keyChain);
        this.context = context;
    }

    /**
     * Combined with each key to name the crypto Entity. Encrypt and decrypt must build the same
     * name, so a value only decrypts under the key it was saved with, and only while
     * Util.uniqueDeviceId returns the same value.
     */
    private String encryptionKey() {
        return Util.uniqueDeviceId(this.context) + PersistManager.class.getCanonicalName();
    }

    public void shutdown() {
        SharedPreferences.Editor editor = settings.edit();
        editor.commit();
    }

    @VisibleForTesting
    protected void clearAll() {
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }

    public String getString(String key) {
        return settings.getString(key, null);
    }

    /**
     * apply updates memory at once and writes to disk asynchronously, unlike clearAll and
     * removeForKey, which commit synchronously.
     */
    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return settings.getBoolean(key, defaultValue);
    }

    public void removeForKey(String key) {
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Encodes twice: the text's default-charset bytes are Base64-encoded, then encrypted, and the
     * ciphertext is Base64-encoded again to store as a string. On a crypto failure, the error is
     * printed and neither the value nor the flag is written, so any earlier value under the key
     * stays.
     */
    public void saveEncryptedString(String key, String value) {
        try {
            byte[] bytesToEncrypt = toBase64(value);
            byte[] encryptedBytes = crypto.encrypt(bytesToEncrypt, Entity.create(key + this.encryptionKey()));
            saveString(key, Base64.encodeToString(encryptedBytes, Base64.DEFAULT));
            saveBoolean(key + IS_ENCRYPTED, true);
        } catch (KeyChainException | CryptoInitializationException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decrypt the string value stored at the key and return it. Values that are not flagged
     * as encrypted are returned as stored.
     */
    @Nullable
    public String getEncryptedString(String key) {
        String encryptedBase64 = getString(key);
        boolean isEncrypted = getBoolean(key+IS_ENCRYPTED, false);
        if(isEncrypted) {
            if (encryptedBase64 != null) {
                try {
                    // Reverses saveEncryptedString: Base64-decode the stored text, decrypt under
                    // the same entity name, then Base64-decode again and read the bytes as
                    // default-charset text. A crypto failure yields null instead of the
                    // ciphertext.
                    byte[] encryptedBytes = Base64.decode(encryptedBase64, Base64.DEFAULT);
                    byte[] decryptedBytes = crypto.decrypt(encryptedBytes, Entity.create(key + this.encryptionKey()));
                    encryptedBase64 = fromBase64(decryptedBytes);
                } catch (KeyChainException | CryptoInitializationException | IOException e) {
                    e.printStackTrace();
                    encryptedBase64 = null;
                }
            }
        }
        return encryptedBase64;
    }

    /**
     * Both directions use the default charset, so a value round-trips only while the platform
     * charset is unchanged.
     */
    protected static String fromBase64(byte[] bytes) {
        byte[] base64DecodedBytes = Base64.decode(bytes, Base64.DEFAULT);
        return new String(base64DecodedBytes, Charset.defaultCharset());
    }

    protected static byte[] toBase64(String string) {
        return Base64.encode(string.getBytes(Charset.defaultCharset()), Base64.DEFAULT);
    }

}
