package com.brametro.melonticket.api;

/**
 * Holds the app's hidden strings. They stay hidden: {@link #decode} returns its argument as it is,
 * so a value is stored and read under the same hidden key.
 */
public final class StringCodec {

    public static String decode(String value) {
        return value;
    }
}
