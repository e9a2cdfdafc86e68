/*
 * Builds the stage background from the current stage's JPEG tiles, placed side by side at
 * 1024-unit steps. On each draw it hides tiles outside the camera's horizontal span, with a
 * 50-unit margin. When fully opaque it draws them with blending off.
 */
package com.draveno.zombie.play;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.data.ResourcePath;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.ScenePlay;

/**
 * 分层：场景背景
 *
 */
public class TierBackground extends Group {
    private Image[] blocks;//背景块
    private ScenePlay parent;

    public TierBackground(ScenePlay parent){
        this.parent = parent;

        int level = DataUI.getInstance().getCurLevel().stageId;
        blocks = new Image[ResourceValue.stages[level].blockNum];
        for(int i = 0; i < blocks.length; i++){
            // AssetManager.get does not load anything, so each tile texture must already be loaded
            // under this path.
            Texture texture = Director.getAssetManager().get(ResourcePath.TEX_STAGE[level]+i+".jpg", Texture.class);
            blocks[i] = new Image(texture);
            // Tile i starts at x = i*1024, so tile 2 sits at 2048.
            blocks[i].setPosition(i * 1024, 0);
            addActor(blocks[i]);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        float leftline = parent.tierWorld.cameraLeft();
        float rightline = parent.tierWorld.cameraRight();
        //按照camera当前位置更新每个背景块的显示属性
        for (int i = 0; i < blocks.length; i++) {
            // With leftline 3000, tile 1 (x 1024, width 1024) ends at 2048, which is below 2950,
            // so it is hidden.
            if (blocks[i].getX() > rightline+50 ||
                    (blocks[i].getX()+blocks[i].getWidth() < leftline-50)) {
                blocks[i].setVisible(false);
            } else {
                blocks[i].setVisible(true);
            }
        }

        // Blending is turned off only when the group is opaque, and is switched back on afterward
        // so later actors still blend.
        if (parentAlpha > 0.99f) batch.disableBlending();
        super.draw(batch, parentAlpha);
        if (parentAlpha > 0.99f) batch.enableBlending();
    }
}
