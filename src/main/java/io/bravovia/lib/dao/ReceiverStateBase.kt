/*
 * Adds an abstract layer with no members on top of ScanDescriptor.
 */
package io.bravovia.lib.dao

import io.bravovia.lib.scan.base.ScanDescriptor

internal abstract class ReceiverStateBase : ScanDescriptor()
