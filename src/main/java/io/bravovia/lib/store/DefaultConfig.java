/*
 * Adds no members, so it behaves exactly like its Descriptor base class.
 */
package io.bravovia.lib.store;

import io.bravovia.lib.cache.model.Descriptor;

public final class DefaultConfig extends Descriptor {
}
