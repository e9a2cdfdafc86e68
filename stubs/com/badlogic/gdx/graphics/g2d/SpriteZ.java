// Stand-in for the game's customised libGDX sprite: a Sprite whose four corners can be placed
// freely, and whose lower part can be cut away for one draw (a zombie sinking into the ground).
package com.badlogic.gdx.graphics.g2d;

import static com.badlogic.gdx.graphics.g2d.Batch.*;

import com.badlogic.gdx.math.MathUtils;

public class SpriteZ extends Sprite {
	/** Position and texture coordinates of a corner, as offsets from its first value. */
	private static final int[] CUT_VALUES = {X1, Y1, U1, V1};

	private final float[] savedVertices = new float[20];

	public SpriteZ() {
	}

	public SpriteZ(SpriteZ sprite) {
		super(sprite);
	}

	/** Draws with alpha multiplied into the sprite's colour for this draw only. */
	public void draw(SpriteBatchZ batch, float alpha) {
		super.draw(batch, alpha);
	}

	/** Corners in the order left-down, left-up, right-up, right-down, as the region's corners. */
	public void setVertex(float[] xs, float[] ys) {
		// getVertices brings the vertices up to date first, so the corners set here stay until the
		// sprite is moved, sized, rotated or scaled again.
		float[] vertices = getVertices();
		vertices[X1] = xs[0];
		vertices[Y1] = ys[0];
		vertices[X2] = xs[1];
		vertices[Y2] = ys[1];
		vertices[X3] = xs[2];
		vertices[Y3] = ys[2];
		vertices[X4] = xs[3];
		vertices[Y4] = ys[3];
	}

	/** Saves the drawn corners, which cut changes, for loadRegion to put back. */
	public void saveRegion() {
		System.arraycopy(getVertices(), 0, savedVertices, 0, savedVertices.length);
	}

	public void loadRegion() {
		System.arraycopy(savedVertices, 0, getVertices(), 0, savedVertices.length);
	}

	/** Keeps the share scoll of the sprite, measured from its top, until loadRegion. */
	public void cut(float scoll) {
		float[] vertices = getVertices();
		// The drawn quad may lie inside transparent margins (an atlas sprite's whitespace), which
		// count in the sprite's height but not in the quad's.
		float keep = (super.getY() + super.getHeight() - getY() - (1 - scoll) * getHeight()) / super.getHeight();
		keep = MathUtils.clamp(keep, 0, 1);
		cutCorner(vertices, X1, X2, keep);
		cutCorner(vertices, X4, X3, keep);
	}

	/** Moves a lower corner toward the upper corner above it, with its texture coordinates. */
	private static void cutCorner(float[] vertices, int lower, int upper, float keep) {
		for (int i : CUT_VALUES)
			vertices[lower + i] = vertices[upper + i] + (vertices[lower + i] - vertices[upper + i]) * keep;
	}
}
