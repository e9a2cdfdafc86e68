package com.draveno.zombie.battle;

import static org.junit.Assert.assertFalse;

import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.scenes.SceneOver;

import org.junit.Test;

/** The level is lost when the zombies take the player's life to 0, and the results come next. */
public class LoseTest extends BattleTest {
	@Test
	public void levelIsLostAtNoLife() {
		battle(0, 0);
		until(() -> DataProfile.getProfile().now_hp == 0);
		waitFor(SceneOver.class);
		assertFalse(DataResult.getResult().getSuccess());
	}
}
