/*
 * Each call returns a new HandlerThread that is already started and named after System.nanoTime.
 */
package io.bravovia.lib.storage2

import android.os.HandlerThread

internal object HandlerThreadFactory : () -> HandlerThread {
    override fun invoke() = HandlerThread(System.nanoTime().toString()).apply {
        start()
    }
}
