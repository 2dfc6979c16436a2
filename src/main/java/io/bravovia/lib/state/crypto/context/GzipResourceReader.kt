/*
 * Reads the raw resource that ResourceCodec names, passes its bytes through GZIP compression and
 * decompression, and decodes the result with ResourceCodec and then KeyMapCodec.
 */
package io.bravovia.lib.state.crypto.context

import io.bravovia.lib.cache.ResourceCodec
import io.bravovia.lib.text.keymap.KeyMapCodec
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

internal object GzipResourceReader : () -> Any? {
    override fun invoke(): Any? {
        // The !! throws NullPointerException if AppContextHolder has no context yet.
        val resources = AppContextHolder.appContext!!.resources
        val id = ResourceCodec.resourceId
        val data =
            resources
                .openRawResource(id)
                .use { it.readBytes() }
        // An empty resource is rejected before any GZIP or decoding work.
        if (data.isEmpty()) throw IllegalArgumentException()
        // The raw bytes are round-tripped through GZIP before decoding.
        val output = ByteArrayOutputStream()
        GZIPOutputStream(output).use { stream ->
            stream.write(data)
        }
        val bytes = output.toByteArray()
        val input = ByteArrayInputStream(bytes)
        val restored =
            GZIPInputStream(input).use { stream ->
                stream.readBytes()
            }
        // The decompressed bytes equal the raw resource bytes.
        val decoded = ResourceCodec.decode(restored)
        return KeyMapCodec.decodeString(decoded)
    }
}
