package io.bravovia.lib.network

import io.bravovia.lib.scope.tag.Tag

/** A list request that deviceinfo.SyncManager hands to the dispatcher (CollectLambda). */
class ListRequest : Tag
