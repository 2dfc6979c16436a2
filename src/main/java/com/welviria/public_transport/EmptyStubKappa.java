package com.welviria.public_transport;

/**
 * Abstract and empty; it contributes nothing but its type name.
 */
public abstract class EmptyStubKappa {}
