// Stand-in for the game's customised libGDX batch that draws the depth-sorted 3D tier: a plain
// SpriteBatch, which is all its callers use.
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatchZ extends SpriteBatch {
}
