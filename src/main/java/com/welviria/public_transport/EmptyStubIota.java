package com.welviria.public_transport;

/**
 * Declares no members; only concrete subclasses of it can exist.
 */
public abstract class EmptyStubIota {}
