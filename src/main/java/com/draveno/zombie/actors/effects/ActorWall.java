/*
 * Plays a one-shot wall-hit animation at a given point and then marks itself dead. Instances come
 * from the libGDX Pools through getInstance, which resets the position and restarts the animation
 * so a reused object starts fresh.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pools;
import com.draveno.zombie.actors.BaseActor;
import com.draveno.zombie.base.AnimationActionZ;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.AnimationZ;
import com.draveno.zombie.data.ResourceValue;

public class ActorWall extends BaseActor {

    /**
     * Each instance gets its own AnimationZ, built from the shared cached wall-hit data.
     */
    private AnimationZ ani = new AnimationZ(AnimationCache.getCache().wallHitAni);

    private ActorWall() {}

    @Override
    protected void initWorldSize() {
        worldWidth = 235.95f;
        worldHeight = 221.09999f;
    }

    @Override
    protected void initAnchor() {
        anchorX = 0.5174825f;
        anchorY = 0.43283582f;
    }

    public void reset(float x, float y, float z) {
        super.reset();
        nodeX = x;
        nodeY = y;
        // The z argument is stored in factor, not in a depth field.
        factor = z;
        restartAnimation();
    }

    @Override
    public void setWorld(ResourceValue.A3DWorld world) {
        super.setWorld(world);
        reverseTransformFactor();
    }

    private void restartAnimation() {
        // Clearing first stops a pooled instance from running its old sequence alongside the new
        // one.
        sprite.clearActions();
        sprite.addAction(Actions.sequence(AnimationActionZ.getAction(ani), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Runs only after the whole animation action has finished.
                setDeaded();
            }
        })));
    }

    public static ActorWall getInstance(float x, float y, float z){
        ActorWall actorWall = Pools.obtain(ActorWall.class);
        actorWall.reset(x, y, z);
        return actorWall;
    }
}
