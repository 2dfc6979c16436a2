package com.welviria.public_transport;

/**
 * No members at all; abstract, so instances come only from subclasses.
 */
public abstract class EmptyStubEta {}
