/*
 * Declares one callback through which an implementer receives a Bullet aimed at it.
 */
package com.draveno.zombie.interfaces;

import com.draveno.zombie.bit.Bullet;

/**
 * 接口：射击类
 *
 */
public interface InterfaceShooted {
    void shootAt(Bullet bullet);
}
