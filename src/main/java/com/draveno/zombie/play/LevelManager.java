/*
 * Drives a level's spawn schedule as a stage Actor. Each unpaused frame it adds delta to a running
 * clock and asks the level data for a monster entry at that time. A type of -1 shows a warning;
 * any other type takes a zombie from the pool at that index, configures it, and adds it to the
 * scene's zombie tier. Every frame it also passes the clock to the help tier and requests
 * weather-dependent ambient sounds. dispose clears the zombie pools and the shared effect-actor
 * pools.
 */
package com.draveno.zombie.play;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.draveno.zombie.actors.effects.ActorExplode;
import com.draveno.zombie.actors.effects.ActorFatal;
import com.draveno.zombie.actors.effects.ActorGrenade;
import com.draveno.zombie.actors.effects.ActorGround;
import com.draveno.zombie.actors.effects.ActorHeadShot;
import com.draveno.zombie.actors.effects.ActorMoney;
import com.draveno.zombie.actors.effects.ActorPitfallBlood;
import com.draveno.zombie.actors.effects.ActorWall;
import com.draveno.zombie.actors.zombies.ZombieBoss;
import com.draveno.zombie.actors.zombies.ZombieBossA;
import com.draveno.zombie.actors.zombies.ZombieBossB;
import com.draveno.zombie.actors.zombies.ZombieBossC;
import com.draveno.zombie.actors.zombies.ZombieBossD;
import com.draveno.zombie.actors.zombies.ZombieDog;
import com.draveno.zombie.actors.zombies.ZombieEnlisted;
import com.draveno.zombie.actors.zombies.ZombieLeg;
import com.draveno.zombie.actors.zombies.ZombieLevel;
import com.draveno.zombie.actors.zombies.ZombieMan;
import com.draveno.zombie.actors.zombies.ZombieNormalA;
import com.draveno.zombie.actors.zombies.ZombieNormalB;
import com.draveno.zombie.actors.zombies.ZombieNormalC;
import com.draveno.zombie.actors.zombies.ZombieNormalD;
import com.draveno.zombie.actors.zombies.ZombieWoman;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.ScenePlay;

public class LevelManager extends Actor {
    private DataLevel.Level dataLevel;
    /**
     * Indexed directly by monster.type, so a slot's position must match the type number used in
     * the level data.
     */
    private Pool[] pools;
    private ScenePlay parent;
    private boolean paused = false;
    /**
     * Seconds since the level started, counted only while not paused, and used as the lookup key
     * for spawns.
     */
    private float totalTime = 0;

    public LevelManager(ScenePlay parent) {
        this.parent = parent;
        // The level is looked up once, when this manager is constructed.
        this.dataLevel = DataUI.getInstance().getCurLevel();
        initPools();
    }

    private void initPools() {
        // There are thirteen slots, for types 0 to 12. Any type outside this range other than -1
        // makes createActor throw ArrayIndexOutOfBoundsException.
        pools = new Pool[13];
        pools[0] = Pools.get(ZombieMan.class);
        pools[1] = Pools.get(ZombieWoman.class);
        pools[2] = Pools.get(ZombieEnlisted.class);
        pools[3] = Pools.get(ZombieDog.class);
        pools[4] = Pools.get(ZombieLeg.class);
        pools[5] = Pools.get(ZombieNormalA.class);
        pools[6] = Pools.get(ZombieNormalB.class);
        pools[7] = Pools.get(ZombieNormalC.class);
        pools[8] = Pools.get(ZombieNormalD.class);
        pools[9] = Pools.get(ZombieBossA.class);
        pools[10] = Pools.get(ZombieBossB.class);
        pools[11] = Pools.get(ZombieBossC.class);
        pools[12] = Pools.get(ZombieBossD.class);
    }

    public void setPaused(boolean b) {
        this.paused = b;
    }

    @Override
    public void act(float delta) {
        // Pausing freezes both the clock and spawning, so the schedule resumes where it stopped.
        if (paused) return;
        totalTime += delta;

        // Only one entry is fetched per frame, so at most one spawn or warning happens per act
        // call.
        DataLevel.DataMonster monster = dataLevel.getMonster(totalTime);
        if (monster != null) {
            if (monster.type == -1) {   //警告
                parent.tierControl.showWarning();
            } else { //创建怪物actor
                createActor(monster);
            }
        }

        // This runs on every unpaused frame, whether or not anything spawned.
        parent.help.updateTime(totalTime);
        addSurroundSound();
    }

    public void addSurroundSound() {
        DataSoundManager data = DataSoundManager.getData();
        // When both rain and snow are set, rain wins, because of the else-if order.
        if(dataLevel.rain) {//添加下雨环境音
            data.playSoundSlot(45, 20, 3);
            data.playSoundSlot(48, 20, 3);
            data.playSoundSlot(49, 20, 3);
            data.playSoundSlot(47, 10, 3);
        } else if(dataLevel.snow) {//添加下雪环境音
            data.playSoundSlot(46, 40, 3);
            data.playSoundSlot(47, 30, 3);
        } else {//添加默认环境音
            data.playSoundSlot(47, 70, 3);
        }
    }

    private void createActor(DataLevel.DataMonster monster) {
        // The pooled object is cast to ZombieLevel, so every class registered in initPools must be
        // a ZombieLevel.
        ZombieLevel zombie = (ZombieLevel) pools[monster.type].obtain();
        zombie.setScene(parent);
        zombie.setWorldId(monster.world);
        zombie.setLevelData(monster.levelX, 0, 1);
        zombie.setMoveMode(monster.lineLevel, 0.02f, monster.widthLevel);
        // Exactly three skills are read, so monster.skills must hold at least three entries.
        for(int i = 0; i < 3; i++) {
            zombie.addSkill(monster.skills[i]);
        }
        // Types 9 to 12 are the ZombieBossA to ZombieBossD pools. For example, type 10 obtains a
        // ZombieBossB, which is then cast to ZombieBoss to receive the factor.
        if (monster.type >= 9 && monster.type <= 12) {//需要设置Factor
            ((ZombieBoss)zombie).setBaseFactor(monster.factor);
        }
        // The zombie is placed in the zombie tier under the world id assigned above.
        parent.tierZombies.add3DActor(zombie, zombie.getWorldId());
        parent.tierControl.setTest(monster.wave, monster.waveTotal);
    }

    /**
     * Pool.clear drops only free (returned) objects. The effect pools come from the global Pools
     * registry, so their free instances are discarded for every user of those classes.
     */
    public void dispose() {//回收actor
        for(int i = 0; i < pools.length; i++) {
            if(pools[i] != null) {
                pools[i].clear();
            }
        }

        Pools.get(ActorGround.class).clear();
        Pools.get(ActorWall.class).clear();
        Pools.get(ActorHeadShot.class).clear();
        Pools.get(ActorFatal.class).clear();
        Pools.get(ActorMoney.class).clear();
        Pools.get(ActorGrenade.class).clear();
        Pools.get(ActorExplode.class).clear();
        Pools.get(ActorPitfallBlood.class).clear();
    }
}
