/*
 * Turns a list of Tickets into one JSON string and back, with both directions using the Gson
 * instance that GsonProvider returns.
 */
package com.brametro.melonticket.mobileticket.db;

import com.google.gson.reflect.TypeToken;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

import java.lang.reflect.Type;
import java.util.List;

import json.GsonProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ListConverter {
    public final String serializeList(List<Tickets> list) {
        // A null list fails here, before any JSON is written.
        Intrinsics.checkNotNullParameter(list, "list");
        String json = GsonProvider.Companion.getGson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public final List<Tickets> deserializeList(String str) {
        Intrinsics.checkNotNullParameter(str, "string");
        // Anonymous subclass keeps the generic element type for Gson
        Type type = new TypeToken<List<? extends Tickets>>() {
        }.getType();
        Object result = GsonProvider.Companion.getGson().fromJson(str, type);
        // Input that Gson reads as null, such as an empty string or the literal null, fails this
        // check instead of yielding null.
        Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
        // The raw cast only relabels the list Gson built from the TypeToken above.
        return (List<Tickets>) ((List) result);
    }
}
