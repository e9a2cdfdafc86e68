package com.draveno.zombie.over;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.GameTest;
import com.draveno.zombie.base.NumberLabel;
import com.draveno.zombie.battle.BattleTest;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.SceneOver;
import com.draveno.zombie.scenes.ScenePlay;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * Battles that end on the results screen: the first set's third level runs against the clock
 * (45 s), so a player with life enough outlasts it; holding FIRE kills a zombie or two on the way.
 */
public abstract class ResultTest extends BattleTest {
	protected static final int SET = 0, LEVEL = 2;

	/** A start past the tutorial with the given life and the timed level open; seed more before. */
	protected void startWith(int life) {
		saved("profile").putInt("life", life).commit();
		openLevel(SET, LEVEL);
		startAfterTutorial();
	}

	/** From the main menu into the timed level, the second gun taken up. */
	protected ScenePlay playWithSecondGun() {
		ScenePlay play = playLevel(SET, LEVEL);
		tap(SWITCH);
		seconds(1);
		return play;
	}

	/** From the main menu: plays the timed level holding FIRE until the results come up. */
	protected SceneOver fight() {
		return fight(playLevel(SET, LEVEL), -1);
	}

	protected SceneOver fight(float draw) {
		return fight(playLevel(SET, LEVEL), draw);
	}

	/**
	 * Holds FIRE in the battle until the results come up; once the battle is over their gem
	 * chance draws the given value (negative: the game's own draw).
	 */
	protected SceneOver fight(ScenePlay play, final float draw) {
		press(FIRE[0], FIRE[1]);
		until(play.tierPause::isVisible);
		release(FIRE[0], FIRE[1]);
		if (draw >= 0) {
			random(new Random() {
				@Override
				public float nextFloat() {
					return draw;
				}
			});
		}
		SceneOver over = results();
		random(null);
		return over;
	}

	/** Runs frames until the results come up, and no more. */
	protected SceneOver results() {
		until(() -> scene() instanceof SceneOver);
		return (SceneOver) scene();
	}

	private static void random(Random random) {
		try {
			Field field = Director.class.getDeclaredField("random");
			field.setAccessible(true);
			field.set(null, random);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** The number a NumberLabel of the results shows. */
	protected static int number(Object owner, String name) {
		return GameTest.<NumberLabel>field(owner, name).getNumber();
	}

	protected static String text(Object owner, String name) {
		return GameTest.<Label>field(owner, name).getText().toString();
	}

	/** CONTINUE, where the button comes to rest. */
	protected void tapContinue() {
		tap(650, 50);
	}
}
