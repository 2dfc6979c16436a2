/*
 * Keeps one StorageMarker, set once in the constructor and never reassigned.
 */
package io.bravovia.lib.config.model;

import io.bravovia.lib.storage2.StorageMarker;

public final class ModelHolder {
    public final StorageMarker model;

    public ModelHolder(StorageMarker model) {
        this.model = model;
    }
}
