/*
 * Maps a code point to its numeric value with Character.getNumericValue, so '7' gives 7, 'a' gives
 * 10 and '-' gives -1.
 */
package com.mh777.mhapp.mainproject;

import java.util.function.IntUnaryOperator;

public final class NumericValueOperator implements IntUnaryOperator {

    @Override
    public final int applyAsInt(int i) {
        return Character.getNumericValue(i);
    }
}
