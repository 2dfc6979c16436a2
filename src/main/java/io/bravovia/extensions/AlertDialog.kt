/*
 * Wraps a dialog's dismiss and a builder's show in runCatching, so a thrown exception becomes
 * false or a null dialog instead of propagating.
 */
package io.bravovia.extensions

import android.app.AlertDialog

internal inline fun AlertDialog.dismissSafely(): Boolean =
    runCatching {
        dismiss()
    }.isSuccess

internal inline fun AlertDialog.Builder.showSafely(
    noinline onSuccess: (() -> Unit)? = null
): AlertDialog? =
    runCatching {
        show()
    }.onSuccess {
        // onSuccess runs only when show returned a non-null dialog.
        it?.let { onSuccess?.invoke() }
    }.getOrNull()
