package com.kakao.tiara.data;

/**
 * Stand-in for the Kakao Tiara analytics SDK's ActionKind (the SDK is not served): only the kinds
 * the app names.
 */
public enum ActionKind {
    ClickContent
}
