/*
 * Buys three things in mid-battle with 5 saved gems: ammo for money, a life refill, and grenades
 * by way of the store. It then checks that the battle comes back paused where it was.
 */
package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.ScenePlay;
import com.draveno.zombie.scenes.SceneStore;

import org.junit.Test;

/**
 * Ammo for money, a life refill and grenades for gems; short of gems, the store's gem tab, and
 * back to the battle where it was.
 */
public class BuyInBattleTest extends BattleTest {
	@Test
	public void ammoLifeAndGrenadesAreBoughtAndTheStoreLeadsBack() {
		saved("profile").putInt("gem", 5).commit();
		battle(0, 0);
		DataProfile profile = DataProfile.getProfile();
		tap(AMMO);
		assertEquals(1950, profile.getmoney());
		assertEquals(120, play.tierWeapon.getHoldGun().getBulletNumber());

		// Waits for the zombies to hurt the player first, so the refill has something to restore.
		until(() -> profile.now_hp < 100);
		tap(HP_PLUS);
		tap(BUY);
		assertEquals(3, profile.getgem());
		Object hp = field(play.tierControl, "hpShow");
		// The bar fills over time, so hp is read only once its increasing flag clears.
		until(() -> !(Boolean) field(hp, "increasing"));
		assertEquals(100, profile.now_hp);

		tap(GRENADE);
		tap(LESS);
		tap(BUY);
		// This BUY opens the store on its gem tab instead of buying.
		SceneStore store = waitFor(SceneStore.class);
		assertNotNull(((Actor) field(store, "shopGem")).getStage());
		Zombie zombie = actors(Zombie.class).get(0);
		float z = zombie.getWorldZ();
		tap(80, 440);
		assertSame(play, waitFor(ScenePlay.class));
		// The zombie has not moved, so the battle stood still while the store was shown.
		assertEquals(z, zombie.getWorldZ(), 0);
		assertNotNull(field(play.tierPause, "dialog"));
		tap(LESS);
		tap(BUY);
		// One grenade costs 2 gems, so 3 - 2 leaves 1.
		assertEquals(1, profile.getGrenadeNum());
		assertEquals(1, profile.getgem());
		assertNull(field(play.tierPause, "dialog"));
		assertFalse(play.root.getPaused());
		seconds(1);
		assertTrue(zombie.getWorldZ() != z);
	}
}
