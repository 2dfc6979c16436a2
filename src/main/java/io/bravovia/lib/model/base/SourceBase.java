package io.bravovia.lib.model.base;

public abstract class SourceBase {
}
