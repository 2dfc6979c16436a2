package io.bravovia.lib.cellinfo;

public interface Tagged {
}
