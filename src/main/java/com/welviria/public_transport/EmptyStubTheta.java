package com.welviria.public_transport;

/**
 * Empty body; marked abstract, so it cannot be constructed directly.
 */
public abstract class EmptyStubTheta {}
