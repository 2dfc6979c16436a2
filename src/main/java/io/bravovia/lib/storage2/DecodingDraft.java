/*
 * Declares a final Descriptor subtype with no members of its own.
 */
package io.bravovia.lib.storage2;

import io.bravovia.lib.cache.model.Descriptor;

public final class DecodingDraft extends Descriptor {

}
