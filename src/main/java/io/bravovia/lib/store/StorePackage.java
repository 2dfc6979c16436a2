/*
 * Declares an empty final class with no fields or methods.
 */
package io.bravovia.lib.store;

public final class StorePackage {
}
