/*
 * Returns its varargs unchanged, so callers can write a float array inline.
 */
package com.draveno.zombie.base;

public class MyUtil {

    public static float[] getFloatArray(float... num1) {
        return num1;
    }

}
