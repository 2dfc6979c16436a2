/*
 * Empty marker interface; implementing it adds only a type tag.
 */
package io.bravovia.lib.core;

public interface ErrorMarker {
}
