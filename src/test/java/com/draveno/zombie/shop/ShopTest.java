package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.GameTest;
import com.draveno.zombie.scenes.SceneEquip;
import com.draveno.zombie.scenes.SceneShop;
import com.draveno.zombie.scenes.SceneStore;

/** Ways into the shop and the equipment screen, and the moves made on them. */
public abstract class ShopTest extends GameTest {
	/** Main menu, PLAY, then SHOP on the carousel. */
	protected SceneShop openShop() {
		toStage();
		tap(150, 50);
		return waitFor(SceneShop.class);
	}

	/** The level map's EQUIP button. */
	protected SceneEquip openEquip() {
		toMap();
		tap(650, 50);
		return waitFor(SceneEquip.class);
	}

	/** Drags the shown list one entry to the left per step, to the next gun or item. */
	protected void swipe(int steps) {
		for (int i = 0; i < steps; i++) {
			// Slower than a fling (0.15 s), so the list moves by the drag alone.
			press(600, 310);
			for (int x = 584; x >= 412; x -= 16) {
				drag(x, 310);
			}
			release(412, 310);
			seconds(1.5f);
		}
	}

	/** Checks that the store came up, on its gem tab or its money tab, and leaves it with the back key. */
	protected void assertStoreOn(boolean gemTab) {
		SceneStore store = waitFor(SceneStore.class);
		Actor gem = field(store, "shopGem");
		Actor money = field(store, "shopMoney");
		assertEquals(gemTab, gem.getStage() != null);
		assertEquals(!gemTab, money.getStage() != null);
		back();
	}
}
