/*
 * Buffers up to MAX_RECORD typed key/value pairs in parallel arrays so a subclass can queue
 * several put calls and then write them all with one flush. Slot i of keys and types says which
 * value array holds the value for that key; the other value arrays keep stale data at that slot.
 */
package com.draveno.zombie.data;

import com.badlogic.gdx.Preferences;
import com.draveno.zombie.director.Director;

public class Data {
    protected Preferences preferences;

    public static final int MAX_RECORD = 32;
    private String[] keys = new String[MAX_RECORD];
    private Class<?>[] types = new Class<?>[MAX_RECORD];
    private int[] intValues = new int[MAX_RECORD];
    private boolean[] boolValues = new boolean[MAX_RECORD];
    private long[] longValues = new long[MAX_RECORD];
    private float[] floatValues = new float[MAX_RECORD];
    private int size = 0;

    /**
     * More than MAX_RECORD puts without a flush in between go past the end of the arrays and
     * throw.
     */
    protected void putInteger(String k, int v) {
        keys[size] = k;
        types[size] = Integer.class;
        intValues[size] = v;
        size++;
    }

    protected void putBoolean(String k, boolean v) {
        keys[size] = k;
        types[size] = Boolean.class;
        boolValues[size] = v;
        size++;
    }

    protected void putLong(String k, long v) {
        keys[size] = k;
        types[size] = Long.class;
        longValues[size] = v;
        size++;
    }

    protected void putFloat(String k, float v) {
        keys[size] = k;
        types[size] = Float.class;
        floatValues[size] = v;
        size++;
    }
    /**
     * Hands the whole batch and its count to the game task's putPreference, using the preferences
     * object a subclass must have set (DataGun sets it in load1). Resetting size lets the next
     * batch overwrite the old slots.
     */
    protected void flush() {
        Director.getGameTask().putPreference(preferences, size, types, keys,
                intValues, boolValues, longValues, floatValues);
        size = 0;
    }
}
