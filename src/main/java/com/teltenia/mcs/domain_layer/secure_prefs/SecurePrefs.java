/*
 * Wraps a SharedPreferences so that values are encrypted before they are written and decrypted
 * after they are read. The constructor first gives the wrapped file a stable name through a marker
 * entry, then loads or creates the AES key in a key file built from that name. storedKey maps each
 * caller key to the key used in the wrapped file. Reads go through read and decrypt, and writes go
 * through SecureEditor.put and encrypt. Typed values become strings on the way in and are parsed
 * back by the typed getters.
 */
package com.teltenia.mcs.domain_layer.secure_prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences whose values are stored encrypted (AES/CBC, a random IV per value) in the
 * wrapped preferences. The AES key is made once per file and kept in a private preferences file
 * of its own. With key obfuscation on, keys are stored as their SHA-256 hash, so getAll() can
 * return only the values of keys that were not obfuscated.
 * Every value is kept as text; the typed getters parse it back, and a value that can't be read
 * gives the default.
 */
public class SecurePrefs implements SharedPreferences {

    /**
     * A stored value is the Base64 of a 16-byte IV followed by the CBC ciphertext. PKCS5 padding
     * rounds the plaintext up to whole 16-byte blocks, so "abc" becomes one block: a 32-byte
     * record, or 44 Base64 characters.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_PREFERENCES_SUFFIX = "_key";
    private static final String KEY_NAME = "secure_prefs_key";
    /**
     * 32 bytes make an AES-256 key.
     */
    private static final int KEY_SIZE_BYTES = 32;
    private static final int IV_SIZE_BYTES = 16;
    /**
     * The ASCII unit separator joins the members of a string set into one string, and getStringSet
     * splits on it again.
     */
    private static final String SET_SEPARATOR = "\u001F";

    private final SharedPreferences preferences;
    private final boolean isKeyObfuscated;
    private final SecretKeySpec secretKey;
    /**
     * It is initialised with the field, before the constructor body runs, so loadOrCreateKey can
     * already use it to make a new key.
     */
    private final SecureRandom random = new SecureRandom();

    public SecurePrefs(Context context, SharedPreferences preferences, boolean isKeyObfuscated) {
        this.preferences = preferences;
        this.isKeyObfuscated = isKeyObfuscated;
        // The key lookup runs first, and it may write the name marker into the wrapped
        // preferences.
        this.secretKey = new SecretKeySpec(loadOrCreateKey(context, preferences), "AES");
    }

    private byte[] loadOrCreateKey(Context context, SharedPreferences preferences) {
        // The key file is named after the wrapped file, so each preferences file has its own key.
        SharedPreferences keyPreferences = context.getSharedPreferences(
                preferencesName(context, preferences) + KEY_PREFERENCES_SUFFIX, Context.MODE_PRIVATE);
        String stored = keyPreferences.getString(KEY_NAME, null);
        // A stored key is reused, so values written over the same file by an earlier instance
        // still decrypt.
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] key = new byte[KEY_SIZE_BYTES];
        random.nextBytes(key);
        // commit writes synchronously, so the key is on disk before any value encrypted with it is
        // written.
        keyPreferences.edit().putString(KEY_NAME, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        return key;
    }

    private static String preferencesName(Context context, SharedPreferences preferences) {
        // SharedPreferences does not expose its file name; the stored marker gives every wrapped
        // file a stable name for its key file.
        String name = preferences.getString("__secure_prefs_name", null);
        if (name == null) {
            // Eight random bytes give a 16-digit hex suffix. The name is made once and then read
            // back from the marker.
            byte[] bytes = new byte[8];
            new SecureRandom().nextBytes(bytes);
            name = "secure_prefs_" + toHex(bytes);
            preferences.edit().putString("__secure_prefs_name", name).commit();
        }
        return name;
    }

    private String storedKey(String key) {
        if (!isKeyObfuscated || key == null) return key;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return toHex(digest.digest(key.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        // %02x pads each byte to two digits, and a negative byte prints as its unsigned value,
        // e.g. -1 as ff.
        for (byte b : bytes) builder.append(String.format("%02x", b));
        return builder.toString();
    }

    private String encrypt(String value) {
        if (value == null) return null;
        try {
            byte[] iv = new byte[IV_SIZE_BYTES];
            // A fresh IV on every call makes the same value encrypt to different text each time.
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] result = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            // The failure is thrown from inside put, before anything reaches the wrapped editor.
            throw new IllegalStateException(e);
        }
    }

    @Nullable
    private String decrypt(String value) {
        if (value == null) return null;
        try {
            byte[] data = Base64.decode(value, Base64.NO_WRAP);
            // A record of 16 bytes or fewer has no ciphertext after the IV, so it is treated as
            // unreadable.
            if (data.length <= IV_SIZE_BYTES) return null;
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(data, 0, IV_SIZE_BYTES));
            byte[] decrypted = cipher.doFinal(data, IV_SIZE_BYTES, data.length - IV_SIZE_BYTES);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a different key or broken padding all end here as null, which the
            // getters turn into their default.
            return null;
        }
    }

    @Nullable
    private String read(String key) {
        // Looking the key up in getAll rather than calling getString means that a non-string value
        // under that key reads as absent instead of throwing ClassCastException.
        Object raw = preferences.getAll().get(storedKey(key));
        return raw instanceof String ? decrypt((String) raw) : null;
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // The name marker is stored as plain text and would not decrypt, so it is skipped by
            // its prefix.
            if (entry.getKey().startsWith("__secure_prefs")) continue;
            if (entry.getValue() instanceof String) {
                String value = decrypt((String) entry.getValue());
                // Entries that don't decrypt are left out rather than returned as null.
                if (value != null) result.put(entry.getKey(), value);
            }
        }
        return result;
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        String value = read(key);
        return value != null ? value : defValue;
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        String value = read(key);
        // An absent or unreadable value gives the defaults, while a stored empty string gives an
        // empty set.
        if (value == null) return defValues;
        Set<String> result = new HashSet<>();
        if (!value.isEmpty()) {
            // The limit -1 keeps empty members, so a set of "a" and "" joins to the two parts with
            // the separator between and splits back into both.
            for (String item : value.split(SET_SEPARATOR, -1)) result.add(item);
        }
        return result;
    }

    @Override
    public int getInt(String key, int defValue) {
        try {
            String value = read(key);
            // A value written by another put method, such as "true", fails to parse and gives the
            // default.
            return value != null ? Integer.parseInt(value) : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public long getLong(String key, long defValue) {
        try {
            String value = read(key);
            return value != null ? Long.parseLong(value) : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public float getFloat(String key, float defValue) {
        try {
            String value = read(key);
            return value != null ? Float.parseFloat(value) : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        String value = read(key);
        // Boolean.parseBoolean yields true only for "true" in any letter case. Any other readable
        // text yields false, not the default.
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }

    @Override
    public boolean contains(String key) {
        // This checks only that the stored key exists. It can be true while the getters return the
        // default for a value that won't decrypt.
        return preferences.contains(storedKey(key));
    }

    @Override
    public Editor edit() {
        return new SecureEditor(preferences.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Writes values encrypted; putting null removes the key, as SharedPreferences does.
     */
    private class SecureEditor implements Editor {
        private final Editor editor;

        SecureEditor(Editor editor) {
            this.editor = editor;
        }

        private Editor put(String key, @Nullable String value) {
            if (value == null) {
                editor.remove(storedKey(key));
            } else {
                editor.putString(storedKey(key), encrypt(value));
            }
            return this;
        }

        @Override
        public Editor putString(String key, @Nullable String value) {
            return put(key, value);
        }

        @Override
        public Editor putStringSet(String key, @Nullable Set<String> values) {
            return put(key, values == null ? null : String.join(SET_SEPARATOR, values));
        }

        @Override
        public Editor putInt(String key, int value) {
            return put(key, String.valueOf(value));
        }

        @Override
        public Editor putLong(String key, long value) {
            return put(key, String.valueOf(value));
        }

        @Override
        public Editor putFloat(String key, float value) {
            return put(key, String.valueOf(value));
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            return put(key, String.valueOf(value));
        }

        @Override
        public Editor remove(String key) {
            editor.remove(storedKey(key));
            return this;
        }

        @Override
        public Editor clear() {
            // The name marker is read before clearing and put back. This keeps the file linked to
            // its key file; without it, the next instance would make a new name and a new key.
            String name = preferences.getString("__secure_prefs_name", null);
            editor.clear();
            // SharedPreferences applies clear before the edit's puts whatever the call order, so
            // the marker survives the commit.
            if (name != null) editor.putString("__secure_prefs_name", name);
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
