package io.bravovia.lib.task.error;

/**
 * Checked exception with no fields or constructors of its own.
 */
public final class ConfigException extends Exception {
}
