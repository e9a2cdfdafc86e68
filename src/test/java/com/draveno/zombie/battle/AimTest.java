/*
 * Drives a battle in set 2, level 0: field drags move the camera and then the sight, and the
 * arrows switch worlds.
 */
package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.play.TierControl;

import org.junit.Test;

/** Dragging on the field moves the sight and the camera; the arrows jump between worlds. */
public class AimTest extends BattleTest {
	@Test
	public void dragMovesSightAndCameraAndArrowsJumpWorlds() {
		battle(2, 0);
		Actor sight = play.tierWeapon.getFrontSight();
		float sightX = sight.getX();
		assertEquals(640, play.tierWorld.getCameraX(), 0);

		// The camera moves twice the drag, 640 to 740 and 60 up; the sight stays put.
		dragField(50, 30);
		assertEquals(740, play.tierWorld.getCameraX(), 0);
		assertEquals(550 + 60, play.tierWorld.getCameraY(), 0);
		assertEquals(sightX, sight.getX(), 0);

		// A drag of -250 would move the camera 500 left, but it stops at 400 after 340, so the
		// remaining 160 moves the sight; the 1 px tolerance covers rounding.
		aimAt(play.tierWorld.getShootAtX() - 500, play.tierWorld.getShootAtY());
		assertEquals(400, play.tierWorld.getCameraX(), 0);
		assertEquals(sightX - 160, sight.getX(), 1);

		Actor left = play.tierControl.getChildren().select(a -> a instanceof TierControl.MoveCameraLeft).iterator().next();
		Actor right = play.tierControl.getChildren().select(a -> a instanceof TierControl.MoveCameraRight).iterator().next();
		assertFalse(left.isVisible());
		assertTrue(right.isVisible());
		// In world 1 the camera sits at 1420 and only the left arrow shows; LEFT brings it back to
		// 640.
		tap(RIGHT);
		assertEquals(1420, play.tierWorld.getCameraX(), 0);
		assertEquals(1, play.tierWorld.getWorldId());
		assertTrue(left.isVisible());
		assertFalse(right.isVisible());
		tap(LEFT);
		assertEquals(640, play.tierWorld.getCameraX(), 0);
	}
}
