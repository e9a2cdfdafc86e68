/*
 * Group that turns off its own transform for the actors it holds.
 */
package com.draveno.zombie.play;

import com.badlogic.gdx.scenes.scene2d.Group;

public class TierWorldTop extends Group {
	public TierWorldTop(){
		setTransform(false);
	}
}
