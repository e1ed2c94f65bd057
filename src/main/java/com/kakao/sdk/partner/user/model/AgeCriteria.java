package com.kakao.sdk.partner.user.model;

/**
 * Sent as the age_criteria query parameter of ageAuthInfo.
 */
public enum AgeCriteria {
    /**
     * International age criteria.
     */
    INTERNATIONAL,

    /**
     * Year age criteria.
     */
    YEAR
}
