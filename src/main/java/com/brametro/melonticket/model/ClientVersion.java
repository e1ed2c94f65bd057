/*
 * Holds the server's answer to a client version check, read by Gson from update_required, message
 * and uri. It turns the uri string into an Android Uri for the update link.
 */
package com.brametro.melonticket.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public final class ClientVersion {

    @SerializedName("update_required")
    private final boolean updateRequired;

    @SerializedName("message")
    private final String message;

    @SerializedName("uri")
    private final String uri;

    public ClientVersion(boolean updateRequired, String message, String uri) {
        this.updateRequired = updateRequired;
        this.message = message;
        this.uri = uri;
    }

    public Uri getUpdatableUri() {
        // A missing uri gives Uri.EMPTY rather than null, so the result can go straight into an
        // intent.
        if (uri == null) return Uri.EMPTY;
        return Uri.parse(uri);
    }

    public String getUpdateDialogMessage() {
        return message;
    }

    public boolean isUpdateRequired() {
        return updateRequired;
    }
}
