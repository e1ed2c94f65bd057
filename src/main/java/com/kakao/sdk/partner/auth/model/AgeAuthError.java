/*
 * Unchecked exception carrying an age-auth failure cause and a message, which can also be sent
 * through an Android Parcel. writeToParcel stores the cause by its enum name and then the message,
 * and CREATOR reads them back in that same order.
 */
package com.kakao.sdk.partner.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import f.z.d.l;

public final class AgeAuthError extends RuntimeException implements Parcelable {
    public static final Parcelable.Creator<AgeAuthError> CREATOR = new Parcelable.Creator<AgeAuthError>() {
        @Override
        public final AgeAuthError createFromParcel(Parcel parcel) {
            l.f(parcel, "parcel");
            // The read order must mirror writeToParcel; a cause name that matches no constant
            // makes valueOf throw.
            return new AgeAuthError(
                    AgeAuthErrorCause.valueOf(parcel.readString()),
                    parcel.readString()
            );
        }

        @Override
        public final AgeAuthError[] newArray(int size) {
            return new AgeAuthError[size];
        }
    };

    private final AgeAuthErrorCause reason;
    private final String msg;

    public AgeAuthError(AgeAuthErrorCause reason, String msg) {
        super(msg);
        l.f(reason, "reason");
        l.f(msg, "msg");
        this.reason = reason;
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgeAuthError)) {
            return false;
        }
        AgeAuthError ageAuthError = (AgeAuthError) obj;
        if (this.reason != ageAuthError.reason) {
            return false;
        }
        if (!l.a(this.msg, ageAuthError.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes as 31 times the cause hash plus the message hash, which stays consistent with
        // equals.
        return (this.reason.hashCode() * 31) + this.msg.hashCode();
    }

    @Override
    public String toString() {
        return "AgeAuthError(reason=" + this.reason + ", msg=" + this.msg + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int inputInt) {
        l.f(parcel, "out");
        parcel.writeString(this.reason.name());
        parcel.writeString(this.msg);
    }
}
