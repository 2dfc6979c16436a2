package io.bravovia.lib.scan.base

/** Base of records that are named by one text value (their key, id or token): [description]. */
abstract class ScanDescriptor {
    abstract val description: String
}
