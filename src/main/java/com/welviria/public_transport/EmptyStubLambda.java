package com.welviria.public_transport;

/**
 * Contains no code; abstract, so direct instantiation fails to compile.
 */
public abstract class EmptyStubLambda {}
