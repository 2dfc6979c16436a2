package io.bravovia.lib.task.service;

public final class IdleState extends ConstructorMarkerBase {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super(null);
    }

}
