package com.welviria.public_transport;

/**
 * Holds no state or methods; abstract, so it cannot be instantiated.
 */
public abstract class EmptyStubDelta {}
