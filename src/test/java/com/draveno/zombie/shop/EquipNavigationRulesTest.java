package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.SceneEquip;
import com.draveno.zombie.scenes.SceneShop;

import org.junit.Test;

/**
 * The equipment's "+" buttons open the store on their tab and come back to the open list; the back
 * key closes a dialog first;
 * the GO TO SHOP tiles of both lists open the shop, whose EQUIP arrow comes back without piling up.
 */
public class EquipNavigationRulesTest extends ShopTest {
	@Test
	public void plusButtonsBackKeyAndGoToShopTiles() {
		startAfterTutorial();
		openEquip();
		Array<?> screens = field(Director.getInstance(), "screenStack");
		int depth = screens.size;
		tap(210, 390);
		tap(459, 438);
		assertStoreOn(false);
		Actor items = field(waitFor(SceneEquip.class), "shopItem");
		assertTrue(items.getStage() != null);
		tap(90, 390);
		tap(642, 438);
		assertStoreOn(true);

		SceneEquip equip = waitFor(SceneEquip.class);
		Actor dialog = field(equip, "dialog");
		tap(638, 180);
		assertTrue(dialog.isVisible());
		back();
		assertFalse(dialog.isVisible());
		assertSame(equip, scene());

		swipe(1);
		tap(400, 310);
		waitFor(SceneShop.class);
		tap(722, 390);
		waitFor(SceneEquip.class);
		assertEquals(depth, screens.size);

		tap(210, 390);
		tap(400, 310);
		waitFor(SceneShop.class);
		assertEquals(depth + 1, screens.size);
	}
}
