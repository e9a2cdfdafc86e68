package com.draveno.zombie.battle;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.draveno.zombie.GameTest;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.actors.zombies.ZombieBoss;
import com.draveno.zombie.bit.Bullet;
import com.draveno.zombie.data.DataZombie;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.play.TierItemBase;
import com.draveno.zombie.scenes.ScenePlay;
import com.draveno.zombie.z3d.Actor3DTier;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * A battle as the player meets it: its controls on the 800x480 stage, items dragged onto the
 * field, the sight dragged over the screen, FIRE pressed, and what stands on the field read from
 * the play scene's 3D tier.
 */
public abstract class BattleTest extends GameTest {
	protected static final float[] FIRE = {727, 74}, RELOAD = {604, 56}, GRENADE = {642, 147},
			SWITCH = {740, 420}, PAUSE = {25, 452}, HP_PLUS = {313, 452}, AMMO = {598, 445},
			LEFT = {52, 240}, RIGHT = {747, 240}, START = {741, 122}, HIDE = {59, 122},
			REMOVE = {400, 129}, RESUME = {400, 340}, RETRY = {400, 240}, QUIT = {400, 125},
			CANCEL = {205, 100}, BUY = {600, 100}, LESS = {265, 167}, MORE = {364, 167};
	/** The save key (id) of each item, by its DataItem index. */
	private static final int[] ITEM_IDS = {10, 11, 12, 13, 14, 15, 3, 2, 1, 0, 7, 6, 5, 4, 8, 9};

	protected ScenePlay play;

	/** Equips the item of this DataItem index in a slot, with this many in stock, before start. */
	protected void equip(int slot, int index, int amount) {
		saved("profile").putInt("item" + slot, index).commit();
		saved("item").putInt("amount" + ITEM_IDS[index], amount).commit();
	}

	/** Owns a gun with this many rounds and its first skills, as the second gun, before start. */
	protected void secondGun(int id, int rounds, int skills) {
		saved("profile").putInt("minorGun", id).commit();
		saved("gun").putBoolean("unlocked" + id, true).putBoolean("owned" + id, true).putInt("bullet" + id, rounds)
				.putInt("skillNum" + id, skills).commit();
	}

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

	/** A start past the tutorial, the level opened and played up to its battle. */
	protected ScenePlay battle(int set, int index) {
		openLevel(set, index);
		startAfterTutorial();
		return play = playLevel(set, index);
	}

	protected void tap(float[] at) {
		tap(at[0], at[1]);
	}

	/** A quick touch, two frames long: FIRE shoots once when the gun is ready. */
	protected void touch(float[] at) {
		press(at[0], at[1]);
		release(at[0], at[1]);
	}

	protected void hold(float[] at, float seconds) {
		hold(at[0], at[1], seconds);
	}

	/** FIRE held or let go with a second finger, leaving the first free for other controls. */
	protected void fire(boolean hold) {
		if (hold) {
			Gdx.input.getInputProcessor().touchDown((int) FIRE[0], (int) (480 - FIRE[1]), 1, 0);
		} else {
			Gdx.input.getInputProcessor().touchUp((int) FIRE[0], (int) (480 - FIRE[1]), 1, 0);
		}
		frames(1);
	}

	/** One shot: FIRE pressed until the gun fires. */
	protected void shoot() {
		int rounds = play.tierWeapon.getHoldGun().getBulletNumber();
		press(FIRE[0], FIRE[1]);
		for (int i = 0; i < 100 && play.tierWeapon.getHoldGun().getBulletNumber() == rounds; i++) {
			frames(1);
		}
		release(FIRE[0], FIRE[1]);
	}

	/** The slot's place in the store of the placing phase. */
	protected static float[] slot(int slot) {
		return new float[] {65 + 126 * slot, 54};
	}

	/** The stage point at the middle of a floor cell of the field. */
	protected float[] cell(int world, int row, int col) {
		TierItemBase.ItemBase cell = cells(world, row, col);
		return new float[] {(cell.xs[0] + cell.xs[1] + cell.xs[2] + cell.xs[3]) / 4 + play.tierWorld.getX(),
				(cell.ys[0] + cell.ys[1] + cell.ys[2] + cell.ys[3]) / 4 + play.tierWorld.getY()};
	}

	protected boolean taken(int world, int row, int col) {
		return cells(world, row, col).getFixed();
	}

	private TierItemBase.ItemBase cells(int world, int row, int col) {
		return ((TierItemBase.ItemBase[][][]) field(play.tierItembase, "itemBases"))[world][row][col];
	}

	/** Presses, drags and lifts. */
	protected void dragTo(float[] from, float[] to) {
		press(from[0], from[1]);
		drag(to[0], to[1]);
		release(to[0], to[1]);
		frames(30);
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
		float[] from = slot(0);
		press(from[0], from[1]);
		for (int i = 1; i <= 10; i++) {
			drag(from[0] + (sx - from[0]) * i / 10, from[1] + (sy - from[1]) * i / 10);
		}
		release(sx, sy);
		frames(30);
		tap(START);
		frames(30);
	}

	/** Drags on the free field by (dx, dy): the camera, or the sight once the camera is at its edge, moves twice as far. */
	protected void dragField(float dx, float dy) {
		press(400, 240);
		drag(401, 240);
		drag(401 + dx, 240 + dy);
		release(401 + dx, 240 + dy);
	}

	/** Drags on the field so that the sight comes onto the stage point, to the nearest pixel. */
	protected void aimAt(float x, float y) {
		dragField(Math.round((x - play.tierWorld.getShootAtX()) / 2), Math.round((y - play.tierWorld.getShootAtY()) / 2));
	}

	/**
	 * Once the gun can fire again, drags the sight onto a part of the zombie (see partPoint),
	 * twice, following it as it walks.
	 */
	protected void aimAt(Zombie zombie, int part) {
		for (int i = 0; i < 60 && (float) field(play.tierWeapon, "fireRemain") > 0; i++) {
			frames(1);
		}
		for (int i = 0; i < 2; i++) {
			Vector2 at = partPoint(zombie, part);
			aimAt(at.x, at.y);
		}
	}

	/** The 3D actors of a kind in the battle, in the tier's drawing order (the farthest first). */
	protected <T> List<T> actors(Class<T> type) {
		Actor3DTier[] all = field(play.tierZombies, "tierActors");
		return Arrays.stream(all, 0, (Integer) field(play.tierZombies, "actorNum")).filter(type::isInstance).map(type::cast)
				.collect(Collectors.toList());
	}

	/** Runs frames until the condition holds; fails after two minutes of play. */
	protected void until(BooleanSupplier condition) {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			assertTrue("still waiting", i < 7500);
			frames(1);
		}
	}

	/** The farthest zombie walking, once one has walked in a little. */
	protected Zombie zombie() {
		until(() -> !walking().isEmpty());
		return walking().get(0);
	}

	private List<Zombie> walking() {
		return actors(Zombie.class).stream().filter(zombie -> (Integer) field(zombie, "state") == Zombie.STATE_WALKING
				&& zombie.getWorldZ() < zombie.getWorld().maxDis - 100).collect(Collectors.toList());
	}

	/**
	 * Runs frames until a zombie of the given kind (or a boss, for -1), other than those given,
	 * walks, and returns it.
	 */
	protected Zombie waitZombie(int kind, Zombie... others) {
		for (int i = 0; i < 20000; i++) {
			for (Zombie zombie : actors(Zombie.class)) {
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

	/**
	 * A point, in stage coordinates, of the given part of a zombie (0 head, 1 body, 2 a limb) that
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

	/** A bullet of this damage that stops in what it hits, at the stage point. */
	protected static Bullet bullet(Vector2 at, float damage) {
		Bullet bullet = new Bullet();
		bullet.stageX = at.x;
		bullet.stageY = at.y;
		bullet.damage = damage;
		bullet.throughNum = 1;
		return bullet;
	}
}
