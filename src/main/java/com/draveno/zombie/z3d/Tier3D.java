/*
 * Holds up to 1000 tier actors in a packed array and drives them once per act in a fixed order:
 * advance every actor, optionally collide, sort, drop the dead, project to screen bounds, then
 * call afterAct. Sorting must come before removal because it moves dead actors to the tail, which
 * lets removal stop at the first living actor. stage must be assigned before add3DActor, which
 * looks up the actor's world in it. Drawing is delegated to render3DActors for subclasses to fill
 * in.
 */
package com.draveno.zombie.z3d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.data.ResourceValue;

/**3D物体层，负责更新、碰撞、排序与绘制3D物体*/
public class Tier3D extends Actor {
    protected ResourceValue.Stage stage;

    protected Actor3DTier[] tierActors;
    protected int actorNum;

    private boolean doCollisionCheck;
    private Rectangle rect1, rect2;

    public Tier3D() {
        tierActors = new Actor3DTier[1000];
        actorNum = 0;
        doCollisionCheck = true;
        rect1 = new Rectangle();
        rect2 = new Rectangle();
    }

    //=====3D数据初始化与逻辑处理
    public void setCollisionCheck(boolean check) {
        doCollisionCheck = check;
    }

    //添加3D物体，超出容量时直接释放
    public void add3DActor(Actor3DTier actor, int worldIndex) {
        if(actorNum == tierActors.length) {
            Gdx.app.error("Tier3D", "3D tier over flow!!!");
            // The rejected actor goes back to its pool instead of being kept.
            actor.free();
        } else {
            tierActors[actorNum++] = actor;
            actor.setWorld(stage.worlds[worldIndex]);
        }
    }
    //更新所有3D物体
    protected void update3DActors(float dt) {
        for (int i = 0; i < actorNum; i++) {
            tierActors[i].act(dt);
        }
    }

    //同一world内，且至少一方是Zombie时，检测x-z平面上的碰撞
    private void collisionCheck() {
        // Each unordered pair is tested once, and only the earlier actor in the array receives
        // collision(), with the other as its argument.
        for (int i = 0; i < actorNum - 1; i++) {
            if(tierActors[i].isDeaded() || !tierActors[i].allowCollisionCheck) {
                continue;
            }
            // Rectangles lie in the x-z plane: collisionY offsets worldZ, so the height spans
            // depth, not screen height.
            rect1.set(tierActors[i].worldX + tierActors[i].collisionX, tierActors[i].worldZ + tierActors[i].collisionY,
                    tierActors[i].collisionWidth, tierActors[i].collisionHeight);
            for (int j = i + 1; j < actorNum; j++) {
                if (tierActors[i].world == tierActors[j].world && !tierActors[j].isDeaded() && tierActors[j].allowCollisionCheck
                        && (tierActors[i] instanceof Zombie || tierActors[j] instanceof Zombie)) {
                    rect2.set(tierActors[j].worldX + tierActors[j].collisionX, tierActors[j].worldZ + tierActors[j].collisionY,
                            tierActors[j].collisionWidth, tierActors[j].collisionHeight);
                    if(rect1.overlaps(rect2)) {
                        tierActors[i].collision(tierActors[j]);
                    }
                }
            }
        }
    }

    //未死亡的在前；同为死亡或未死亡时Z大的在前
    private boolean before(int i, int j) {
        // Living actors come first. Among equals, the larger worldZ comes first so farther actors
        // draw earlier, and the 0.00001 margin treats near-equal depths as already ordered.
        if(tierActors[i].isDeaded() && !tierActors[j].isDeaded()) {
            return false;
        } else if(!tierActors[i].isDeaded() && tierActors[j].isDeaded()) {
            return true;
        } else if (tierActors[i].worldZ > tierActors[j].worldZ + 0.00001f) {
            return true;
        } else {
            return false;
        }
    }

    //插入排序
    private void sort3DActors() {
        // Insertion sort is stable and stops early for each element, so it does little work when
        // order changes little between frames.
        for (int i = 1; i < actorNum; i++) {
            for (int j = i; j >= 1 ; j--) {
                if(before(j, j - 1)) {
                    Actor3DTier temp = tierActors[j];
                    tierActors[j] = tierActors[j-1];
                    tierActors[j-1] = temp;
                } else {
                    break;
                }
            }
        }
    }

    //排序后死亡物体位于尾部，从后向前依次释放
    private void removeDeadActors() {
        // Relies on the sort having moved every dead actor behind all living ones.
        for (int i = actorNum - 1; i >= 0; i--) {
            if(tierActors[i].isDeaded()) {
                tierActors[i].free();
                tierActors[i] = null;
                actorNum--;
            } else {
                break;
            }
        }
    }

    private void tranform3DActors() {
        for (int i = 0; i < actorNum; i++) {
            tierActors[i].transform();
        }
    }

    @Override
    public void act(float delta) {
        //1、更新包括死亡和不死亡在内的所有物体
        update3DActors(delta);
        //2、检测碰撞
        if (doCollisionCheck) {
            collisionCheck();
        }
        //3、根据Z进行排序，死亡的物体排到最后
        sort3DActors();
        //4、去除死亡物体
        removeDeadActors();
        //5、状态到bound的转换
        tranform3DActors();
        //6、子类的后续处理
        afterAct();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        render3DActors(batch, parentAlpha);
    }

    public void dispose() {
        // Returns each held actor to its pool and clears its slot.
        for (int i = 0; i < actorNum; i++) {
            tierActors[i].free();
            tierActors[i] = null;
        }
    }

    //3D绘制，由子类实现
    protected void render3DActors(Batch batch, float parentAlpha) {
    }

    protected void afterAct() {

    }
}
