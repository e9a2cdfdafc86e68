/*
 * Runs a timed swipe minigame on an 800x480 group: each touch draws a fading blade trail and
 * sprays blood drops, and a stroke that enters and then leaves a circle around a fixed target with
 * a long enough chord counts as one hit. The constructor loads the atlas and builds every actor
 * once, and startGame adds the HUD actors and resets their counters. The game stops when the
 * countdown reaches zero or the hit counter reaches the needed number, whichever comes first. A
 * result banner then animates in and, when its animation finishes, calls endGame to remove the
 * actors. The stoped flag makes sure only the first of the two endings shows a result.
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

/**
 * 快刀斩乱麻游戏控制
 * 
 */
public class QTEc extends QTEGame {
	private BloodDrop bloodDrop;

	private Timer timer;

	private Title title;

	private Result result;

	private TextureAtlas atlas1;

	private Hit hit;

	private SpriteActor circle;

	/**
	 * Pool of five reusable trail actors; a sword with no stage is free, so at most five strokes
	 * can be shown at once and further touches are refused.
	 */
	private Sword[] swords = new Sword[5];

	/**
	 * Set by stopGame so that timeUp and hitOver show a result only once, even if both fire in the
	 * same frame.
	 */
	private boolean stoped;

	public QTEc(ScenePlay parent, int caseNumber) {
		super(parent, caseNumber);
		// Must run before initGame, because the Sword, Timer, Title, Hit and Result constructors
		// read atlas1.
		initAtlas();
		initGame();
	}

	// 初始化图片资源
	private void initAtlas() {
		atlas1 = Director.getAssetManager().get("qteUI.pack", TextureAtlas.class);
		bloodDrop = new BloodDrop(atlas1.createSprite("bloodDrop"));
	}

	// 初始化游戏空间
	private void initGame() {
		// Touch stays off until startGame, so the listener gets no events while the game is only
		// built.
		setTouchable(Touchable.disabled);
		setSize(800, 480);
		this.addListener(listener);
		title = new Title();
		timer = new Timer();
		hit = new Hit();
		result = new Result();
		circle = new SpriteActor(atlas1.createSprite("circle", 0));
		circle.setAnchorPoint(0.5f, 0.5f);
		// The circle sprite is centred on the same point that Target uses for its hit test, so
		// what is drawn matches what is scored.
		circle.setPosition(Target.targetX, Target.targetY);
		for (int i = 0; i < swords.length; i++)
			swords[i] = new Sword();
		target = new Target();
	}

	@Override
	protected void startGame() {
		setTouchable(Touchable.enabled);
		// The shadow goes in at child index 1, below the HUD actors that are added after it.
		addActorAt(1, imgShadow);
		addActor(bloodDrop);
		addActor(title);
		addActor(timer);
		addActor(hit);
		addActor(circle);
		bloodDrop.reset();
		title.reset(needTime, needHit);
		timer.setTime(needTime);
		hit.setHit(needHit);
		// Clearing the flag re-arms both ending paths for a new round.
		stoped = false;
	}

	@Override
	protected void endGame() {
		circle.remove();
		hit.remove();
		timer.remove();
		title.remove();
		bloodDrop.remove();
		imgShadow.remove();
		super.endGame();
	}

	private void stopGame() {
		stoped = true;
		setTouchable(Touchable.disabled);
		// Cancelling touch focus stops the drag that is in progress, so the listener gets no
		// further touchDragged or touchUp calls for it after the game stops.
		parent.getStage().cancelTouchFocus();
		for (int i = 0; i < swords.length; i++)
			swords[i].remove();
	}

	// 刀光
	public class Sword extends Actor {
		/**
		 * Each trail point fades out 0.25 s after it was recorded.
		 */
		private static final float lifeTime = 0.25f;

		/**
		 * The trail is about 17 px wide at its newest point and narrows to 1 px at its oldest.
		 */
		private static final float maxWidth = 17f;

		private static final float minWidth = 1f;

		public class Node {
			public float x;

			public float y;

			public float createTime;

			public double distance;

			public float percent;
		}

		private Vector2 vec;

		private SpriteZ sprite;

		/**
		 * Ring of 128 points: head is the oldest live point and rear is the next slot to write, so
		 * head == rear means the trail is empty.
		 */
		private Node[] nodes;

		private int head;

		private int rear;

		/**
		 * Seconds since start(); serves as the clock for each point's createTime.
		 */
		private float deltaTime;

		/**
		 * Indexed as [side][x or y][vertex]; the two sides are the two halves of the ribbon, and
		 * vertex 0 of each quad copies vertex 1 of the one before, so neighbouring quads share an
		 * edge.
		 */
		private float[][][] coord = new float[2][2][4];

		private float preX;

		private float preY;

		private double distance;

		private boolean dragOver;

		public Sword() {
			vec = new Vector2();
			sprite = atlas1.createSpriteZ("qteSword");
			nodes = new Node[128];
			for (int i = 0; i < nodes.length; i++)
				nodes[i] = new Node();
		}

		private Node getLastNode() {
			return nodes[(rear + nodes.length - 1) % nodes.length];
		}

		private Node getPreNode(int node) {
			return nodes[(node + nodes.length - 1) % nodes.length];
		}

		@Override
		public void act(float delta) {
			deltaTime += delta;
			// Drops expired points from the old end; for example, a point made at 0.10 s is
			// removed once deltaTime reaches 0.35 s.
			while (head != rear && deltaTime - nodes[head].createTime >= lifeTime)
				head = (head + 1) % nodes.length;
			// Once the finger is up and every point has expired, the sword leaves its parent,
			// which makes it free again for addSword.
			if (head == rear && dragOver)
				QTEc.this.removeSword(this);
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			if (head == rear)
				return;
			double preDist = nodes[head].distance;
			double endDist = getLastNode().distance;
			// The head point seeds vertex 1 of both sides, so the first quad starts from a single
			// point.
			nodes[head].percent = 0;
			coord[0][0][1] = nodes[head].x;
			coord[0][1][1] = nodes[head].y;
			coord[1][0][1] = nodes[head].x;
			coord[1][1][1] = nodes[head].y;
			int i;
			// Walks consecutive pairs from head, and stops with i on the newest point because j
			// then equals rear.
			for (i = head;; i = (i + 1) % nodes.length) {
				int j = (i + 1) % nodes.length;
				if (j == rear)
					break;
				// Percent runs from 0 at the oldest point to 1 at the newest by path length, so
				// the tail is thin and faint and the tip wide and opaque. If all points share one
				// distance, every point counts as the newest.
				nodes[j].percent = endDist > preDist ? (float) ((nodes[j].distance - preDist) / (endDist - preDist)) : 1;
				drawNode(batch, parentAlpha, nodes[i], nodes[j]);
			}
			drawHead(batch, parentAlpha, getPreNode(i), nodes[i]);
		}

		/**
		 * Adds a pointed tip that reaches 22.1 px past the newest point along the direction of the
		 * last segment; both sides meet at that tip.
		 */
		private void drawHead(Batch batch, float parentAlpha, Node preNode, Node endNode) {
			vec.set(endNode.x - preNode.x, endNode.y - preNode.y);
			vec.nor();
			vec.scl(22.099998f);
			coord[0][0][0] = coord[0][0][1];
			coord[0][1][0] = coord[0][1][1];
			coord[0][0][1] = endNode.x + vec.x;
			coord[0][1][1] = endNode.y + vec.y;
			coord[0][0][2] = endNode.x + vec.x;
			coord[0][1][2] = endNode.y + vec.y;
			coord[0][0][3] = endNode.x;
			coord[0][1][3] = endNode.y;
			sprite.setVertex(coord[0][0], coord[0][1]);
			sprite.draw(batch, endNode.percent * parentAlpha);

			coord[1][0][0] = coord[1][0][1];
			coord[1][1][0] = coord[1][1][1];
			coord[1][0][1] = endNode.x + vec.x;
			coord[1][1][1] = endNode.y + vec.y;
			coord[1][0][2] = endNode.x + vec.x;
			coord[1][1][2] = endNode.y + vec.y;
			coord[1][0][3] = endNode.x;
			coord[1][1][3] = endNode.y;
			sprite.setVertex(coord[1][0], coord[1][1]);
			sprite.draw(batch, parentAlpha * endNode.percent);
		}

		private void drawNode(Batch batch, float parentAlpha, Node preNode, Node endNode) {
			// Half-width grows with percent: it is 0.5 px at percent 0 and 0.5*(1+16) = 8.5 px at
			// percent 1.
			double length = (0.5f * (minWidth + (maxWidth - minWidth) * endNode.percent));

			double offX = preNode.x - endNode.x;
			double offY = preNode.y - endNode.y;
			double lenSq = offX * offX + offY * offY;
			// dx and dy are the sizes of the offset perpendicular to the segment; the lenSq guard
			// gives repeated points zero width instead of NaN.
			double dx = lenSq > 0 ? Math.sqrt(length * length * offY * offY / lenSq) : 0;
			double dy = lenSq > 0 ? Math.sqrt(length * length * offX * offX / lenSq) : 0;

			// Signs are picked from the segment direction. For a move from (0,0) to (10,0) at
			// half-width 8.5, dx=0 and dy=8.5, which gives edge points (10,-8.5) and (10,8.5).
			float x1 = endNode.y > preNode.y ? endNode.x + (float) dx : endNode.x - (float) dx;
			float y1 = endNode.x > preNode.x ? endNode.y - (float) dy : endNode.y + (float) dy;
			float x2 = endNode.y > preNode.y ? endNode.x - (float) dx : endNode.x + (float) dx;
			float y2 = endNode.x > preNode.x ? endNode.y + (float) dy : endNode.y - (float) dy;

			// Each side is a quad joining the last edge point, the new edge point, the new centre
			// point and the previous centre point.
			coord[0][0][0] = coord[0][0][1];
			coord[0][1][0] = coord[0][1][1];
			coord[0][0][1] = x2;
			coord[0][1][1] = y2;
			coord[0][0][2] = endNode.x;
			coord[0][1][2] = endNode.y;
			coord[0][0][3] = preNode.x;
			coord[0][1][3] = preNode.y;
			sprite.setVertex(coord[0][0], coord[0][1]);
			sprite.draw(batch, endNode.percent * parentAlpha);

			coord[1][0][0] = coord[1][0][1];
			coord[1][1][0] = coord[1][1][1];
			coord[1][0][1] = x1;
			coord[1][1][1] = y1;
			coord[1][0][2] = endNode.x;
			coord[1][1][2] = endNode.y;
			coord[1][0][3] = preNode.x;
			coord[1][1][3] = preNode.y;
			sprite.setVertex(coord[1][0], coord[1][1]);
			sprite.draw(batch, parentAlpha * endNode.percent);
		}

		/**
		 * preX = -1 means there is no earlier point yet, so the first dragged point adds no
		 * distance; the touch-down position itself is not stored as a point.
		 */
		public void start(float x, float y) {
			head = 0;
			rear = 0;
			deltaTime = 0;
			distance = 0;
			preX = -1;
			preY = -1;
			dragOver = false;
		}

		public void newNode(float x, float y) {
			// distance is the total path length so far; draw uses it to turn each point into a
			// 0..1 percent.
			if (preX >= 0)
				distance += Math.sqrt((x - preX) * (x - preX) + (y - preY) * (y - preY));
			preX = x;
			preY = y;
			nodes[rear].x = x;
			nodes[rear].y = y;
			nodes[rear].createTime = deltaTime;
			nodes[rear].distance = distance;
			rear = (rear + 1) % nodes.length;
		}

		/**
		 * Only sets a flag: the trail goes on fading, and act removes the sword once it is empty.
		 */
		public void end(float x, float y) {
			dragOver = true;
		}
	}

	// 瞄准靶子
	public class Target {
		public final static float targetX = 404;
		public final static float targetY = 297;
		/**
		 * The hit circle has a radius of 50 px around (404, 297).
		 */
		private float radius = 50;

		public class Point {
			public float x;
			public float y;
			public boolean exist;
		}

		private Point inPoint = new Point();

		private Point outPoint = new Point();

		/**
		 * Whether the previous touch sample was inside the circle.
		 */
		private boolean inCircle;

		public void start(float x, float y) {
			// A stroke that starts inside records no entry point, so it scores only after it
			// leaves and comes back in.
			inCircle = isInCircle(x, y);
			inPoint.exist = false;
			outPoint.exist = false;
		}

		public void update(float x, float y) {
			boolean isInCircle = isInCircle(x, y);
			// Leaving the circle counts only if an entry point was recorded; entering records the
			// entry and clears any old exit.
			if (inCircle && !isInCircle) {
				if (inPoint.exist) {
					outPoint.x = x;
					outPoint.y = y;
					outPoint.exist = true;
					doCut();
				}
			} else if (!inCircle && isInCircle) {
				inPoint.x = x;
				inPoint.y = y;
				inPoint.exist = true;
				outPoint.exist = false;
			}
			inCircle = isInCircle;
		}

		/**
		 * Compares the squared chord with (0.6*50)^2 = 900, so the chord must be at least 30 px.
		 * For example, entering at (404,347) and leaving at (404,247) gives a 100 px chord, which
		 * scores.
		 */
		private void doCut() {
			float len = (inPoint.x - outPoint.x) * (inPoint.x - outPoint.x)
					+ (inPoint.y - outPoint.y) * (inPoint.y - outPoint.y);
			// 划过的弦太短不算击中
			if (len < radius * radius * 0.6f * 0.6f)
				return;
			// addHit returns false once the target is reached. The shadow flash starts only when
			// the shadow is not already showing: it grows to 1.35x while fading out over 0.25 s,
			// then hides.
			if (hit.addHit() && !imgShadow.isVisible()) {
				imgShadow.setScale(1);
				imgShadow.getColor().a = 1;
				imgShadow.setVisible(true);
				imgShadow.clearActions();
				imgShadow.addAction(Actions.sequence(
						Actions.parallel(Actions.scaleTo(1.35f, 1.35f, 0.25f), Actions.alpha(0, 0.25f)),
						Actions.visible(false)));
			}
			// Clearing both points means the next cut needs a fresh entry.
			inPoint.exist = false;
			outPoint.exist = false;
		}

		private boolean isInCircle(float x, float y) {
			float dx = x - targetX;
			float dy = y - targetY;
			return dx * dx + dy * dy <= radius * radius;
		}
	}

	private Target target;

	private void timeUp() {
		if (stoped)
			return;
		stopGame();
		success = false;
		result.start(success);
		addActor(result);
	}

	private void hitOver() {
		if (stoped)
			return;
		stopGame();
		success = true;
		result.start(success);
		addActor(result);
	}

	private InputListener listener = new InputListener() {
		private Sword sword;

		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is handled, so other fingers on a multi-touch screen are
			// ignored.
			if (pointer > 0)
				return false;
			sword = addSword();
			// Returning false when all five swords are busy means this touch gets no drag or up
			// events; the sword field then still holds the last accepted stroke.
			if (sword == null)
				return false;
			sword.start(x, y);
			target.start(x, y);
			bloodDrop.start(x, y);
			return true;
		}

		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			sword.newNode(x, y);
			target.update(x, y);
			bloodDrop.newPoint(x, y);
		}

		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			sword.end(x, y);
			bloodDrop.end();
		}
	};

	private Sword addSword() {
		for (int i = 0; i < swords.length; i++)
			if (swords[i].getStage() == null) {
				// Trails go in at child index 3, so they draw below the children at higher
				// indices.
				addActorAt(3, swords[i]);
				return swords[i];
			}
		return null;
	}

	private void removeSword(Sword sword) {
		sword.remove();
	}

	// 滴血效果
	public class BloodDrop extends Group {

		/**
		 * Each drop gets a random speed of 50–100 px/s, a scale of 0.5–1, a life of 0.5–2 s and a
		 * direction of 0–360 degrees.
		 */
		private static final float MIN_SPEED = 50f, MAX_SPEED = 100f;

		private static final float MAX_SCALE = 1f, MIN_SCALE = 0.5f;

		private static final float MAX_LIFE = 2f, MIN_LIFE = 0.5f;

		/**
		 * While a touch is held, a drop is added every 0.1 s even without movement, and one more
		 * for each drag sample.
		 */
		private static final float DELTA_TIME = 0.1f;

		public class Drop {

			public float x;

			public float y;

			public float alpha;

			public float maxScale, nowScale;

			public float maxLife, nowLife;

			public float angle;

			public float speed;

			public Vector2 vec;

			public Drop() {
				vec = new Vector2();
			}

			public void start() {
				// Builds a velocity of length speed at angle degrees, starting at full scale and
				// full life.
				this.nowScale = maxScale;
				this.nowLife = maxLife;
				vec.set(1, 0);
				vec.setAngle(angle);
				vec.scl(speed);
			}

			public void act(float delta) {
				if (nowLife <= 0)
					return;
				// Scale and alpha fall linearly with the life left; with maxLife 2 and nowLife 1,
				// per is 0.5.
				float per = nowLife / maxLife;
				nowScale = maxScale * per;
				alpha = per;
				x += vec.x * delta;
				y += vec.y * delta;
				nowLife -= delta;
			}
		}

		private float startX;

		private float startY;

		private Drop[] drops;

		private SpriteActor actor;

		private float leftTime;

		private Random rand;

		/**
		 * Ring indices: live drops sit in the slots from head+1 to rear, and head == rear means
		 * the ring is empty.
		 */
		private int head, rear;

		private boolean running;

		public BloodDrop(Sprite sprite) {
			drops = new Drop[256];
			for (int i = 0; i < drops.length; i++)
				drops[i] = new Drop();
			rand = Director.getRandom();
			actor = new SpriteActor(sprite);
			actor.setAnchorPoint(0.5f, 0.5f);
		}

		public void reset() {
			// Empties the ring at the start of a round.
			head = rear = 0;
		}

		private void createDrop() {
			// Slot head is never used; rear moves first and a full ring drops the new drop. rear
			// is then moved back off head, so the live drops stay in the ring.
			rear = (rear + 1) % drops.length;
			if (rear == head) {
				rear = (rear + drops.length - 1) % drops.length;
				return;
			}
			Drop drop = drops[rear];
			drop.x = startX;
			drop.y = startY;
			// Each value is uniform within its range; a nextFloat of 0.5 gives scale 0.75, life
			// 1.25 s and speed 75 px/s.
			drop.maxScale = rand.nextFloat() * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
			drop.maxLife = rand.nextFloat() * (MAX_LIFE - MIN_LIFE) + MIN_LIFE;
			drop.speed = rand.nextFloat() * (MAX_SPEED - MIN_SPEED) + MIN_SPEED;
			drop.angle = rand.nextFloat() * 360;
			drop.start();
		}

		@Override
		public void act(float delta) {
			if (running) {
				if (leftTime <= 0) {
					createDrop();
					// Adding to leftTime rather than setting it keeps the 0.1 s rhythm even when a
					// frame overshoots.
					leftTime += DELTA_TIME;
				}
				leftTime -= delta;
			}
			// Moves head forward past expired drops from the oldest end and stops at the first
			// live one. A longer-lived older drop can therefore hold dead newer drops in the ring;
			// draw skips those.
			while (true) {
				if (head == rear)
					break;
				int next = (head + 1) % drops.length;
				if (drops[next].nowLife > 0)
					break;
				head = next;
			}
			if (head == rear)
				return;
			// Steps every drop from head+1 to rear inclusive.
			int i = (head + 1) % drops.length;
			while (true) {
				drops[i].act(delta);
				if (i == rear)
					break;
				i = (i + 1) % drops.length;
			}
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			if (head == rear)
				return;
			int i = (head + 1) % drops.length;
			while (true) {
				Drop drop = drops[i];
				if (drop.nowLife > 0) {
					// A single shared SpriteActor is moved, scaled and faded for each drop instead
					// of one actor per drop.
					actor.setPosition(drop.x, drop.y);
					actor.setScale(drop.nowScale);
					actor.getColor().a = drop.alpha;
					actor.draw(batch, parentAlpha);
				}
				if (i == rear)
					break;
				i = (i + 1) % drops.length;
			}
		}

		public void start(float x, float y) {
			startX = x;
			startY = y;
			// The first timed drop comes 0.1 s after the touch goes down.
			leftTime = DELTA_TIME;
			running = true;
		}

		public void newPoint(float x, float y) {
			startX = x;
			startY = y;
			createDrop();
		}

		public void end() {
			running = false;
		}
	}

	// 倒计时
	public class Timer extends Group {

		private SpriteActor labelTime;

		private NumberLabel numTime;

		private float leftTime;

		/**
		 * The whole second shown last; -1 makes the first act draw the starting number.
		 */
		private int nowTime;

		private boolean running = false;

		public Timer() {
			Sprite[] num = new Sprite[10];
			for (int i = 0; i <= 9; i++)
				num[i] = atlas1.createSprite("number", i);
			numTime = new NumberLabel(num, 16);
			numTime.setPosition(-5, -35);
			addActor(numTime);
			labelTime = new SpriteActor(atlas1.createSprite("labelSecs"));
			labelTime.setPosition(0, -31);
			addActor(labelTime);
			setRotation(45);
			setPosition(100, 300);
		}

		public void setTime(int time) {
			leftTime = time;
			nowTime = -1;
			running = true;
		}

		@Override
		public void act(float delta) {
			super.act(delta);
			if (!running)
				return;
			// When leftTime reaches zero, timeUp ends the game and running goes false, so timeUp
			// is called once per round.
			if (leftTime <= 0) {
				timeUp();
				running = false;
			}
			// Truncation updates the display once per whole second; for example, 9.99 shows as 9.
			// Each change pops the group to 3.5x, shrinks it back over 0.5 s and plays a sound.
			if ((int) leftTime != nowTime) {
				numTime.setNumber(nowTime = (int) leftTime);
				setScale(3.5f);
				clearActions();
				addAction(Actions.scaleTo(1, 1, 0.5f));
				DataSoundManager.getData().playSound(10);
			}
			leftTime -= delta;
		}

	}

	// 标题
	public class Title extends Group {
		private NumberLabel numTime;

		private SpriteActor labelTime;

		private NumberLabel numHit;

		private SpriteActor labelHit;

		private SpriteActor labelLine;

		public Title() {
			// With transform off, the children are drawn without this group's rotation or scale
			// being applied.
			setTransform(false);
			Sprite[] num = new Sprite[10];
			for (int i = 0; i <= 9; i++)
				num[i] = atlas1.createSprite("number", i);
			numTime = new NumberLabel(num, 8);
			addActor(numTime);
			numHit = new NumberLabel(num, 8);
			addActor(numHit);

			labelTime = new SpriteActor(atlas1.createSprite("labelSecs"));
			labelTime.setColor(Color.RED);
			addActor(labelTime);
			labelLine = new SpriteActor(atlas1.createSprite("labelLine"));
			addActor(labelLine);
			labelHit = new SpriteActor(atlas1.createSprite("labelFlick"));
			labelHit.setColor(Color.RED);
			addActor(labelHit);
		}

		public void reset(int time, int hit) {
			numTime.setNumber(time);
			numHit.setNumber(hit);
			// Places the time number, seconds label, divider, hit number and hit label from left
			// to right, with integer gaps of 5 and 11 px. It then centres the whole row on x =
			// 400; for a row 200 px wide, the group x is 300.
			float x = 0;
			numTime.setPosition(x, -4);
			x += numTime.getNowWidth() + 10 / 2;
			labelTime.setPosition(x, 0);
			x += labelTime.getWidth() + 22 / 2;
			labelLine.setPosition(x, 12);
			x += labelLine.getWidth() + 22 / 2;
			numHit.setPosition(x, -4);
			x += numHit.getNowWidth() + 10 / 2;
			labelHit.setPosition(x, 0);
			x += labelHit.getWidth();
			setPosition(400 - (int) x / 2, 405);
		}
	}

	// 击中数目
	public class Hit extends Group {

		private SpriteActor labelAdd;

		private NumberLabel numHit;

		private SpriteActor labelHit;

		/**
		 * Copies of the counter live in the effect group, which pops and fades over the static
		 * counter on each hit.
		 */
		private SpriteActor tmpLabelAdd;

		private NumberLabel tmpNumHit;

		private SpriteActor tmpLabelHit;

		// 弹出效果框
		private Group effect;

		private int nowHit;

		private int needHit;

		public Hit() {
			Sprite[] num = new Sprite[10];
			for (int i = 0; i <= 9; i++)
				num[i] = atlas1.createSprite("number", i);
			labelAdd = new SpriteActor(atlas1.createSprite("labelAdd"));
			labelAdd.setAnchorPoint(1, 0.5f);
			addActor(labelAdd);
			numHit = new NumberLabel(num, 16);
			numHit.setPosition(0, -31);
			addActor(numHit);

			labelHit = new SpriteActor(atlas1.createSprite("labelFlick"));
			labelHit.setAnchorPoint(0, 0.5f);
			labelHit.setPosition(5, 0);
			addActor(labelHit);

			tmpLabelAdd = new SpriteActor(atlas1.createSprite("labelAdd"));
			tmpLabelAdd.setAnchorPoint(1, 0.5f);
			addActor(tmpLabelAdd);
			tmpNumHit = new NumberLabel(num, 16);
			tmpNumHit.setPosition(0, -31);
			addActor(tmpNumHit);

			tmpLabelHit = new SpriteActor(atlas1.createSprite("labelFlick"));
			tmpLabelHit.setAnchorPoint(0, 0.5f);
			tmpLabelHit.setPosition(5, 0);
			addActor(tmpLabelHit);

			effect = new Group();
			effect.addActor(tmpLabelAdd);
			effect.addActor(tmpNumHit);
			effect.addActor(tmpLabelHit);

			addActor(effect);

			setRotation(-30);
			setPosition(670, 290);
		}

		public boolean addHit() {
			// Returns false once the target is reached, so later cuts neither count nor flash.
			// With needHit 0 every call returns false, and the round can end only when time runs
			// out.
			if (nowHit == needHit)
				return false;
			nowHit += 1;
			numHit.setNumber(nowHit);
			// labelAdd is anchored on its right edge and placed 3 px left of the number, so it
			// follows the number as the number gets wider.
			labelAdd.setPosition(numHit.getX() - numHit.getNowWidth() - 3, 0);
			tmpNumHit.setNumber(nowHit);
			tmpLabelAdd.setPosition(tmpNumHit.getX() - tmpNumHit.getNowWidth() - 3, 0);
			effect.clearActions();
			effect.setScale(1);
			effect.getColor().a = 1;
			// The popup grows to 2x while fading out over 0.4 s, then snaps back to scale 1 and
			// full alpha.
			effect.addAction(Actions.sequence(
					Actions.parallel(Actions.scaleTo(2, 2, 0.4f), Actions.alpha(0, 0.4f)),
					Actions.parallel(Actions.scaleTo(1, 1, 0), Actions.alpha(1, 0))));
			// Reaching the needed count ends the round as a success.
			if (nowHit == needHit)
				hitOver();
			return true;
		}

		public void setHit(int hit) {
			needHit = hit;
			nowHit = 0;
			numHit.setNumber(0);
			labelAdd.setPosition(numHit.getX() - numHit.getNowWidth() - 3, 0);
			// Keeps the popup hidden until the first hit.
			effect.getColor().a = 0;
		}
	}

	// 结果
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

		public void start(boolean success) {
			if (success)
				actorCur = actorSuccess;
			else
				actorCur = actorFail;
			// The banner starts at the top edge, anchored at its bottom centre.
			actorCur.setPosition(400, 480);
			actorCur.clearActions();
			// The banner drops 300 px in 0.3 s, bounces up 20 px and back, and waits 0.8 s, 1.25 s
			// in all. Only then does it call endGame and remove itself from this group.
			actorCur.addAction(Actions.sequence(Actions.moveBy(0, -300, 0.3f), Actions.moveBy(0, 20, 0.05f),
					Actions.moveBy(0, -20, 0.1f), Actions.delay(0.8f), Actions.run(new Runnable() {
						@Override
						public void run() {
							QTEc.this.endGame();
						}
					}), Actions.removeActor()));
			addActor(actorCur);
		}
	}
}
