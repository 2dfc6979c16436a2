package io.bravovia.models

/** Network-specific settings handed to an adapter's initialization. */
class Extras(val values: Map<String, String> = emptyMap())
