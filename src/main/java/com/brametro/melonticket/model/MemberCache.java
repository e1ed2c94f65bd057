/*
 * Copies each entry of a Bundle into a named private preferences file as strings and reads them
 * back by key. clearAll empties the whole file.
 */
package com.brametro.melonticket.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/** The member's cached login values, kept in preferences of the given name. */
public final class MemberCache {
    private final SharedPreferences prefs;

    public MemberCache(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Gives null for a key that was never saved or has been cleared.
        return prefs.getString(key, null);
    }

    public void save(Bundle bundle) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : bundle.keySet()) {
            // getString gives null for a missing or non-string value, and putString with null
            // removes the key instead of storing it.
            editor.putString(key, bundle.getString(key));
        }
        // apply writes to disk asynchronously, but reads through these preferences see the new
        // values at once.
        editor.apply();
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
