package io.bravovia.lib.text.safe;

import io.bravovia.lib.text.keymap.KeyMapCodec;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class SafeDecoder {

    /**
     * Returns defValue when decoding throws anything, Errors included, such as a missing key or a
     * failing keyProvider.
     */
    public static final String decodeOrDefault(String encoded, String defValue) {
        Object result, attempt = defValue;
        try {
            Result.Companion companion = Result.Companion;
            result = KeyMapCodec.decodeString(encoded);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        if (!(result instanceof Result.Failure)) {
            attempt = result;
        }
        return (String) attempt;
    }

}
