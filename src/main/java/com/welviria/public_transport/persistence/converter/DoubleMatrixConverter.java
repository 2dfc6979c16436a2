/*
 * Stores a double[][] as JSON text and rebuilds it, creating a new Gson on each call; for example
 * {{1.0, 2.0}, {3.0}} becomes "[[1.0,2.0],[3.0]]" and parses back to the same shape, ragged rows
 * included.
 */
package com.welviria.public_transport.persistence.converter;

import com.google.gson.Gson;

public final class DoubleMatrixConverter {
    public static final DoubleMatrixConverter INSTANCE = new DoubleMatrixConverter();

    private DoubleMatrixConverter() {
    }

    public static final String toJson(double[][] matrix) {
        return new Gson().toJson(matrix);
    }

    public static final double[][] fromJson(String json) {
        return new Gson().fromJson(json, double[][].class);
    }
}
