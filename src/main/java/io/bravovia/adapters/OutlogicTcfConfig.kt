package io.bravovia.adapters

import io.bravovia.networks.iab.TcfConfig

/**
 * Outlogic's TCF needs. The code names no vendor id for it, so only the purpose is checked:
 * 1, storing and reading information on the device.
 */
internal object OutlogicTcfConfig : TcfConfig(purposes = listOf(1))
