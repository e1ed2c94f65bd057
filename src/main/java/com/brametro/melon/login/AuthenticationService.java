/*
 * Exposes an AuthBinder's IBinder to bound clients; onCreate builds the binder before any bind,
 * and onBind hands out that same instance each time.
 */
package com.brametro.melon.login;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AuthBinder;

public class AuthenticationService extends Service {
    public AuthBinder binder;

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder.getIBinder();
    }

    @Override
    public final void onCreate() {
        this.binder = new AuthBinder(this);
    }
}
