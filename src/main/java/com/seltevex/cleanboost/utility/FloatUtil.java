/*
 * Truncates toward zero, so 2.9f gives 2; a null value throws.
 */
package com.seltevex.cleanboost.utility;

public class FloatUtil {

    public static int toInt(Float value) {
        return value.intValue();
    }
}
