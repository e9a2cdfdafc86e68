package com.draveno.zombie.help;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.GameTest;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.actors.zombies.ZombieBoss;
import com.draveno.zombie.play.TierQTE;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneOver;
import com.draveno.zombie.scenes.ScenePlay;
import com.draveno.zombie.z3d.Actor3DTier;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Reads the tutorial's hint and saved step, starts at a saved step, and plays battles as a player
 * does: drags the sight onto a zombie and holds FIRE.
 */
public abstract class HelpGameTest extends GameTest {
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
		ScenePlay play = playLevel(set, 8);
		fight(play, () -> (int) field(play.tierQTE, "state") != TierQTE.STATE_UNSTART);
		for (int i = 0; i < 300 && (int) field(play.tierQTE, "state") != TierQTE.STATE_PLAYING; i++) {
			frames(1);
		}
		seconds(1);
		return play;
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
		long end = System.currentTimeMillis() + 180000;
		while (scene() == play && !done.getAsBoolean() && System.currentTimeMillis() < end) {
			Zombie zombie = target(play);
			if (zombie == null) {
				frames(10);
				continue;
			}
			float up = field(zombie, "boundUp"), down = field(zombie, "boundDown");
			aim((zombie.getLeft() + zombie.getRight()) / 2, down + (up - down) * 0.6f, play, done);
			if (done.getAsBoolean()) {
				return;
			}
			press(727, 74);
			frames(20);
			release(727, 74);
			if (play.tierWeapon.getHoldGun().getBulletNumber() == 0 && play.tierWeapon.getHoldGun().getBulletInMagazine() == 0) {
				tap(600, 450);
			}
		}
	}

	private Zombie target(ScenePlay play) {
		Actor3DTier[] actors = field(play.tierZombies, "tierActors");
		int num = field(play.tierZombies, "actorNum");
		for (int i = 0; i < num; i++) {
			if (actors[i] instanceof Zombie && !(actors[i] instanceof ZombieBoss) && !actors[i].isDeaded()
					&& !((Zombie) actors[i]).isStateDeading() && !((Zombie) actors[i]).isStateDropping()) {
				return (Zombie) actors[i];
			}
		}
		return null;
	}

	/** Drags on the free field (the drag moves the aim twice as far) until the sight is at x, y. */
	private void aim(float x, float y, ScenePlay play, BooleanSupplier done) {
		for (int i = 0; i < 6 && !done.getAsBoolean(); i++) {
			float dx = (x - play.tierWorld.getShootAtX()) / 2, dy = (y - play.tierWorld.getShootAtY()) / 2;
			if (Math.abs(dx) < 2 && Math.abs(dy) < 2) {
				return;
			}
			dx = Math.max(-150, Math.min(150, dx));
			dy = Math.max(-100, Math.min(100, dy));
			press(400, 300);
			drag(400, 300);
			drag(400 + dx, 300 + dy);
			release(400 + dx, 300 + dy);
		}
	}
}
