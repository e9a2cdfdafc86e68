package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.play.TierPause;

import org.junit.Test;

/** GRENADE throws one at the sight, killing the zombie there; with none left it offers some. */
public class GrenadeTest extends BattleTest {
	@Test
	public void grenadeKillsTheZombieAtTheSightThenOpensItsDialog() {
		saved("profile").putInt("grenadeNum", 1).commit();
		battle(0, 0);
		Zombie zombie = zombie();
		aimAt(zombie.getNodeX(), zombie.getNodeY());
		tap(GRENADE);
		seconds(0.5f);
		assertTrue(zombie.isStateDeading());
		assertEquals(0, DataProfile.getProfile().getGrenadeNum());

		tap(GRENADE);
		assertTrue(field(play.tierPause, "dialog") instanceof TierPause.DialogAddGrenade);
		assertTrue(play.root.getPaused());
	}
}
