/*
 * Saves one skill for the first gun, then checks the shop's skill help from two sides. A held
 * press on the skill icon shows its text until release. Opening and closing the ammo dialog twice
 * must leave the icon with a single listener.
 */
package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.scenes.SceneShop;

import org.junit.Test;

/** Holding a gun's skill icon shows the skill's text until the finger is lifted. */
public class ShopSkillHelpTest extends ShopTest {
	@Test
	public void holdingSkillIconShowsItsText() {
		saved("gun").putInt("skillNum0", 1).commit();
		startAfterTutorial();
		SceneShop shop = openShop();
		Actor help = field(shop, "skillDetail");
		press(451, 106);
		// Ten frames with the finger still down pass before the help is checked.
		frames(10);
		assertTrue(help.isVisible());
		Label[] lines = field(help, "skillContent");
		assertEquals("Slow down zombie walking", lines[0].getText().toString());
		release(451, 106);
		assertFalse(help.isVisible());
	}

	/**
	 * Each open and close of the ammo dialog could add a touch listener to the icon beneath it.
	 * Two rounds must still leave exactly one.
	 */
	@Test
	public void closedDialogLeavesOneHoldOnTheSkillIcon() {
		saved("gun").putInt("skillNum0", 1).commit();
		startAfterTutorial();
		SceneShop shop = openShop();
		tap(697, 104);
		back();
		tap(697, 104);
		back();
		// Hit-tests the stage at the icon's position, so the count comes from the actor a touch
		// would reach there.
		Actor icon = shop.getStage().hit(451, 106, true);
		assertEquals(1, icon.getListeners().size);
	}
}
