/*
 * Builds the level-group selection screen: a looping carousel of ten level-group cards, a name
 * panel for the centred card, a player profile bar, navigation buttons and two popups for
 * rewarded-video results. Touches in a middle band of the screen go to a gesture listener that
 * moves StageList's baseLine. Each frame, act applies fling slow-down and snaps the list to the
 * nearest slot, and setBaseLine places and scales every card and fades or swaps the name panel.
 * Picking the centred group, by tap or the play button, goes ahead only if that group is unlocked.
 * The back key closes an open dialog first and otherwise leaves the screen.
 */
package com.draveno.zombie.scenes;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.touchable;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.ButtonA;
import com.draveno.zombie.base.ButtonVideo;
import com.draveno.zombie.base.CachedLabel;
import com.draveno.zombie.base.LabelCache;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.bit.Help;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataLevel.LevelSet;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.director.TransformScene;
import com.draveno.zombie.interfaces.InterfaceVideoDialog;

public class SceneStage extends BaseScene implements InterfaceVideoDialog 
{
	/**
	 * initAtlas fills these atlases and fonts before any actor is built, and the inner classes
	 * read them directly, so they must be set first.
	 */
	private TextureAtlas atlas1;
	private TextureAtlas atlas2;
	private TextureAtlas atlas3;
	private TextureAtlas atlas3_gun;
	private BitmapFont font;
	private BitmapFont font32;
	private Label.LabelStyle style32_red;
	private Label.LabelStyle style32_white;
	/**
	 * Shared by every CachedLabel in this scene. initStage creates it before the list and profile
	 * that use it, and adds it to the stage after the top frame.
	 */
	private LabelCache labelCache;
	
	private Help help;
	
	private StageList list;
	private Dialog dialogVideoUnActive;//看视频失败对话框
	private Dialog dialogVideoMoney;//金钱奖励对话框
	/**
	 * Sits just below the two dialogs. It is touchable only while a dialog is shown, so a tap that
	 * misses the dialog stops here instead of reaching the list or the buttons underneath.
	 */
	private Actor underDialog;//用于对话框下面事件的屏蔽
	
	/**
	 * libGDX arguments: tap square half-size 2, tap count interval 0.4 s, long press 1.1 s, max
	 * fling delay 0.15 s. A drag of more than a couple of units therefore counts as a pan, not a
	 * tap.
	 */
	private ActorGestureListener gestureListener = 
			new ActorGestureListener(2.0f, 0.4f, 1.1f, 0.15f)
	{
		// The x of the first finger at touch-down. pan measures the whole offset from here rather
		// than summing deltaX, so the list follows the finger exactly.
		private float startX;
        public void touchDown (InputEvent event, float x, float y, int pointer, int button) 
        {
        	// Only the first finger steers the list. A second finger would otherwise reset startX
        	// and make the list jump.
        	if(pointer > 0)
        		return;
        	
        	//界面开始移动
        	list.startMove();
        	
        	//设定初始位置
        	startX = x;
        }
        public void pan (InputEvent event, float x, float y, float deltaX, float deltaY) 
        {
        	//界面移动
        	list.doMove(x - startX);
        }
        public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
        {
        	if(pointer > 0)
        		return;
        	
        	//界面停止移动，自动对齐
        	list.endMove();
        }
        // The velocity is halved and clamped. For example, 3000 becomes 1500 and is then clamped
        // to 1000. act removes 1000 units/s of speed each second, so a fling travels at most 1000
        // × 1 − ½ × 1000 × 1² = 500 units, about 2.8 slots.
        public void fling (InputEvent event, float velocityX, float velocityY, int button) 
        {
        	//速度减半并限制范围
        	float v = 0.5f * velocityX;
        	if(v > 1000.0f)
        		v = 1000.0f;
        	if(v < -1000.0f)
        		v = -1000.0f;
        	
        	//增加滑动速度
        	list.addSpeed(v);
        }
        public void tap (InputEvent event, float x, float y, int count, int button)
        {
        	//点击中间区域选择关卡
        	if(y > 40 && y < 182 && x > 290 && x < 524)
        	{
        		//必须已经停止
        		if(!list.getStoped())
        			return;
        		//进入关卡选择
        		next();
        	}
        }
    };
    
    private InputListener backListener = new InputListener()
	{
		public boolean keyDown (InputEvent event, int keycode) 
		{
			// Any other key returns false so the event stays unhandled.
			if(keycode != Keys.BACK && keycode != Keys.DEL)
				return false;
			
			//如果视频没准备好的对话框开启
			if(dialogVideoUnActive.isVisible() && dialogVideoUnActive.getColor().a > 0.99f){
				dialogVideoUnActive.removeDialog();
			}
			//如果金钱奖励对话框开启
			else if(dialogVideoMoney.isVisible() && dialogVideoMoney.getColor().a > 0.99f){
				dialogVideoMoney.removeDialog();
			}
			//回到大厅
			else{
					TransformScene.toBack();
					// Cancels touch focus so a gesture that is still held stops receiving events
					// after the scene switches.
					stage.cancelTouchFocus();
			}
			
			return true;
        }
    };
	
	public SceneStage()
	{
		super();
		// initAtlas must run first because every actor built in initStage takes sprites and fonts
		// from the fields it sets.
		initAtlas();
		initStage(); 
	}
	
	private void initAtlas()
	{
		AssetManager assetManager = Director.getAssetManager();
		atlas1 = assetManager.get("background2", TextureAtlas.class);
		atlas2 = assetManager.get("ui.pack", TextureAtlas.class);
		atlas3 = assetManager.get("uiStage.pack", TextureAtlas.class);
		atlas3_gun = assetManager.get("uiGun.pack", TextureAtlas.class);
		
		font = AnimationCache.getCache().font_1_24;
		font32 = AnimationCache.getCache().font_1_32;
		style32_red = new Label.LabelStyle(font32, Color.RED);
		style32_white = new Label.LabelStyle(font32, Color.WHITE);
	}
	
	private void initStage()
	{
		//背景
		stage.addActor(new SpriteActor(atlas1.createSprite("background")));
		
		//labelCache
		labelCache = new LabelCache();
		
		//未选中下的的列表
		UnderList underList = new UnderList();
		underList.setPosition(400, 224);
		stage.addActor(underList);
		
		//选中下的列表（显示关卡信息、解锁信息等），需缩放
		Group group = new Group();
		// This group is the parent for the detail panels. It stays separate from the list, so only
		// the centred group's name is shown, at y=349 above the cards.
		group.setTransform(false);
		group.setPosition(400, 349);
		stage.addActor(group);
		
		//普通列表
		list = new StageList(group);
		list.setPosition(405, 217);
		stage.addActor(list);
		
		//左侧菜单按钮（商店）
		ButtonA buttonShop = new ButtonA(atlas2.createSprite("buttonLeft"), 
							atlas2.createSprite("titleShop"),
							atlas2.createSprite("buttonLeft",1),null)
		{
			public void clicked()
			{
				help.nextLevel(8);
					TransformScene.stageToShop();
				DataSoundManager.getData().playSound(0);
			}
		};
		buttonShop.addSize(20,20);
		buttonShop.setPosition(150, 50);
		stage.addActor(buttonShop);
		
		//右侧菜单按钮(开始）
		ButtonA buttonPlay = new ButtonA(atlas2.createSprite("buttonRight"), 
							atlas2.createSprite("titleNext"),
							null,
							atlas2.createSprite("buttonLeft",1))
		{
			public void clicked()
			{
				//进行关卡选择
				next();
			}
		};
		buttonPlay.addSize(20, 20);
		buttonPlay.setPosition(650,50);
		stage.addActor(buttonPlay);
		
		//顶部菜单按钮（返回）
		ButtonA buttonBack = new ButtonA(atlas2.createSprite("buttonBack"), 
							atlas2.createSprite("titleBack"),
							atlas2.createSprite("buttonBack",1),null)
		{
			public void clicked()
			{
					TransformScene.toBack();
				DataSoundManager.getData().playSound(50);
			}
		};
		buttonBack.addSize(30, 30);
		buttonBack.setPosition(80, 440);
		stage.addActor(buttonBack);
		
		//顶部玩家信息显示
		Profile profile = new Profile();
		profile.setPosition(0, 438);
		stage.addActor(profile);
		
		//顶部UI框架
		TopFrame topFrame = new TopFrame();
		// The frame only decorates the edges. With touch disabled, taps pass through it to the
		// actors below.
		topFrame.setTouchable(Touchable.disabled);
		stage.addActor(topFrame);
		
		stage.addActor(labelCache);
		
		//接受手势获取经过测试UI的最大范围
		Actor underGesture = new Actor();
		underGesture.setPosition(0,110);
		underGesture.setSize(800, 260);
		underGesture.addListener(gestureListener);
		stage.addActor(underGesture);
		
		//视频播放
		ButtonVideo buttonVideo = new ButtonVideo(this, atlas2, atlas3_gun, 0);
		buttonVideo.setPosition(717, 380);
		stage.addActor(buttonVideo);
		
		//对话框下面的actor
		underDialog = new Actor();
		underDialog.setSize(800,480);
		underDialog.setTouchable(Touchable.disabled);
		stage.addActor(underDialog);
		
		//视频播放失败信息
		dialogVideoUnActive = new DialogVideoUnActive();
		stage.addActor(dialogVideoUnActive);
		
		//视频完成，金钱奖励信息
		dialogVideoMoney = new DialogVideoMoney();
		stage.addActor(dialogVideoMoney);
		
		//安卓背景键盘及返回键布局
		Actor keyActor = new Actor();
		keyActor.addListener(backListener);
		stage.setKeyboardFocus(keyActor);
		
		//引导
		help = new Help(this);
		stage.addActor(help);
		
		// catchBackKey keeps the Android back key from closing the app, so the key reaches
		// backListener instead.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
	}
	
	//选择关卡
	private void next()
	{
		// curId is the card whose detail is shown. It can be behind the visual centre during a
		// drag, which is why the tap path first checks getStoped.
		int id = list.getStageId();
		DataLevel data = DataLevel.getData();
		DataLevel.LevelSet levelSet = data.getLevelSet(id);
		
		//判断该关卡是否解锁
		if(!levelSet.getUnlocked())
		{
			// A locked group only plays a sound and leaves the scene unchanged.
			DataSoundManager.getData().playSound(2);
			return;
		}
		
		// The chosen group is stored and saved before the transition, so the level scene can read
		// it.
		DataUI.getInstance().setCurLevelSetAndSave(levelSet);
		TransformScene.stageToLevel();
		DataSoundManager.getData().playSound(0);
	}
	
	//没准备好的对话框弹出
	@Override
	public void videoUnActive() {
		dialogVideoUnActive.addDialog();
	}
	
	//金钱奖励对话框弹出
	@Override
	public void videoRewardMoney() {
		dialogVideoMoney.addDialog();
	}
	
	@Override
	public void videoRewardGem() {
		
	}
	
	@Override
	public void videoRewardSpin() {
		
	}
	
	//选择界面（普通模式），采用模拟触屏选择，用到了两个group
	public class StageList extends Group
	{
		//组的总数
		private static final int PIC_NUM = 10;
		//大小比例系数范围
		private static final float MIN_SCALE = 0.7f;
		/**
		 * Cards are spaced MIN_DIS apart in baseLine units. The centred card's neighbours are
		 * drawn at ±MAX_DIS, which leaves extra room around the centre card.
		 */
		private static final float MAX_SCALE = 1.0f;
		private static final float PIC_WIDTH = 243f;
		/**
		 * Equal to 10 × MIN_DIS, one full loop of the ten cards. baseLine is kept within 0 to
		 * TOTAL_LENGTH, which makes the list wrap around.
		 */
		private static final float TOTAL_LENGTH = 1760.9999f;//基准值
		//最小范围值系数
		private static final float MIN_DIS = 176.09999f;
		//最大范围值系数
		private static final float MAX_DIS = 212.55f;
		//基准点
		private float baseLine = -1;
		//移动开始时的基准线
		private float startLine;
		//经过一个item的中位线（切换详情界面标准线）
		private float orgLine;
		//详情的父类界面
		private Group detailRoot;
		//选中界面的编号
		private int curId;
		//终止对齐速度
		private static final float alignSpeed = 300; 
		//滑动结束时的速度减小
		private static final float reduceSpeed = 1000;
		//滑动时的初速度
		private float speed;
		//是否停顿
		private boolean stilling;
		//是否滑动
		private boolean fastMoving;
		private static final float DIS = 6;
		//详情最大偏移距离
		private static final float MAX_DETAIL_LENGHT = 50;
			
		/**
		 * Card i and detail i both come from getLevelSet(i), so the index into these arrays is the
		 * level-group id used by next().
		 */
		private StageShow[] stages;
		private Group[] details;

		public StageList(Group detailRoot)
		{
			setTransform(false);

			this.detailRoot = detailRoot;
			stages = new StageShow[PIC_NUM];
			details = new Group[PIC_NUM];
			
			for(int i = 0;i < PIC_NUM;i++)
			{
				details[i] = new Detail(DataLevel.getData().getLevelSet(i));
				stages[i] = new StageShow(DataLevel.getData().getLevelSet(i));
				this.addActor(stages[i]);
			}
			
			// A group that was just unlocked takes priority. It is centred, its lock image
			// flashes, and the stored value is cleared so the flash happens only once.
			LevelSet levelSet = DataUI.getInstance().getUnlockedSet();
			if(levelSet != null)
			{
				int index = levelSet.getIndex();
				setStageId(index);
				stages[index].setLockFlush();
				DataUI.getInstance().setUnlockedSet(null);
			}
			else
			{
				//先前看的关卡组
				setStageId(DataUI.getInstance().getCurLevelSetId());
			}
			// The list starts idle with no fling, so act only snaps it to a slot.
			stilling = true;
			fastMoving = false;
		}

		/**
		 * Card id is centred when its d equals 5 × MIN_DIS. Example: id 0 gives 880.5, and id 7
		 * gives −352.2, which setBaseLine wraps to 1408.8.
		 */
		private void setStageId(int id)
		{
			changeDetail(id);
			baseLine = 5.0f * MIN_DIS - MIN_DIS * id;
			setBaseLine(baseLine);
		}

		private int getStageId()
		{
			return curId;
		}
		/**
		 * 滑动状态接口（手指滑动状态接口）
		 */
		//开始滑动
		public void startMove()
		{
			// Sets the anchor that doMove offsets from. Clearing stilling stops act from snapping
			// while the finger is down.
			startLine = baseLine;
			stilling = false;
			fastMoving = false;
		}
		//滑动中
		public void doMove(float x)
		{
			setBaseLine(startLine + x);
		}
		//滑动结束
		public void endMove()
		{
			// Setting stilling lets act start snapping once any fling from addSpeed has run out.
			startLine = baseLine;
			stilling = true;
		}
		//初加速度（按初速度的反方向减速）
		public void addSpeed(float v)
		{
			fastMoving = true;
			speed = v;
		}
		//判断获取控制列表是否停止了
		public boolean getStoped()
		{
			// True once no fling is running and baseLine is within 5 units of a slot, even if the
			// snap has not fully finished.
			return !fastMoving && getAligned();
		}
		
		@Override
        public void act(float delta)
        {
			// Moves by the current speed, then lowers the speed's size by reduceSpeed × delta. The
			// fling ends when the sign flips. The position keeps the step taken before that frame.
			if(fastMoving)
			{
				if(speed > 0)
				{
					baseLine += delta * speed;
					speed = speed - reduceSpeed * delta;
					if(speed < 0)
						fastMoving = false;
				}
				else
				{
					baseLine += delta * speed;
					speed = speed + reduceSpeed * delta;
					if(speed > 0)
						fastMoving = false;
				}
				setBaseLine(baseLine);
			}
			
			// Snapping moves baseLine toward the nearer multiple of MIN_DIS at 300 units/s and
			// clamps at that multiple. Example: 900 lies between 880.5 and 1056.6 and below their
			// midpoint 968.55, so it moves down to 880.5.
			if(!fastMoving && stilling)
			{
				
				float line = baseLine;
				// The int cast is a floor here because setBaseLine keeps baseLine non-negative.
				float left = (float)((int)(line / MIN_DIS)) * MIN_DIS;
				float right = left + MIN_DIS;
				float halfLine = (left + right) / 2;
				
				if((line > left + 0.0001f) || (line < right - 0.0001f))
				{
					if(line < halfLine)
					{
						//靠近左边线
						baseLine = line - alignSpeed * delta;
						if(baseLine < left)
							baseLine = left;
					}
					else
					{
						//靠近右边线
						baseLine = line + alignSpeed * delta;
						if(baseLine > right)
							baseLine = right;
					}
					setBaseLine(baseLine);
				}
			}
			super.act(delta);
		}
		
		/**
		 * Wraps the line by one loop in either direction, then places every card from its distance
		 * d along the loop.
		 */
		public void setBaseLine(float line)
		{
			baseLine = line;
			if(baseLine > TOTAL_LENGTH)
				baseLine = line - TOTAL_LENGTH;
			if(baseLine < 0)
				baseLine = line + TOTAL_LENGTH;
			
			for(int i = 0;i < stages.length;i++)
			{
				// Each card sits MIN_DIS further along the loop than the one before, wrapped once
				// into range.
				float d = baseLine + i * MIN_DIS;
				float s = MIN_SCALE;
				if(d > TOTAL_LENGTH)
					d -= TOTAL_LENGTH;
				float x;
				//上位
				if(d < 4.0f * MIN_DIS)
				{
					// Cards left of the centre zone keep a 1:1 spacing and a 0.7 scale. At d = 4 ×
					// MIN_DIS, x is −212.55, which meets the centre zone's edge.
					x = d + MIN_DIS - 5.0f * MIN_DIS - MAX_DIS;
				}
				//下位
				else if(d > 6.0f * MIN_DIS)
				{
					// The same on the right. At d = 6 × MIN_DIS, x is +212.55.
					x = d + MAX_DIS - MIN_DIS - 5.0f * MIN_DIS;
				}
				//中位
				else
				{
					// Within one slot of the centre, x is stretched by MAX_DIS / MIN_DIS and the
					// scale falls linearly from 1.0 at the centre to 0.7 at ±MIN_DIS.
					d = d - 5.0f * MIN_DIS;
					s = 1 - Math.abs(d) / MIN_DIS * (MAX_SCALE - MIN_SCALE);
					x = d * MAX_DIS / MIN_DIS;
				}
				stages[i].setX(x);
				stages[i].setScale(s);
			}
			setDetail();
		}
		//为选择界面添加详情切换
		private void setDetail()
		{
			if(orgLine < 0)
				orgLine = baseLine;
			//当前与原始线的偏差
			float dis = baseLine - orgLine;
			
			//正向越界
			if(dis > 2 * MIN_DIS)
				dis = -(TOTAL_LENGTH - dis);
			
			//负向越界
			if(dis < -2 * MIN_DIS)
				dis = dis + TOTAL_LENGTH;
			
			// A shift of about one slot toward lower baseLine brings card curId+1 to the centre.
			// The % wraps it, so 9 becomes 0. The other branch uses +PIC_NUM−1 to avoid a negative
			// index, so 0 becomes 9.
			if(dis < -175.99998f)
			{
				changeDetail((curId + 1) % PIC_NUM);
			}
			else if(dis > 175.99998f)
			{
				changeDetail((curId + PIC_NUM - 1) % PIC_NUM);
			}
			else
			{
				// Between switches, the panel fades and slides with the drag. Example: dis = 88
				// gives alpha ≈ 0.5 and x ≈ 25.
				float alpha = 1 - Math.abs(dis) / MIN_DIS;
				float x = dis / MIN_DIS * MAX_DETAIL_LENGHT;
				details[curId].getColor().a = alpha;
				details[curId].setX(x);
			}
		}
		
		/**
		 * Puts the panel for id back at full alpha with no offset, and rebases orgLine on that
		 * card's centred line so that setDetail measures from it.
		 */
		private void changeDetail(int id)
		{
			detailRoot.clear();
			detailRoot.addActor(details[id]);
			details[id].setPosition(0, 0);
			details[id].getColor().a = 1;
			
			curId = id;
			orgLine = 5.0f * MIN_DIS - curId * MIN_DIS;
			if(orgLine > TOTAL_LENGTH)
				orgLine = orgLine - TOTAL_LENGTH;
			if(orgLine < 0)
				orgLine = orgLine + TOTAL_LENGTH;
		}
		//判断是否发生偏移
		private boolean getAligned()
		{
			float line = baseLine;
			float left = (float)((int)(line / MIN_DIS)) * MIN_DIS;
			// Counts as aligned within 5 units of either slot line around baseLine.
			return Math.abs(baseLine - left) < 5 || Math.abs(baseLine - (left + MIN_DIS)) < 5;
		}
		
		//选中关卡组的详情（名字）
		public class Detail extends Group
		{
			public Detail(LevelSet levelSet)
			{
				setTransform(false);
				//名字显示
				Color color = new Color(0.99215686f, 0.22352941f, 0.109803920f, 1f);
				Label.LabelStyle style = new Label.LabelStyle(font32, color);
				CachedLabel name = new CachedLabel(levelSet.getName(), style, labelCache);
				// Centres the name on the detail group's origin, 5 units above the midline.
				name.setPosition(- name.getWidth()/2, -name.getHeight()/2 + 5);
				addActor(name);
			}
		}
	}
	
	public class StageShow extends Group
	{
		private SpriteActor[] skulls = new SpriteActor[3];
		private SpriteActor pic;
		private SpriteActor lock;
		
		public StageShow(LevelSet stage)
		{
			setTransform(false);
			//图片
			pic = new SpriteActor(atlas3.createSprite("stage", stage.getPicIndex()));
			pic.setAnchorPoint(0.5f, 0.5f);
			addActor(pic);
			//解锁情况
			if(!stage.getUnlocked())
			{
				lock = new SpriteActor(atlas3.createSprite("stageLock"));
				lock.setAnchorPoint(0.5f, 0.5f);
				addActor(lock);
			}
			//完成情况
			else
			{
				for(int i = 0;i < 3;i++)
				{
					// The thresholds use integer division: 33, 66 and 100. Example: complete = 66
					// lights skulls 0 and 1, since 66/66 = 1, but not skull 2.
					float percent = stage.getComplete() / (float)((i + 1) * 100 / 3);
					if(percent >= 1.0f)
					{
						skulls[i] = new SpriteActor(atlas3.createSprite("stageSkull", 1));
					}
					else
					{
						skulls[i] = new SpriteActor(atlas3.createSprite("stageSkull", 0));
					}
					skulls[i].setAnchorPoint(0.5f, 0.5f);
					addActor(skulls[i]);
				}
			}
		}
		/**
		 * 刷新解锁状态
		 */
		public void setLockFlush()
		{
			// An unlocked group has no lock image, so one is built here and attached if needed.
			// This lets the lock be shown fading away.
			if(lock == null)
			{
				lock = new SpriteActor(atlas3.createSprite("stageLock"));
				lock.setAnchorPoint(0.5f, 0.5f);
			}
			if(lock.getStage() == null)
				addActor(lock);
			
			// Blinks twice, 0.4 s fade then snap back each time, then fades over 0.8 s and hides.
			// That is 1.6 s in all.
			lock.addAction(Actions.sequence(Actions.alpha(0,0.4f),
										Actions.alpha(1,0),
										Actions.alpha(0,0.4f),
										Actions.alpha(1,0),
										Actions.alpha(0,0.8f),
										Actions.visible(false)));
		}
		
		/**
		 * This group does not transform its children, so a scale set on the group would have no
		 * effect. Each child is scaled itself instead.
		 */
		public void setScale(float scale)
		{
			pic.setScale(scale);
			if(lock != null)
				lock.setScale(scale);
			if(skulls[0] != null)
			{
				for(int i = 0;i < 3;i++)
				{
					// Skull offsets follow the scale. At scale 1 they sit at x 45, 70, 95 and y
					// −46.
					skulls[i].setPosition((float)(45 + 25 * i) * scale, -46 * scale);
					skulls[i].setScale(scale);
				}
			}
		}
	}
	
	//未选择界面
	public class UnderList extends Group
	{
		public UnderList()
		{
			SpriteActor actor;
			setTransform(false);
			
			// One stageUnder sprite is mirrored four ways around the group's origin to form the
			// panel. The stageBorder sprites below do the same at y ±110.
			actor = new SpriteActor(atlas3.createSprite("stageUnder"));
			actor.setAnchorPoint(1, 0);
			addActor(actor);
			
			actor = new SpriteActor(atlas3.createSprite("stageUnder"));
			actor.setAnchorPoint(1, 1);
			actor.setFlip(false, true);
			addActor(actor);
			
			actor = new SpriteActor(atlas3.createSprite("stageUnder"));
			actor.setAnchorPoint(0, 0);
			actor.setFlip(true, false);
			addActor(actor);
			
			actor = new SpriteActor(atlas3.createSprite("stageUnder"));
			actor.setAnchorPoint(0, 1);
			actor.setFlip(true, true);
			addActor(actor);
			
			actor = new SpriteActor(atlas3.createSprite("stageBorder"));
			actor.setAnchorPoint(1, 1);
			actor.setPosition(0,110);
			actor.setFlip(false, true);
			addActor(actor);
			
			actor = new SpriteActor(atlas3.createSprite("stageBorder"));
			actor.setAnchorPoint(1, 0);
			actor.setPosition(0,-110);
			addActor(actor);
			
			actor = new SpriteActor(atlas3.createSprite("stageBorder"));
			actor.setAnchorPoint(0, 1);
			actor.setPosition(0,110);
			actor.setFlip(true, true);
			addActor(actor);
			
			actor = new SpriteActor(atlas3.createSprite("stageBorder"));
			actor.setAnchorPoint(0, 0);
			actor.setPosition(0,-110);
			actor.setFlip(true, false);
			addActor(actor);
		}
	}
	
	//玩家界面（等级，挑战完成度，金币，宝石）
	public class Profile extends Group
	{
		private CachedLabel moneyNum;
		private CachedLabel gemNum;
		
		public Profile()
		{
			setTransform(false);
			
			SpriteActor actor;
			CachedLabel label;
			Label.LabelStyle style;
			DataProfile dataProfile = DataProfile.getProfile();
			
			int curExp = dataProfile.getExp();
			int maxExp = dataProfile.getMaxExp();
			int level = dataProfile.getLevel();
			
			//Lv显示
			style = new Label.LabelStyle(font, Color.WHITE);
			// Pads the level to two digits, so 7 shows as "LV:07".
			if(level < 10)
				label = new CachedLabel("LV:0" + DataProfile.getProfile().getLevel(),style,labelCache);
			else
				label = new CachedLabel("LV:" + DataProfile.getProfile().getLevel(),style,labelCache);
			label.setPosition(138, -label.getHeight() / 2 + 2);
			addActor(label);
			//经验条底框
			actor = new SpriteActor(atlas2.createSprite("barLevel", 0));
			actor.setAnchorPoint(0, 0.5f);
			actor.setPosition(190, 0);
			addActor(actor);
			//当前经验显示
			if(curExp > 0) 
			{ 
				//左边
				actor = new SpriteActor(atlas2.createSprite("barLevel", 1));
				actor.setAnchorPoint(0, 0.5f);
				actor.setPosition(192, 0);
				addActor(actor);

				// The fill length is out of 84. Example: 30 of 120 exp gives 21. The middle piece
				// is then scaled by 10.5, and the mirrored right cap is placed at 199 + 21 + 7 =
				// 227.
				int length = 7 * 12 * curExp / maxExp;
				//中间
				actor = new SpriteActor(atlas2.createSprite("barLevel", 2));
				float expscale = length * 0.5f;
				actor.setAnchorPoint(0, 0.5f);
				actor.setPosition(199, 0);  
				actor.setScaleX(expscale);
				addActor(actor);
				//右边
				actor = new SpriteActor(atlas2.createSprite("barLevel", 1));
				actor.setAnchorPoint(0, 0.5f);
				actor.setPosition(199 + length + 7, 0);
				actor.setScaleX(-1.0f);
				addActor(actor);
			}
			
			//钱币
			actor = new SpriteActor(atlas2.createSprite("moneyUnder"));
			actor.setAnchorPoint(0, 0.5f);
			actor.setPosition(320, 0);
			addActor(actor);
			actor = new SpriteActor(atlas2.createSprite("money"));
			actor.setAnchorPoint(0.5f, 0.5f);
			actor.setPosition(323, 0);
			addActor(actor);
			//购买钱币按钮
			SpriteActor moneyButton = new SpriteActor(atlas2.createSprite("buttonAdd"));
			moneyButton.setAnchorPoint(0.5f, 0.5f);
			moneyButton.setPosition(459,0);
			moneyButton.addSize(15, 15);
			moneyButton.addListener(new InputListener()
					{
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
						{
							// curStoreLabel is set before switching scenes. The gem button below
							// sets 4 instead.
							DataUI.getInstance().curStoreLabel = 3;
								TransformScene.toStore();
							DataSoundManager.getData().playSound(1);
							return true;
						}
					});
			moneyNum = new CachedLabel(DataProfile.getProfile().getmoney() + "", style, labelCache);
			moneyNum.setAlignment(Align.right);
			// Placed from the starting text width so the right edge lands at x 434.
			moneyNum.setPosition(434 - moneyNum.getWidth(), -moneyNum.getHeight() / 2 + 1);
			addActor(moneyNum);
			//宝石
			actor = new SpriteActor(atlas2.createSprite("gemUnder"));
			actor.setAnchorPoint(0, 0.5f);
			actor.setPosition(503, 0);
			addActor(actor);
			actor = new SpriteActor(atlas2.createSprite("gem"));
			actor.setAnchorPoint(0.5f, 0.5f);
			actor.setPosition(506, 0);
			addActor(actor);
			
			SpriteActor gemButton = new SpriteActor(atlas2.createSprite("buttonAdd"));
			gemButton.setAnchorPoint(0.5f, 0.5f);
			gemButton.setPosition(642, 0);
			gemButton.addSize(15, 15);
			gemButton.addListener(new InputListener()
					{
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
						{
							DataUI.getInstance().curStoreLabel = 4;
								TransformScene.toStore();
							DataSoundManager.getData().playSound(1);
							return true;
						}
					});
			gemNum = new CachedLabel(DataProfile.getProfile().getgem() + "", style, labelCache);
			gemNum.setAlignment(Align.right);
			gemNum.setPosition(617-gemNum.getWidth(), -gemNum.getHeight() / 2 + 1);
			addActor(gemNum);
			
			actor = new SpriteActor(atlas2.createSprite("underLabel"));
			actor.setAnchorPoint(0.5f, 0.5f);
			actor.setPosition(724, 0);
			addActor(actor);
			actor = new SpriteActor(atlas2.createSprite("labelStage"));
			actor.setAnchorPoint(0.5f, 0.5f);
			actor.setPosition(724, 0);
			addActor(actor);
			
			// The add buttons are added last, so they are drawn over the labels and counters.
			this.addActor(moneyButton);
			this.addActor(gemButton);
		}
		
		@Override
        public void act(float delta)
        {
			// Reads money and gems again every frame, so changes made elsewhere, such as a video
			// reward, show without rebuilding the bar.
			moneyNum.setText("" + DataProfile.getProfile().getmoney());
			gemNum.setText("" + DataProfile.getProfile().getgem());
			super.act(delta);
		}
	}

	//最上层UI界面
	public class TopFrame extends Group
	{
		public TopFrame()
		{
			// Each edge sprite is anchored to its side of the 800×480 screen.
			setTransform(false);
			
			SpriteActor actor;
			//上边框
			actor = new SpriteActor(atlas2.createSprite("onUp"));
			actor.setAnchorPoint(0.5f, 1.0f);
			actor.setPosition(800 / 2, 480);
			addActor(actor);
			//下边框
			actor = new SpriteActor(atlas2.createSprite("onDown"));
			actor.setAnchorPoint(0.5f, 0.0f);
			actor.setPosition(800 / 2, 0);
			addActor(actor);
			//左边框
			actor = new SpriteActor(atlas2.createSprite("onLeft"));
			actor.setAnchorPoint(0.0f, 0.5f);
			actor.setPosition(0, 480 / 2);
			addActor(actor);
			//右边框
			actor = new SpriteActor(atlas2.createSprite("onRight"));
			actor.setAnchorPoint(1.0f, 0.5f);
			actor.setPosition(800, 480 / 2);
			addActor(actor);
		}
	}

	//用于对话框的展示和退出（dialog上的按钮使用添加相应的回调函数）
	public class Dialog extends Group
	{
		/**
		 * init runs from this constructor, before any subclass field initialisers. Subclass init
		 * code must therefore use only outer-scene fields.
		 */
		public Dialog()
		{
			initDialog();
			init();
		}
		protected void initDialog()
		{
			// Full-screen size with the origin at the centre, so the pop-in scales around the
			// middle of the screen. It starts hidden.
			setVisible(false);
			setSize(800, 480);
			setOrigin(400, 240);
			//背景
			SpriteActor backgroundActor = new SpriteActor(atlas2.createSprite("black"));
			// The black sprite is stretched by 400 × 240 to form the backdrop behind the dialog
			// box.
			backgroundActor.setScaleX(400);
			backgroundActor.setScaleY(240);
			addActor(backgroundActor);
			//DIALOG
			SpriteActor actor = new SpriteActor(atlas2.createSprite("dialog"));
			actor.setAnchorPoint(0.5f, 0.5f);
			actor.setPosition(400, 240);
			addActor(actor);
		}
		protected void init()
		{
			
		}
		protected void reset()
		{
			
		}
		public void addDialog()
		{
			// Clears running actions first, so reopening during a close animation restarts
			// cleanly.
			reset();
			
			this.clearActions();
			// Pops to 1.1 and back over 0.2 s, and only then enables touch, so buttons cannot be
			// hit mid-animation.
			this.addAction(sequence(scaleTo(1.1f, 1.1f, 0.1f),
								scaleTo(1.0f, 1.0f, 0.1f),
								touchable(Touchable.enabled)));
			this.addAction(Actions.alpha(1, 0.1f));
			// Alpha is set to 0 after the fade action is queued. The fade then runs from 0 to 1
			// over 0.1 s.
			this.getColor().a = 0;
			this.setVisible(true);
			
			// The dialog stays untouchable until its sequence ends, while underDialog blocks
			// everything beneath at once.
			setTouchable(Touchable.disabled);
			//对话框的下方屏蔽
			underDialog.setTouchable(Touchable.enabled);
		}
		public void removeDialog()
		{
			this.clearActions();
			// After the same pop, the dialog is hidden. underDialog is disabled only at the end,
			// so taps stay blocked until the dialog is gone.
			this.addAction(sequence(scaleTo(1.1f, 1.1f, 0.1f), 
								scaleTo(1.0f, 1.0f, 0.1f),
								visible(false),
								Actions.run(new Runnable()
								{
									public void run()
									{
									}
								}),
								Actions.addAction(touchable(Touchable.disabled),underDialog)));
			// The fade-out starts after 0.1 s and ends at 0.2 s, together with the visible(false)
			// step.
			this.addAction(sequence(delay(0.1f),Actions.alpha(0, 0.1f)));
			// Disabled at once, so a second tap on OK during the close has no effect.
			setTouchable(Touchable.disabled);
		}
	}
	
	//视频广告观看失败提示
	public class DialogVideoUnActive extends Dialog
	{
		public DialogVideoUnActive()
		{
			super();
		}
		
		@Override
		protected void init()
		{
			//OK按钮
			ButtonA button = new ButtonA(atlas2.createSprite("buttonCenter",0),
				atlas3_gun.createSprite("titleOK"),
				atlas2.createSprite("buttonCenter",1),
				atlas2.createSprite("buttonCenter",1))
			{
				public void clicked()
				{
					DialogVideoUnActive.this.removeDialog();
					DataSoundManager.getData().playSound(0);
				}
			};
			button.addHeight(30);
			button.setPosition(400, 110);
			button.getTitle().setPosition(0, -2);
			addActor(button);
			
			//文字显示
			Label Sorry = new Label("Sorry",style32_white);
			// Each line is centred on x=400 by half its preferred width.
			Sorry.setPosition(400 - Sorry.getPrefWidth() / 2, 300);
			addActor(Sorry);
			Label info1 = new Label("Video is still on its way!",style32_white);
			info1.setPosition(400 - info1.getPrefWidth() / 2, 240);
			addActor(info1);
			Label info2 = new Label("Please wait ...",style32_white);
			info2.setPosition(400 - info2.getPrefWidth()  / 2, 180);
			addActor(info2);
		}
	}

	//视频观看完毕后显示奖励信息
	public class DialogVideoMoney extends Dialog
	{
		public DialogVideoMoney()
		{
			super();
		}
		
		@Override
		protected void init()
		{
			// OK按钮
			ButtonA button = new ButtonA(atlas2.createSprite("buttonCenter",0),
					atlas3_gun.createSprite("titleOK"),
					atlas2.createSprite("buttonCenter",1),
					atlas2.createSprite("buttonCenter",1))
			{
				public void clicked()
				{
					DialogVideoMoney.this.removeDialog();
					DataSoundManager.getData().playSound(0);
				}
			};
			button.addHeight(30);
			button.setPosition(400, 110);
			button.getTitle().setPosition(0, -2);
			addActor(button);
	
			// 文字
			Label info0 = new Label("REWARD",style32_red);
			info0.setPosition(80,370);
			addActor(info0);
			Label info1 = new Label("Here is the reward for watching",style32_white);
			info1.setPosition(400 - info1.getPrefWidth() / 2,280);
			addActor(info1);
			Label info2 = new Label("videos",style32_white);
			info2.setPosition(400 - info2.getPrefWidth() / 2,220);
			addActor(info2);
			
			// 金币奖励显示
			SpriteActor money = new SpriteActor(atlas2.createSprite("money"));
			money.setPosition(342,160);
			addActor(money);
			// The shown amount is fixed text. This dialog only displays it and changes no balance
			// itself.
			Label label = new Label("+400",style32_red); // 设定奖励值
			label.setPosition(402,159);
			addActor(label);
		}
	}
	
}
