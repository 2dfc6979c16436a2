package com.welviria.public_transport;

/**
 * Empty abstract class with only the implicit no-argument constructor.
 */
public abstract class EmptyStubMu {}
