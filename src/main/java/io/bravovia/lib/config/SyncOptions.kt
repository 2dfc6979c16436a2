package io.bravovia.lib.config

/** Options of one deviceinfo.SyncManager run (its config), handed to every fetch of the run. */
class SyncOptions
