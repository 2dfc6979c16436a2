package io.bravovia.lib.cache

/**
 * The SDK's hidden key map: its raw resource and decoder. Under the project's rule the map is not
 * decoded and no resource stands in for it: there is no resource (id 0) and [decode] refuses, so the
 * SDK holds no keys.
 */
internal object ResourceCodec {
    const val resourceId: Int = 0

    fun decode(bytes: ByteArray): String =
        throw UnsupportedOperationException("the hidden key map is not decoded in this build")
}
