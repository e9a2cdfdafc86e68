/*
 * Opens each of the store's tabs from the shop's two "+" buttons. It then shows that the back key
 * first closes an open ammo dialog and leaves the shop in place, and that the shop's back button
 * returns to the stage screen.
 */
package com.draveno.zombie.shop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.scenes.SceneShop;
import com.draveno.zombie.scenes.SceneStage;

import org.junit.Test;

/** The shop's "+" buttons open the store on their tab; the back key closes a dialog before leaving. */
public class ShopNavigationRulesTest extends ShopTest {
	@Test
	public void plusButtonsAndBackKeyWithDialog() {
		startAfterTutorial();
		openShop();
		tap(459, 438);
		assertStoreOn(false);
		// The store's back key brings a shop back, and the next "+" is tapped on it.
		waitFor(SceneShop.class);
		tap(642, 438);
		assertStoreOn(true);

		SceneShop shop = waitFor(SceneShop.class);
		Actor[] dialogs = field(shop, "dialogs");
		tap(697, 104);
		assertTrue(dialogs[0].isVisible());
		// With the dialog open, back only hides it, and the scene stays this same shop.
		back();
		assertFalse(dialogs[0].isVisible());
		assertSame(shop, scene());
		// openShop came in from the stage screen, so the shop's back button returns there.
		tap(80, 440);
		waitFor(SceneStage.class);
	}
}
