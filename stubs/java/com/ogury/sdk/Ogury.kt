// Stand-in for the Ogury SDK (com.ogury.sdk), which no registry here serves. The ad service is not
// rebuilt: start only keeps the configuration so App.initOgury runs.
package com.ogury.sdk

import android.content.Context

object Ogury {
    @Volatile
    var configuration: OguryConfiguration? = null
        private set

    @JvmStatic
    fun start(configuration: OguryConfiguration) {
        this.configuration = configuration
    }
}

class OguryConfiguration private constructor(val context: Context, val assetKey: String) {
    class Builder(private val context: Context, private val assetKey: String) {
        fun build() = OguryConfiguration(context.applicationContext ?: context, assetKey)
    }
}
