/*
 * A street lamp that lights zombies within SCOPE times world.maxDis of it, in its own block, for
 * as long as it is placed. put turns the light on only when placement succeeds. cancelput and
 * unput turn it off after the base handling, with the same arguments, so each on call has a
 * matching off call.
 */
package com.draveno.zombie.actors.property;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.draveno.zombie.director.Director;

/**
 * 路灯
 */
public class ActorLamp extends Property {

    /**
     * With a maxDis of 1000 the radius would be 240.
     */
    private static final float SCOPE = 0.24f;

    private int worldId; //所属分块

    public ActorLamp(int worldId) {
        this.worldId = worldId;
        initSprite();
    }

    @Override
    protected void initWorldSize() {
        worldWidth = 311.52f;
        worldHeight = 258.72f;
    }

    @Override
    protected void initOffset() {
        offsetLeft = 0f;
        offsetRight = 0f;
        offsetDown = 0.30612245f;
        offsetUp = 0;
    }

    @Override
    protected void initPic() {
        picWidth = 181;
        picHeight = 192;
    }

    private void initSprite(){
        TextureAtlas textureAtlas = Director.getAssetManager().get("property.pack", TextureAtlas.class);
        sprite.setSprite(textureAtlas.createSpriteZ("lamp"));
    }

    public void light() {
        // true switches lighting on; unLight sends false for the same area.
        scene.tierZombies.shine(worldId, worldX, worldZ, SCOPE * world.maxDis, true);
    }

    public void unLight() {
        scene.tierZombies.shine(worldId, worldX, worldZ, SCOPE * world.maxDis, false);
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
        // Runs after the base cancel whether or not the light was on.
        unLight();
    }

    @Override
    public void unput() {
        super.unput();
        unLight();
    }
}
