/*
 * Parses JSON text with Gson into its top-level object; any other kind of top level throws.
 */
package com.pelvira.buyer.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonFormat {

    public static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
