/*
 * Serializable holder for an error's numeric code, message text and optional stack trace, filled
 * through the constructor or through the setters.
 */
package com.brametro.melonticket.model;

import java.io.Serializable;

public final class ErrorMessage implements Serializable {
    private int code;

    private String message;

    private String stackTrace;

    public ErrorMessage() {
    }

    public ErrorMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        // A missing message reads as an empty string here, but toString prints the raw field and
        // so shows null.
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
        return String.format("(code:%s, message:%s\nstackTrace:%s)", code, message, stackTrace);
    }
}
