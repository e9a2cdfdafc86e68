/*
 * Declares a contract for objects that take a physical-attack amount and report whether they still
 * exist.
 */
package com.draveno.zombie.interfaces;

/**
 * 接口：攻击类
 *
 */
public interface InterfaceAttacked {
    void attacked(int physicalAttack);
    boolean exist();
}
