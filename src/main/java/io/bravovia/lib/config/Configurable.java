/*
 * Marker interface that declares no methods.
 */
package io.bravovia.lib.config;

public interface Configurable {
}
