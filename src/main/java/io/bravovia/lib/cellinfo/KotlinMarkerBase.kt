package io.bravovia.lib.cellinfo

/** Base of the SDK's request results. */
abstract class KotlinMarkerBase
