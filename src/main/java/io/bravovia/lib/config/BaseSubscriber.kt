package io.bravovia.lib.config

import io.bravovia.lib.core.factory.DelayedTask

/**
 * Base of the config package's delayed tasks (ConfigHolder).
 */
abstract class BaseSubscriber : DelayedTask
