package io.bravovia.lib.storage.data

/** What every state receives from the dispatcher that runs it. */
interface StorageRecord
