/*
 * Runs the prize wheel screen: sixteen prize tiles sit in a ring, and a highlight moves around
 * them while a spin runs. A spin speeds up, holds top speed for a random time, then slows down and
 * stops on the highlighted tile. That tile index goes to DataProfile.setSpinResult and its prize
 * is shown as text. The next spin is free or costs gems, based on the profile's spin id. Video
 * callbacks open one of two modal dialogs, and the back key closes a fully shown dialog or leaves
 * the scene.
 */
package com.draveno.zombie.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.ButtonA;
import com.draveno.zombie.base.ButtonB;
import com.draveno.zombie.base.ButtonVideo;
import com.draveno.zombie.base.NumberLabel;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.director.TransformScene;
import com.draveno.zombie.interfaces.InterfaceVideoDialog;

public class SceneSpin extends BaseScene implements InterfaceVideoDialog{
	/**
	 * Indexed by tile id 0–15. Result shows tiles 0 and 8 as Bucks amounts, 4 as Gems and 12 as
	 * Grenades. Every other entry is an item id for DataItem.getItem.
	 */
	public static final int[] prizeType = {1000,14,9,11,5,6,3,10,5000,15,12,7,3,8,0,13};
	
	/**
	 * Runs only while backActor holds keyboard focus, which startSpin takes away for the length of
	 * a spin. A dialog counts as open only once its fade-in has pushed alpha past 0.99. A dialog
	 * still fading in or out falls through to the next branch.
	 */
	private InputListener backListener = new InputListener() {
		@Override
		public boolean keyDown(InputEvent event, int keycode) {
			if (keycode == Keys.BACK || keycode == Keys.DEL) {
				if(dialogVideoUnActive.isVisible()&&dialogVideoUnActive.getColor().a>0.99f){
					dialogVideoUnActive.removeDialog();
				}else if(dialogVideoSpin.isVisible()&&dialogVideoSpin.getColor().a>0.99f){
					dialogVideoSpin.removeDialog();
				}else{
					TransformScene.toBack();
				}
				stage.cancelTouchFocus();
				return true;
			}
			return false;
		}
	}; 
	
	/**
	 * Never added to the stage; it only serves as the keyboard focus target so that key events
	 * reach backListener.
	 */
	private Actor backActor;
	
	private TextureAtlas atlas1;
	private TextureAtlas atlas2;
	private TextureAtlas atlas3;
	private TextureAtlas atlas3_gun;
	private TextureAtlas atlas5;
	private Label.LabelStyle style32_red;
	private Label.LabelStyle style32_white;
	private BitmapFont font20;
	private BitmapFont font32;
	private Dialog dialogVideoUnActive;
	private Dialog dialogVideoSpin;
	/**
	 * Full-screen actor above the wheel and below the dialogs, with no listeners. While touchable
	 * it is hit first and absorbs touches, so the wheel can't be pressed behind an open dialog.
	 */
	private Actor underDialog;
	@Override
	public void videoUnActive() {
		// Reached through the InterfaceVideoDialog callback passed to ButtonVideo; shows the
		// "video still on its way" notice.
		dialogVideoUnActive.addDialog();
	}

	@Override
	public void videoRewardGem() {
	}

	@Override
	public void videoRewardMoney() {
	}

	@Override
	public void videoRewardSpin() {
		dialogVideoSpin.addDialog();
	}
	
	/**
	 * initAtlas must run first, because building the stage reads the atlases and label styles it
	 * fills in.
	 */
	public SceneSpin(){
		initAtlas();
		initStage();
	}
	
	private void initAtlas(){
		// All five atlases must already be loaded in the shared AssetManager; its get throws if a
		// key is not loaded.
		AssetManager assetManager=Director.getAssetManager();
		atlas1=assetManager.get("background2", TextureAtlas.class);
		atlas2=assetManager.get("ui.pack", TextureAtlas.class);
		atlas3=assetManager.get("uiSpin.pack", TextureAtlas.class);
		atlas3_gun=assetManager.get("uiGun.pack",TextureAtlas.class);
		atlas5=assetManager.get("uiItem.pack",TextureAtlas.class);
		font20=AnimationCache.getCache().font_1_20;
		font32=AnimationCache.getCache().font_1_32;
		style32_red = new LabelStyle(font32, Color.RED);
		style32_white=new LabelStyle(font32,Color.WHITE);
	}
	
	/**
	 * Add order sets draw order and hit order: later actors draw on top and receive touches first.
	 * The layers are background, back button, wheel, video button, frame, touch blocker, then the
	 * two dialogs.
	 */
	private void initStage(){
		SpriteActor spriteActor=new SpriteActor(atlas1.createSprite("background"));		
		stage.addActor(spriteActor);
		
		ButtonA buttonBack=new ButtonA(atlas2.createSprite("buttonBack"),atlas2.createSprite("titleBack"),
				atlas2.createSprite("buttonBack",1),null){
			@Override
			public void clicked() {
				TransformScene.toBack();
				DataSoundManager.getData().playSound(50);
			}
		};
		buttonBack.addSize(30, 30);
		buttonBack.setPosition(80, 440);
		stage.addActor(buttonBack);
		
	    Spin spin = new Spin();
		stage.addActor(spin);
		
		ButtonVideo buttonVideo = new ButtonVideo(this, atlas2, atlas3_gun, 2);
		buttonVideo.setPosition(722, 420);
		stage.addActor(buttonVideo);	
		
		TopFrame topFrame=new TopFrame();
		// The frame is drawn over the wheel edges and must not swallow touches meant for the
		// actors beneath it.
		topFrame.setTouchable(Touchable.disabled);
		stage.addActor(topFrame);
		
		underDialog=new Actor();
		underDialog.setSize(800, 480);
		underDialog.setTouchable(Touchable.disabled);
		stage.addActor(underDialog);
		
		dialogVideoUnActive=new DialogVideoUnActive();
		stage.addActor(dialogVideoUnActive);
		
		dialogVideoSpin=new DialogVideoSpin();
		stage.addActor(dialogVideoSpin);
		
		backActor=new Actor();
		backActor.addListener(backListener);
		stage.setKeyboardFocus(backActor);
		
		Gdx.input.setInputProcessor(stage);
		// Catching the back key keeps Android from closing the app, so the key reaches
		// backListener instead.
		Gdx.input.setCatchBackKey(true);
	}
	
	/**
	 * Four border pieces, each anchored to the middle of one edge of the 800x480 screen.
	 */
	public class TopFrame extends Group{
		public TopFrame(){
			setTransform(false);
			
			SpriteActor spriteActor=new SpriteActor(atlas2.createSprite("onUp"));
			spriteActor.setAnchorPoint(0.5f, 1);
			spriteActor.setPosition(400, 480);
			addActor(spriteActor);
			
			spriteActor=new SpriteActor(atlas2.createSprite("onDown"));
			spriteActor.setAnchorPoint(0.5f, 0);
			spriteActor.setPosition(400, 0);
			addActor(spriteActor);
			
			spriteActor=new SpriteActor(atlas2.createSprite("onLeft"));
			spriteActor.setAnchorPoint(0, 0.5f);
			spriteActor.setPosition(0, 240);
			addActor(spriteActor);
			
			spriteActor=new SpriteActor(atlas2.createSprite("onRight"));
			spriteActor.setAnchorPoint(1, 0.5f);
			spriteActor.setPosition(800, 240);
			addActor(spriteActor);
		}
	}
	public class DialogVideoSpin extends Dialog{
		public DialogVideoSpin() {
			super();
		}
		
		/**
		 * Called from the Dialog constructor, so it runs before this subclass's own field
		 * initializers. It may only use outer scene fields, which initAtlas has already set.
		 */
		protected void init(){
			ButtonA buttonOK=new ButtonA(atlas2.createSprite("buttonCenter",0),
					atlas3_gun.createSprite("titleOK"),atlas2.createSprite("buttonCenter",1),
					atlas2.createSprite("buttonCenter",1)){
				@Override
				public void clicked() {
					removeDialog();
					DataSoundManager.getData().playSound(0);
				}
			};
			buttonOK.addHeight(30);
			buttonOK.setPosition(400, 110);
			buttonOK.getTitle().setPosition(0, -2);
			addActor(buttonOK);
			
			Label title=new Label("REWARD",style32_red);
			title.setPosition(80, 370);
			addActor(title);
			
			Label info=new Label("Here is the reward for watching",style32_white);
			// Subtracting half the preferred width centres the text on x = 400.
			info.setPosition(400-info.getPrefWidth()/2,280);
			addActor(info);
			
			info=new Label("videos",style32_white);
			info.setPosition(400-info.getPrefWidth()/2,220);
			addActor(info);
			
			info=new Label("Free Spin",style32_red);
			info.setPosition(327, 159);
			addActor(info);
			
			info=new Label("+1",style32_red);
			info.setPosition(447, 159);
			addActor(info);
		}
	}
	
	public class DialogVideoUnActive extends Dialog{
		public DialogVideoUnActive() {
			super();
		}
		
		protected void init(){
			ButtonA buttonReborn=new ButtonA(atlas2.createSprite("buttonCenter",0),
					atlas3_gun.createSprite("titleOK"),atlas2.createSprite("buttonCenter",1),
					atlas2.createSprite("buttonCenter",1)){
				@Override
				public void clicked() {
					removeDialog();
					DataSoundManager.getData().playSound(0);
				}
			};
			buttonReborn.addHeight(30);
			buttonReborn.setPosition(400, 110);
			buttonReborn.getTitle().setPosition(0, -2);
			addActor(buttonReborn);
			
			Label title=new Label("Sorry",style32_white);
			title.setPosition(400-title.getPrefWidth()/2, 300);
			addActor(title);
			
			Label info=new Label("Video is still on its way!",style32_white);
			info.setPosition(400-info.getPrefWidth()/2,240);
			addActor(info);
			
			info=new Label("Please wait ...",style32_white);
			info.setPosition(400-info.getPrefWidth()/2,180);
			addActor(info);
		}
	}
	
	/**
	 * Base for the modal panels. The constructor builds the dim backdrop and panel first, then
	 * calls the subclass's init so its widgets draw above them. The dialog starts hidden, and the
	 * origin at the screen centre makes the scale pop grow from the middle.
	 */
	public class Dialog extends Group{
		public Dialog(){
			initDialog();
			init();
		}
		
		protected void init(){
		}
		
		protected void reset(){
		}
		
		protected void initDialog(){
			setVisible(false);
			setSize(800, 480);
			setOrigin(400,240);
			
			SpriteActor spriteActor=new SpriteActor(atlas2.createSprite("black"));
			// Stretches the small black sprite by 400 horizontally and 240 vertically to form the
			// backdrop behind the panel.
			spriteActor.setScaleX(400);
			spriteActor.setScaleY(240);			
			addActor(spriteActor);
			
			spriteActor=new SpriteActor(atlas2.createSprite("dialog"));
			spriteActor.setAnchorPoint(0.5f, 0.5f);
			spriteActor.setPosition(400,240);
			addActor(spriteActor);
		}
		
		/**
		 * clearActions drops any close animation still running, so reopening a closing dialog
		 * can't hide it again afterwards. The panel pops to 1.1 and back over 0.2 s while fading
		 * from alpha 0 to 1 in 0.1 s. It stays untouchable until the pop ends, but underDialog
		 * blocks the wheel at once.
		 */
		public void addDialog(){
			reset();
			clearActions();
			addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
					Actions.scaleTo(1,1,0.1f),Actions.touchable(Touchable.enabled)));
			addAction(Actions.alpha(1, 0.1f));	
			getColor().a=0;
			setVisible(true);
			setTouchable(Touchable.disabled);
			underDialog.setTouchable(Touchable.enabled);
		}
		
		/**
		 * Disables touch immediately so a button can't fire twice. The fade starts after 0.1 s and
		 * lasts 0.1 s, ending with the 0.2 s pop. Only then is the dialog hidden and underDialog
		 * released.
		 */
		public void removeDialog(){
			clearActions();
			addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),Actions.scaleTo(1,1,0.1f),
					Actions.visible(false),Actions.run(new Runnable() {
						@Override
						public void run() {

						}
					}),Actions.addAction(Actions.touchable(Touchable.disabled), underDialog)));	
			addAction(Actions.sequence(Actions.delay(0.1f),Actions.alpha(0, 0.1f)));
			setTouchable(Touchable.disabled);
		}
	}
	
	public class Spin extends Group{
		/**
		 * Speeds are in tiles per second, because act adds nowSpeed*delta to the fractional tile
		 * position nowId.
		 */
		private final static float SPEED_START=3f;
		private final static float SPEED_LOOP=0.5f;
		private final static float SPEED_ADD=5f;
		private final static float SPEED_MAX=14f;
		private final static float SPEED_SUB=-3.5f;
		private final static float SPEED_END=1f;
		
		private Show show;
		private Result result;
		private Cost cost;
		private Grid[] grids;
		private Arrow[] arrows;

		/**
		 * Tile centres in clockwise order from the top-left corner: five across the top, two down
		 * the right side, five back along the bottom and two up the left. The index is the tile id
		 * used by prizeType, Grid and Show.
		 */
		private final float[] gridX={
				172,286,400,514,628,
				673,718,
				673,628,514,400,286,172,
				127,82,
				127
		};
		private final float[] gridY={
				410,410,410,410,410,
				319,228,
				137,46,46,46,46,46,
				137,228,
				319
		};
		/**
		 * Each arrow sits between tile i and the next tile clockwise.
		 */
		private final float[] arrowX={
				232, 346, 460, 574, 630, 
				677, 677, 
				630, 573, 459, 345, 231,
				174, 128, 128, 
				174 };
		
		private final float[] arrowY={
				418, 418, 418, 418, 375, 
				283, 191, 
				99, 55, 55, 55, 55, 
				99,191,283, 
				375};
		private boolean spining=false;
		private int curId;
		private float nowSpeed;
		private float nowId;
		private int state;
		private float waitTime;
		
		public Spin(){
			setTransform(false);
			grids=new Grid[16];
			arrows=new Arrow[16];
			{
				SpriteActor spriteActor=new SpriteActor(atlas3.createSprite("underSpin"));
				spriteActor.setPosition(0, 18);
				spriteActor.setTouchable(Touchable.disabled);
				addActor(spriteActor);
				
				for(int i=0;i<gridX.length;i++){
					grids[i]=new Grid(i);
					grids[i].setPosition(gridX[i], gridY[i]);
					grids[i].setTouchable(Touchable.disabled);
					addActor(grids[i]);
					
					arrows[i]=new Arrow(i);
					arrows[i].setPosition(arrowX[i], arrowY[i]);
					arrows[i].setTouchable(Touchable.disabled);
					addActor(arrows[i]);
				}
				
				// addActor moves an actor between parents, so the later group.addActor(buttonSpin)
				// takes the button out of Spin and into the pulsing group.
				final ButtonB buttonSpin=new ButtonB(atlas3.createSprite("buttonSpin",0),
						atlas3.createSprite("buttonSpin",1)){
					public void clicked() {
						int gems=DataProfile.getProfile().getgem();
						int cost=Spin.this.cost.getCost();
						// Sends the player to the store when gems fall short, and deducts the cost
						// only for a paid spin. Example: spin id 3 gives cost 8, so a player with
						// 5 gems is sent to the store.
						if(cost>gems){
							DataUI.getInstance().curStoreLabel=4;
							TransformScene.toStore();
						}else if(cost>0){
							DataProfile.getProfile().reduceAndSaveGem(cost);
							startSpin();						
							DataSoundManager.getData().playSound(0);
						}else{
							startSpin();
							DataSoundManager.getData().playSound(0);
						}
					}
				};
				buttonSpin.addSize(30, 30);
				buttonSpin.setPosition(400, 110+2);
				addActor(buttonSpin);	
				
				show=new Show();
				addActor(show);
				
				cost=new Cost();
				// Fills cost before the first frame, so a click arriving before Cost.act has run
				// still reads the correct price.
				cost.update();
				
				Group group=new Group();
				// Scaling happens around (400,112), where both the button and the cost sit, so the
				// pair pulses in place forever (repeat -1).
				group.setOrigin(400, 110+2);
				group.addAction(Actions.repeat(-1,Actions.sequence(
						Actions.scaleTo(1.05f, 1.05f,1f),
						Actions.scaleTo(1, 1,1f))));
				group.addActor(buttonSpin);
				group.addActor(cost);
				addActor(group);
				
				result=new Result();
				addActor(result);
			}
			
			// Must come after show is created, because setCur calls show.setId.
			setCur(0);
		}
		
		private void setCur(int id){
			grids[id].setChoose(true);
			show.setId(id);
			curId=id;
		}
		
		private void changeCur(){
			int newId=(curId+1)%16;	
			grids[newId].setChoose(true);
			grids[curId].setChoose(false);
			show.setId(newId);
			curId=newId;
			
			DataSoundManager.getData().playSound(1);
		}
		
		private void startSpin(){
			// Disabling the root blocks every touch and clearing focus silences the back key until
			// endSpin restores both.
			stage.getRoot().setTouchable(Touchable.disabled);
			stage.setKeyboardFocus(null);	
			result.reset();
			spining=true;
			nowId=curId;
			nowSpeed=SPEED_START;
			state=1;
			// random time spent at full speed before slowing down
			waitTime=0.5714286f+Director.getRandom().nextFloat()*SPEED_END/SPEED_MAX*16;
		}
		
		private void endSpin(){
			// curId is the tile the highlight stopped on. The cost is refreshed after the profile
			// records the result.
			DataProfile.getProfile().setSpinResult(curId);
			result.update(curId);
			cost.update();
			stage.getRoot().setTouchable(Touchable.enabled);
			stage.setKeyboardFocus(backActor);
			spining=false;
			DataSoundManager.getData().playSound(7);
		}
		
		@Override
		public void act(float delta) {
			super.act(delta);
			if(spining){
				nowId+=nowSpeed*delta;
				// Keeps nowId in the tile range. The highlight moves at most one tile per frame,
				// so at 14 tiles per second it keeps up only while frames stay under about 71 ms.
				if(nowId>16){
					nowId-=16;
				}
				if((int)nowId!=curId){
					changeCur();
				}
				
				// Phases: state 1 accelerates from 3 to 14 in about 2.2 s, state 0 holds top speed
				// for waitTime, and state -1 slows at 3.5 per second squared. Reaching speed 1
				// from 14 takes about 3.7 s, and then the spin ends.
				if(state>0){
					nowSpeed+=SPEED_ADD*delta;
					if(nowSpeed>SPEED_MAX){
						nowSpeed=SPEED_MAX;
						state=0;
					}
				}else if(state<0){
					nowSpeed+=SPEED_SUB*delta;
					if(nowSpeed<SPEED_END){
						endSpin();
					}	
				}else{
					waitTime-=delta;
					if(waitTime<0){
						state=-1;
					}
				}
			}
		}
		
		public class Arrow extends Group{
			private SpriteActor[] sprs;
			private int id;
			
			public Arrow(int id){
				setTransform(false);
				sprs=new SpriteActor[2];
				for(int i=0;i<sprs.length;i++){
					// Tiles 0–3 and 8–11 use arrow frames 0/1, and the other tiles use frames 2/3.
					// Ids 4–11 are turned 180 degrees, and all others stay at 0.
					int g=id/4;
					if(g==0||g==2){
						sprs[i]=new SpriteActor(atlas3.createSprite("spinArrow",i));
					}else{
						sprs[i]=new SpriteActor(atlas3.createSprite("spinArrow",i+2));
					}				
					sprs[i].setAnchorPoint(0.5f, 0.5f);
					addActor(sprs[i]);
				}
				float deg=0;
				if(id>=4){
					if(id<8){
						deg=180;
					}else if(id<12){
						deg=180;
					}
				}
				
				sprs[0].setRotation(deg);
				sprs[1].setRotation(deg);

				// Even ids start on frame 0 and odd ids on frame 1, so neighbouring arrows
				// alternate. change() flips the one shown.
				id%=2;
				this.id=id;
				if(id==0){
					sprs[1].setVisible(false);
				}else{
					sprs[0].setVisible(false);
				}
			}
			
			public void change(){
				sprs[id].setVisible(false);
				id=(id+1)%2;
				sprs[id].setVisible(true);
			}
		}
		
		public class Cost extends Group{
			private SpriteActor freeSpr;
			private SpriteActor play;
			private SpriteActor gem;
			private NumberLabel number;
			private int cost;
			
			public Cost(){
				setTransform(false);
				setTouchable(Touchable.disabled);
				
				setPosition(400, 110+2);
				
				freeSpr=new SpriteActor(atlas3.createSprite("titleFreeSpin"));
				freeSpr.setAnchorPoint(0.5f, 0.5f);
				addActor(freeSpr);
				
				play=new SpriteActor(atlas2.createSprite("titlePlay",0));
				play.setAnchorPoint(0.5f, 0.5f);
				play.setPosition(-50,0);
				addActor(play);
				
				gem=new SpriteActor(atlas2.createSprite("gem",0));
				gem.setAnchorPoint(0.5f, 0.5f);
				gem.setScale(0.7f);
				gem.setPosition(30,0);
				addActor(gem);
				
				Sprite[] sprites=new Sprite[10];
				for(int i=0;i<sprites.length;i++){
					sprites[i]=atlas2.createSprite("number",i);
				}
				
				number=new NumberLabel(sprites, 1);
				number.setPosition(80, -number.getHeight()/2);
				addActor(number);
			}
			
			/**
			 * Re-reads the profile every frame, so the label follows any change to the spin id.
			 */
			public void act(float delta) {
				super.act(delta);
				update();
			}
			
			public void update(){
				int spinId =DataProfile.getProfile().getSpinId();
				// A spin id below 1 means a free spin. Otherwise the cost is 2 to the power of the
				// spin id, so id 1 costs 2 and id 4 costs 16.
				if(spinId<1){
					freeSpr.setVisible(true);
					play.setVisible(false);
					gem.setVisible(false);
					number.setVisible(false);
					cost=0;
				}else{
					freeSpr.setVisible(false);
					play.setVisible(true);
					gem.setVisible(true);
					number.setVisible(true);
					spinId=(int) Math.pow(2, spinId);
					cost=spinId;
					number.setNumber(spinId);
				}
			}
			
			public int getCost(){
				return cost;
			}	
		}
		
		public class Grid extends Group{
			private SpriteActor[] borders;
			private SpriteActor content;
			
			public Grid(int id){
				setTransform(false);
				borders=new SpriteActor[2];
				for(int i=0;i<borders.length;i++){
					borders[i]=new SpriteActor(atlas3.createSprite("spinBorder",i));
					borders[i].setAnchorPoint(0.5f, 0.5f);
					addActor(borders[i]);
				}	
				content=new SpriteActor(atlas3.createSprite("prize",id));
				content.setAnchorPoint(0.5f,0.5f);
				addActor(content);
				
				setChoose(false);

			}
			
			/**
			 * Border frame 1 marks the highlighted tile, and frame 0 marks every other tile.
			 */
			public void setChoose(boolean choose){
				if(choose){
					borders[0].setVisible(false);
					borders[1].setVisible(true);
				}else{
					borders[0].setVisible(true);
					borders[1].setVisible(false);
				}
			}
		}
		
		public class Result extends Group{
			private Label label;
			
			public Result(){
				setTransform(false);
				setVisible(false);
				setPosition(400, 110+42);
				
				label=new Label("",new LabelStyle(font20, Color.WHITE));
				addActor(label);
			}
			
			public void reset(){
				setVisible(false);
			}
			
			public void update(int id){
				setVisible(true);
				switch(id){
				case 0:
				case 8:
					// Tiles 0, 8, 4 and 12 show their prizeType value as an amount. All other
					// tiles read as two of the item named by DataItem.
					label.setText(prizeType[id]+" Bucks");
					break;
				case 4:
					label.setText(prizeType[id]+" Gems");
					break;
				case 12:
					label.setText(prizeType[id]+" Grenades");
					break;
				default:
					label.setText("2 "+DataItem.getItem(prizeType[id]).getName());
				}
				// The group sits at x = 400, so a negative half width centres the text on the
				// screen.
				label.setPosition(-label.getPrefWidth()/2, 0);
				
				clearActions();
				getColor().a=1;
				// Blinks twice over 2 s (half a second hidden, half a second shown each time),
				// then stays visible until reset hides it before the next spin.
				addAction(Actions.repeat(2,Actions.sequence(
						Actions.delay(0.5f),
						Actions.alpha(0, 0),
						Actions.delay(0.5f),
						Actions.alpha(1, 0))));
			}
		}
		
		public class Show extends Group{
			private SpriteActor[] actors;
			private SpriteActor curActor;
			
			public Show(){
				setTransform(false);
				actors=new SpriteActor[16];
				for(int i=0;i<prizeType.length;i++){
					// Tiles 0, 4, 8 and 12 use their own "show" art (frames 0–3). Every other tile
					// shows its item icon at 0.75 scale.
					if(i%4==0){
						actors[i]=new SpriteActor(atlas3.createSprite("show",i/4));
					}else{
						actors[i]=new SpriteActor(atlas5.createSprite("item",DataItem.getItem(prizeType[i]).getId()));
					}
				}
				for(int i=0;i<actors.length;i++){
					actors[i].setAnchorPoint(0.5f, 0.5f);
					actors[i].setPosition(actors[i].getX()+400+4, actors[i].getY()+230+24);
					if(i%4!=0){
						actors[i].setScale(0.75f);
					}

				}
			}
			
			/**
			 * Only one preview is attached at a time. The previous one is detached before the new
			 * one is added.
			 */
			public void setId(int id){
				if(curActor!=null){
					curActor.remove();
				}
				curActor=actors[id];
				addActor(curActor);
			}
		}
	}
}
