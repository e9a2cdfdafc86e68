/*
 * A spike trap that wears down as zombies cross it. reduceDurable removes one point of durability
 * per call, spawns an ActorPitfallBlood effect at the hit point and plays a sound. At zero it
 * stops collisions, waits one second, then fades out over 0.8 s before removal. Its level picks
 * the sprite and the starting durability from DataItem.PITFALL_LIFES, and reset restores both.
 */
package com.draveno.zombie.actors.property;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.actors.effects.ActorPitfallBlood;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.z3d.Actor3DTier;

/**
 * 地刺
 */
public class ActorPitfall extends Property {

    private int level;
    /**
     * The constructor replaces this starting value through initHp.
     */
    private float hp = 3;

    private int bloodWorldId;

    public ActorPitfall(int level, int bloodWorldId) {
        this.level = level;
        initSprite();
        initHp();
        this.bloodWorldId = bloodWorldId;
    }

    @Override
    protected void initWorldSize() {
        worldWidth = 624;
        worldHeight = 60.8f;
    }

    @Override
    protected void initOffset() {
        offsetLeft = 0.06410257f;
        offsetRight = 0.06666667f;
        offsetDown = 1.2631578f;
        offsetUp = 0;
    }

    @Override
    protected void initPic() {
        picWidth = 441;
        picHeight = 86;
    }

    @Override
    protected void initCollision() {
        allowCollisionCheck = true;
        // The box stays zero-sized until transform sizes it from worldWidth.
        collisionWidth = 0;
        collisionHeight = 0;
        collisionX = 0;
        collisionY = 0;
    }

    @Override
    protected void initGridNum() {
        gridNumber = 2;
    }

    private void initSprite() {
        TextureAtlas textureAtlas = Director.getAssetManager().get("property.pack", TextureAtlas.class);
        sprite.setSprite(textureAtlas.createSpriteZ("pitfall", level));
    }

    private void initHp() {
        hp = DataItem.PITFALL_LIFES[this.level];
    }

    @Override
    public void reset() {
        allowCollisionCheck = true;
        initHp();
        super.reset();
    }

    @Override
    public void transform() {
        super.transform();
        // Rebuilt after super.transform on every call, e.g. 624 * 0.8 = 499.2 wide from -249.6, 10
        // tall from -8.
        collisionWidth = worldWidth * 0.8f;
        collisionHeight = 10;
        collisionX = -worldWidth * 0.8f / 2;
        collisionY = -8;
    }

    @Override
    public void collision(Actor3DTier actor3DTier) {
        actor3DTier.collision(this);
    }

    public void reduceDurable(float hitX, float hitZ) {
        // Each call takes one point, whatever zombie caused it.
        hp -= 1;
        if (hp <= 0) {
            allowCollisionCheck = false;
            setDead();
        }
        // Blood and sound happen on every call, including the final one.
        addBlood(hitX, hitZ);
        DataSoundManager.getData().playSound(20);
    }

    private void addBlood(float hitX, float hitZ) {
        ActorPitfallBlood actor3D = ActorPitfallBlood.getInstance(hitX, worldY, hitZ - 1);
        scene.tierZombies.add3DActor(actor3D, bloodWorldId);
    }

    private void setDead() {
        // Clears any running action before the delay and fade sequence starts.
        sprite.clearActions();
        sprite.addAction(Actions.sequence(Actions.delay(1f), Actions.alpha(0, 0.8f), Actions.run(new Runnable() {
            @Override
            public void run() {
                setDeadAndRemoveBase();
            }
        })));
    }
}
