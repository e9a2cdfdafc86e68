/*
 * A tap-counting quick-time event. startGame shows a title, a countdown and a hit counter, and
 * each touch from pointer 0 or 1 spawns a burst of light streaks and a circle and adds one to the
 * counter. The round ends when the counter reaches twice needHit or when the countdown reaches
 * zero, whichever comes first. Either path runs stopGame once (guarded by stoped), sets success
 * and plays a Result drop animation, and the last step of that animation calls endGame to detach
 * the widgets. Circle and Light actors come from Pools and free themselves after animating.
 */
package com.draveno.zombie.QTE;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pools;
import com.draveno.zombie.base.NumberLabel;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.ScenePlay;

import java.util.Random;

public class QTEd extends QTEGame {
	
	/**
	 * Loaded by initAtlas before initGame runs, because the Title, Timer, Hit and Result
	 * constructors read it to create their sprites.
	 */
	private TextureAtlas atlas1;
	
	
	/**
	 * Reset in startGame and set by stopGame, so only the first of timeUp and hitOver in a round
	 * produces a result.
	 */
	private boolean stoped;
	
	private Title title;
	private Timer timer;
	private Hit hit;
	private Result result;
	
		
	
	public QTEd(ScenePlay scenePlay, int index) {
		super(scenePlay, index);
		
		initAtlas();
		initGame();
	}

	private void initAtlas() {
		atlas1 = Director.getAssetManager().get("qteUI.pack", TextureAtlas.class);
	}
	
	private void initGame() {
		// Input stays off until startGame, so taps before the round starts are ignored; stopGame
		// turns it off again.
		setTouchable(Touchable.disabled);
		setSize(800f, 480f);
		
		addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first two pointers count. Returning false means the listener receives
				// no later events for this touch.
				if (pointer >= 2)
					return false;
				
				tap(x, y);
				return false;
			}});
		
		// Built once and reused across rounds; startGame resets their values instead of creating
		// new widgets.
		title = new Title();
		timer = new Timer();
		hit = new Hit();
		result = new Result();
	}
	
	
	@Override
	protected void startGame() {
		setTouchable(Touchable.enabled);
		// The shadow goes in at child index 1, so it draws below the title, timer and hit widgets
		// added after it.
		addActorAt(1, imgShadow);

		addActor(title);
		addActor(timer);
		addActor(hit);
		
		// The title and the counter both use needHit * 2, so the shown target matches the goal;
		// needHit 10 means 20 taps.
		title.reset(needTime, needHit * 2);	//增益为x2
		timer.setTime(needTime);
		hit.setHit(needHit * 2);
		stoped = false;
		
	}
	
	@Override
	protected void endGame() {
		hit.remove();
		timer.remove();
		title.remove();
		
		imgShadow.remove();
		super.endGame();
	}
		
	private void timeUp() {
		if (stoped)
			return;
		
		stopGame();
		success = false;
		// Added after start so it is the last child and draws above everything else.
		result.start(false);
		
		addActor(result);
	}
	
	private void hitOver() {
		if (stoped)
			return;
		
		stopGame();
		success = true;
		result.start(true);
		
		addActor(result);
	}
	
	
	private void stopGame() {
		stoped = true;
		setTouchable(Touchable.disabled);
		// Touch is already disabled, and this also drops the focus held by fingers that are still
		// down.
		parent.getStage().cancelTouchFocus();
	}
	
	
	
	private void addCircle(float x, float y) {
		Circle c = Pools.obtain(Circle.class);
		c.setPosition(x, y);
		c.start();
		// Placed before the title, so the effects draw under the title, timer, hit and result
		// widgets.
		addActorBefore(title, c);
	}
	
	private void addLights(float x, float y) {
		// Twelve streaks at 30-degree steps cover the full circle around the tap.
		for (int i = 0; i < 12; i++) {
			Light l = Pools.obtain(Light.class);
			l.start(i, x, y);
			addActorBefore(title, l);
		}
	}
	
	private void tap(float x, float y) {
		addLights(x, y);
		addCircle(x, y);
		
		// addHit returns false once the goal is reached, so extra taps still spawn effects but no
		// shadow pulse. A new pulse starts only after the previous one has hidden the shadow.
		if (hit.addHit()) {
			if (!imgShadow.isVisible()) {
				
				imgShadow.setScale(1f);
				imgShadow.getColor().a = 1f;
				imgShadow.setVisible(true);
				
				imgShadow.clearActions();
				// Over 0.25 s the shadow grows to 1.35x while fading out, then hides itself so the
				// next hit can pulse again.
				imgShadow.addAction(sequence(
						parallel(
								scaleTo(1.35f, 1.35f, 0.25f),
								alpha(0f, 0.25f)
								),
						visible(false)));
			}
		}
	}
	
	
	@Override
	public void dispose() {
		// The pools are keyed by class, so this drops the free instances that every QTEd shares.
		Pools.get(Circle.class).clear();
		Pools.get(Light.class).clear();
	}
	
	
	public class Title extends Group {
		private NumberLabel numTime;
		private NumberLabel numHit;
		private SpriteActor labelTime;
		private SpriteActor labelLine;
		private SpriteActor labelHit;
		
		public Title() {
			setTransform(false);
			
			Sprite[] nums = new Sprite[10];
			for (int i = 0; i < 10; i++)	//0-9
				nums[i] = atlas1.createSprite("number", i);
			
			numTime = new NumberLabel(nums, 8);
			addActor(numTime);
			
			numHit = new NumberLabel(nums, 8);
			addActor(numHit);
			
			labelTime = new SpriteActor(atlas1.createSprite("labelSecs"));
			labelTime.setColor(Color.RED);
			addActor(labelTime);
			
			labelLine = new SpriteActor(atlas1.createSprite("labelLine"));
			addActor(labelLine);
		
			labelHit = new SpriteActor(atlas1.createSprite("labelTap"));
			labelHit.setColor(Color.RED);
			addActor(labelHit);
		}
		
		/**
		 * Lays the row out left to right (time, secs label, separator, hit count, tap label) with
		 * fixed gaps, then centres it on x = 400.
		 */
		public void reset(int time, int hit) {
			numTime.setNumber(time);
			numHit.setNumber(hit);
			
			float posX = 0f;
			numTime.setPosition(posX, -4f);
			posX += numTime.getNowWidth() + 5f;
			labelTime.setPosition(posX, 0f);
			posX += labelTime.getWidth() + 11f;
			labelLine.setPosition(posX, 12f);
			posX += labelLine.getWidth() + 11f;
			numHit.setPosition(posX, -4f);
			posX += numHit.getNowWidth() + 5f;
			labelHit.setPosition(posX, 0f);
			
			posX += labelHit.getWidth();
			// The cast binds before the division, so the integer half is used; posX 201.7 gives
			// 201 / 2 = 100, and the row starts at x = 300.
			setPosition(400 - (int)posX / 2, 405f);
		}
		
	}
	
	
	
	public class Timer extends Group {
		private NumberLabel numTime;
		private SpriteActor labelTime;
		
		private boolean running = false;
		private float leftTime;
		private int nowTime;
		
		public Timer() {
			Sprite[] nums = new Sprite[10];
			for (int i = 0; i < 10; i++)	//0-9
				nums[i] = atlas1.createSprite("number", i);
			
			numTime = new NumberLabel(nums, 16);
			numTime.setPosition(-5f, -35f);
			addActor(numTime);
			
			labelTime = new SpriteActor(atlas1.createSprite("labelSecs"));
			labelTime.setPosition(0f, -31f);
			addActor(labelTime);
			
			this.setRotation(45f);
			this.setPosition(100f, 300f);
		}
		
		public void setTime(int time) {
			leftTime = time;
			// -1 never equals a whole second, so the first act call always shows the starting
			// number.
			nowTime = -1;
			running = true;
		}
		
		@Override
		public void act(float delta) {
			super.act(delta);
			
			if (!running)
				return;
			
			// If the time is already at or below zero, the end is signalled before the display
			// check. A value such as -0.02 casts to 0, the same as the last shown value, so no
			// extra pop happens.
			if (leftTime <= 0f) {
				timeUp();
				running = false;
			}
			
			// A new whole second shows the number, pops the widget from 3.5x down to 1x over 0.5 s
			// and plays the tick. With setTime(3), the display reads 3, 2, 1 and then 0 while
			// leftTime is between 0 and 1.
			if ((int)leftTime != nowTime) {
				nowTime = (int)leftTime;
				numTime.setNumber(nowTime);
				
				this.setScale(3.5f);
				this.clearActions();
				this.addAction(scaleTo(1f, 1f, 0.5f));
				
				DataSoundManager.getData().playSound(10);	//'10'为倒计时的音效
			}
				
			leftTime -= delta;
		}
	}
	
	
	
	public class Hit extends Group {
		private int needHit;
		private int nowHit;
		private SpriteActor labelAdd;
		private NumberLabel numHit;
		private SpriteActor labelHit;
		
		/**
		 * These copies live in the effect group, which blows up and fades out over the real labels
		 * on each hit.
		 */
		private SpriteActor tmpLabelAdd;
		private NumberLabel tmpNumHit;
		private SpriteActor tmpLabelHit;
		private Group effect;
		
		public Hit() {
			Sprite[] nums = new Sprite[10];
			for (int i = 0; i < 10; i++)	//0-9
				nums[i] = atlas1.createSprite("number", i);
			
			labelAdd = new SpriteActor(atlas1.createSprite("labelAdd"));
			labelAdd.setAnchorPoint(1f, 0.5f);
			addActor(labelAdd);
			
			numHit = new NumberLabel(nums, 16);
			numHit.setPosition(0f, -31f);
			addActor(numHit);
			
			labelHit = new SpriteActor(atlas1.createSprite("labelTap"));
			labelHit.setAnchorPoint(0f, 0.5f);
			labelHit.setPosition(5f, 0f);
			addActor(labelHit);
			

			tmpLabelAdd = new SpriteActor(atlas1.createSprite("labelAdd"));
			tmpLabelAdd.setAnchorPoint(1f, 0.5f);
			addActor(tmpLabelAdd);
			
			tmpNumHit = new NumberLabel(nums, 16);
			tmpNumHit.setPosition(0f, -31f);
			addActor(tmpNumHit);
			
			tmpLabelHit = new SpriteActor(atlas1.createSprite("labelTap"));
			tmpLabelHit.setAnchorPoint(0f, 0.5f);
			tmpLabelHit.setPosition(5f, 0f);
			addActor(tmpLabelHit);

			effect = new Group();
			effect.addActor(tmpLabelAdd);
			effect.addActor(tmpNumHit);
			effect.addActor(tmpLabelHit);
			addActor(effect);

			
			this.setRotation(-30f);
			this.setPosition(670f, 290f);
		}
		
		public boolean addHit() {
			// Once the goal is reached, further hits are not counted.
			if (nowHit == needHit)
				return false;
			
			numHit.setNumber(++nowHit);
			// Keeps the add label 3 px left of the number's current width, so it shifts as more
			// digits appear.
			labelAdd.setPosition(numHit.getX() - numHit.getNowWidth() - 3f, 0f);
			
			tmpNumHit.setNumber(nowHit);
			tmpLabelAdd.setPosition(tmpNumHit.getX() - tmpNumHit.getNowWidth() - 3f, 0f);
			
			effect.clearActions();
			effect.setScale(1f);
			effect.getColor().a = 1f;
			// The effect grows to 2x while fading over 0.4 s, then snaps back to 1x at full alpha
			// in the same place as the real labels.
			effect.addAction(sequence(
					parallel(
							scaleTo(2f, 2f, 0.4f),
							alpha(0f, 0.4f)
							),
					parallel(
							scaleTo(1f, 1f, 0f),
							alpha(1f, 0f)
							)));
			
			// The final hit ends the round during this same tap.
			if (nowHit == needHit) 
				hitOver();
			
			return true;
		}
		
		public void setHit(int hit) {
			needHit = hit;
			nowHit = 0;
			numHit.setNumber(nowHit);
			labelAdd.setPosition(numHit.getX() - numHit.getNowWidth() - 3f, 0f);
			
			// Hides the copies until the first hit animates them.
			effect.getColor().a = 0f;
		}
	}
	
	
	
	public class Result extends Group {
		private SpriteActor actorCur;
		private SpriteActor actorSuccess;
		private SpriteActor actorFail;

		public Result() {
			setTransform(false);
			
			actorSuccess = new SpriteActor(atlas1.createSprite("success"));
			actorSuccess.setAnchorPoint(0.5f, 0f);
			
			
			actorFail = new SpriteActor(atlas1.createSprite("failed"));
			actorFail.setAnchorPoint(0.5f, 0f);
		}
		
		/**
		 * Drops the chosen banner from y = 480 to y = 180 in 0.3 s, bounces 20 px, holds 0.8 s,
		 * then calls endGame and removes the banner, about 1.25 s in all.
		 */
		public void start(boolean success) {
			if (success)
				actorCur = actorSuccess;
			else
				actorCur = actorFail;
			
			actorCur.setPosition(400f, 480f);
			actorCur.clearActions();
			actorCur.addAction(sequence(
					Actions.moveBy(0f, -300f, 0.3f),
					Actions.moveBy(0f, 20f, 0.05f),
					Actions.moveBy(0f, -20f, 0.1f),
					delay(0.8f),
					run(new Runnable() {
						
						@Override
						public void run() {
							endGame();
						}
					}),
					Actions.removeActor()
					));
			addActor(actorCur);	
		}
	}
	
	
	
	public static class Circle extends SpriteActor {

		public Circle() {
			// Logs only when the pool has to create a new instance, since reused circles skip the
			// constructor.
			Gdx.app.debug("new", "Circle");
		    
			TextureAtlas atlas1 = Director.getAssetManager().get("qteUI.pack", TextureAtlas.class);
			setSprite(atlas1.createSprite("circle", 1));
		    
			setAnchorPoint(0.5f, 0.5f);
		}
		
		public void start() {
			// A pooled instance may carry an old scale, alpha or action, so start resets all
			// three. It grows from 0.6x to 1.4x while fading over 0.3 s.
			clearActions();
			setScale(0.6f);
			getColor().a = 1f;
			addAction(sequence(
					parallel(
							scaleTo(1.4f, 1.4f, 0.3f),
							alpha(0f, 0.3f)
							),
					parallel(
							Actions.removeActor(),
							run(new Runnable() {
								
								@Override
								public void run() {
									// Returns the circle to its pool in the same step that removes
									// it from the stage.
									Pools.free(Circle.this);
								}
							})
							)));
		}
	}
	
	
	
	
	public static class Light extends SpriteActor{
		private final float srcDis = 14f;	//起点距离外圆的间隔
		private final float tarDis = 150f;	//终点距离外圆的间隔
		
		private final float[] srcS = { 1.5f, 1.0f };
		private final float[] tarS = { 1.4f, 1.1f }; //有长有短，更加随机
		
		private float tarX, tarY;
		private int rotation;
		private int level;
		private double angle;

		private Sprite[] sprs = new Sprite[2];
		private Random rand;
		
		public Light(){
			rand = Director.getRandom();
			
			TextureAtlas atlas1 = Director.getAssetManager().get("qteUI.pack", TextureAtlas.class);
			sprs[0] = atlas1.createSprite("light", 0);
			sprs[1] = atlas1.createSprite("light", 1);
			setAnchorPoint(0f, 0.5f);
		}
		
		/**
		 * The angle is pos * 30 degrees; pos 3 gives 90 degrees, so the streak starts 14 px above
		 * the tap and ends 150 px above it.
		 */
		private void setPos(int pos, float x, float y) {
			rotation = pos * 30;
			angle = Math.PI * rotation / 180;
			
			setRotation(rotation);
			setPosition(
					x + (float)(srcDis * Math.cos(angle)),
					y + (float)(srcDis * Math.sin(angle))
				);
			
			tarX = x + (float)(tarDis * Math.cos(angle));
			tarY = y + (float)(tarDis * Math.sin(angle));
			
			// Positions 1, 4, 7 and 10 get level 1; the other eight get level 0.
			if (pos % 3 == 1)	//4个长的
				level = 1;
			else				//8个短的
				level = 0;
		}
		
		public void start(int pos, float x, float y) {
			setSprite(sprs[rand.nextInt(2)]);	//随机分配两张图片
			setFlip(rand.nextBoolean(), rand.nextBoolean());	//设置图片的随机翻转
			
			setPos(pos, x, y);
			
			clearActions();
			getColor().a = 1f;
			// Only the x scale changes, from 0.4 to tarS[level] over 0.2 s; the y scale stays at
			// srcS[level]. The move lasts 0.3 s, and the fade runs from 0.2 s to 0.3 s, so the
			// streak vanishes as it arrives.
			setScale(0.4f, srcS[level]);
			addAction(sequence(
					parallel(
							sequence(
									delay(0.2f),
									alpha(0f, 0.1f)	//渐消
									),
							scaleTo(tarS[level], srcS[level], 0.2f),
							moveTo(tarX, tarY, 0.3f)
							),
					parallel(
							Actions.removeActor(),
							run(new Runnable() {
								
								@Override
								public void run() {
									Pools.free(Light.this);
								}
							})
							)));
		}
	}
}
