/*
 * Empty final subtype of Descriptor, with no members of its own.
 */
package io.bravovia.lib.runtime.tasks.errors.model;

import io.bravovia.lib.cache.model.Descriptor;

public final class ResultBase extends Descriptor {
}
