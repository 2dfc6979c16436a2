package io.bravovia.lib.location3

import io.bravovia.lib.scope.tag.Tag

/** A report request that deviceinfo.SyncManager hands to the dispatcher (ReportSendLambda). */
class TimeoutRequest : Tag
