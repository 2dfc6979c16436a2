package io.bravovia.lib.core2

import io.bravovia.lib.state3.CoroutineValue

/** Room converter: the stored purpose_stat int back to its CoroutineValue. */
class EncoderFactory {
    fun selectEncoder(value: Int): CoroutineValue = CoroutineValue(value)
}
