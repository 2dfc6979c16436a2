/*
 * Base type joining DelayedTask with ErrorMarker, declaring nothing of its own.
 */
package io.bravovia.lib.transform.handler

import io.bravovia.lib.core.ErrorMarker
import io.bravovia.lib.core.factory.DelayedTask

abstract class AbstractEventSink : DelayedTask, ErrorMarker
