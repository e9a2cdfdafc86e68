/*
 * Adds pooling, a death flag, and opt-in shooting and collision settings to Actor3D for objects
 * managed by a tier. The constructor hooks run after Actor3D's init hooks. free returns the actor
 * to a pool keyed by its runtime class. shootCheck tests a bullet against the screen bounds and
 * records where it hit.
 */
package com.draveno.zombie.z3d;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.draveno.zombie.bit.Bullet;

public abstract class Actor3DTier extends Actor3D {
    //死亡标志，reset时清除
    private boolean deaded = false;

    protected Pool pool;	//池管理
    protected boolean allowShooted;
    protected boolean allowCollisionCheck;

    //外部碰撞使用
    protected float collisionX, collisionY, collisionWidth, collisionHeight;

    public Actor3DTier() {
        initPool();
        initShoot();
        initCollision();
    }

    //重置children与死亡标志
    @Override
    public void reset() {
        super.reset();
        deaded = false;
    }

    //以class作为key，得到对应的Pool
    protected void initPool() {
        // getClass gives the concrete subclass, so all instances of one subclass share a single
        // pool.
        pool = Pools.get(getClass());
    }

    //归还到pool
    public void free() {
        if(pool != null) {
            pool.free(this);
        }
    }

    public boolean isDeaded() {
        return deaded;
    }

    public void setDeaded() {
        deaded = true;
    }

    //如果要自己定制allowShooted,需要重写该函数
    protected void initShoot() {
        allowShooted = false;
    }

    public boolean isShootedAllow() {
        return allowShooted;
    }

    //判断子弹是否落在bound内
    public boolean shootCheck(Bullet b) {
        // Strict comparisons treat a bullet exactly on an edge as a miss and guarantee non-zero
        // width and height for the divisions below.
        if(b.stageX > boundLeft && b.stageX < boundRight
                && b.stageY > boundDown && b.stageY < boundUp) {
            //记录子弹在bound内的相对位置
            b.inX = (b.stageX - boundLeft) / (boundRight - boundLeft);
            b.inY = (b.stageY - boundDown) / (boundUp - boundDown);
            return true;
        }
        return false;
    }

    protected void initCollision() {
        allowCollisionCheck = false;
        collisionX = 0f;
        collisionY = 0f;
        collisionWidth = 0f;
        collisionHeight = 0f;
    }

    public void collision(Actor3DTier actor) {}

    protected void shooted(Bullet b) {}

}
