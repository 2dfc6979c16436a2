/*
 * Describes one transit route as Gson decodes it from JSON: name, numeric name, transport type,
 * geometry points, per-direction lengths and stop id arrays, service hours, tracker id,
 * description and price. Two routes are equal, and hash alike, when their ids match, whatever
 * their other fields hold. NUMBER_COMPARATOR orders routes by type and then by numeric name. The
 * description is split on " - " to give the first and last stops. Selection and favourite flags
 * carry view state alongside the decoded data.
 */
package com.welviria.public_transport.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;

public class Route implements Serializable {
    /**
     * Orders first by the declaration position of the type in TransportType, then by numeric name.
     * A route of an earlier type always comes first, and two routes of the same type numbered 5
     * and 12 sort 5 before 12.
     */
    private static int compareByTypeAndNumber(Route route1, Route route2) {
        int typeCompare = Integer.compare(route1.mType.ordinal(), route2.mType.ordinal());
        if (typeCompare != 0) {
            return typeCompare;
        }

        return Integer.compare(route1.mNameNumeric, route2.mNameNumeric);
    }

    public static final Comparator<Route> NUMBER_COMPARATOR = (route1, route2) -> compareByTypeAndNumber(route1, route2);

    @SerializedName("name")
    private String mName;
    @SerializedName("name_numeric")
    private int mNameNumeric;
    @SerializedName("type")
    private TransportType mType;
    @SerializedName("points")
    private double[][] mPoints;
    @SerializedName("length_backward")
    private double mLengthBackward;
    @SerializedName("length_forward")
    private double mLengthForward;
    @SerializedName("work_start")
    private String mWorkStart;
    @SerializedName("work_end")
    private String mWorkEnd;
    @SerializedName("stops_forward")
    private long[] mStopsForward;
    @SerializedName("stops_backward")
    private long[] mStopsBackward;
    @SerializedName("id")
    private long mId;
    @SerializedName("tracker_id")
    private String mTrackerId;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("price")
    private double mPrice;

    /**
     * Unlike the fields above, these two flags carry no SerializedName; they hold selection and
     * favourite state set through the setters.
     */
    private boolean mIsSelected;
    private boolean mIsFavorite;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Route route = (Route) o;

        // Only the id counts, so two decoded copies of the same route are equal.
        return mId == route.mId;

    }

    public String getLastStop() {
        // For "A - B" this gives "B". A description without the separator is returned whole, and
        // with several separators the second part is taken.
        final String[] nameParts = mDescription.split(" - ");
        return nameParts.length > 1 ? nameParts[1] : nameParts[0];
    }

    public String getDescription() {
        return mDescription;
    }

    public String getFirstStop() {
        // The part before the first separator, or the whole description when there is none.
        return mDescription.split(" - ")[0];
    }

    public long getId() {
        return mId;
    }

    public double getLengthBackward() {
        return mLengthBackward;
    }

    public double getLengthForward() {
        return mLengthForward;
    }

    public String getName() {
        return mName;
    }

    public int getNameNumeric() {
        return mNameNumeric;
    }

    public double[][] getPoints() {
        return mPoints;
    }

    public double getPrice() {
        return mPrice;
    }

    public long[] getStopsBackward() {
        return mStopsBackward;
    }

    public long[] getStopsForward() {
        return mStopsForward;
    }

    public String getTrackerId() {
        return mTrackerId;
    }

    public TransportType getType() {
        return mType;
    }

    public String getWorkEnd() {
        return mWorkEnd;
    }

    public String getWorkStart() {
        return mWorkStart;
    }

    public boolean hasGps() {
        // True when a tracker id is present; null and empty both count as absent.
        return !TextUtils.isEmpty(mTrackerId);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by xor of its two halves: id 5 gives 5, while 4294967297
        // gives 4294967296, which casts to 0.
        return (int) (mId ^ (mId >>> 32));
    }

    public boolean isFavorite() {
        return mIsFavorite;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setIsFavorite(boolean isFavorite) {
        mIsFavorite = isFavorite;
    }

    public void setIsSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    public void setLengthBackward(double lengthBackward) {
        mLengthBackward = lengthBackward;
    }

    public void setLengthForward(double lengthForward) {
        mLengthForward = lengthForward;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNameNumeric(int nameNumeric) {
        mNameNumeric = nameNumeric;
    }

    public void setPoints(double[][] points) {
        mPoints = points;
    }

    public void setPrice(double price) {
        mPrice = price;
    }

    public void setStopsBackward(long[] stopsBackward) {
        mStopsBackward = stopsBackward;
    }

    public void setStopsForward(long[] stopsForward) {
        mStopsForward = stopsForward;
    }

    public void setTrackerId(String trackerId) {
        mTrackerId = trackerId;
    }

    public void setType(TransportType type) {
        mType = type;
    }

    public void setWorkEnd(String workEnd) {
        mWorkEnd = workEnd;
    }

    public void setWorkStart(String workStart) {
        mWorkStart = workStart;
    }

    @Override
    public String toString() {
        // Shows only the id, tracker id, type and name.
        return "Route{" +
                "mId=" + mId +
                ", mTrackerId=" + mTrackerId +
                ", mType=" + mType +
                ", mName='" + mName + '\'' +
                '}';
    }
}
