package com.welviria.public_transport;

/**
 * Empty and abstract; any behaviour must come from a subclass.
 */
public abstract class EmptyStubGamma {}
