/*
 * A landmine that detonates one second after explode is called. explode disables collisions at
 * once, and after the delay doExplode spawns an ActorExplode effect, passes type-specific
 * arguments to tierZombies.explode and removes the mine. reset re-arms collision so the mine can
 * be reused.
 */
package com.draveno.zombie.actors.property;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.actors.effects.ActorExplode;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.z3d.Actor3DTier;

/**
 * 地雷
 */
public class ActorLandmine extends Property {

    public static final int TYPE_BZ = 0;
    public static final int TYPE_HM = 1; //减速地雷
    public static final int TYPE_MB = 2; //麻痹地雷
    public static final int TYPE_RY = 3; //燃油地雷

    /**
     * 1/7 of world.maxDis, a smaller radius than the 0.2 used by the can.
     */
    private static final float SCOPE = 1f/7f;

    private int type;

    private int explodeWorldId; //爆炸所处分块

    public ActorLandmine(int type, int explodeWorldId) {
        this.type = type;
        initSprite();
        this.explodeWorldId = explodeWorldId;
    }

    @Override
    protected void initWorldSize() {
        worldWidth = 220;
        worldHeight = 82.72f;
    }

    @Override
    protected void initOffset() {
        offsetLeft = 0.08f;
        offsetRight = 0.088f;
        offsetDown = 0.40425533f;
        offsetUp = 0;
    }

    @Override
    protected void initPic() {
        picWidth = 146;
        picHeight = 66;
    }

    @Override
    protected void initCollision() {
        allowCollisionCheck = true;
        collisionWidth = worldWidth;
        // A square box that uses worldWidth for both sides, centred on the anchor: 220 by 220,
        // from -110 to 110.
        collisionHeight = worldWidth;
        collisionX = -collisionWidth / 2;
        collisionY = -collisionWidth / 2;
    }

    private void initSprite() {
        TextureAtlas textureAtlas = Director.getAssetManager().get("property.pack", TextureAtlas.class);
        sprite.setSprite(textureAtlas.createSpriteZ("landmine", type));
    }

    @Override
    public void reset() {
        super.reset();
        // Set after super.reset so this value is the one that stays.
        allowCollisionCheck = true;
    }

    @Override
    public void collision(Actor3DTier actor3DTier) {
        // Hands control back to the other actor, which picks its own handling for a mine.
        actor3DTier.collision(this);
    }

    public void explode(){
        // Cleared before the delay so further collisions during that second cannot queue a second
        // detonation.
        allowCollisionCheck = false;
        // The delay runs on the actor itself, not on the sprite.
        addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                doExplode();
            }
        })));
    }

    private void doExplode(){
        addExplodeEffect();
        addAttributeState();
        setDeadAndRemoveBase();
    }

    private void addExplodeEffect() {
        ActorExplode effect = ActorExplode.getInstance(worldX, worldY, worldZ - 10);
        scene.tierZombies.add3DActor(effect, explodeWorldId);
    }

    private void addAttributeState() {
        int explodeWorldId = this.explodeWorldId;
        float scope = world.maxDis * SCOPE;
        // A type outside these four applies no area state.
        switch (type) {
            case TYPE_BZ:
                scene.tierZombies.explode(explodeWorldId, worldX, worldZ, scope, -1, 50f, -1);
                break;
            case TYPE_HM:
                scene.tierZombies.explode(explodeWorldId, worldX, worldZ, scope, 0, -0.5f, -1);
                break;
            case TYPE_MB:
                scene.tierZombies.explode(explodeWorldId, worldX, worldZ, scope, 1, 0f, 6f);
                break;
            case TYPE_RY:
                scene.tierZombies.explode(explodeWorldId, worldX, worldZ, scope, 2, -0.1f, 7);
                break;
        }
    }
}
