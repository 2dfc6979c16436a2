package com.welviria.public_transport.model;

/**
 * Direction of travel along a route: DIRECT follows stops_forward, REVERSE stops_backward.
 */
public enum Direction {
    DIRECT,
    REVERSE
}
