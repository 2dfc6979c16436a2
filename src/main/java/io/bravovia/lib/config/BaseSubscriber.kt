package io.bravovia.lib.config

import io.bravovia.lib.core.factory.DelayedTask

/**
 * Sealed, so every subclass must live in this package and module.
 */
sealed class BaseSubscriber : DelayedTask
