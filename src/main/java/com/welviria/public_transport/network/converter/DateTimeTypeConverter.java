package com.welviria.public_transport.network.converter;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class DateTimeTypeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    @Override
    public DateTime deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
    {
        String s = json.getAsString();
        // An empty string gives a null DateTime instead of a parse error.
        if (s == null || s.isEmpty()) {
            return null;
        }
        // numeric values are epoch milliseconds
        if (TextUtils.isDigitsOnly(s)) {
            // parseLong throws NumberFormatException when the digits exceed the long range, for
            // example twenty nines.
            long value= Long.parseLong(s);
            return new DateTime(value);
        } else {
            // Any other text, including a signed number like "-5", goes to the formatter from
            // ISODateTimeFormat.dateTimeParser().
            return ISODateTimeFormat.dateTimeParser().parseDateTime(s);
        }
    }

    @Override
    public JsonElement serialize(final DateTime json, final Type typeOfSrc, final JsonSerializationContext context)
    {
        // Output always goes through ISODateTimeFormat.dateTime(), which is a different formatter
        // from the one used for parsing.
        return new JsonPrimitive(ISODateTimeFormat.dateTime().print(json));
    }
}
