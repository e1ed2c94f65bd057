package com.kakao.sdk.partner.user;

import androidx.annotation.Keep;

import com.kakao.sdk.partner.user.model.AgeAuthInfo;
import com.kakao.sdk.partner.user.model.AgeCriteria;
import com.kakao.sdk.partner.user.model.PartnerUser;
import com.kakao.sdk.user.model.ScopeInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * API interface of user-related methods for partners.
 */
@Keep
public interface PartnerUserApi {
    /**
     * Get the logged-in user information
     *
     * @param propertyKeys property keys
     * @param secureResource whether to request secure resources
     */
    @GET("/v2/user/me")
    Call<PartnerUser> me(@Query("property_keys") String propertyKeys, @Query("secure_resource") boolean secureResource);

    /**
     * Change scope information of the user.
     *
     * @param scopes scope IDs
     * @param guardianToken token issued by the guardian
     */
    @POST("/v2/user/upgrade/scopes")
    Call<ScopeInfo> upgradeScopes(@Query("scopes") String scopes, @Query("guardian_token") String guardianToken);

    /**
     * Obtain age verification information of the user
     * @param ageLimit age limit to check against
     * @param propertyKeys Profile fields to be verified
     * @param ageCriteria Criteria: year age or international age
     */
    @GET("/v2/user/age_auth")
    Call<AgeAuthInfo> ageAuthInfo(@Query("age_limit") Integer ageLimit,
                                @Query("property_keys") String propertyKeys,
                                @Query("age_criteria") AgeCriteria ageCriteria);
}
