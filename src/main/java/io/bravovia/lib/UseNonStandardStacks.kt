package io.bravovia.lib

/** Receives the status code of a consent update. */
fun interface UseNonStandardStacks {
    fun supportedPlatform(status: Int)
}
