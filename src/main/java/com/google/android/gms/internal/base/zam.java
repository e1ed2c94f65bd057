/*
 * LRU cache whose no-argument constructor caps it at 10 entries, each counted as one by the
 * default size.
 */
package com.google.android.gms.internal.base;

import androidx.collection.LruCache;

public final class zam extends LruCache {
    public zam() {
        super(10);
    }
}
