package com.kakao.tiara.data;

/** Stand-in for the Tiara analytics SDK's install record (the SDK is not served): install referrer fields. */
public final class Install {
    public final String referrer, campaign, medium, source, term, content, referrerClickTime, installBeginTime, firstLaunchTime;

    Install(Builder b) {
        referrer = b.referrer; campaign = b.campaign; medium = b.medium; source = b.source; term = b.term;
        content = b.content; referrerClickTime = b.referrerClickTime; installBeginTime = b.installBeginTime;
        firstLaunchTime = b.firstLaunchTime;
    }

    public static final class Builder {
        String referrer, campaign, medium, source, term, content, referrerClickTime, installBeginTime, firstLaunchTime;

        public Builder referrer(String v) { referrer = v; return this; }
        public Builder campaign(String v) { campaign = v; return this; }
        public Builder medium(String v) { medium = v; return this; }
        public Builder source(String v) { source = v; return this; }
        public Builder term(String v) { term = v; return this; }
        public Builder content(String v) { content = v; return this; }
        public Builder referrerClickTime(String v) { referrerClickTime = v; return this; }
        public Builder installBeginTime(String v) { installBeginTime = v; return this; }
        public Builder firstLaunchTime(String v) { firstLaunchTime = v; return this; }
        public Install build() { return new Install(this); }
    }
}
