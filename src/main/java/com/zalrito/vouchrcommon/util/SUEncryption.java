/*
 * Holds named values in an in-memory map in encrypted form, using Conceal Crypto with a 256-bit
 * key kept by a key chain backed by shared preferences. On encrypt, the value becomes a string
 * through the configured StringTransformer, is Base64-encoded and encrypted against an entity made
 * of the name plus a device-derived suffix, and the Base64 of the ciphertext is stored under the
 * name. Decrypt runs the same steps in reverse. setStringTransformer must be called before
 * encrypt, and decrypt also needs it once an entry exists. Entries live only as long as this
 * instance.
 */
package com.zalrito.vouchrcommon.util;

import android.content.Context;
import android.util.Base64;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.zalrito.vouchrcommon.engine.server.GsonCreator;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class SUEncryption<T> {

    /**
     * The two methods must be inverses of each other, or decrypt will not give back a value equal
     * to the one that was encrypted.
     */
    public interface StringTransformer<T> {
        public String transformToString(T obj);
        public T transformFromString(String string);
    }

    /**
     * Serializes with the shared Gson instance; clazz is the target type that fromJson needs to
     * rebuild the value.
     */
    public static class JSONStringTransformer<T> implements StringTransformer<T> {
        private Class<T> clazz;
        public JSONStringTransformer(Class<T> clazz){
            this.clazz = clazz;
        }

        /**
         * Raw-typed factory, so the caller's generic type is assigned without a check.
         */
        public static JSONStringTransformer instance(Class clazz) {
            return new JSONStringTransformer(clazz);
        }

        @Override
        public String transformToString(T obj) {
            return GsonCreator.getGson().toJson(obj);
        }

        @Override
        public T transformFromString(String string) {
            return GsonCreator.getGson().fromJson(string,clazz);
        }
    }

    /**
     * For String values that need no conversion: both directions return their input unchanged.
     */
    public static class PassthroughStringTransformer implements StringTransformer<String> {
        public static PassthroughStringTransformer instance() {
            return new PassthroughStringTransformer();
        }

        @Override
        public String transformToString(String obj) {
            return obj;
        }

        @Override
        public String transformFromString(String string) {
            return string;
        }
    }

    private Context context;
    private StringTransformer<T> stringTransformer;
    /**
     * Maps each name to the Base64 text of its ciphertext; this class never writes the map
     * anywhere else.
     */
    private Map<String,String> encryptedValueMap;
    private Crypto crypto;

    public SUEncryption(Context context) {
        this.context = context;
        encryptedValueMap = new HashMap<>();
        KeyChain keyChain = new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256);
        crypto = AndroidConceal.get().createDefaultCrypto(keyChain);
    }

    public SUEncryption<T> setStringTransformer(StringTransformer<T> stringTransformer) {
        this.stringTransformer = stringTransformer;
        return this;
    }

    /**
     * encrypt and decrypt both build the entity from name plus this suffix, because decryption has
     * to use the same entity that was used for encryption.
     */
    private String encryptionKey() {
        return Util.uniqueDeviceId(context)+"com.zalrito.vouchrcommon.util.SUEncryption";
    }

    public void encrypt(T objectToEncrypt, String name) {
        // The check runs before any work, so a missing transformer never leaves a partial entry
        // behind.
        if (stringTransformer == null) {
            throw new RuntimeExecutionException(new Exception("Must add a StringTransformer: call setStringTransformer(...)"));
        }
        String objectAsString = stringTransformer.transformToString(objectToEncrypt);
        // The string is Base64-encoded before encryption and the ciphertext is encoded again
        // afterwards, so the stored text is Base64 of the ciphertext of Base64 text.
        byte[] string64 = toBase64(objectAsString);
        try {
            byte[] encryptedData = crypto.encrypt(string64, Entity.create(name+encryptionKey()));
            String out64 = Base64.encodeToString(encryptedData, Base64.DEFAULT);
            // Replaces any earlier entry with the same name.
            encryptedValueMap.put(name, out64);
        } catch (KeyChainException | CryptoInitializationException | IOException e) {
            // Drops the previous value for this name, so a later decrypt returns null rather than
            // an older value.
            encryptedValueMap.remove(name);
            e.printStackTrace();
        }
    }

    public T decrypt(String name) {
        // An unknown name skips straight to returning null.
        String encryptedValue = encryptedValueMap.get(name);
        if (encryptedValue != null) {
            try {
                byte[] encryptedData = Base64.decode(encryptedValue, Base64.DEFAULT);
                byte[] decryptedData = crypto.decrypt(encryptedData, Entity.create(name+encryptionKey()));
                String decrypted64String = fromBase64(decryptedData);
                return stringTransformer.transformFromString(decrypted64String);
            } catch (KeyChainException | CryptoInitializationException | IOException e) {
            e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The value is decrypted before the entry is dropped; the entry is removed even when
     * decryption gives null.
     */
    public T remove(String name) {
        T value = decrypt(name);
        encryptedValueMap.remove(name);
        return value;
    }

    /**
     * Only the in-memory entries are cleared; the key chain is left as it is.
     */
    public void removeAll() {
        encryptedValueMap.clear();
    }

    /**
     * Both directions use the platform default charset, so the round trip within one process gives
     * back the same text.
     */
    private static byte[] toBase64(String string) {
        return Base64.encode(string.getBytes(Charset.defaultCharset()), Base64.DEFAULT);
    }

    private static String fromBase64(byte[] bytes) {
        byte[] decodeBytes = Base64.decode(bytes, Base64.DEFAULT);
        return new String(decodeBytes, Charset.defaultCharset());
    }

}
