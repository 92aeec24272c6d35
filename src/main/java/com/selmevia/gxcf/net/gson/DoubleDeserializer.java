/*
 * Lets Gson fill a Double with 0 from a missing value, JSON null or "", and otherwise with the
 * number or numeric string the field holds.
 */
package com.selmevia.gxcf.net.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads an empty string or null as 0, anything else as the number it holds.
 */
public class DoubleDeserializer implements JsonDeserializer<Double> {
    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull() || "".equals(json.getAsString())) {
            return 0d;
        }
        try {
            // A numeric string such as "7.5" parses too, giving 7.5.
            return json.getAsDouble();
        } catch (NumberFormatException e) {
            // Rethrown as JsonParseException, which ApiUtils.json2Object turns into JSONException;
            // "abc" fails this way.
            throw new JsonParseException(e);
        }
    }
}
