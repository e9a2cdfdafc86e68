/*
 * Walks from the level map into the shop, switches to its items tab, crosses to the equipment
 * screen and back by the arrows, then leaves with the back key. It counts the director's screen
 * stack at each step and checks that each screen opens on the tab its neighbour showed.
 */
package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.SceneEquip;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneShop;

import org.junit.Test;

/** The shop's EQUIP arrow and the equipment's SHOP arrow swap screens on the same tab, without piling up. */
public class ShopEquipNavigationTest extends ShopTest {
	@Test
	public void arrowsGoBackAndForthOnTheSameTab() {
		startAfterTutorial();
		toMap();
		Array<?> screens = field(Director.getInstance(), "screenStack");
		// The stack size on the map is the baseline for every count that follows.
		int map = screens.size;
		tap(150, 50);
		waitFor(SceneShop.class);
		// Switches the shop to its items tab before crossing, so the equipment screen must open on
		// the same tab.
		tap(210, 390);
		tap(722, 390);
		SceneEquip equip = waitFor(SceneEquip.class);
		assertNotNull(((Actor) field(equip, "shopItem")).getStage());
		assertEquals(map + 2, screens.size);

		// The SHOP arrow takes the stack from map + 2 down to map + 1, so the equipment screen is
		// replaced rather than stacked on top.
		tap(722, 390);
		SceneShop shop = waitFor(SceneShop.class);
		assertNotNull(((Actor) field(shop, "shopItem")).getStage());
		assertEquals(map + 1, screens.size);

		// One back from the shop returns to the level map with the stack back at its baseline.
		back();
		waitFor(SceneLevel.class);
		assertEquals(map, screens.size);
	}
}
