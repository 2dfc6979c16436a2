/*
 * Converts TransportType values to their enum constant names for storage and reads text back
 * through TransportType.Companion.parse, while a null type is written as null.
 */
package com.welviria.public_transport.persistence.converter;

import com.welviria.public_transport.model.TransportType;

public final class TransportTypeConverter {
    public static final TransportTypeConverter INSTANCE = new TransportTypeConverter();

    private TransportTypeConverter() {
    }

    public static final TransportType fromString(String value) {
        return TransportType.Companion.parse(value);
    }

    public static final String toName(TransportType transportType) {
        if (transportType != null) {
            return transportType.name();
        }
        return null;
    }
}
