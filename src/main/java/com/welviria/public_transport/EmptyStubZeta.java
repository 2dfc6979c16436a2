package com.welviria.public_transport;

/**
 * Empty abstract type; members added here would reach every subclass.
 */
public abstract class EmptyStubZeta {}
