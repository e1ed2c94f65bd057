/*
 * Response model read by Gson from resultCode and domainList, giving callers a result code and a
 * list of domain strings.
 */
package com.brametro.melonticket.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class WhiteDomainList {

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("domainList")
    private ArrayList<String> domainList;

    public ArrayList<String> getDomainList() {
        // Null when the response has no domainList, since the field has no default.
        return domainList;
    }

    public String getResultCode() {
        return resultCode;
    }
}
