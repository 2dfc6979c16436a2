package io.bravovia.lib.campaign

import io.bravovia.lib.cellinfo.KotlinMarkerBase

/** A request result that failed with [cause]. */
class ErrorState(val cause: Throwable) : KotlinMarkerBase()
