package com.welviria.public_transport;

/**
 * Abstract with an empty body; only its subclasses can be instantiated.
 */
public abstract class EmptyStubEpsilon {}
