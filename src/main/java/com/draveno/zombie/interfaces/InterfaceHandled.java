/*
 * Declares a start, move-to-X/Z, end movement sequence, plus fast-left and fast-right permission
 * checks.
 */
package com.draveno.zombie.interfaces;

/**
 * 接口：玩家控制
 */
public interface InterfaceHandled {
    boolean allowFastLeft();
    boolean allowFastRight();
    void startMove();
    boolean doMove(float newX, float newZ);
    void endMove();
}
