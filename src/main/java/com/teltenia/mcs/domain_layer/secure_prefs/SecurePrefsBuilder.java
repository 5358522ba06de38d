package com.teltenia.mcs.domain_layer.secure_prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Fluent builder. Each setter returns this, so calls can chain before build().
 */
public class SecurePrefsBuilder {

    private String sharedPrefFileName = "prefs_base_name";
    private Context context;
    private boolean isKeyObfuscated = true;

    public SecurePrefsBuilder(final Context context){
        this.context = context;
    }

    /**
     * Define if preferences keys should be obfuscated before being saved to the
     * SharedPreferences file.
     * Default is true.
     */
    public SecurePrefsBuilder setObfuscateKey(final boolean obfuscateKey){
        this.isKeyObfuscated = obfuscateKey;
        return this;
    }

    /**
     * Set the file name for the SharedPreferences file used.
     * It will be created if it doesn't exist.
     * Default is prefs_base_name.
     */
    public SecurePrefsBuilder setFileName(final String fileName){
        this.sharedPrefFileName = fileName;
        return this;
    }

    /**
     * Method to build the SharedPreferences object with the provided configuration.
     *
     * @return the secure shared prefs object
     */
    public SharedPreferences build(){
        // MODE_PRIVATE limits the file to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPrefFileName,
                Context.MODE_PRIVATE);

        // Each build() returns a new SecurePrefs. The key flag is passed by value, so later setter
        // calls leave objects already built unchanged.
        return new SecurePrefs(context, sharedPreferences, isKeyObfuscated);

    }
}
