package com.draveno.zombie.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.battle.BattleTest;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.data.DataZombie;
import com.draveno.zombie.data.ResourceValue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/**
 * Each spawn of the level's timeline brings a zombie of its kind into its world at its place,
 * as strong as the player's level makes it; the WARNING banner comes before the boss.
 */
public class ZombieSpawnTest extends BattleTest {
	@Test
	public void spawnsComeAsTheLevelSays() {
		openBoss(0);
		startArmed(5, 3);
		saved("profile").putInt("level", 11).commit();
		play = playLevel(0, 8);
		DataLevel.Level level = DataUI.getInstance().getCurLevel();
		DataLevel.DataMonster[] monsters = field(level, "monsters");
		Actor warning = field(play.tierControl, "warning");
		fire(true);
		Set<Zombie> before = new HashSet<>();
		int done = 0;
		boolean boss = false;
		while (!boss) {
			frames(1);
			int next = field(level, "next");
			for (; done < next; done++) {
				DataLevel.DataMonster monster = monsters[done];
				if (monster.type == DataZombie.ZOMBIE_WARNING) {
					assertTrue(warning.isVisible());
					continue;
				}
				Set<Zombie> fresh = new HashSet<>(actors(Zombie.class));
				fresh.removeAll(before);
				assertEquals(1, fresh.size());
				Zombie zombie = fresh.iterator().next();
				ResourceValue.A3DWorld world = zombie.getWorld();
				assertEquals(monster.type, kind(zombie));
				assertEquals(monster.world, zombie.getWorldId());
				assertEquals(world.width * (monster.levelX - 0.5f), zombie.getWorldX(), 10);
				assertEquals(world.maxDis, zombie.getWorldZ(), 10);
				// Level 11 adds half of the 400 life that level 21 adds; the boss's factor is 1 in set 0.
				assertEquals(DataZombie.getZombie(monster.type).hp + 200, zombie.getMaxHp(), 0.01f);
				boss = monster.type == DataZombie.ZOMBIE_BOSSA;
			}
			before = new HashSet<>(actors(Zombie.class));
		}
		assertEquals(3 * 5 + 2, done);
		for (Zombie zombie : actors(Zombie.class)) {
			float[] band = field(zombie, "borders");
			assertTrue(zombie.getWorldX() >= band[0] && zombie.getWorldX() <= band[1]);
		}
		seconds(1);
		Zombie boss9 = waitZombie(-1);
		assertTrue(boss9.getWorldZ() < boss9.getWorld().maxDis - 100);
	}
}
