/*
 * Draws a health bar above a zombie parent: a background bar of fixed length and a red fill whose
 * width follows the parent's current hit points. setPercent sets the bar length, and update shows
 * the bar for showingTime seconds. act recomputes the fill each frame and hides the bar when that
 * time runs out or health reaches zero. act casts the parent to Zombie, so the parent must be one.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.badlogic.gdx.graphics.g2d.SpriteZ;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.base.SpriteActorZ;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.z3d.Actor3D;
import com.draveno.zombie.z3d.Actor3DOn;

public class ActorLifeShow extends Actor3DOn {

	public static final float FIXED_WIDTH 	= 55.333f;
	public static final float FIXED_HEIGHT 	= 5f;
	
	//flag
	private boolean visible;
	private float leftShowingTime;
	
	//绘制对象
	private float maxWorldWidth;
	
	private SpriteActorZ bg;
	private SpriteActorZ red;
	
	private static final float showingTime = 4f;
	
	public ActorLifeShow(Actor3D actor) {
		super(actor);
		createSprite();
	}
	
	//即根据血量变化，特殊处理，超过1.2的
	public void setPercent(float percent) {
		// For example, 1.5 is capped to 1.2, giving a length of 1.2*55.333 = 66.3996.
		setSize(percent > 1.2f ? 1.2f : percent);
		reset();
	}
	
	@Override
	protected void initAnchor() {
		this.anchorX = 0;
		this.anchorY = 0;
	}
	
	private void setSize(float factor) {
		worldWidth = factor*FIXED_WIDTH;
		worldHeight = FIXED_HEIGHT;
		// maxWorldWidth keeps the full length; worldWidth is later overwritten with the fill
		// width.
		maxWorldWidth = worldWidth;
	}
	
	private void createSprite() {
		TextureAtlas controlAtlas = Director.getAssetManager().get("control.pack", TextureAtlas.class);
		SpriteZ bgSprite = controlAtlas.createSpriteZ("barLife", 0);
		SpriteZ redSprite = controlAtlas.createSpriteZ("barLife", 2);
		
		bg = new SpriteActorZ();
		bg.setSprite(bgSprite);
		red = new SpriteActorZ();
		red.setSprite(redSprite);
	}
	
	@Override
	public void reset() {
		visible = false;
		worldWidth = maxWorldWidth;
	}
	
	public void update() {
		visible = true;
		leftShowingTime = showingTime;
	}

	@Override
	public void act(float delta) {
		float percent = ((Zombie)parent).valueHpNow/((Zombie)parent).valueHpBase;
		// The fill is inset by 1 on each side, so it spans 0 to max-2. For example, half health on
		// a 55.333 bar gives 26.6665, drawn as 26 after the int cast.
		worldWidth = (maxWorldWidth - 2) * percent;
		// A sliver below 1 is raised to 1, so a barely alive zombie still shows some red instead
		// of the int cast making it 0.
		if(worldWidth < 1 && worldWidth > 0) {
			worldWidth = 1;
		}
		if(percent <= 0) {
			visible = false;
		}
		//当一定时间无动静后需要直接消失
		if(visible) {
			if((leftShowingTime -= delta) <= 0)
				visible = false;
		}
		bg.act(delta);
		red.act(delta);
	}
	
	@Override
	public void transform() {
		bg.setBounds(parent.getNodeX() - maxWorldWidth/2, parent.getNodeY() + parent.getNodeHeight(), maxWorldWidth, worldHeight);
		// The red bar is shifted by 1 and made 2 smaller so it sits inside the background's
		// border.
		red.setBounds(parent.getNodeX() - maxWorldWidth/2 + 1, parent.getNodeY() + parent.getNodeHeight() + 1, (int)worldWidth, worldHeight - 2);
	}

	@Override
	public void draw(SpriteBatchZ batch, float parentAlpha) {
		if(!visible)
			return;
		bg.draw(batch, parentAlpha);
		red.draw(batch, parentAlpha);
	}
}
