/*
 * Contract for records: a time in milliseconds plus a descriptor object.
 */
package io.bravovia.lib.metrics.model

import io.bravovia.lib.cache.model.Descriptor

abstract class BaseRecord {
    abstract val timeMillis: Long
    abstract val descriptor: Descriptor
}
