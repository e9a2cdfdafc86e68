package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.draveno.zombie.actors.effects.ActorFog;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataStage;
import com.draveno.zombie.data.ResourceValue;

import org.junit.Test;

/** A lamp or a bonfire placed near a fog bank lights it away; removed, the fog comes back. */
public class FogLightTest extends BattleTest {
	@Test
	public void lampAndBonfireLightTheFog() {
		equip(0, DataItem.ITEM_LAMP, 1);
		equip(1, DataItem.ITEM_BONFIRE, 1);
		battle(3, 0);
		ActorFog near = fog(1125), far = fog(2250);
		dragTo(slot(0), cell(0, 0, 3));
		seconds(1.1f);
		assertFalse((Boolean) field(near, "visible"));
		assertTrue((Boolean) field(far, "visible"));

		dragTo(slot(1), cell(0, 3, 3));
		assertEquals(1, (int) (Integer) field(far, "lightnessNum"));
		tap(REMOVE);
		assertEquals(0, (int) (Integer) field(far, "lightnessNum"));
		assertTrue((Boolean) field(far, "visible"));
		assertEquals(1, (int) (Integer) field(near, "lightnessNum"));
	}

	/** The fog bank of the first world at this depth. */
	private ActorFog fog(float z) {
		for (ActorFog fog : actors(ActorFog.class)) {
			if (fog.getWorld() == ResourceValue.stages[DataStage.STAGE_NIGHT].worlds[0] && fog.getWorldZ() == z) {
				return fog;
			}
		}
		throw new IllegalArgumentException();
	}
}
