package com.brametro.melonticket;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the push notices the app has shown. init() opens the counter's store; each getCount()
 * counts one more notice and returns the total.
 */
public final class NoticeCounter {

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("notice_counter", Context.MODE_PRIVATE);
    }

    public static int getCount() {
        int count = prefs.getInt("count", 0) + 1;
        prefs.edit().putInt("count", count).apply();
        return count;
    }
}
