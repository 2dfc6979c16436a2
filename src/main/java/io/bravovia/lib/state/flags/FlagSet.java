/*
 * Immutable value of three booleans, compared field by field in equals and hashed consistently
 * with it; toString falls back to Object's identity form.
 */
package io.bravovia.lib.state.flags;

public final class FlagSet {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public FlagSet(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagSet)) {
            return false;
        }
        FlagSet flagSet = (FlagSet) obj;
        if (this.firstFlag != flagSet.firstFlag) {
            return false;
        }
        if (this.secondFlag != flagSet.secondFlag) {
            return false;
        }
        return this.thirdFlag == flagSet.thirdFlag;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1 in a base-31 sum, so results run from 0 to 993; e.g.
        // true,false,true gives (31+0)*31+1 = 962.
        int hashCode = ((this.firstFlag ? 1 : 0) * 31 + (this.secondFlag ? 1 : 0)) * 31;
        return hashCode + (this.thirdFlag ? 1 : 0);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
