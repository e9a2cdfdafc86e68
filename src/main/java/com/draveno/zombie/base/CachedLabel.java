/*
 * Defers label drawing: draw() only records position and alpha and registers with a LabelCache,
 * which later calls realDraw() to draw the text.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

// 替代Label：draw时只记录位置和透明度并登记到LabelCache，
// 由LabelCache绘制时调用realDraw才进行实际绘制

public class CachedLabel extends Label {
	private float orgX, orgY, drawX, drawY, drawAlpha;
	private LabelCache renderCache;

	public CachedLabel (CharSequence text, LabelStyle labelStyle, LabelCache labelCache) {
		super(text, labelStyle);
		this.renderCache = labelCache;
	}

	@Override
	public void draw (Batch batch, float alpha) {
		drawX = getX();
		drawY = getY();
		drawAlpha = alpha;

		renderCache.addLabel(this);
	}

	/**
	 * Moves to the recorded position only for the draw, then restores the live one; the alpha
	 * argument is ignored for the recorded alpha.
	 */
	public void realDraw (Batch batch, float alpha) {
		orgX = getX();
		orgY = getY();
		setPosition(drawX, drawY);
		super.draw(batch, drawAlpha);
		setPosition(orgX, orgY);
	}
}
