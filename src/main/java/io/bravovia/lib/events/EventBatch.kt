package io.bravovia.lib.events

import io.bravovia.lib.scope.tag.Tag

/** Records that deviceinfo.SyncManager gathered, handed to the dispatcher as one batch (SaveLambda). */
class EventBatch(val items: List<Any?>) : Tag
