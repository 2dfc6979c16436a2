package io.bravovia.lib.location2

import io.bravovia.lib.core2.ConsentType

/** A listener of device.ForegroundMonitor: each new foreground state goes to [callback]. */
class CallbackHolder(val callback: (ConsentType) -> Unit)
