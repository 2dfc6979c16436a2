package io.bravovia.lib

import io.bravovia.lib.consent.ConsentProvider

/** The inner SDK's implementation of its entry points. */
fun disclosedVendors(): RequestedPermissions = ConsentProvider
