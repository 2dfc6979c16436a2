package io.bravovia.lib.cellinfo;

public abstract class EventBaseJ {
}
