package io.bravovia.lib.task.service;

public final class IdleState extends ServiceState {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super(null);
    }

}
