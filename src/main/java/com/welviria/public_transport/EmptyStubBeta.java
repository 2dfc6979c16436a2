package com.welviria.public_transport;

/**
 * No fields or methods; abstract, so new EmptyStubBeta() does not compile.
 */
public abstract class EmptyStubBeta {}
