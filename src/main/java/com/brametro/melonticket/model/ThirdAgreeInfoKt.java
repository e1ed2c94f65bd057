/*
 * String constants for agreement result codes and flags.
 */
package com.brametro.melonticket.model;

public final class ThirdAgreeInfoKt {

    public static final String RESULT_SUCCESS = "1";

    public static final String AGREE_YN_Y = "";
}
