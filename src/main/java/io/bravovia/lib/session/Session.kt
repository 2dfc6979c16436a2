package io.bravovia.lib.session

/** The upload session deviceinfo.SyncManager works in, opened at [startMillis]. */
class Session(val startMillis: Long)
