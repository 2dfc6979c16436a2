/*
 * Extracts the value from a result.types Outcome, giving null for failures.
 */
package io.bravovia.lib.result;

import io.bravovia.lib.result.types.Failure;
import io.bravovia.lib.result.types.Outcome;
import io.bravovia.lib.result.types.Success;

import kotlin.NoWhenBranchMatchedException;

public abstract class ResultUnwrap {

    /**
     * A Failure gives null, and a Success gives its value, which may itself be null. A null
     * outcome or any other Outcome implementation throws NoWhenBranchMatchedException.
     */
    public static final Object unwrapValue(Outcome outcome) {
        Success asSuccess;

        if (outcome instanceof Failure) {
            asSuccess = null;
        } else {
            if (!(outcome instanceof Success)) {
                throw new NoWhenBranchMatchedException();
            }
            asSuccess = (Success) outcome;
        }

        return asSuccess != null ? asSuccess.value : null;
    }

}
