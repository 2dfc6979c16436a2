package com.welviria.public_transport;

/**
 * Declares nothing; being abstract, it can only be subclassed, never constructed.
 */
public abstract class EmptyStubAlpha {}
