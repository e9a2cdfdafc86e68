package com.draveno.zombie.zombies;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.draveno.zombie.GameTest;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.actors.zombies.ZombieBoss;
import com.draveno.zombie.data.DataZombie;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.scenes.ScenePlay;
import com.draveno.zombie.z3d.Actor3DTier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A battle as the player fights it: items dragged onto the field, the sight dragged over the
 * screen, FIRE pressed, and the zombies read from the play scene's 3D tier.
 */
public abstract class BattleTest extends GameTest {
	protected ScenePlay play;

	/**
	 * Starts past the tutorial with 999 life and the given gun in hand, its first skills learnt.
	 * The game reads its profile while its loading screen runs, after these values are stored.
	 */
	protected void startArmed(int gun, int skills) {
		startAfterTutorial();
		saved("profile").putInt("life", 999).putInt("majorGun", gun).commit();
		saved("gun").putBoolean("unlocked" + gun, true).putBoolean("owned" + gun, true).putInt("bullet" + gun, 5000)
				.putInt("skillNum" + gun, skills).commit();
	}

	/** Equips one item (its index; its id names its saved amount) for the next battle. */
	protected void equip(int index, int id) {
		saved("profile").putInt("item0", index).commit();
		saved("item").putBoolean("unlock" + id, true).putInt("amount" + id, 1).commit();
	}

	/** The actors of the zombie tier, in its drawing order (the nearest last). */
	protected List<Actor3DTier> actors() {
		Object tier = field(play, "tierZombies");
		int num = field(tier, "actorNum");
		Actor3DTier[] all = field(tier, "tierActors");
		List<Actor3DTier> list = new ArrayList<>();
		for (int i = 0; i < num; i++) {
			list.add(all[i]);
		}
		return list;
	}

	protected List<Zombie> zombies() {
		List<Zombie> list = new ArrayList<>();
		for (Actor3DTier actor : actors()) {
			if (actor instanceof Zombie) {
				list.add((Zombie) actor);
			}
		}
		return list;
	}

	/**
	 * Runs frames until a zombie of the given kind (or a boss, for -1), other than those given,
	 * walks, and returns it.
	 */
	protected Zombie waitZombie(int kind, Zombie... others) {
		for (int i = 0; i < 20000; i++) {
			for (Zombie zombie : zombies()) {
				if (kind == -1 ? zombie instanceof ZombieBoss : kind(zombie) == kind && !(zombie instanceof ZombieBoss)
						&& !Arrays.asList(others).contains(zombie)) {
					return zombie;
				}
			}
			frames(1);
		}
		throw new AssertionError("no zombie of kind " + kind);
	}

	protected int kind(Zombie zombie) {
		return field(zombie, "zombieId");
	}

	protected int qteState() {
		return field(play.tierQTE, "state");
	}

	/** FIRE held or let go with a second finger, leaving the first free for other controls. */
	protected void fire(boolean hold) {
		if (hold) {
			Gdx.input.getInputProcessor().touchDown(727, 480 - 74, 1, 0);
		} else {
			Gdx.input.getInputProcessor().touchUp(727, 480 - 74, 1, 0);
		}
		frames(1);
	}

	/** One shot: FIRE pressed until the gun fires. */
	protected void shoot() {
		int rounds = play.tierWeapon.getHoldGun().getBulletNumber();
		press(727, 74);
		for (int i = 0; i < 100 && play.tierWeapon.getHoldGun().getBulletNumber() == rounds; i++) {
			frames(1);
		}
		release(727, 74);
	}

	/** Drags the sight over the screen until a shot lands on the world point (x, y). */
	protected void aimAt(Vector2 at) {
		for (int i = 0; i < 2; i++) {
			drag(at);
		}
	}

	private void drag(Vector2 at) {
		float x = 300 + Math.round((at.x - play.tierWorld.getShootAtX()) / 2);
		float y = 300 + Math.round((at.y - play.tierWorld.getShootAtY()) / 2);
		press(300, 300);
		drag(300, 300);
		drag(x, y);
		release(x, y);
	}

	/**
	 * Once the gun can fire again, drags the sight onto a part of the zombie (see partPoint),
	 * following it as it walks.
	 */
	protected void aimAt(Zombie zombie, int part) {
		for (int i = 0; i < 60 && (float) field(play.tierWeapon, "fireRemain") > 0; i++) {
			frames(1);
		}
		for (int i = 0; i < 2; i++) {
			drag(partPoint(zombie, part));
		}
	}

	/**
	 * A point, in world coordinates, of the given part of a zombie (0 head, 1 body, 2 a limb) that
	 * lies in that part and in no part tested before it, in every frame of its walk or attack: the
	 * one deepest inside that common area, so that a sight set to the nearest pixel still hits it.
	 */
	protected Vector2 partPoint(Zombie zombie, int part) {
		DataZombie data = DataZombie.getZombie(kind(zombie));
		DataZombie.Frame[] frames = (int) field(zombie, "state") == Zombie.STATE_ATTACKING ? data.frameAttack : data.frameWalk;
		float w = field(zombie, "picWidth");
		float h = field(zombie, "picHeight");
		int cols = (int) w / 2, rows = (int) h / 2;
		boolean[][] in = new boolean[cols][rows];
		for (int i = 0; i < cols; i++) {
			for (int j = 0; j < rows; j++) {
				float x = i * 2 - w / 2, y = j * 2 - h / 2;
				in[i][j] = true;
				for (DataZombie.Frame f : frames) {
					boolean[] at = {f.head.contains(x, y), f.body.contains(x, y), f.leftArm.contains(x, y)
							|| f.leftLeg.contains(x, y) || f.rightArm.contains(x, y) || f.rightLeg.contains(x, y)};
					in[i][j] &= at[part];
					for (int p = 0; p < part; p++) in[i][j] &= !at[p];
				}
			}
		}
		// Peels the edge off the common area until one more peel would leave nothing.
		int bi = -1, bj = -1;
		while (true) {
			boolean[][] inner = new boolean[cols][rows];
			int ni = -1;
			for (int i = 1; i < cols - 1; i++) {
				for (int j = 1; j < rows - 1; j++) {
					inner[i][j] = in[i][j] && in[i - 1][j] && in[i + 1][j] && in[i][j - 1] && in[i][j + 1];
					if (in[i][j]) {
						bi = i;
						bj = j;
					}
					if (inner[i][j]) {
						ni = i;
					}
				}
			}
			if (ni < 0) break;
			in = inner;
		}
		if (bi < 0) throw new AssertionError("no common point of part " + part);
		Vector2 v = new Vector2((bi * 2) / w, (bj * 2) / h);
		zombie.transformFromPicToStage(v);
		return v;
	}

	/**
	 * In the placing phase: drags the store's first item onto the ground point (x, z) of the world
	 * the camera shows, then taps START and waits for the fight.
	 */
	protected void place(float x, float z) {
		ResourceValue.A3DWorld world = ((ResourceValue.Stage) field(play.tierWorld, "worldStage")).worlds[play.tierWorld.getWorldId()];
		float f = world.minDis / z;
		float sx = world.x + x * f + play.tierWorld.getX();
		float sy = world.y - world.vptHeight * f + play.tierWorld.getY();
		press(65, 54);
		for (int i = 1; i <= 10; i++) {
			drag(65 + (sx - 65) * i / 10, 54 + (sy - 54) * i / 10);
		}
		release(sx, sy);
		frames(30);
		tap(741, 122);
		frames(30);
	}
}
