package com.welviria.public_transport;

/**
 * Nothing declared inside; abstract keeps it from being instantiated directly.
 */
public abstract class EmptyStubNu {}
