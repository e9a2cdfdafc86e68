/*
 * A can that explodes when a bullet hits it. explode spawns an ActorExplode effect in the
 * explodeWorldId block, passes a type-specific set of arguments to tierZombies.explode around the
 * can's position, then removes the can. type picks both the atlas frame and that argument set.
 */
package com.draveno.zombie.actors.property;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.draveno.zombie.actors.effects.ActorExplode;
import com.draveno.zombie.bit.Bullet;
import com.draveno.zombie.director.Director;

/**
 * 金属罐
 */
public class ActorJerrican extends Property {

    public static final int TYPE_BZ = 0;
    public static final int TYPE_JH = 1;
    public static final int TYPE_HM = 2; //减速罐
    public static final int TYPE_RY = 3; //燃油罐

    /**
     * Blast radius as a fraction of world.maxDis.
     */
    private static final float SCOPE = 0.2f;

    private int type;

    private int explodeWorldId;

    public ActorJerrican(int type, int explodeWorldId) {
        this.type = type;
        // initSprite reads type, so type must be assigned first.
        initSprite();
        this.explodeWorldId = explodeWorldId;
    }

    @Override
    protected void initWorldSize() {
        worldWidth = 255.2f;
        worldHeight = 302.72f;
    }

    @Override
    protected void initOffset() {
        offsetLeft = 0f;
        offsetRight = 0f;
        offsetDown = 0.15116279f;
        offsetUp = 0;
    }

    @Override
    protected void initPic() {
        picWidth = 145;
        picHeight = 198;
    }

    @Override
    protected void initShoot() {
        allowShooted = true;
    }

    private void initSprite() {
        TextureAtlas textureAtlas = Director.getAssetManager().get("property.pack", TextureAtlas.class);
        sprite.setSprite(textureAtlas.createSpriteZ("jerrican", type));
    }

    @Override
    public boolean shootCheck(Bullet bullet) {
        boolean shooted = super.shootCheck(bullet);
        if (shooted) {
            // Any successful hit detonates at once; the can has no life count.
            explode();
            return true;
        }
        return false;
    }

    public void explode() {
        addExplodeEffect();
        addAttributeState();
        setDeadAndRemoveBase();
    }

    private void addExplodeEffect() {
        ActorExplode effect = ActorExplode.getInstance(worldX, worldY, worldZ - 10);
        scene.tierZombies.add3DActor(effect, explodeWorldId);
    }

    private void addAttributeState() {
        // This local shadows the field and holds the same value.
        int explodeWorldId = this.explodeWorldId;
        float scope = world.maxDis * SCOPE;
        // A type outside these four matches no case, so only the visual effect and the removal
        // happen.
        switch (type) {
            case TYPE_BZ:
                scene.tierZombies.explode(explodeWorldId, worldX, worldZ, scope, -1, 60f, -1);
                break;
            case TYPE_JH:
                scene.tierZombies.explode(explodeWorldId, worldX, worldZ, scope, 3, -0.1f, -1);
                break;
            case TYPE_HM:
                scene.tierZombies.explode(explodeWorldId, worldX, worldZ, scope, 0, -0.5f, -1);
                break;
            case TYPE_RY:
                scene.tierZombies.explode(explodeWorldId, worldX, worldZ, scope, 2, -0.1f, 7);
                break;
        }
    }
}
