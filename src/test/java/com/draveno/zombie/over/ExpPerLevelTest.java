package com.draveno.zombie.over;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneOver;

import org.junit.Test;

/**
 * Level L needs exps[L] experience; at the top level (20) more experience raises nothing: the
 * level stays, the experience is pinned at the full bar, and no level-up dialog comes.
 */
public class ExpPerLevelTest extends ResultTest {
	@Test
	public void theTopLevelKeepsAFullBar() {
		saved("profile").putInt("level", 20).putInt("exp", DataProfile.exps[20] - 5).commit();
		secondGun(11, 300, 0);
		startWith(999);
		SceneOver over = fight(playWithSecondGun(), -1);
		seconds(4);
		DataProfile profile = DataProfile.getProfile();
		assertEquals(20, profile.getLevel());
		assertEquals(DataProfile.exps[20], profile.getExp());
		assertEquals(20, prefs("profile").getInt("level", 0));
		assertEquals(DataProfile.exps[20], prefs("profile").getInt("exp", 0));
		assertFalse(((Actor) field(over, "dialog")).isVisible());
		assertEquals("Lv.20", text(over, "labelExp"));
		assertEquals(DataProfile.INITIAL_MONEY + number(over, "numMoney"), profile.getmoney());
	}
}
