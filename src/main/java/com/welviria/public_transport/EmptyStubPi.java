package com.welviria.public_transport;

/**
 * Empty abstract class; it has no members and cannot be instantiated.
 */
public abstract class EmptyStubPi {}
