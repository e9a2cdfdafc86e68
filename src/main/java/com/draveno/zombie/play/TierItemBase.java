/*
 * Builds a grid of ground cells for every world of the current level's stage, then projects each
 * cell to a screen quad drawn as a placement marker. Each cell covers a fixed ITEM_WIDTH by
 * ITEM_HEIGHT rectangle in ground x and depth z. The constructor adds every cell as a child actor
 * and records the lowest projected first corner across worlds. The two getBase methods map a
 * ground position back to cells by row and column. Each ItemBase tracks which Property occupies it
 * and whether its fill shows green, red or nothing.
 */
package com.draveno.zombie.play;

import com.badlogic.gdx.graphics.g2d.SpriteZ;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.actors.property.Property;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.director.Director;

public class TierItemBase extends Group {
    public static final int ITEM_WIDTH = 280;
    public static final int ITEM_HEIGHT = 350;

    private TextureAtlas atlas;

    private ItemBase[][][] itemBases;
    private float lowestY;

    public TierItemBase() {
        initAtlas();
        initBases();
    }

    private void initAtlas() {
        atlas = Director.getAssetManager().get("other.pack", TextureAtlas.class);
    }

    private void initBases() {
        // The stage comes from the current level's stageId, so DataUI must already hold a current
        // level when this is constructed.
        final ResourceValue.Stage stage = ResourceValue.stages[DataUI.getInstance().getCurLevel().stageId];
        itemBases = new ItemBase[stage.worlds.length][][];
        for (int i = 0, len = stage.worlds.length; i < len; i++) initAWorld(stage.worlds[i], i);

        // Assumes every world has at least one row and one column. 5000 is only the starting value
        // for the minimum.
        lowestY = 5000;
        for (int i = 0, len = stage.worlds.length; i < len; i++) {
            // Corner 0 is the down-left corner of row 0, column 0, and its projected y stands for
            // that world's lowest screen y.
            float t = itemBases[i][0][0].ys[0];
            if (t < lowestY) lowestY = t;
        }
    }

    private void initAWorld(ResourceValue.A3DWorld world, int index) {
        // Rows span depth from minDis + maxDis/10 up to maxDis, and a partial last row is dropped.
        // For example, minDis 500 and maxDis 3000 give (3000 - 500 - 300) / 350 = 6 rows.
        final int loopNum = (int) (world.maxDis - world.minDis - world.maxDis / 10f) / ITEM_HEIGHT;
        // Ceiling division, so the columns cover the whole width: width 1000 gives (1000 + 279) /
        // 280 = 4 columns.
        final int intNum = (int) (world.width + ITEM_WIDTH - 1) / ITEM_WIDTH;

        itemBases[index] = new ItemBase[loopNum][];
        for (int i = 0; i < loopNum; i++) {
            itemBases[index][i] = new ItemBase[intNum];

            for (int j = 0; j < intNum; j++) {
                ItemBase t = itemBases[index][i][j] = new ItemBase();

                // Row i starts at minDis + maxDis/10 + i * 350, which gives 800, 1150, 1500 and so
                // on for the numbers above.
                t.down = (int) (world.minDis + world.maxDis / 10f) + i * ITEM_HEIGHT;
                t.up = t.down + ITEM_HEIGHT;
                // Columns are centred on x = 0: with 4 columns the left edges are -560, -280, 0
                // and 280.
                t.left = -intNum * ITEM_WIDTH / 2 + j * ITEM_WIDTH;
                t.right = t.left + ITEM_WIDTH;
                t.world = world;
                addBase(t);
            }
        }
    }

    private void addBase(ItemBase itemBase) {
        // Projection reads world and all four edges, so transform must run after they are
        // assigned.
        itemBase.transform();

        addActor(itemBase);
    }

    public boolean getBase(Property property, ItemBase[] p) {
        final int worldId = property.getWorldId();
        // Row and column come from the offset to cell [0][0] of that world. Any out-of-range index
        // returns false before p is written.
        int height = (int) ((property.getWorldZ() - itemBases[worldId][0][0].down) / ITEM_HEIGHT);
        if (height < 0 || height >= itemBases[worldId].length) return false;
        int width = (int) ((property.getWorldX() - itemBases[worldId][height][0].left) / ITEM_WIDTH);
        if (width < 0 || width >= itemBases[worldId][height].length) return false;

        // p must have room for one entry when gridNumber is 1, two when it is 2, and three
        // otherwise.
        if (property.gridNumber == 1) p[0] = itemBases[worldId][height][width];
        else if (property.gridNumber == 2) {
            // two cells: pick the neighbour on the side of the cell half the position lies in
            float remain = property.getWorldX() - itemBases[worldId][height][0].left;
            // remain is the offset inside the current cell. With a first left edge of -560 and x
            // -300, the offset is 260, giving column 0 with remain 260 ≥ 140, so cells 0 and 1 are
            // used. With x -500, remain is 60, so the column becomes -1 and the method returns
            // false.
            remain -= (int) (remain / ITEM_WIDTH) * ITEM_WIDTH;
            if (remain < ITEM_WIDTH / 2) width--;
            if (width < 0 || width >= itemBases[worldId][height].length - 1) return false;
            p[0] = itemBases[worldId][height][width];
            p[1] = itemBases[worldId][height][width + 1];
        } else {
            // Any other gridNumber takes three cells centred on the position, so the column needs
            // a neighbour on each side.
            if (width < 1 || width >= itemBases[worldId][height].length - 1) return false;
            p[0] = itemBases[worldId][height][width - 1];
            p[1] = itemBases[worldId][height][width];
            p[2] = itemBases[worldId][height][width + 1];
        }
        return true;
    }

    public ItemBase getBase(int worldId, float x, float z) {
        // Same row and column lookup as above, but it returns null instead of false outside the
        // grid.
        final int height = (int) ((z - itemBases[worldId][0][0].down) / ITEM_HEIGHT);
        if (height < 0 || height >= itemBases[worldId].length) return null;
        final int width = (int) ((x - itemBases[worldId][height][0].left) / ITEM_WIDTH);
        if (width < 0 || width >= itemBases[worldId][height].length) return null;

        return itemBases[worldId][height][width];
    }

    /**
     * One ground cell holds its edges in ground units and its projected corners in xs/ys, ordered
     * down-left, up-left, up-right, down-right. It also holds four outline strips, each 2 units
     * wide.
     */
    public class ItemBase extends Actor {
        public int down, up, left, right;
        public float[] xs = new float[4], ys = new float[4];
        public float[][] xborder = new float[4][], yborder = new float[4][];
        public ResourceValue.A3DWorld world;
        private Property property;
        private SpriteZ rectGreen, rectRed, curRect, curBorder[];
        private SpriteZ borderGreen[] = new SpriteZ[4];
        private SpriteZ borderRed[] = new SpriteZ[4];

        public ItemBase() {
            rectGreen = atlas.createSpriteZ("green", 0);
            rectRed = atlas.createSpriteZ("red", 0);
            for (int i = 0; i < 4; i++) {
                borderGreen[i] = atlas.createSpriteZ("green", 1);
                borderRed[i] = atlas.createSpriteZ("red", 1);
            }

            for (int i = 0; i < 4; i++) {
                xborder[i] = new float[4];
                yborder[i] = new float[4];
            }

            curRect = null;
            curBorder = borderGreen;

            // Half alpha is the resting value; unChosenAll restores it and the pulse returns to
            // it.
            getColor().a = 0.5f;
        }

        public void set() {
            // The fill shows red when a property occupies the cell and green when the cell is
            // free.
            if (property == null) curRect = rectGreen;
            else curRect = rectRed;
        }

        public void unset() {
            curRect = null;
        }

        public void chose() {
            curRect = rectGreen;
        }

        public void chosenAll() {
            // Call only on an occupied cell, since property is dereferenced without a null check.
            ItemBase[] p = property.getBases();
            for (int i = 0; i < p.length; i++) {
                if (p[i] != null) {
                    p[i].chose();
                    // Pulses alpha down to 0.2 and back up to 0.5, each step over 0.4 s. The pulse
                    // repeats until unChosenAll clears it.
                    p[i].addAction(Actions.repeat(
                            -1, Actions.sequence(
                                    Actions.alpha(0.2f, 0.4f), Actions.alpha(0.5f, 0.4f)
                            )));
                }
            }
        }

        public void unChosenAll() {
            if (property == null) return;
            ItemBase[] p = property.getBases();
            for (int i = 0; i < p.length; i++) {
                if (p[i] != null) {
                    // clearActions drops every action on the cell, not just the pulse.
                    p[i].clearActions();
                    p[i].getColor().a = 0.5f;
                    p[i].unset();
                }
            }
        }

        public void setFixed(Property property) {
            this.property = property;
        }

        public void setUnfixed() {
            this.property = null;
        }

        public boolean getFixed() {
            return property != null;
        }

        public Property getProperty() {
            return property;
        }

        public void transform() {
            from3Dto2D(0, left, down);
            from3Dto2D(1, left, up);
            from3Dto2D(2, right, up);
            from3Dto2D(3, right, down);

            getBorders();
            from2DtoPic();
        }

        private void from3Dto2D(int index, float x, float y) {
            float dy = -world.vptHeight;
            // Perspective divide: a point at depth y is scaled by minDis / y, so depth 800 with
            // minDis 500 uses 0.625. Greater depth pulls the point toward (world.x, world.y).
            float percent = world.minDis / y;
            xs[index] = world.x + x * percent;
            ys[index] = world.y + dy * percent;
        }

        private void getBorders() {
            // Strip 0 covers the left edge (corners 0 to 1), widened by 1 in x each way. Strip 1
            // covers the up edge and is widened in y, strip 2 covers the right edge and strip 3
            // the down edge.
            xborder[0][0] = xs[0] - 1;
            yborder[0][0] = ys[0];
            xborder[0][1] = xs[1] - 1;
            yborder[0][1] = ys[1];
            xborder[0][2] = xs[1] + 1;
            yborder[0][2] = ys[1];
            xborder[0][3] = xs[0] + 1;
            yborder[0][3] = ys[0];

            xborder[1][0] = xs[1];
            yborder[1][0] = ys[1] + 1;
            xborder[1][1] = xs[2];
            yborder[1][1] = ys[2] + 1;
            xborder[1][2] = xs[2];
            yborder[1][2] = ys[2] - 1;
            xborder[1][3] = xs[1];
            yborder[1][3] = ys[1] - 1;

            xborder[2][0] = xs[2] + 1;
            yborder[2][0] = ys[2];
            xborder[2][1] = xs[3] + 1;
            yborder[2][1] = ys[3];
            xborder[2][2] = xs[3] - 1;
            yborder[2][2] = ys[3];
            xborder[2][3] = xs[2] - 1;
            yborder[2][3] = ys[2];

            xborder[3][0] = xs[3];
            yborder[3][0] = ys[3] - 1;
            xborder[3][1] = xs[0];
            yborder[3][1] = ys[0] - 1;
            xborder[3][2] = xs[0];
            yborder[3][2] = ys[0] + 1;
            xborder[3][3] = xs[3];
            yborder[3][3] = ys[3] + 1;
        }

        private void from2DtoPic() {
            // The fill and outline sprites, both green and red, receive the same projected
            // corners, so switching colour needs no new geometry.
            rectGreen.setVertex(xs, ys);
            rectRed.setVertex(xs, ys);
            for (int i = 0; i < 4; i++) {
                borderGreen[i].setVertex(xborder[i], yborder[i]);
                borderRed[i].setVertex(xborder[i], yborder[i]);
            }
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // The fill takes the actor colour, so alpha actions reach it. The outline is drawn
            // every frame even when no fill is shown.
            if (curRect != null) {
                curRect.setColor(getColor());
                curRect.draw(batch, parentAlpha);
            }
            for (int i = 0; i < 4; i++) curBorder[i].draw(batch, parentAlpha);
        }
    }

    public float getLowest() {
        // Set once at construction, as the minimum over all worlds of the stage.
        return lowestY;
    }

}
