/*
 * Approval type whose a() override always returns the fixed string "project".
 */
package com.kakao.sdk.partner.model;

import com.kakao.sdk.common.model.ApprovalType;

public final class ProjectApprovalType extends ApprovalType {
    private final String value = "project";

    @Override
    public String a() {
        return value;
    }
}
