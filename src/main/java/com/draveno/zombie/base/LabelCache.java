/*
 * Collects CachedLabel instances registered during a frame and draws them in registration order
 * when this actor is drawn.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

// LabelCache继承Actor，所以在draw的时候会将实际的绘制操作放到actor自己的绘制中进行，完成最后的渲染工作

public class LabelCache extends Actor {
	private Array<CachedLabel> labels;

	public LabelCache () {
		labels = new Array<CachedLabel>();
	}

	public void addLabel (CachedLabel label) {
		labels.add(label);
	}

	@Override
	public void draw (Batch batch, float parentAlpha) {
		for (int i = 0, n = labels.size; i < n; i++) {
			labels.get(i).realDraw(batch, parentAlpha);
		}
		// Emptied after each draw, so a label must register again every frame to stay visible.
		labels.clear();
	}
}
