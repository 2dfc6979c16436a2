/*
 * Immutable snapshot of one vehicle's position as decoded from JSON: id, route, plate,
 * coordinates, speed, azimuth, timestamp, transport type and accessibility flag. Every field is
 * final and set once by the constructor.
 */
package com.welviria.public_transport.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.joda.time.DateTime;

public final class VehicleOut implements Serializable {

    public static final int $stable = 8;

    @SerializedName("id")
    private final long id;

    /**
     * The route arrives here as a string, while Route ids are long.
     */
    @SerializedName("route")
    private final String routeId;

    @SerializedName("plate")
    private final String inventoryNumber;

    @SerializedName("lat")
    private final double lat;

    @SerializedName("lon")
    private final double lon;

    @SerializedName("speed")
    private final double speed;

    @SerializedName("azimuth")
    private final double azimuth;

    @SerializedName("time")
    private final DateTime timeStamp;

    @SerializedName("type")
    private final TransportType type;

    @SerializedName("accessibility")
    private final boolean mAccessibility;

    /**
     * Arguments are stored as given, in declaration order, with no checks.
     */
    public VehicleOut(long id, String routeId, String inventoryNumber, double lat, double lon, double speed, double azimuth, DateTime timeStamp, TransportType type, boolean mAccessibility) {
        this.id = id;
        this.routeId = routeId;
        this.inventoryNumber = inventoryNumber;
        this.lat = lat;
        this.lon = lon;
        this.speed = speed;
        this.azimuth = azimuth;
        this.timeStamp = timeStamp;
        this.type = type;
        this.mAccessibility = mAccessibility;
    }
}
