package com.welviria.public_transport;

/**
 * Empty abstract class; its default constructor is reachable only through subclasses.
 */
public abstract class EmptyStubXi {}
