package io.bravovia.lib.scope.tag;

public interface Tag {
}
