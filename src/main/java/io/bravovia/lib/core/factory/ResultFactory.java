/*
 * Builds core Success and Failure values from numbers or a predicate check, reads a success value
 * back, and converts core outcomes into the separate result.types variants.
 */
package io.bravovia.lib.core.factory;

import io.bravovia.lib.core.Failure;
import io.bravovia.lib.core.Outcome;
import io.bravovia.lib.core.Success;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public abstract class ResultFactory {

    public static final Success wrapLong(long value) {
        return new Success(value);
    }

    public static final Success wrapInt(int value) {
        return new Success(value);
    }

    /**
     * The predicate receives the boxed int and must return a non-null Boolean, because the result
     * is unboxed. Example: what = 5 with a predicate testing x > 3 gives Success(true). A false
     * answer gives a Failure holding a new Throwable with no message.
     */
    public static final Outcome checkPredicate(int what, Function1 predicate) {
        Outcome res = null;

        if (((Boolean) predicate.invoke(what))) {
            res = new Success(true);
        } else {
            res = new Failure(new Throwable());
        }

        return res;
    }

    /**
     * Returns null for a Failure, for a null outcome and for a Success holding null, so callers
     * cannot tell these cases apart.
     */
    public static final Object valueOrNull(Outcome outcome) {
        Object args = null;

        if (outcome instanceof Success) {
            args = ((Success) outcome).getValue();
        }

        return args;
    }

    /**
     * A null outcome, or any other Outcome implementation, matches neither branch and throws
     * NoWhenBranchMatchedException.
     */
    public static final io.bravovia.lib.result.types.Outcome toOutcome(Outcome outcome) {
        io.bravovia.lib.result.types.Outcome arguments;

        if (outcome instanceof Success) {
            arguments = new io.bravovia.lib.result.types.Success(((Success) outcome).getValue());
        } else if (outcome instanceof Failure) {
            arguments = new io.bravovia.lib.result.types.Failure(((Failure) outcome).getException());
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return arguments;
    }
}
