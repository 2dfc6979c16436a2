package io.bravovia.lib.model.base.source;

public interface SourceListener {
}
