package com.brametro.melonticket.model;

import java.util.ArrayList;

import unnamed.JsonName;

public class WhiteDomainList {

    @JsonName("resultCode")
    private String resultCode;

    @JsonName("domainList")
    private ArrayList<String> domainList;

    public ArrayList<String> getDomainList() {
        return domainList;
    }

    public String getResultCode() {
        return resultCode;
    }
}
