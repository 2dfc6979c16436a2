package io.bravovia.lib.core2

/** The app's foreground state as device.ForegroundMonitor resolves it and hands it to its listeners. */
enum class ConsentType { FOREGROUND, BACKGROUND }
