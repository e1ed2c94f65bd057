/*
 * Response model for a member's third-party agreement: a result code, a message and a DATA block
 * with the member key and two agreement flags. Only data and result can be set, and message is
 * read-only.
 */
package com.brametro.melonticket.model;

public final class ThirdAgreeInfo {
    /**
     * Nested payload with getters only; its fields can only be filled from outside, for example by
     * reflection.
     */
    public static final class DATA {
        private String memberKey;
        private String thirdADAgree;
        private String thirdProvideAgreeYn;

        public final String getMemberKey() {
            return memberKey;
        }

        public final String getThirdADAgree() {
            return thirdADAgree;
        }

        public final String getThirdProvideAgreeYn() {
            return thirdProvideAgreeYn;
        }
    }

    private DATA data;
    private String message;
    private String result;

    public final DATA getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final String getResult() {
        return result;
    }

    public final void setData(DATA data) {
        this.data = data;
    }

    public final void setResult(String result) {
        this.result = result;
    }
}
