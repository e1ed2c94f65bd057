/*
 * Registers a broadcast receiver, choosing the three-argument registerReceiver when zan.zaa() is
 * true and the two-argument form otherwise.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import unnamed.ReceiverBase;

public final class zao extends ReceiverBase {

    @Deprecated
    @ResultIgnorabilityUnspecified
    public static Intent zaa(Context context, BroadcastReceiver broadcastReceiver, IntentFilter receiver) {
        // The inner check repeats zan.zaa(), passing 2 when true and 0 otherwise; the result is
        // whatever registerReceiver returns, a matching sticky intent or null.
        return zan.zaa() ? context.registerReceiver(broadcastReceiver, receiver, true != zan.zaa() ? 0 : 2) : context.registerReceiver(broadcastReceiver, receiver);
    }
}
