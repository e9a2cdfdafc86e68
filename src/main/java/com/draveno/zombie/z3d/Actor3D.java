/*
 * Projects an actor from world coordinates onto the screen plane using a perspective factor of
 * world.minDis divided by worldZ. It then widens the projected node into screen bounds using the
 * anchor and fractional offsets. transform needs the position and world set first. It projects the
 * actor before its children because each child offsets from the parent's fresh node position. act
 * frees children that report death and advances the rest, while draw passes the combined alpha
 * down. Subclasses supply picture size, offsets, world size and anchor through the init hooks the
 * constructor calls, and these run before any subclass field initializers.
 */
package com.draveno.zombie.z3d;

import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.draveno.zombie.data.ResourceValue;

public abstract class Actor3D extends Actor implements Pool.Poolable {
    protected ResourceValue.A3DWorld world;
    /**
     * Child attachments that are projected, advanced and drawn together with this actor; the
     * initial capacity is 9.
     */
    protected Array<Actor3DOn> children = new Array<Actor3DOn>(9);

    /**world坐标位置*/
    protected float worldX, worldY, worldZ;
    /**3D坐标到screen坐标的转换，factor=d/z*/
    protected float factor;
    /**世界坐标下的大小*/
    protected float worldWidth, worldHeight;

    /**锚点，影响bound*/
    protected float anchorX, anchorY;
    /**主要解决与图片本身的偏移统一性，影响bound*/
    protected float offsetUp, offsetDown, offsetLeft, offsetRight;

    //平面坐标
    protected float nodeX, nodeY, nodeZ;
    /**nodeH = worldH*factor,nodeW = worldW*factor*/
    protected float nodeHeight, nodeWidth;

    //屏幕坐标边界
    protected float boundUp, boundDown, boundLeft, boundRight;

    /**真实图片的尺寸*/
    protected float picWidth, picWidthRight, picWidthLeft, picWidthCenter,
            picHeight, picHeightUp, picHeightDown, picHeightCenter;

    //构建时,由各个子类通过重写init函数初始化图片尺寸、offset、world大小和anchor
    public Actor3D() {
        initPic();
        initOffset();
        initWorldSize();
        initAnchor();
    }

    //如果要自己根据需要定制world某一个值,需要重写该函数
    protected void initWorldSize() {
        worldWidth = 0f;
        worldHeight = 0f;
    }

    //如果要自己定制offset,需要重写该函数
    protected void initOffset() {
        offsetUp = 0f;
        offsetDown = 0f;
        offsetLeft = 0f;
        offsetRight = 0f;
    }

    //如果要自己定制anchor,重写该函数
    protected void initAnchor() {
        // These defaults put the node point at the horizontal center and the bottom edge, so the
        // bounds grow upward from nodeY.
        anchorX = 0.5f;
        anchorY = 0f;
    }

    //如果要初始化图片尺寸,重写该函数
    protected void initPic() {
        picWidth = 0f;
        picHeight = 0f;
    }

    public void setWorld(ResourceValue.A3DWorld w) {
        world = w;
    }

    public void setXYZ(float x, float y, float z) {
        worldX = x;
        worldY = y;
        worldZ = z;
    }

    public float getLeft() {
        return boundLeft;
    }

    @Override
    public float getRight() {
        return boundRight;
    }

    //重置所有children
    @Override
    public void reset() {
        // Children are reset in place and stay in the list.
        for (int i = 0; i < children.size; i++) {
            if (children.get(i) != null) {
                children.get(i).reset();
            }
        }
    }

    //移除已死亡的children，再更新其余children
    @Override
    public void act(float delta) {
        super.act(delta);
        // Walks backwards so removeIndex does not shift an unvisited child into the current slot;
        // each removed child gets free() after leaving the array.
        for (int i = children.size - 1; i >= 0; i--) {
            if (children.get(i).isDead()) {
                Actor3DOn on = children.get(i);
                children.removeIndex(i);
                on.free();
            }
        }
        for (int i = 0; i < children.size; i++) {
            if (children.get(i) != null) {
                children.get(i).act(delta);
            }
        }
    }

    //1、从世界坐标到平面坐标
    private void from3Dto2D() {
        // Example: minDis 10 and worldZ 20 give factor 0.5; with world.x 100 and worldX 40, nodeX
        // is 120, and worldWidth 60 becomes nodeWidth 30. A worldZ of zero divides by zero.
        factor = world.minDis / worldZ;
        nodeX = world.x + worldX * factor;
        nodeY = world.y + worldY * factor;
        nodeWidth = worldWidth * factor;
        nodeHeight = worldHeight * factor;
    }
    //2、根据平面四边算出图片四边
    private void from2DtoPic() {
        // Offsets are fractions of the node size added beyond the anchor split; continuing the
        // example, anchorX 0.5 and no offsets give boundLeft 105 and boundRight 135.
        boundUp = nodeY + nodeHeight * (1f - anchorY + offsetUp);
        boundDown = nodeY - nodeHeight * (anchorY + offsetDown);
        boundLeft = nodeX - nodeWidth * (anchorX + offsetLeft);
        boundRight = nodeX + nodeWidth * (1f - anchorX + offsetRight);
    }
    // 从3D到2D，再到pic
    public void transform() {
        from3Dto2D();
        from2DtoPic();
        // Children run after this actor's projection because they read nodeX, nodeY and worldZ
        // from it.
        for (int i = 0; i < children.size; i++) {
            if (children.get(i) != null) {
                children.get(i).transform();
            }
        }
    }

    //由平面坐标和worldY反算factor及世界坐标
    public void reverseTransform() {
        // Needs a non-zero worldY. Example: nodeY 15 above world.y with worldY 30 gives factor
        // 0.5, so worldZ becomes twice minDis.
        factor = (nodeY - world.y) / worldY;
        worldX = (nodeX - world.x) / factor;
        worldZ = world.minDis / factor;
    }

    //由平面坐标和已知factor反算世界坐标
    public void reverseTransformFactor() {
        // Relies on the stored factor being non-zero, as left by a prior transform or
        // reverseTransform.
        worldX = (nodeX - world.x) / factor;
        worldY = (nodeY - world.y) / factor;
        worldZ = world.minDis / factor;
    }

    //绘制children
    public void draw(SpriteBatchZ batch, float parentAlpha) {
        // Overloads rather than overrides scene2d's draw because it takes SpriteBatchZ; each child
        // receives this actor's alpha times parentAlpha.
        for (int i = 0; i < children.size; i++) {
            if (children.get(i) != null) {
                children.get(i).draw(batch, getColor().a * parentAlpha);
            }
        }
    }

    public ResourceValue.A3DWorld getWorld() {
        return world;
    }

    public float getWorldX() {
        return worldX;
    }

    public float getWorldZ() {
        return worldZ;
    }

    public float getWorldHeight() {
        return worldHeight;
    }

    public float getFactor() {
        return factor;
    }

    public float getNodeX() {
        return nodeX;
    }

    public float getNodeY() {
        return nodeY;
    }

    public float getNodeHeight() {
        return nodeHeight;
    }

    public float getNodeWidth() {
        return nodeWidth;
    }

    public float getOffsetUp() {
        return offsetUp;
    }

    public float getFar() {
        // Maps depth to 1 at minDis and 0 at maxDis; minDis 10, maxDis 50 and worldZ 30 give 0.5.
        return 1 - (worldZ - world.minDis) / (world.maxDis - world.minDis);
    }
}
