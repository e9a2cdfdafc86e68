/*
 * Shows up to three skill icons in a row above a parent 3D actor. addSkillIcon and deleteSkillIcon
 * keep the first iconNum slots of the parallel actors and skillTypes arrays packed, and unused
 * slots hold a null sprite and type -1. act, transform and draw touch only those packed slots.
 * transform rebuilds the row from the parent's node position on every call, so the icons follow
 * the parent as it moves.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.badlogic.gdx.graphics.g2d.SpriteZ;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.draveno.zombie.base.SpriteActorZ;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.z3d.Actor3D;
import com.draveno.zombie.z3d.Actor3DOn;

public class ActorSkillIcon extends Actor3DOn {

    private static final float FIXED_WIDTH = 20; //固定宽度
    private static final float FIXED_HEIGHT = 20; //固定高度
    private static final float FIXED_DIS = 4; //间距
    private static final int MAX_ICON_NUM = 3; //最大图标数量

    /**
     * actors[i] and skillTypes[i] describe the same slot, and only indices below iconNum are live.
     */
    private SpriteActorZ[] actors;
    private SpriteZ[] sprites;
    private int[] skillTypes;
    private int iconNum;

    public ActorSkillIcon(Actor3D parent) {
        super(parent);
        initActors();
        initSprites();
    }

    private void initActors() {
        actors = new SpriteActorZ[MAX_ICON_NUM];
        skillTypes = new int[MAX_ICON_NUM];
        for (int i = 0; i < actors.length; i++) {
            actors[i] = new SpriteActorZ();
            skillTypes[i] = -1;
        }
    }

    private void initSprites() {
        TextureAtlas textureAtlas = Director.getAssetManager().get("effect.pack", TextureAtlas.class);
        // Ten frames of the "skill" region, indexed by skill type, so a skill type passed to
        // addSkillIcon must lie in 0..9.
        sprites = new SpriteZ[10];
        for (int i = 0; i < sprites.length; i++) {
            sprites[i] = textureAtlas.createSpriteZ("skill", i);
        }
    }

    public void addSkillIcon(int skillType){
        // When all three slots are full, the new icon is dropped without any signal.
        if(iconNum >= MAX_ICON_NUM){
            return;
        }
        actors[iconNum].setSprite(sprites[skillType]);
        skillTypes[iconNum] = skillType;
        iconNum++;
    }

    /**
     * Removes only the first matching icon; a type that is not shown changes nothing.
     */
    public void deleteSkillIcon(int skillType){
        for (int i = 0; i < iconNum; i++) {
            if(skillTypes[i] == skillType){
                // Shifts every later slot one place to the left so live slots stay contiguous,
                // e.g. types [2,5,7] with 5 deleted become [2,7,-1].
                for (i += 1; i < iconNum; i++) {
                    actors[i - 1].setSprite(sprites[skillTypes[i]]);
                    skillTypes[i - 1] = skillTypes[i];
                }
                actors[iconNum - 1].setSprite(null);
                skillTypes[iconNum - 1] = -1;
                iconNum--;
                return;
            }
        }
    }

    @Override
    public void reset() {
        for (int i = 0; i < MAX_ICON_NUM; i++) {
            actors[i].setSprite(null);
            skillTypes[i] = -1;
        }
        iconNum = 0;
    }

    @Override
    public void act(float delta) {
        for (int i = 0; i < iconNum; i++) {
            actors[i].act(delta);
        }
    }

    @Override
    public void transform() {
        nodeX = parent.getNodeX();
        // Places the row just above the parent's top edge.
        nodeY = parent.getNodeY() + parent.getNodeHeight() + 5 + 2;
        // line is the centre of the first icon, which centres the row on nodeX: with three icons
        // the step is 24, so centres fall at nodeX-24, nodeX and nodeX+24, and with one icon line
        // equals nodeX.
        float line = nodeX - (FIXED_DIS + FIXED_WIDTH) * (iconNum - 1) * 0.5f;
        for (int i = 0; i < iconNum; i++) {
            actors[i].setBounds(line + i * (FIXED_WIDTH + FIXED_DIS) - FIXED_WIDTH * 0.5f, nodeY, FIXED_WIDTH, FIXED_HEIGHT);
        }
    }

    @Override
    public void draw(SpriteBatchZ batch, float parentAlpha) {
        for (int i = 0; i < iconNum; i++) {
            actors[i].draw(batch, parentAlpha);
        }
    }
}
