package com.draveno.zombie.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.battle.BattleTest;
import com.draveno.zombie.bit.Bullet;
import com.draveno.zombie.data.DataZombie;
import com.draveno.zombie.z3d.Actor3DTier;

import org.junit.Test;

/**
 * A zombie of set 5 comes with its skills, more life and armour, shown by their icons; the
 * player's gun, with its slow and burn skills, slows it and sets it on fire.
 */
public class ZombieSkillTest extends BattleTest {
	@Test
	public void skillsOfZombiesAndGuns() {
		openLevel(5, 0);
		startArmed(0, 2);
		play = playLevel(5, 0);
		// The second spawn, the first crawler, carries the first two skills.
		Zombie zombie = waitZombie(DataZombie.ZOMBIE_LEG);
		boolean[] skills = field(zombie, "skills");
		assertTrue(skills[DataZombie.SKILL_LIFE_UP] && skills[DataZombie.SKILL_ARMOR]);
		assertEquals(2, (int) field(field(zombie, "skillIcon"), "iconNum"));
		assertEquals(DataZombie.getZombie(DataZombie.ZOMBIE_LEG).hp * 1.25f, zombie.getMaxHp(), 0.01f);
		until(() -> zombie.getWorldZ() <= 2500);
		// The armour stops a body shot: no harm, and no mark on the ground or wall behind.
		aimAt(zombie, 1);
		int actors = actors(Actor3DTier.class).size();
		shoot();
		assertEquals(actors, actors(Actor3DTier.class).size());
		assertEquals(zombie.getMaxHp(), zombie.valueHpNow, 0);

		aimAt(zombie, 0);
		shoot();
		Bullet bullet = field(play.tierWeapon, "bullet");
		float hp = zombie.getMaxHp() - bullet.damage * 2;
		assertEquals(hp, zombie.valueHpNow, 0.1f);
		frames(1);
		assertEquals(zombie.valueSpeedBase * 0.5f, zombie.valueSpeedNow, 0.01f);
		assertTrue(field(field(zombie, "burnEffect"), "visible"));
		seconds(1);
		assertEquals(hp - zombie.getMaxHp() * 0.05f, zombie.valueHpNow, 0.1f);
	}
}
