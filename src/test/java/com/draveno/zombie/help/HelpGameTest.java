package com.draveno.zombie.help;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.actors.zombies.ZombieBoss;
import com.draveno.zombie.battle.BattleTest;
import com.draveno.zombie.play.TierQTE;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneOver;
import com.draveno.zombie.scenes.ScenePlay;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Reads the tutorial's hint and saved step, starts at a saved step, and plays battles as a player
 * does: drags the sight onto a zombie and holds FIRE.
 */
public abstract class HelpGameTest extends BattleTest {
	/** The texts of the tutorial hint the current scene shows; empty when it shows none. */
	protected List<String> hint() {
		Group help = field(scene(), "help");
		List<String> texts = new ArrayList<>();
		if (help.isVisible() && help.getStage() != null) {
			for (Actor actor : help.getChildren()) {
				if (actor instanceof Label) {
					texts.add(((Label) actor).getText().toString());
				}
			}
		}
		return texts;
	}

	/** The tutorial step the game has saved. */
	protected int savedStep() {
		return prefs("profile").getInt("helpLevel", 0);
	}

	/**
	 * Starts at a saved tutorial step, with the first gun bought and equipped with 300 rounds and
	 * the main menu's and the map's own dialogs already seen.
	 */
	protected void startAt(int step) {
		saved("profile").putInt("helpLevel", step).putInt("majorGun", 0).putLong("nextDailyDate", System.currentTimeMillis() + 86400000L)
				.putBoolean("specialSellingShowed", true).commit();
		saved("gun").putBoolean("unlocked0", true).putBoolean("owned0", true).putInt("bullet0", 300).commit();
		start();
	}

	/** Plays the set's boss level up to the boss's quick-time game, once it takes input. */
	protected ScenePlay playBossGame(int set) {
		play = playLevel(set, 8);
		fight(play, () -> qteState() != TierQTE.STATE_UNSTART);
		for (int i = 0; i < 300 && qteState() != TierQTE.STATE_PLAYING; i++) {
			frames(1);
		}
		seconds(1);
		return play;
	}

	/** The tutorial's hand over the boss's game, checked to be shown. */
	protected Actor bossHand(ScenePlay play) {
		Actor hand = field(play.help, "fingerMove");
		assertTrue(play.help.isVisible());
		assertSame(play.help, hand.getParent());
		return hand;
	}

	/** The time the boss's game has left. */
	protected float timeLeft(ScenePlay play) {
		return field(field(play.tierQTE, "timer"), "leftTime");
	}

	/** Waits for the results of a battle and leaves them with the back key (closing a dialog first). */
	protected SceneLevel leaveResults() {
		waitFor(SceneOver.class);
		seconds(4);
		while (scene() instanceof SceneOver) {
			back();
			seconds(1);
		}
		return waitFor(SceneLevel.class);
	}

	/** Shoots the zombies other than a boss until done (or the battle ends). */
	protected void fight(ScenePlay play, BooleanSupplier done) {
		this.play = play;
		long end = System.currentTimeMillis() + 180000;
		while (scene() == play && !done.getAsBoolean() && System.currentTimeMillis() < end) {
			Zombie zombie = target();
			if (zombie == null) {
				frames(10);
				continue;
			}
			float up = field(zombie, "boundUp"), down = field(zombie, "boundDown");
			aim((zombie.getLeft() + zombie.getRight()) / 2, down + (up - down) * 0.6f, done);
			if (done.getAsBoolean()) {
				return;
			}
			press(FIRE[0], FIRE[1]);
			frames(20);
			release(FIRE[0], FIRE[1]);
			if (play.tierWeapon.getHoldGun().getBulletNumber() == 0 && play.tierWeapon.getHoldGun().getBulletInMagazine() == 0) {
				tap(600, 450);
			}
		}
	}

	/** The farthest zombie other than a boss that is still up. */
	private Zombie target() {
		for (Zombie zombie : actors(Zombie.class)) {
			if (!(zombie instanceof ZombieBoss) && !zombie.isDeaded() && !zombie.isStateDeading() && !zombie.isStateDropping()) {
				return zombie;
			}
		}
		return null;
	}

	/** Drags on the free field, at most 150 by 100 at a time (the sight moves twice as far), until the sight is at x, y. */
	private void aim(float x, float y, BooleanSupplier done) {
		for (int i = 0; i < 6 && !done.getAsBoolean(); i++) {
			float dx = (x - play.tierWorld.getShootAtX()) / 2, dy = (y - play.tierWorld.getShootAtY()) / 2;
			if (Math.abs(dx) < 2 && Math.abs(dy) < 2) {
				return;
			}
			dragField(Math.max(-150, Math.min(150, dx)), Math.max(-100, Math.min(100, dy)));
		}
	}
}
