/*
 * Taps RATE twice on the main menu. The first tap must start a VIEW intent for the game's market
 * page. With activity checking on, nothing resolves that intent, so the second tap must show a
 * toast instead.
 */
package com.draveno.zombie.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** RATE opens the game's own store page, or says so when nothing can open it. */
public class RateTest extends MenuTest {
	@Test
	public void rateOpensTheStorePageOrToasts() {
		startAfterTutorial();
		waitFor(SceneMain.class);
		tap(650, 50);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.draveno.zombie", intent.getDataString());

		// With checkActivities(true), starting an activity that no component resolves fails, which
		// sends the game down its toast branch.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(650, 50);
		assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
	}
}
