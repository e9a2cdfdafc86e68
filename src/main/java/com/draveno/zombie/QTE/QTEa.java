/*
 * Runs a timed swipe minigame: the player must drag through a fixed circle a required number of
 * times before a countdown runs out. The constructor builds every actor, startGame stages them and
 * enables touch, and the single input listener feeds each drag to three consumers: a Sword trail,
 * the Target crossing test and the BloodDrop particles. A long enough pass through the circle
 * makes Target call Hit.addHit, which calls hitOver on the final hit, while Timer calls timeUp at
 * zero. Both paths share the stoped flag, so only the first one runs stopGame and shows Result,
 * whose animation then calls endGame.
 */
package com.draveno.zombie.QTE;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteZ;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.base.NumberLabel;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.ScenePlay;

import java.util.Random;

public class QTEa extends QTEGame
{
	public QTEa(ScenePlay parent,int needHit)
	{
		super(parent,needHit);

		// Must run before initGame, because the Title, Timer, Hit, Result and Sword constructors
		// all read atlas.
		initAtlas();
		initGame();
	}
	private void initAtlas()
	{
		atlas=Director.getAssetManager().get("qteUI.pack",TextureAtlas.class);
		bloodDrop=new BloodDrop(atlas.createSprite("bloodDrop"));
	}
	private void initGame()
	{
		// Touch stays off until startGame, so swipes made before the game starts are ignored.
		setTouchable(Touchable.disabled);
		setSize(800,480);
		addListener(listener);
		
		title=new Title();
		timer=new Timer();
		hit=new Hit();
		result=new Result();
		circle=new SpriteActor(atlas.createSprite("circle",0));
		circle.setAnchorPoint(0.5f,0.5f);
		// The ring sprite sits on the same fixed center that Target.isInCircle measures against.
		circle.setPosition(Target.targetX,Target.targetY);
		// Swords are pooled: with five slots, at most five trails exist at once.
		for(int i=0;i<swords.length;i++)
			swords[i]=new Sword();
		target=new Target();
	}
	protected void startGame()
	{
		setTouchable(Touchable.enabled);
		addActorAt(1,imgShadow);
		
		addActor(bloodDrop);
		addActor(title);
		addActor(timer);
		addActor(hit);
		addActor(circle);
		
		// Only resets the ring indices, so drops left from an earlier round fall outside the live
		// range and are neither moved nor drawn.
		bloodDrop.reset();
		title.reset(needTime,needHit);
		timer.setTime(needTime);
		hit.setHit(needHit);

		// Re-arms timeUp and hitOver, which return early while stoped is true.
		stoped=false;
		parent.help.setHelpQTE(this,TIP_GAME_ID);
	}
	protected void endGame()
	{
		circle.remove();
		hit.remove();
		timer.remove();
		title.remove();
		bloodDrop.remove();
		imgShadow.remove();

		super.endGame();
	}
	private void stopGame()
	{
		// Set first so whichever of timeUp or hitOver comes second does nothing; swords are
		// removed at once rather than left to fade.
		stoped=true;
		setTouchable(Touchable.disabled);
		parent.getStage().cancelTouchFocus();
		for(int i=0;i<swords.length;i++)
			swords[i].remove();
	}
	public void stopTiming()
	{
		timer.setRunning(false);
	}
	public void resumeTiming()
	{
		timer.setRunning(true);
	}
	private void timeUp()
	{
		if(stoped) return;
		
		stopGame();
		success=false;
		result.start(false);
		addActor(result);
	}
	private void hitOver()
	{
		if(stoped) return;
		
		stopGame();
		success=true;
		result.start(true);
		addActor(result);
	}

	/**
	 * The sword field carries the trail chosen in touchDown to the drag and up callbacks of the
	 * same touch.
	 */
	private InputListener listener=new InputListener()
	{
		private Sword sword;
		@Override
		public boolean touchDown(InputEvent event,float x,float y,int pointer,int button)
		{
			// Only the first pointer is handled; returning false means this listener gets no drag
			// or up events for that touch.
			if(pointer>0) return false;

			sword=addSword();
			// When all pooled swords are on stage the touch is refused, so touchDragged and
			// touchUp never see a null sword.
			if(sword==null) return false;

			sword.start(x,y);
			target.start(x,y);
			bloodDrop.start(x,y);

			return true;
		}
		@Override
		public void touchDragged(InputEvent event,float x,float y,int pointer)
		{
			sword.newNode(x,y);
			target.update(x,y);
			bloodDrop.newPoint(x,y);
		}
		@Override
		public void touchUp(InputEvent event,float x,float y,int pointer,int button)
		{
			sword.end(x,y);
			bloodDrop.end();
		}
	};

	/**
	 * A sword counts as free while it has no stage. It leaves the stage through its own act once
	 * released and faded, or through stopGame.
	 */
	private Sword addSword()
	{
		for(int i=0;i<swords.length;i++)
		{
			if(swords[i].getStage()==null)
			{
				addActorAt(3,swords[i]);
				return swords[i];
			}
		}

		return null;
	}
	private void removeSword(Sword sword)
	{
		sword.remove();
	}
	
	/** 血滴  */
	public class BloodDrop extends Group
	{
		private SpriteActor actor;
		private boolean running;
		private float leftTime;
		
		private int head,rear;
		private Drop[] drops=new Drop[256];
		
		private Random rand;
		private float startX,startY;
		/**
		 * Preallocates all 256 drops and reuses one SpriteActor to draw every drop.
		 */
		public BloodDrop(Sprite sprite)
		{
			for(int i=0;i<drops.length;i++)
				drops[i]=new Drop();
				
			rand=Director.getRandom();
			actor=new SpriteActor(sprite);
			actor.setAnchorPoint(0.5f,0.5f);
		}
		public void reset()
		{
			head=rear=0;
		}
		/** 创建一个血滴 */
		private void createDrop()
		{
			// Ring buffer of 256 slots where head is the slot before the oldest live drop and rear
			// is the newest, so at most 255 drops are live. Advancing rear onto head means the
			// ring is full; head then advances too, so the oldest drop is overwritten.
			rear++;
			rear%=drops.length;
			if(rear==head) head=(head+1)%drops.length; // 队满

			Drop drop=drops[rear];
			drop.x=startX;
			drop.y=startY;
			// Each range is a linear map of nextFloat; for example, 0.5 gives maxScale 0.75 and
			// maxLife 1.25 seconds.
			drop.maxScale=rand.nextFloat()*(MAX_SCALE-MIN_SCALE)+MIN_SCALE;
			drop.maxLife=rand.nextFloat()*(MAX_LIFE-MIN_LIFE)+MIN_LIFE;

			drop.speed=rand.nextFloat()*(MAX_SPEED-MIN_SPEED)+MIN_SPEED;
			drop.angle=rand.nextFloat()*360;
			drop.start();
		}
		@Override
		public void act(float delta)
		{
			if(running)
			{
				// start sets leftTime to 0.1, so a held touch emits its first timed drop after
				// about 0.1 s. Adding rather than assigning DELTA_TIME keeps the average rate at
				// ten drops per second even when frame times vary.
				if(leftTime<=0)
				{
					createDrop();
					leftTime+=DELTA_TIME;
				}
				leftTime-=delta;
			}
			
			// 跳过已消失的血滴
			while(head!=rear)
			{
				// Only a leading run of dead drops is dropped; a dead drop behind a live one stays
				// in range, which is why draw checks nowLife.
				int next=(head+1)%drops.length;
				if(drops[next].nowLife>0) break;
				head=next;
			}

			if(head==rear) return;
			
			// Visits the slots from the one after head up to and including rear, wrapping past
			// 255.
			int base=head;
			while(true)
			{
				base++;
				base%=drops.length;
				
				drops[base].act(delta);
				if(base==rear) break;
			}
		}
		@Override
		public void draw(Batch batch,float parentAlpha)
		{
			if(head==rear) return;
			
			int base=head;
			while(true)
			{
				base++;
				base%=drops.length;
				
				Drop drop=drops[base];
				if(drop.nowLife>0)
				{
					actor.setPosition(drop.x,drop.y);
					actor.setScale(drop.nowScale);
					// The shared actor's alpha is overwritten for every drop before it is drawn.
					actor.getColor().a=drop.alpha;
					actor.draw(batch,parentAlpha);
				}
				if(base==rear) break;
			}
		}
		public void start(float x,float y)
		{
			startX=x;
			startY=y;
			// Does not emit a drop at once; the first drop comes from act or newPoint.
			leftTime=DELTA_TIME;
			running=true;
		}
		public void newPoint(float x,float y)
		{
			startX=x;
			startY=y;
			createDrop();
		}
		public void end()
		{
			running=false;
		}
		
		private static final float
		DELTA_TIME	=0.1f,
		MIN_SCALE	=0.5f,MAX_SCALE	=1.0f,
		MIN_LIFE	=0.5f,MAX_LIFE	=2.0f,
		MIN_SPEED	=50,MAX_SPEED	=100;
		
		/**
		 * One particle: it moves in a straight line at constant speed while its scale and alpha
		 * shrink linearly to zero over its life.
		 */
		public class Drop
		{
			public float x,y;
			public float maxScale,nowScale;
			public float maxLife,nowLife;
			public float speed;
			public float angle;
			
			public float alpha;
			public Vector2 vec=new Vector2();
			
			public void start()
			{
				nowScale=maxScale;
				nowLife=maxLife;
				
				vec.set(1,0);
				// Rotates a unit x vector by angle degrees and scales it to pixels per second; for
				// example, angle 90 and speed 60 give (0, 60).
				vec.setAngle(angle);
				vec.scl(speed);
			}
			public void act(float delta)
			{
				if(nowLife<=0) return;
				
				// percent falls from 1 to 0; halfway through a 1 s life the drop is at half size
				// and alpha 0.5.
				float percent=nowLife/maxLife;
				nowScale=percent*maxScale;
				
				alpha=percent;

				x+=vec.x*delta;
				y+=vec.y*delta;
				nowLife-=delta;
			}
		}
	}
	/** 血滴--间  */
	
	/** 目标 */
	public class Target
	{
		/**
		 * The hit area is a circle of radius 70 around this point.
		 */
		public static final float targetX=424,targetY=231;
		private float radius=70;
		
		/**
		 * inCircle holds the state of the previous sample. A cut needs an entry point recorded
		 * first and then an exit point.
		 */
		private boolean inCircle;
		private Point inPoint=new Point(),outPoint=new Point();
		
		public void start(float x,float y)
		{
			// A touch that starts inside has no entry point, so leaving the circle does not count
			// until the touch has re-entered it.
			inCircle=isInCircle(x,y);
			inPoint.exist=false;
			outPoint.exist=false;
		}
		// 辅助函数，范围的中心 + 半径
		private boolean isInCircle(float x,float y)
		{
			// Compares squared distances, so no square root is needed.
			return (x-targetX)*(x-targetX)+(y-targetY)*(y-targetY)<=radius*radius;
		}
		public void update(float x,float y)
		{
			boolean nowInCircle=isInCircle(x,y);
			if(inCircle&&!nowInCircle)
			{
				if(inPoint.exist)
				{
					outPoint.x=x;
					outPoint.y=y;
					outPoint.exist=true;
					
					doCut();
				}
			}
			else if(!inCircle&&nowInCircle)
			{
				inPoint.x=x;
				inPoint.y=y;
				inPoint.exist=true;
				// Re-entering discards any earlier exit, so entry and exit always belong to the
				// same pass.
				outPoint.exist=false;
			}
			inCircle=nowInCircle;
		}
		
		private void doCut()
		{
			float d2=(inPoint.x-outPoint.x)*(inPoint.x-outPoint.x)+
					 (inPoint.y-outPoint.y)*(inPoint.y-outPoint.y);
			// The chord from entry to exit must be at least 0.6 × 70 = 42 px long. Entry (424,301)
			// to exit (424,161) gives d2 = 19600, above the 1764 threshold, so it counts.
			if(d2<radius*radius*0.6f*0.6f) return;

			if(hit.addHit())
			{
				// A shadow pulse that is still playing is not restarted by a fast second hit.
				if(!imgShadow.isVisible())
				{
					imgShadow.setScale(1);
					imgShadow.getColor().a=1;
					imgShadow.setVisible(true);
					imgShadow.clearActions();
					imgShadow.addAction(Actions.sequence(Actions.parallel(
							Actions.scaleTo(1.35f,1.35f,SHADOW_TIME),
							Actions.alpha(0,SHADOW_TIME)),
							Actions.visible(false)));
				}
				parent.help.endHelpQTE(TIP_GAME_ID);
			}
			
			// Cleared even when the chord was too short, so the next attempt needs a fresh entry.
			inPoint.exist=false;
			outPoint.exist=false;
		}
		public class Point
		{
			public boolean exist;
			public float x,y;
		}
	}
	/** 目标--间 */
	
	/** 剑  */
	public class Sword extends Actor
	{
		private SpriteZ sprite;
		private int head,rear;
		private Node[] nodes;
		
		/**
		 * Indexed as coord[strip][0 for x, 1 for y][corner]. Corner 1 of each quad becomes corner
		 * 0 of the next, so neighbouring quads in a strip share an edge.
		 */
		private float[][][] coord=new float[2][2][4];
		public Sword()
		{
			sprite=atlas.createSpriteZ("qteSword");
			nodes=new Node[128];
			for(int i=0;i<nodes.length;i++)
				nodes[i]=new Node();
		}
		private Node getLastNode()
		{
			// rear is the next slot to write, so the newest node is one before it; adding the
			// length keeps the index non-negative when rear is 0.
			return nodes[(rear+nodes.length-1)%nodes.length];
		}
		private Node getPreNode(int i)
		{
			return nodes[(i+nodes.length-1)%nodes.length];
		}
		
		private float deltaTime,preX,preY;
		private double distance;
		private boolean dragOver;
		
		public void start(float x,float y)
		{
			head=rear=0;
			deltaTime=0;
			// -1 marks that there is no previous point, so the first node adds no distance.
			preX=preY=-1;
			dragOver=false;
			distance=0;
		}
		public void newNode(float x,float y)
		{
			if(preX>=0)
				distance+=Math.sqrt((x-preX)*(x-preX)+(y-preY)*(y-preY));
			preX=x;
			preY=y;
			
			nodes[rear].x=x;
			nodes[rear].y=y;
			nodes[rear].createTime=deltaTime;
			nodes[rear].distance=distance;
			rear=(rear+1)%nodes.length;
		}
		public void end(float x,float y)
		{
			dragOver=true;
		}
		
		private Vector2 vec=new Vector2();
		@Override
		public void act(float delta)
		{
			// deltaTime is this sword's own clock since start; createTime on each node is measured
			// on it.
			deltaTime+=delta;
			while(head!=rear)
			{
				if(deltaTime-nodes[head].createTime<lifeTime)
					break;
				head=(head+1)%nodes.length;
			}
			// The sword returns to the pool only after the touch is released and every node has
			// expired.
			if(head==rear&&dragOver) removeSword(this);
		}
		@Override
		public void draw(Batch batch,float parentAlpha)
		{
			if(head==rear) return;

			double distHead=nodes[head].distance;
			double distEnd=getLastNode().distance;
			
			// The tail node gets percent 0, and both strips start from the tail point, so the
			// trail tapers to a point there.
			nodes[head].percent=0;
			coord[0][0][1]=nodes[head].x;
			coord[0][1][1]=nodes[head].y;
			coord[1][0][1]=nodes[head].x;
			coord[1][1][1]=nodes[head].y;

			int base=head;
			while(true)
			{
				int next=(base+1)%nodes.length;
				if(next==rear) break;
				
				// Percent is the node's position along the visible trail, 0 at the tail and 1 at
				// the newest node. It sets both width and alpha. If the head and newest node are
				// at the same distance, every node counts as the newest.
				nodes[next].percent=distEnd>distHead?(float)((nodes[next].distance-distHead)/
											(distEnd-distHead)):1;
				
				drawNode(batch,parentAlpha,nodes[base],nodes[next]);
				base=next;
			}
			// After the loop base is the newest node; the tip is drawn along the direction from
			// its predecessor.
			drawHead(batch,parentAlpha,getPreNode(base),nodes[base]);
		}
		private void drawHead(Batch batch,float parentAlpha,Node nodeL,Node nodeR)
		{
			// The tip extends about 22.1 px past the newest node along the last segment's
			// direction.
			vec.set(nodeR.x-nodeL.x,nodeR.y-nodeL.y);
			vec.nor();
			vec.scl(22.099998f);
			
			coord[0][0][0]=coord[0][0][1];
			coord[0][1][0]=coord[0][1][1];
			coord[0][0][1]=nodeR.x+vec.x;
			coord[0][1][1]=nodeR.y+vec.y;
			coord[0][0][2]=nodeR.x+vec.x;
			coord[0][1][2]=nodeR.y+vec.y;
			coord[0][0][3]=nodeR.x;
			coord[0][1][3]=nodeR.y;
			sprite.setVertex(coord[0][0],coord[0][1]);
			sprite.draw(batch,parentAlpha*nodeR.percent);
		
			coord[1][0][0]=coord[1][0][1];
			coord[1][1][0]=coord[1][1][1];
			coord[1][0][1]=nodeR.x+vec.x;
			coord[1][1][1]=nodeR.y+vec.y;
			coord[1][0][2]=nodeR.x+vec.x;
			coord[1][1][2]=nodeR.y+vec.y;
			coord[1][0][3]=nodeR.x;
			coord[1][1][3]=nodeR.y;
			sprite.setVertex(coord[1][0],coord[1][1]);
			sprite.draw(batch,parentAlpha*nodeR.percent);
		}
		private void drawNode(Batch batch,float parentAlpha,Node nodeL,Node nodeR)
		{
			// Width runs from 1 at the tail to 17 at the newest node; percent 0.5 gives 9.
			final float width=1+16*nodeR.percent;
			double a=(double)(nodeL.x-nodeR.x)*(nodeL.x-nodeR.x)+(double)(nodeL.y-nodeR.y)*(nodeL.y-nodeR.y);
			double b=(double)(width/2)*(width/2);
			
			// 垂直于线段方向、长度为半宽的偏移量
			double dh=a>0?Math.sqrt(b*(nodeL.y-nodeR.y)*(nodeL.y-nodeR.y)/a):0,
				   dw=a>0?Math.sqrt(b*(nodeL.x-nodeR.x)*(nodeL.x-nodeR.x)/a):0;

			// dh and dw are half the width times |dy|/length and |dx|/length. For a segment
			// running left to right with width 9, dh = 0 and dw = 4.5, giving c = (x, y-4.5) and d
			// = (x, y+4.5).
			float cx,cy,dx,dy;
			// The signs depend on the segment's direction, so that c and d land on opposite sides
			// of it.
			if(nodeR.y>nodeL.y) cx=nodeR.x+(float)dh;
			else				cx=nodeR.x-(float)dh;
			if(nodeR.x>nodeL.x) cy=nodeR.y-(float)dw;
			else				cy=nodeR.y+(float)dw;
			if(nodeR.y>nodeL.y) dx=nodeR.x-(float)dh;
			else				dx=nodeR.x+(float)dh;
			if(nodeR.x>nodeL.x) dy=nodeR.y+(float)dw;
			else				dy=nodeR.y-(float)dw;
			
			// Each strip draws a quad from the previous offset corner through its new offset
			// corner, the newer node and the older node.
			coord[0][0][0]=coord[0][0][1];
			coord[0][1][0]=coord[0][1][1];
			coord[0][0][1]=dx;
			coord[0][1][1]=dy;
			coord[0][0][2]=nodeR.x;
			coord[0][1][2]=nodeR.y;
			coord[0][0][3]=nodeL.x;
			coord[0][1][3]=nodeL.y;
			sprite.setVertex(coord[0][0],coord[0][1]);
			sprite.draw(batch,parentAlpha*nodeR.percent);

			coord[1][0][0]=coord[1][0][1];
			coord[1][1][0]=coord[1][1][1];
			coord[1][0][1]=cx;
			coord[1][1][1]=cy;
			coord[1][0][2]=nodeR.x;
			coord[1][1][2]=nodeR.y;
			coord[1][0][3]=nodeL.x;
			coord[1][1][3]=nodeL.y;
			sprite.setVertex(coord[1][0],coord[1][1]);
			sprite.draw(batch,parentAlpha*nodeR.percent);
		}
		/**
		 * Trail points live 0.25 s on the sword's clock.
		 */
		private static final float lifeTime=0.25f;
		private static final float minWidth=1,maxWidth=17;
		
		
		public class Node
		{
			public float x,y;
			public float percent;
			public double distance;
			public float createTime;
		}
	}
	/** 剑--间  */
	
	/** 计时  */
	public class Timer extends Group
	{
		private NumberLabel numTime;
		private SpriteActor labelTime;

		private int nowTime;
		private boolean running=false;
		private float leftTime;
		public void setTime(int time)
		{
			leftTime=time;
			// -1 never equals a truncated time, so the first act always shows the starting number.
			nowTime=-1;
			running=true;
		}
		public void setRunning(boolean run)
		{
			running=run;
		}
		@Override
		public void act(float delta)
		{
			super.act(delta);
			if(!running) return;
			
			// running is cleared so timeUp fires once; the display update below still runs in this
			// frame.
			if(leftTime<=0)
			{
				timeUp();
				running=false;
			}
			// Truncation means a start of 5 shows 5 only on the first frame and 4 as soon as
			// leftTime drops below 5.
			if((int)leftTime!=nowTime)
			{
				nowTime=(int)leftTime;
				numTime.setNumber(nowTime);
				setScale(3.5f);
				clearActions();
				addAction(Actions.scaleTo(1,1,0.5f));
				DataSoundManager.getData().playSound(10);
			}
			leftTime-=delta;
		}
		public Timer()
		{
			Sprite[] sprites=new Sprite[10];
			for(int i=0;i<10;i++)
				sprites[i]=atlas.createSprite("number",i);
			numTime=new NumberLabel(sprites,16);
			numTime.setPosition(-5,-35);
			addActor(numTime);

			labelTime=new SpriteActor(atlas.createSprite("labelSecs"));
			labelTime.setPosition(0,-31);
			addActor(labelTime);

			setRotation(45);
			setPosition(100,300);
		}
	}
	/** 计时--间  */
	
	/** 标题 */
	public class Title extends Group
	{
		private NumberLabel numTime,numHit;
		private SpriteActor labelTime,labelHit,labelLine;
		
		public Title()
		{
			// With transform off, the group is drawn without applying its own scale or rotation.
			setTransform(false);
			// 数字
			Sprite[] sprites=new Sprite[10];
			for(int i=0;i<10;i++)
				sprites[i]=atlas.createSprite("number",i);
			numTime=new NumberLabel(sprites,8);
			addActor(numTime);
			numHit=new NumberLabel(sprites,8);
			addActor(numHit);
			// 文字
			labelTime=new SpriteActor(atlas.createSprite("labelSecs"));
			labelTime.setColor(Color.RED);
			addActor(labelTime);
			labelLine=new SpriteActor(atlas.createSprite("labelLine"));
			addActor(labelLine);
			labelHit=new SpriteActor(atlas.createSprite("labelFlick"));
			labelHit.setColor(Color.RED);
			addActor(labelHit);
		}
		/**
		 * Lays out "time, secs, line, hits, flick" from left to right and then centers the row on
		 * an 800 px width. A row 200 px wide gives xPos 300.
		 */
		public void reset(int time,int hit)
		{
			numTime.setNumber(time);
			numHit.setNumber(hit);
			numTime.setPosition(0,-4);
			float x=numTime.getNowWidth()+0+5;
			labelTime.setPosition(x,0);
			x=x+labelTime.getWidth()+11;
			labelLine.setPosition(x,12);
			x=x+labelLine.getWidth()+11;
			numHit.setPosition(x,-4);
			x=x+numHit.getNowWidth()+5;
			labelHit.setPosition(x,0);
			int xPos=400-(int)(x+labelHit.getWidth())/2;
			setPosition(xPos,405);
		}
	}
	
	/** 连击  */
	public class Hit extends Group
	{
		private NumberLabel numHit,tmpNumHit;
		private SpriteActor labelHit,labelAdd,tmpLabelHit,tmpLabelAdd;
		
		private Group effect;

		private int nowHit,needHit;
		public Hit()
		{
			// 基本文字
			Sprite[] sprites=new Sprite[10];
			for(int i=0;i<10;i++)
				sprites[i]=atlas.createSprite("number",i);
			// 当前显示的文字
			labelAdd=new SpriteActor(atlas.createSprite("labelAdd"));
			labelAdd.setAnchorPoint(1.0f,0.5f);
			addActor(labelAdd);
			numHit=new NumberLabel(sprites,16);
			numHit.setPosition(0,-31);
			addActor(numHit);
			labelHit=new SpriteActor(atlas.createSprite("labelFlick"));
			labelHit.setAnchorPoint(0.0f,0.5f);
			labelHit.setPosition(5,0);
			addActor(labelHit);
			// 特效文字
			tmpLabelAdd=new SpriteActor(atlas.createSprite("labelAdd"));
			tmpLabelAdd.setAnchorPoint(1.0f,0.5f);
			addActor(tmpLabelAdd);
			tmpNumHit=new NumberLabel(sprites,16);
			tmpNumHit.setPosition(0,-31);
			addActor(tmpNumHit);
			tmpLabelHit=new SpriteActor(atlas.createSprite("labelFlick"));
			tmpLabelHit.setAnchorPoint(0.0f,0.5f);
			tmpLabelHit.setPosition(5,0);
			addActor(tmpLabelHit);
			effect=new Group();
			effect.addActor(tmpLabelAdd);
			effect.addActor(tmpNumHit);
			effect.addActor(tmpLabelHit);
			addActor(effect);

			setRotation(-30);
			setPosition(670,290);
		}
		public boolean addHit()
		{
			// Returns false once the target count is reached, so Target skips the shadow pulse and
			// the help call.
			if(nowHit==needHit) return false;

			nowHit++;

			numHit.setNumber(nowHit);
			// Recomputed after every change, because the position depends on the number's current
			// width.
			labelAdd.setPosition(numHit.getX()-numHit.getNowWidth()-3,0);
			
			tmpNumHit.setNumber(nowHit);
			tmpLabelAdd.setPosition(tmpNumHit.getX()-tmpNumHit.getNowWidth()-3,0);
			effect.clearActions();
			effect.setScale(1);
			effect.getColor().a=1;
			final float time=0.4f;
			effect.addAction(Actions.sequence(
					Actions.parallel(Actions.scaleTo(2,2,time),Actions.alpha(0,time)),
					Actions.parallel(Actions.scaleTo(1,1,0),Actions.alpha(1,0))));

			// Runs after the labels are updated, so the final count is on screen when the success
			// result starts.
			if(nowHit==needHit) hitOver();
			
			return true;
		}
		public void setHit(int need)
		{
			needHit=need;
			nowHit=0;
			
			numHit.setNumber(nowHit);
			labelAdd.setPosition(numHit.getX()-numHit.getNowWidth()-3,0);
			
			// effect stays invisible until the first hit restores its alpha.
			effect.getColor().a=0;
		}
	}
	/** 连击--间  */
	
	/** 结果  */
	public class Result extends Group
	{
		private SpriteActor actorSuccess;
		private SpriteActor actorFail;
		private SpriteActor actorCur;
		public Result()
		{
			setTransform(false);
			
			actorSuccess=new SpriteActor(atlas.createSprite("success"));
			actorSuccess.setAnchorPoint(0.5f,0);
			actorFail=new SpriteActor(atlas.createSprite("failed"));
			actorFail.setAnchorPoint(0.5f,0);
		}
		public void start(boolean success)
		{
			if(success)
				actorCur=actorSuccess;
			else
				actorCur=actorFail;
			actorCur.setPosition(400,480);
			actorCur.clearActions();
			// The banner falls 300 px to y 180, bounces up 20 px and back, holds for 0.8 s, then
			// calls endGame and removes itself, about 1.25 s in total.
			actorCur.addAction(Actions.sequence(Actions.moveBy(0,-300,0.3f),
					Actions.moveBy(0,20,0.05f),Actions.moveBy(0,-20,0.1f),
					Actions.delay(0.8f),
					Actions.run(new Runnable()
					{
						public void run()
						{
							endGame();
						}
					}),Actions.removeActor()));
			addActor(actorCur);
		}
	}
	/** 结果--间  */
	
	private static final float SHADOW_TIME=0.25f;
	private static final int TIP_GAME_ID=21;
	
	private TextureAtlas atlas;
	private Sword[] swords=new Sword[5];
	private Target target;
	private SpriteActor circle;
	private BloodDrop bloodDrop;
	private Title title;
	private Timer timer;
	private Hit hit;
	private Result result;

	/**
	 * Shared guard: true from the first timeUp or hitOver until the next startGame.
	 */
	private boolean stoped;
}
