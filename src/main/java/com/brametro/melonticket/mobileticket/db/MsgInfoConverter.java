/*
 * Turns a list of MsgInfo into one JSON string and back, both ways going through the Gson instance
 * from GsonProvider.
 */
package com.brametro.melonticket.mobileticket.db;

import com.google.gson.reflect.TypeToken;
import com.brametro.melonticket.mobileticket.data.res.MsgInfo;

import java.lang.reflect.Type;
import java.util.List;

import json.GsonProvider;

import kotlin.jvm.internal.Intrinsics;

public final class MsgInfoConverter {
    public final String serializeList(List<MsgInfo> list) {
        // A null list is rejected here before Gson runs.
        Intrinsics.checkNotNullParameter(list, "list");
        String json = GsonProvider.Companion.getGson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public final List<MsgInfo> deserializeList(String str) {
        Intrinsics.checkNotNullParameter(str, "string");
        // Anonymous subclass keeps the generic element type for Gson
        Type type = new TypeToken<List<? extends MsgInfo>>() {
        }.getType();
        // An empty list round-trips: serializing gives "[]", which parses back to an empty list.
        Object result = GsonProvider.Companion.getGson().fromJson(str, type);
        // Gson returns null for empty input or the literal null, and that fails this check.
        Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
        return (List<MsgInfo>) ((List) result);
    }
}
