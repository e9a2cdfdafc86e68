/*
 * Represents an attachment whose world coordinates are offsets from a parent Actor3D, projected
 * with minDis divided by the parent's depth plus its own. A parent must be given, by constructor
 * or setParent, before transform. The parent must already be projected, since nodeX and nodeY
 * start from the parent's node point. Bounds come from the anchor alone, defaulting to the center.
 * Subclasses draw and reset themselves, and returning true from isDead makes the parent remove the
 * child and call free.
 */
package com.draveno.zombie.z3d;

import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class Actor3DOn extends Actor {
    protected Actor3D parent;

    /**相对父actor的世界坐标位置*/
    protected float worldX, worldY, worldZ;
    protected float worldWidth, worldHeight;

    /**锚点，影响bound*/
    protected float anchorX, anchorY;

    //平面坐标
    protected float nodeX, nodeY, nodeZ;
    /**nodeH = worldH*factor,nodeW = worldW*factor*/
    protected float nodeHeight, nodeWidth;

    //屏幕坐标边界
    protected float boundUp, boundDown, boundLeft, boundRight;

    public Actor3DOn(Actor3D parent) {
        this.parent = parent;
        initWorldSize();
        initAnchor();
    }

    public Actor3DOn() {
        initWorldSize();
        initAnchor();
    }

    //在初始化时，可以用到
    public void setParent(Actor3D parent) {
        this.parent = parent;
    }

    //如果要自己根据需要定制world某一个值,需要重写该函数
    protected void initWorldSize() {
        worldWidth = 0f;
        worldHeight = 0f;
    }

    //如果要自己定制anchor,重写该函数
    protected void initAnchor() {
        anchorX = 0.5f;
        anchorY = 0.5f;
    }

    public void setXY(float x, float y) {
        worldX = x;
        worldY = y;
    }

    //1、从世界坐标到平面坐标（相对父actor）
    public void from3Dto2D() {
        // Example: minDis 10, parent worldZ 20 and own worldZ 0 give factor 0.5, so worldX 8
        // places nodeX 4 to the right of the parent's nodeX.
        float factor = parent.getWorld().minDis / (parent.worldZ + worldZ);
        nodeX = parent.nodeX + worldX * factor;
        nodeY = parent.nodeY + worldY * factor;
        nodeWidth = worldWidth * factor;
        nodeHeight = worldHeight * factor;
    }
    //2、根据平面四边算出图片四边
    public void from2DtoPic() {
        boundUp = nodeY + nodeHeight * (1f - anchorY);
        boundDown = nodeY - nodeHeight * anchorY;
        boundLeft = nodeX - nodeWidth * anchorX;
        boundRight = nodeX + nodeWidth * (1f - anchorX);
    }
    // 从3D到2D，再到pic
    public void transform() {
        from3Dto2D();
        from2DtoPic();
    }

    //根据平面坐标和父actor的factor反算相对世界坐标
    public void transformFromParent(float pX, float pY) {
        // Inverts the offset with the parent's stored factor and ignores this child's own worldZ,
        // so it matches from3Dto2D only while worldZ is zero.
        worldX = (pX - parent.nodeX) / parent.factor;
        worldY = (pY - parent.nodeY) / parent.factor;
    }

    public abstract void draw(SpriteBatchZ batch, float parentAlpha);

    public abstract void reset();

    public void free() {}

    //返回true时会被父actor移除并free
    public boolean isDead() {
        return false;
    }
}
