/*
 * Type shared by Success and Failure; it declares no members.
 */
package io.bravovia.lib.result.types;

public interface Outcome {}
