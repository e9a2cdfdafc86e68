/*
 * Rebuilds the player's loadout and the current level's difficulty for each round of a 33-round
 * cycle, kept in one shared instance returned by getData. beginNextRound reads the last result,
 * advances the round counter on success, then resets guns, grenades, player level and life from
 * that counter. Only after a success does it raise the current level's waves, na, line rates and
 * fog. packedDataChange gives atlas loading parameters whose callback rescales every region.
 */
package com.draveno.zombie.data;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.draveno.zombie.director.Director;

import java.util.Random;

public class DataWear {

    /**
     * Round index within the cycle, always 0..32 after beginNextRound because it wraps at 33.
     */
    private int curRound = 0;

    private static DataWear dataWear;

    public void beginNextRound() {
        if (DataResult.getResult().getSuccess()) {
            curRound++;
        }
        // On wrap, the current level's waveNum and na go back to 3 so the difficulty ramp restarts
        // with the weapons.
        if (curRound >= 33) {
            curRound = 0;
            DataLevel.Level curLevel = DataUI.getInstance().getCurLevel();
            curLevel.waveNum = 3;
            curLevel.na = 3.0;
        }
        Random rand = Director.getRandom();
        DataProfile.getProfile().initEquip();
        // Example: curRound 7 gives id 2 and level 4, so the major gun is gun 3, the minor gun is
        // gun 2, each is raised four levels and given two new skills.
        int id = curRound / 3;
        int level = curRound % 3 + 3;
        DataGun gun1 = DataGun.getGun(id + 1);
        // Each stat is cleared before being rebuilt, so repeated calls set values instead of
        // piling them up; only money is added without a reset.
        gun1.clearLevel();
        for (int i = 0; i < level; i++) {
            gun1.upLevel();
        }
        gun1.clearSkill();
        for (int i = 0; i < level - 2; i++) {
            gun1.getNewSkill();
        }
        gun1.clearBullet();
        gun1.addBulletNumber(2);
        DataGun gun2 = DataGun.getGun(id);
        gun2.clearLevel();
        for (int i = 0; i < level; i++) {
            gun2.upLevel();
        }
        gun2.clearSkill();
        for (int i = 0; i < level - 2; i++) {
            gun2.getNewSkill();
        }
        gun2.clearBullet();
        gun2.addBulletNumber(2);
        DataProfile.getProfile().setMajorGun(gun1);
        DataProfile.getProfile().setMinorGun(gun2);
        DataProfile.getProfile().clearGrenade();
        // Grenades and player level grow every two rounds, e.g. 4 at curRound 7.
        DataProfile.getProfile().addGrenadeNum(curRound / 2 + 1);
        DataProfile.getProfile().clearLevel();
        DataProfile.getProfile().addLevel(curRound / 2 + 1);
        DataProfile.getProfile().increaseMoney(1000000);
        // Life grows 25 per round, e.g. 275 at curRound 7.
        int life = curRound * 25 + 100;
        if (life > 999) {
            life = 999;
        }
        DataProfile.getProfile().clearLife();
        DataProfile.getProfile().addLife(life);
        // Reads the same result as the counter step, so the level only gets harder after a
        // success.
        if (DataResult.getResult().getSuccess()) {
            DataLevel.Level curLevel = DataUI.getInstance().getCurLevel();
            if (curRound % 2 == 1) {
                curLevel.waveNum++;
            }
            if (curRound % 3 == 2) {
                curLevel.na += 1.0;
            }
            for (int i = 1; i < 5; i++) {
                // Integer division gives 0 for curRound below 17 and 1 from 17 to 32.
                curLevel.setLineRate(i, curRound * 2 / 33);
            }
            if (rand.nextInt(3) == 0) {
                curLevel.setFog(1, rand.nextInt(3) + 1);
            } else {
                curLevel.setFog(1, 0);
            }
        }
    }

    // Halves every region's position and size once the atlas has loaded.
    public static TextureAtlasLoader.TextureAtlasParameter packedDataChange() {
        TextureAtlasLoader.TextureAtlasParameter loader =
                new TextureAtlasLoader.TextureAtlasParameter();
        loader.loadedCallback = new AssetLoaderParameters.LoadedCallback() {
            @Override
            public void finishedLoading(AssetManager assetManager,
                                        String fileName,
                                        Class type) {
                TextureAtlas atlas = assetManager.get(fileName,
                        TextureAtlas.class);
                Array<TextureAtlas.AtlasRegion> regions = atlas.getRegions();
                for (int i = 0; i < regions.size; i++) {
                    TextureAtlas.AtlasRegion region = regions.get(i);
                    region.xx /= 2;
                    region.yy /= 2;
                    region.offsetX /= 2;
                    region.offsetY /= 2;
                    region.packedWidth /= 2;
                    region.packedHeight /= 2;
                    region.originalWidth /= 2;
                    region.originalHeight /= 2;
                    // The texture region is reset from the halved values, since changing the
                    // fields alone does not update its texture coordinates.
                    region.setRegion(region.xx, region.yy, region.packedWidth,
                            region.packedHeight);
                }
            }
        };
        return loader;
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards, so the round
     * counter persists across rounds.
     */
    public static DataWear getData() {
        if (dataWear == null) {
            dataWear = new DataWear();
        }
        return dataWear;
    }

}
