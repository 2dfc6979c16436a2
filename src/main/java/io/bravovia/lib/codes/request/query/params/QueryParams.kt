package io.bravovia.lib.codes.request.query.params

/** Query parameters: what LocationPendingRequest carries beside its PendingIntent and DataRecordDao.observe takes; no code reads their content. */
class QueryParams
