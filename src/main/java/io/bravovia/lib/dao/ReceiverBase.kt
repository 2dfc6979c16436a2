/*
 * Declares an empty abstract base type with no members of its own.
 */
package io.bravovia.lib.dao

internal abstract class ReceiverBase
