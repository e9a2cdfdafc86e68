package com.draveno.zombie.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.draveno.zombie.QTE.QTEa;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.battle.BattleTest;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.play.TierQTE;
import com.draveno.zombie.scenes.SceneOver;

import org.junit.Test;

/**
 * The first set's boss walks in, shakes the screen as it nears, and at the player starts its
 * slashing game; won, it is sent back; lost, it attacks; gunfire and a grenade kill it.
 */
public class BossTest extends BattleTest {
	private void slash(float from) {
		press(from, 231);
		drag(424, 231);
		drag(524, 231);
		release(524, 231);
		frames(10);
	}

	@Test
	public void bossWalksInPlaysItsGameAndDies() {
		openBoss(0);
		startArmed(5, 3);
		saved("profile").putInt("minorGun", 7).putInt("grenadeNum", 1).commit();
		saved("gun").putBoolean("unlocked7", true).putBoolean("owned7", true).putInt("bullet7", 500).commit();
		play = playLevel(0, 8);
		// The gun's auto-aim finds the first zombie's head by itself.
		Zombie first = waitZombie(0);
		seconds(1);
		Vector2 head = new Vector2();
		first.getHeadVec(head);
		assertEquals(head.x, play.tierWorld.getShootAtX(), 3);
		assertEquals(head.y, play.tierWorld.getShootAtY(), 3);
		fire(true);
		Zombie boss = waitZombie(-1);
		fire(false);
		float far = boss.getWorld().maxDis * 0.4f;
		while (boss.getWorldZ() >= far) {
			assertEquals(0, (float) field(play.tierWorld, "shakeTime"), 0);
			frames(1);
		}
		frames(1);
		assertTrue((float) field(play.tierWorld, "shakeTime") > 0);

		until(() -> qteState() == TierQTE.STATE_PLAYING);
		assertTrue(play.tierQTE instanceof QTEa);
		frames(10);
		assertFalse(play.tierWeapon.isVisible());
		assertFalse(play.tierControl.isVisible());
		Object hit = field(play.tierQTE, "hit");
		// A cut must come into the mark from outside.
		slash(424);
		assertEquals(0, (int) field(hit, "nowHit"));
		for (int i = 0; i < 9; i++) {
			slash(324);
		}
		assertEquals(9, (int) field(hit, "nowHit"));
		assertFalse(field(play.tierQTE, "stoped"));
		slash(324);
		assertTrue(field(play.tierQTE, "success"));
		until(() -> qteState() == TierQTE.STATE_UNSTART);
		frames(1);
		assertTrue(boss.valueSpeedNow < 0);
		seconds(1);
		assertEquals(boss.getWorld().maxDis * 0.9f, boss.getWorldZ(), 200);
		assertTrue(play.tierWeapon.isVisible() && play.tierControl.isVisible());

		// The second game is let run out: the boss attacks.
		until(() -> qteState() == TierQTE.STATE_PLAYING);
		until(() -> qteState() == TierQTE.STATE_UNSTART);
		assertFalse(field(play.tierQTE, "success"));
		int life = DataProfile.getProfile().now_hp;
		seconds(2);
		assertTrue(DataProfile.getProfile().now_hp < life);

		// The second gun, with a plain sight: a grenade at its feet, then gunfire.
		tap(SWITCH);
		float hp = boss.valueHpNow;
		aimAt(boss.getNodeX(), boss.getNodeY());
		tap(GRENADE);
		seconds(1.5f);
		assertEquals(hp - boss.getMaxHp() * 0.1f, boss.valueHpNow, 0.01f);
		aimAt(boss, 1);
		fire(true);
		waitFor(SceneOver.class);
		assertTrue(DataResult.getResult().getSuccess());
	}
}
