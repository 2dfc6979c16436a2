/*
 * Empty final subtype of Descriptor adding no state or behaviour.
 */
package io.bravovia.lib.runtime.tasks;

import io.bravovia.lib.cache.model.Descriptor;

public final class DataBase extends Descriptor {
}
