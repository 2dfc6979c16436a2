package io.bravovia.lib.task.service;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The two states ListSelector picks a list by: {@link IdleState} and {@link ReadyState} (the
 * decompiled ConstructorMarkerBase; only those two extend it).
 */
public abstract class ServiceState {
    protected ServiceState(DefaultConstructorMarker marker) {
    }
}
