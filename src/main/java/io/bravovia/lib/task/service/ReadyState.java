package io.bravovia.lib.task.service;

public final class ReadyState extends ServiceState {
    public static final ReadyState INSTANCE = new ReadyState();

    public ReadyState() {
        super(null);
    }

}
