package com.draveno.zombie.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draveno.zombie.actors.effects.ActorFog;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.battle.BattleTest;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.z3d.Actor3DTier;

import org.junit.Test;

import java.util.List;

/**
 * Fog banks stand over the night stage's worlds and cover the zombies behind them, until a lamp
 * set down near one lights it away.
 */
public class FogTest extends BattleTest {
	@Test
	public void fogHidesZombiesUntilLit() {
		openLevel(3, 0);
		startArmed(0, 0);
		equip(0, DataItem.ITEM_LAMP, 1);
		play = playLevel(3, 0);
		seconds(1);
		// Two banks in each of the two worlds.
		ResourceValue.A3DWorld first = ((ResourceValue.Stage) field(play.tierWorld, "worldStage")).worlds[0];
		List<ActorFog> fogs = actors(ActorFog.class);
		assertEquals(4, fogs.size());
		for (ActorFog fog : fogs) {
			assertTrue(field(fog, "visible"));
			assertEquals(1, fog.getColor().a, 0);
		}

		// A lamp in the first world's left column, row 0: it reaches the near bank (z 1125) only.
		place(-420, 1175);
		seconds(1.5f);
		for (ActorFog fog : fogs) {
			boolean near = fog.getWorld() == first && fog.getWorldZ() < 2000;
			assertEquals(!near, field(fog, "visible"));
		}

		// A zombie beyond the far bank of its world is drawn before it, so the bank covers it.
		Zombie zombie = waitZombie(1);
		frames(1);
		ActorFog far = null;
		for (ActorFog fog : fogs) {
			if (fog.getWorld() == zombie.getWorld() && fog.getWorldZ() > 2000) {
				far = fog;
			}
		}
		assertTrue(zombie.getWorldZ() > far.getWorldZ());
		assertTrue(actors(Actor3DTier.class).indexOf(zombie) < actors(Actor3DTier.class).indexOf(far));
		assertTrue(field(far, "visible"));
		assertFalse(play.tierBuild.hasParent());
	}
}
