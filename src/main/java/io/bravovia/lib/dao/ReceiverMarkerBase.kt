/*
 * Declares a memberless abstract type, usable only through its subclasses.
 */
package io.bravovia.lib.dao

internal abstract class ReceiverMarkerBase
