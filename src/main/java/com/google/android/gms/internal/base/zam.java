package com.google.android.gms.internal.base;

import unnamed.BoundedBuffer;

public final class zam extends BoundedBuffer {
    public zam() {
        super(10);
    }
}
