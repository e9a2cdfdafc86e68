package com.draveno.zombie.battle;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.draveno.zombie.GameTest;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.base.AnimationActionZ;
import com.draveno.zombie.data.DataZombie;
import com.draveno.zombie.play.TierItemBase;
import com.draveno.zombie.scenes.ScenePlay;
import com.draveno.zombie.z3d.Actor3DTier;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** A battle as the player meets it: its controls on the 800x480 stage, its field and what stands there. */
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

	/** Owns a gun with this many rounds and all its skills, as the second gun, before start. */
	protected void secondGun(int id, int rounds) {
		saved("profile").putInt("minorGun", id).commit();
		saved("gun").putBoolean("owned" + id, true).putInt("bullet" + id, rounds).putInt("skillNum" + id, 3).commit();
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

	/** Drags on the field so that the sight comes onto the stage point (it moves twice the drag). */
	protected void aimAt(float x, float y) {
		float dx = (x - play.tierWorld.getShootAtX()) / 2, dy = (y - play.tierWorld.getShootAtY()) / 2;
		press(400, 240);
		drag(401, 240);
		drag(401 + dx, 240 + dy);
		release(401 + dx, 240 + dy);
	}

	/** A quick touch, two frames long: FIRE shoots once when the gun is ready. */
	protected void touch(float[] at) {
		press(at[0], at[1]);
		release(at[0], at[1]);
	}

	protected void hold(float[] at, float seconds) {
		hold(at[0], at[1], seconds);
	}

	/** The 3D actors of a kind in the battle, the farthest first. */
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

	/** A stage point on a part ("head", "body", "leftArm"...) of the zombie's picture, off the parts hit first. */
	protected float[] on(Zombie zombie, String part) {
		AnimationActionZ action = field(zombie, "curAniAction");
		DataZombie.Frame frame = ((DataZombie.Frame[]) field(zombie, "walkFrames"))[action.getFrameNum()];
		Polygon shape = field(frame, part);
		Rectangle box = shape.getBoundingRectangle();
		Vector2 at = null, middle = box.getCenter(new Vector2());
		for (int i = 0; i < 400; i++) {
			Vector2 p = new Vector2(box.x + box.width * (i % 20 + 0.5f) / 20, box.y + box.height * (i / 20 + 0.5f) / 20);
			if (shape.contains(p) && (shape == frame.head || !frame.head.contains(p))
					&& (shape == frame.head || shape == frame.body || !frame.body.contains(p))
					&& (at == null || p.dst(middle) < at.dst(middle))) {
				at = p;
			}
		}
		at.set(at.x / (Float) field(zombie, "picWidth") + 0.5f, at.y / (Float) field(zombie, "picHeight") + 0.5f);
		zombie.transformFromPicToStage(at);
		return new float[] {at.x, at.y};
	}
}
