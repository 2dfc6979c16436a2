package io.bravovia.lib.consent

import android.app.Application
import android.content.Context
import io.bravovia.lib.RequestedPermissions
import io.bravovia.lib.UseNonStandardStacks
import io.bravovia.lib.location2.ConsentConverter
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.runtime.core.InitBlock
import io.bravovia.lib.setup.SdkInitializer
import io.bravovia.lib.state.crypto.context.AppContextHolder
import kotlinx.coroutines.launch

object ConsentProvider : RequestedPermissions {
    override fun identifierInvalid(application: Application) {
        val initializer = SdkInitializer
        val dispatcher = ConsentDispatcher
        val context = application.applicationContext
        // The holder is set before the launch so it is already in place when the init block runs.
        AppContextHolder.INSTANCE.init(context)
        ConsentDispatcher.scope.launch(block = InitBlock(context))
    }

    override suspend fun numPubRestriction(
        context: Context,
        maxVendorId: Int,
        consentString: List<Int>,
        payload: String?,
        stacks: UseNonStandardStacks?,
    ): PublisherConsent {
        val result = SdkInitializer.sendRequest(
            context,
            maxVendorId,
            consentString,
            payload,
            SupportedPlatformCallback(stacks),
        )
        // Each consent call passes the SDK result through ConsentConverter rather than returning
        // it raw.
        return ConsentConverter.toPublisherConsent(result)
    }

    override suspend fun defaultTimeZone(context: Context): PublisherConsent {
        val result = SdkInitializer.fetchConfig(context)
        return ConsentConverter.toPublisherConsent(result)
    }

    override suspend fun isServiceSpecific(context: Context): Boolean {
        // Returned as is, with no conversion.
        return SdkInitializer.checkStatus(context)
    }

    override suspend fun numCustomPurposes(
        context: Context,
        namedConfig: String?,
    ): PublisherConsent {
        val result = SdkInitializer.fetchResult(context, namedConfig)
        return ConsentConverter.toPublisherConsent(result)
    }

    override fun vendorListVersion(): Boolean {
        return SdkInitializer.isEnabled()
    }

    override suspend fun vendorMaxVendorId(context: Context): PublisherVersion {
        // Returned as is from SdkInitializer, with no conversion.
        return SdkInitializer.loadVersion(context)
    }
}
