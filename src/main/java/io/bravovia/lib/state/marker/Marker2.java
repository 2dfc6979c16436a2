/*
 * Empty interface with no methods; it only tags the types that implement it.
 */
package io.bravovia.lib.state.marker;

public interface Marker2 {}
