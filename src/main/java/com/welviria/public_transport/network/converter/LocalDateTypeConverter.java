/*
 * Gson adapter, registered in RetrofitClient.createGson, that reads and writes Joda LocalDate
 * values as two-digit day, two-digit month and four-digit year separated by dots; an empty string
 * reads as null.
 */
package com.welviria.public_transport.network.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class LocalDateTypeConverter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    @Override
    public LocalDate deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
    {
        String value = json.getAsString();
        if (value == null || value.isEmpty()) {
            return null;
        }
        // Text that does not fit the pattern makes parse throw IllegalArgumentException, and that
        // error ends the conversion of the whole response.
        return LocalDate.parse(value, DateTimeFormat.forPattern("dd.MM.yyyy").withZoneUTC());
    }

    @Override
    public JsonElement serialize(final LocalDate json, final Type typeOfSrc, final JsonSerializationContext context)
    {
        // Writes the same pattern that deserialize expects, so a value written here reads back
        // unchanged.
        return new JsonPrimitive(DateTimeFormat.forPattern("dd.MM.yyyy").print(json));
    }
}
