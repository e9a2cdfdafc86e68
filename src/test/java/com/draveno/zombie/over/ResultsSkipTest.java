/*
 * Starts the same won battle as the count-up test, taps the screen while the labels still read
 * zero and checks that every label jumps to its final figure. It then waits for the continue
 * button to settle and be enabled, and confirms the tap left the profile's money as it was.
 */
package com.draveno.zombie.over;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.SceneOver;

import org.junit.Test;

/** A tap while the results count shows their end at once, and grants nothing more. */
public class ResultsSkipTest extends ResultTest {
	@Test
	public void tapShowsTheEndAtOnce() {
		startWith(999);
		SceneOver over = fight();
		DataResult result = DataResult.getResult();
		int money = DataProfile.getProfile().getmoney();
		// After two frames the count has not started, so the tap lands while the labels still read
		// zero.
		frames(2);
		assertEquals(0, number(over, "numMoney"));

		// A tap at the screen centre, a press followed by a release, is taken as the skip.
		press(400, 240);
		release(400, 240);
		assertEquals(result.getKilled(), number(over, "numKill"));
		assertEquals(result.getHead(), number(over, "numHead"));
		assertEquals((int) result.getMoney() + DataUI.getInstance().getCurLevel().rewardMoney, number(over, "numMoney"));
		// The skip hides this actor once the end has been shown.
		assertFalse(((Actor) field(over, "fastEnd")).isVisible());
		// 25 frames give the continue button time to reach x = 650, within one pixel, and become
		// touchable.
		frames(25);
		Actor button = field(over, "bContinue");
		assertEquals(650, button.getX(), 1);
		assertEquals(Touchable.enabled, button.getTouchable());
		// The money was read before the skip, and the profile was already credited before any
		// count, so the skip must add nothing.
		assertEquals(money, DataProfile.getProfile().getmoney());
	}
}
