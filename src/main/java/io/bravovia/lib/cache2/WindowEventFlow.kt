package io.bravovia.lib.cache2

import io.bravovia.lib.cache.model.Descriptor

/** Descriptor of the `min` table's records. */
class WindowEventFlow : Descriptor()
