package com.brametro.melonticket.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Not a Throwable: stackTrace here is only a string field with its own getter and setter.
 */
public final class ErrorMessage implements Serializable {
    private int code;

    private String message;

    private String stackTrace;

    public final void ErrorMessage() {
    }

    public final void ErrorMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        // A null message reads as "", but toString prints the raw field, so it shows "null".
        return (message == null) ? "" : message;
    }

    public final String getStackTrace() {
        return stackTrace;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    @Override
    public String toString() {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Code 404 with no message or trace gives "(code:404, message:null\nstackTrace:null)".
        String format = String.format("(code:%s, message:%s\nstackTrace:%s)", Arrays.copyOf(new Object[]{Integer.valueOf(code), message, stackTrace}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }
}
