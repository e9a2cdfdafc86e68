/*
 * A destructible barrier whose level picks its sprite, its starting life from
 * DataItem.BARRIER_LIFES and its attack from BARRIER_ATTS. Hits arrive through attacked, which
 * lowers life and flashes the sprite. When life reaches zero it stops collisions and fades the
 * barrier out before removing it, and existing blocks any further damage from then on. reset
 * restores life, colour and collision so the object can be reused.
 */
package com.draveno.zombie.actors.property;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.interfaces.InterfaceAttacked;
import com.draveno.zombie.z3d.Actor3DTier;

public class ActorBarrier extends Property implements InterfaceAttacked {

    private Color shootedColor = new Color(1, 0.28235295f, 0, 1);
    private Color orgColor = new Color(1,1,1,1);

    private boolean existing;
    private int level;

    private float hpValue; //生命值

    public ActorBarrier(int level) {
        this.level = level;
        initSprite();
        initHP();
        existing = true;
    }

    @Override
    protected void initWorldSize() {
        worldWidth = 867.68f;
        worldHeight = 494.56f;
    }

    @Override
    protected void initOffset() {
        offsetLeft = 0f;
        offsetRight = 0f;
        offsetDown = 0.0569395f;
        offsetUp = 0;
    }

    @Override
    protected void initCollision() {
        allowCollisionCheck = true;
        collisionWidth = worldWidth;
        // The box spans the full width but only an eighth of the height from the base, e.g. 494.56
        // / 8 = 61.82.
        collisionHeight = worldHeight / 8;
        collisionX = -collisionWidth / 2;
        collisionY = 0;
    }

    @Override
    protected void initGridNum() {
        gridNumber = 3;
    }

    private void initSprite() {
        TextureAtlas textureAtlas = Director.getAssetManager().get("property.pack", TextureAtlas.class);
        sprite.setSprite(textureAtlas.createSpriteZ("barrier", level));
    }

    private void initHP() {
        hpValue = DataItem.BARRIER_LIFES[level];
    }

    /**
     * Read from the level table on each call.
     */
    public float getAtt() {
        return DataItem.BARRIER_ATTS[level];
    }

    @Override
    public void reset() {
        allowCollisionCheck = true;
        initHP();
        existing = true;
        // Restores the normal tint in case a flash was cut short.
        sprite.setColor(orgColor);
        super.reset();
    }

    @Override
    public void collision(Actor3DTier actor3DTier) {
        // Hands control back to the other actor, which picks its own handling for a barrier.
        actor3DTier.collision(this);
    }

    @Override
    public void attacked(int att) {
        // Once destroyed, further hits are ignored so the fade is not restarted.
        if(!existing){
            return;
        }
        hpValue -= att;
        if(hpValue <= 0){
            existing = false;
            allowCollisionCheck = false;
            setDead();
        }
        // On the killing hit the fade action is already queued, so setFlash adds nothing.
        setFlash();
    }

    private void setFlash() {
        // A flash starts only when no action is running, so rapid hits don't stack; the
        // zero-length second step snaps the colour back to white.
        if (sprite.getActions().size == 0) {
            sprite.addAction(Actions.sequence(Actions.color(shootedColor, 0.15f), Actions.color(orgColor, 0)));
        }
    }

    private void setDead() {
        // Drops any flash in progress before the 0.8 s fade starts.
        sprite.clearActions();
        sprite.addAction(Actions.sequence(Actions.alpha(0, 0.8f), Actions.run(new Runnable() {
            @Override
            public void run() {
                setDeadAndRemoveBase();
            }
        })));
    }

    @Override
    public boolean exist() {
        return existing;
    }
}
