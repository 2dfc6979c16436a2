package io.bravovia.lib.runtime;

import io.bravovia.lib.cache.model.Descriptor;

/**
 * Empty final subtype of Descriptor adding no state or behaviour.
 */
public final class ModelBase extends Descriptor {
}
