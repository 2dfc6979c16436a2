package io.bravovia.lib.consent;

/**
 * Marker interface with no members.
 */
public interface Marker2 {
}
