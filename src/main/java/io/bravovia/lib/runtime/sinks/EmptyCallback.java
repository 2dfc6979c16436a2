/*
 * Empty Tag implementation carrying no state or behaviour.
 */
package io.bravovia.lib.runtime.sinks;

import io.bravovia.lib.scope.tag.Tag;

public final class EmptyCallback implements Tag {
}
