/*
 * A bonfire that burns once placed or shot, lighting zombies around it through tierZombies.shine,
 * and goes out after LIFE distinct zombies have stepped on it. light resets the count and starts
 * the looping flame animation. stepOn records each zombie once in the zombies array and calls
 * unLight when hp drops to zero. unLight turns the shine off, restores the static sprite and
 * disables collisions. Cancelling or removing the placement also puts the fire out.
 */
package com.draveno.zombie.actors.property;

import com.badlogic.gdx.graphics.g2d.SpriteZ;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.base.AnimationActionZ;
import com.draveno.zombie.base.AnimationZ;
import com.draveno.zombie.bit.Bullet;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.z3d.Actor3DTier;

/**
 * 篝火
 */
public class ActorBonfire extends Property {

    /**
     * Light radius as a fraction of world.maxDis.
     */
    private static final float SCOPE = 0.2f;

    private static final int LIFE = 25; //持续踏过僵尸数量

    private int worldId; //所属分块

    private SpriteZ bonfireSpr;
    private AnimationZ bonfireAni;

    private int hp;
    private int passed; //已踏过的僵尸数量
    /**
     * Zombies already counted in this burn; only the first passed entries are meaningful.
     */
    private Actor3DTier[] zombies;

    private boolean lighting = false;

    public ActorBonfire(int worldId) {
        zombies = new Actor3DTier[LIFE];
        this.worldId = worldId;
        initSprite();
        initHp();
    }

    @Override
    protected void initWorldSize() {
        worldWidth = 269.28f;
        worldHeight = 142.56f;
    }

    @Override
    protected void initOffset() {
        offsetLeft = 0.41830066f;
        offsetRight = 0.4117647f;
        offsetDown = 0.9876543f;
        offsetUp = 0.39506173f;
    }

    @Override
    protected void initPic() {
        picWidth = 280;
        picHeight = 193;
    }

    @Override
    protected void initCollision() {
       allowCollisionCheck = true;
       collisionWidth = worldWidth;
       // Height comes from worldWidth, not worldHeight: 269.28 * 0.8 ≈ 215.4, and the box runs
       // from -0.4 to +0.6 of that around the anchor.
       collisionHeight = worldWidth * 0.8f;
       collisionX = -collisionWidth / 2;
       collisionY = -collisionHeight * 0.4f;
    }

    @Override
    protected void initShoot() {
        allowShooted = true;
    }

    private void initSprite(){
        TextureAtlas textureAtlas = Director.getAssetManager().get("property.pack", TextureAtlas.class);
        SpriteZ[] sprs = new SpriteZ[3];
        for (int i = 0; i < sprs.length; i++) {
            // Frames 1 to 3 make up the flame, and frame 0 is the unlit sprite.
            sprs[i] = textureAtlas.createSpriteZ("bonfire", i + 1);
        }
        bonfireAni = new AnimationZ(1/12f, sprs);
        bonfireSpr = textureAtlas.createSpriteZ("bonfire", 0);
        sprite.setSprite(bonfireSpr);
    }

    private void initHp(){
        hp = LIFE;
        // Clears only the entries in use, then restarts the count so every zombie can be counted
        // again.
        for (int i = 0; i < passed; i++) {
            zombies[i] = null;
        }
        passed = 0;
    }

    @Override
    public boolean shootCheck(Bullet bullet) {
        boolean shooted = super.shootCheck(bullet);
        // A successful hit relights the fire and refills its count even while it is already
        // burning.
        if(shooted){
            light();
            return true;
        }
        return false;
    }

    @Override
    public void collision(Actor3DTier actor3DTier) {
        actor3DTier.collision(this);
    }

    public void stepOn(Actor3DTier actor3DTier) {
        //如果踏入过就不能重复扣血
        for (int i = 0; i < passed; i++) {
            // Compares by identity, so the same zombie object is counted once per burn.
            if (zombies[i] == actor3DTier) {
                return;
            }
        }
        zombies[passed++] = actor3DTier;
        hp -= 1;
        // The fire goes out on exactly the 25th distinct zombie.
        if (hp == 0) {
            unLight();
        }
    }

    public void light() {
        // hp is refilled even when already lit; the lighting flag guards only the shine, animation
        // and sound so they are not started twice.
        initHp();
        if (lighting) {
            return;
        }
        lighting = true;
        // Turns lighting on in this radius for its block; unLight makes the same call with false.
        scene.tierZombies.shine(worldId, worldX, worldZ, SCOPE * world.maxDis, true);
        sprite.clearActions();
        // repeat(-1) loops the flame until unLight clears it.
        sprite.addAction(Actions.repeat(-1, AnimationActionZ.getAction(bonfireAni)));
        // Re-enabled here because unLight switches collision off.
        allowCollisionCheck = true;
        DataSoundManager.getData().playSound(22);
    }

    public void unLight() {
        lighting = false;
        scene.tierZombies.shine(worldId, worldX, worldZ, SCOPE * world.maxDis, false);
        sprite.clearActions();
        sprite.setSprite(bonfireSpr);
        allowCollisionCheck = false;
    }

    @Override
    public boolean put() {
        boolean put = super.put();
        if(put){
            light();
            return true;
        }
        return false;
    }

    @Override
    public void cancelput() {
        super.cancelput();
        // Runs whether or not the fire was lit.
        unLight();
    }

    @Override
    public void unput() {
        super.unput();
        unLight();
    }
}
