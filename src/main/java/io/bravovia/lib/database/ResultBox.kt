package io.bravovia.lib.database

/** What a request's Success carries: a status [code] and/or a [result]. */
class ResultBox(val code: Int? = null, val result: Any? = null)
