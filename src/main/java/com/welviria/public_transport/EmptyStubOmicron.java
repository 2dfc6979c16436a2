package com.welviria.public_transport;

/**
 * Abstract with no members; every instance would be of a subclass.
 */
public abstract class EmptyStubOmicron {}
