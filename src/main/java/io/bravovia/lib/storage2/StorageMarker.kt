package io.bravovia.lib.storage2

/** Marker type of a stored model (held by ModelHolder); declares no members. */
interface StorageMarker
