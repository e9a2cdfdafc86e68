/*
 * Plain data holder for one shot: two coordinate pairs, damage, a pass-through count, a crit flag
 * and four effect flags.
 */
package com.draveno.zombie.bit;

public class Bullet {
    public float inX, inY;
    public float stageX, stageY;

    public float damage;
    public int throughNum;
    public boolean crit;
    public boolean effectSlow;
    public boolean effectParalysis;
    public boolean effectBurn;
    public boolean effectMoney;
}
