/*
 * Base type implementing only DelayedTask; it adds no members.
 */
package io.bravovia.lib.transform.source

import io.bravovia.lib.core.factory.DelayedTask

abstract class AbstractHandler : DelayedTask
