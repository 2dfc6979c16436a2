/*
 * Base type joining the DelayedTask and Tag interfaces, adding no members.
 */
package io.bravovia.lib.transform.base

import io.bravovia.lib.core.factory.DelayedTask
import io.bravovia.lib.scope.tag.Tag

abstract class AbstractSource : DelayedTask, Tag
