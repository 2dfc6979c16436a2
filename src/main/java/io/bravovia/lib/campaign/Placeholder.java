/*
 * Empty final class that declares no fields or methods.
 */
package io.bravovia.lib.campaign;

public final class Placeholder {
}
