/*
 * Runs a first start from the main menu through the demo level to the results and back. Each stage
 * checks the hints shown and that the back key opens no pause menu or exit dialog while a hint is
 * up. On return it checks what is saved and that the demo's gun is gone.
 */
package com.draveno.zombie.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.SceneMain;
import com.draveno.zombie.scenes.SceneOver;
import com.draveno.zombie.scenes.ScenePlay;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/**
 * First start: PLAY starts the demo at once with its hints (the controls, then buying ammo once
 * the magazine is empty); after it no prize, the rate prompt, and back on the main menu with the
 * demo's money, grenade and gun taken back and the next tutorial step saved.
 */
public class DemoTest extends HelpGameTest {
	@Test
	public void firstStartPlaysTheDemoAndReturnsToTheMainMenu() {
		start();
		SceneMain main = waitFor(SceneMain.class);
		assertEquals(Collections.singletonList("Click to play game"), hint());
		back();
		assertFalse(((Actor) field(main, "dialogExit2")).isVisible());

		tap(400, 57);
		ScenePlay play = waitFor(ScenePlay.class);
		DataProfile profile = DataProfile.getProfile();
		DataGun gun = profile.getMajorGun();
		assertTrue(DataUI.getInstance().getCurLevel().demo);
		assertEquals(2000, profile.getmoney());
		assertEquals(1, profile.getGrenadeNum());
		assertEquals("MP5", gun.getName());
		// The demo gun starts half full.
		assertEquals(gun.getCapacity() / 2, gun.getBulletNumber());
		assertEquals(Arrays.asList("Fire", "Move to adjust aim", "Grenade"), hint());
		assertTrue(play.root.getPaused());
		back();
		assertFalse(play.tierPause.isVisible());
		// A tap on the field clears the control hints and unpauses.
		tap(400, 300);
		assertEquals(Collections.emptyList(), hint());
		assertFalse(play.root.getPaused());

		// Five seconds of fire run the gun dry, which brings the ammo hint and pauses.
		hold(FIRE, 5);
		assertEquals(0, gun.getBulletNumber());
		assertEquals(Collections.singletonList("Tap to add ammo"), hint());
		assertTrue(play.root.getPaused());
		back();
		assertFalse(play.tierPause.isVisible());
		tap(600, 450);
		assertEquals(gun.getCapacity(), gun.getBulletNumber());
		// One purchase fills the gun to capacity for one bullet cost.
		assertEquals(2000 - gun.getBulletCost(), profile.getmoney());
		assertEquals(Collections.emptyList(), hint());
		assertFalse(play.root.getPaused());

		fight(play, () -> false);
		assertEquals(5, DataResult.getResult().getKilled());
		int money = profile.getmoney();
		SceneOver over = waitFor(SceneOver.class);
		seconds(4);
		// Four seconds on the results change no money, so the demo gives no prize.
		assertEquals(money, profile.getmoney());
		assertEquals(10, profile.getgem());
		assertEquals(1, profile.getLevel());
		assertEquals(0, profile.getExp());
		assertTrue(((Actor) field(over, "dialogRate")).isVisible());
		tap(205, 100);
		tap(650, 50);

		main = waitFor(SceneMain.class);
		assertSame(main, scene());
		assertEquals(8, savedStep());
		// The saved money stays at 2000 even though ammo was bought during the demo.
		assertEquals(2000, prefs("profile").getInt("money", 0));
		assertEquals(1, prefs("profile").getInt("grenadeNum", 0));
		assertNull(profile.getMajorGun());
		// No major gun stays, and gun 1 keeps 0 rounds both in memory and under its saved key.
		assertEquals(0, DataGun.getGun(1).getBulletNumber());
		assertEquals(0, prefs("gun").getInt("bullet1", -1));
		assertFalse(((Actor) field(main, "dialogDaily")).isVisible());
		assertEquals(Collections.emptyList(), hint());
	}
}
