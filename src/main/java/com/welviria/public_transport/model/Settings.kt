/*
 * Holds the user's toggles as mutable flags with defaults, so Settings() starts with geolocation,
 * notifications, nearby, screen-on and vibration on and the rest off.
 */
package com.welviria.public_transport.model

import java.io.Serializable

data class Settings(

        var isGeoLocation: Boolean = true,

        var isNotifications: Boolean = true,

        var isNearby: Boolean = true,

        var isNightMode: Boolean = false,

        var isKeepScreenOn: Boolean = true,

        var isVibrator: Boolean = true,

        var isNewYear: Boolean = false,

        var isShelter: Boolean = false

) : Serializable
