package com.kakao.tiara.data;

/** Stand-in for the Tiara analytics SDK's action kinds. */
public enum ActionKind {
    AppLaunch, AppExit, ClickContent, ViewContent
}
