/*
 * Runs a step-by-step tutorial as a scene2d Group drawn over the current scene, driven by a help
 * level that is read from and written back to DataProfile. The constructor reads the level, and
 * initHelp builds overlay actors only when the scene type and level match a step that begins in
 * that scene. setLevel then looks up HELP_TYPE[helpLevel] to pick a handler, and
 * HELP_INDEX[helpLevel] to pick the row of the region, text and position tables. Scene code
 * advances the tutorial through the public methods, passing the level it expects, so a stale call
 * is ignored. A separate grenade hint in the play scene is armed by initGrenadeHelp, started by
 * updateTime and closed by throwGrenade.
 */
package com.draveno.zombie.bit;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.CachedLabel;
import com.draveno.zombie.base.LabelCache;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.play.TierQTE;
import com.draveno.zombie.scenes.BaseScene;
import com.draveno.zombie.scenes.SceneEquip;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneMain;
import com.draveno.zombie.scenes.ScenePlay;
import com.draveno.zombie.scenes.SceneShop;
import com.draveno.zombie.scenes.SceneStage;

public class Help extends Group {
	
	/**
	 * Step kinds stored in HELP_TYPE; setLevel compares against these values to choose a handler.
	 */
	private static final int TYPE_NONE=0;
	private static final int TYPE_BUTTON=1;
	private static final int TYPE_DELAY=2;
	private static final int TYPE_SAVE=3;
	private static final int TYPE_PLAY_FIRST=4;
	private static final int TYPE_PLAY_AMMO=5;
	private static final int TYPE_PLAY_AMMO_END=6;
	private static final int TYPE_PLAY_PLACE=7;
	private static final int TYPE_PLAY_CLEAR=7;
	
	
	/**
	 * Indexed by helpLevel. Example in the play scene at level 1: TYPE_DELAY waits
	 * HELP_DELAY[HELP_INDEX[1]=0]=0.1s and then advances to level 2. Level 2 is TYPE_PLAY_FIRST,
	 * which shows the first-play callouts.
	 */
	private static final int[] HELP_TYPE={
		TYPE_BUTTON,
		TYPE_DELAY,
		TYPE_PLAY_FIRST,
		TYPE_DELAY,
		TYPE_PLAY_AMMO,
		TYPE_PLAY_AMMO_END,
		TYPE_SAVE,
		TYPE_PLAY_PLACE,
		
		TYPE_BUTTON,
		TYPE_BUTTON,
		TYPE_BUTTON,
		TYPE_BUTTON,
		TYPE_BUTTON,
		TYPE_BUTTON,
		TYPE_DELAY,
		TYPE_BUTTON,
		TYPE_NONE,
		TYPE_NONE,
		TYPE_PLAY_CLEAR,
		TYPE_BUTTON,
		TYPE_NONE,
		TYPE_SAVE,
		TYPE_SAVE,
		TYPE_SAVE,
		TYPE_SAVE
	};
	
	/**
	 * Indexed by helpLevel, giving the row used by that step. Button and place steps read it from
	 * HELP_REGIONS/HELP_TEXT/HELP_TEXT_XY, delay steps from HELP_DELAY, and play steps from the
	 * HELP_PLAY_* tables. Entries are -1 where the step reads no table. Example: level 14 is
	 * TYPE_DELAY with index 3, so it waits HELP_DELAY[3]=1s.
	 */
	private static final int[] HELP_INDEX={
		0,
		0,
		0,
		1,
		4,
		-1,
		-1,
		-1,
		
		1,
		2,
		3,
		4,
		5,
		6,
		3,
		7,
		-1,
		-1,
		8,
		9,
		-1,
		-1
	};
	
	/**
	 * Each row is left, bottom, right, top in the 800x480 layout. This rectangle is left undimmed,
	 * and the finger and circle sit at its centre. Row 0 gives width 248, height 72 and centre
	 * (401,56).
	 */
	private static final float[][] HELP_REGIONS={
		{277, 20, 525, 92}, //D1一个按钮
		{26,23,273,77}, //D2一个按钮
		{518,22,765,78}, //D3一个按钮
		{684, 374, 768, 409}, //D4一个按钮
		{336,193,470,238}, //D5一个按钮
		{33, 419, 128, 462}, //D6一个按钮
		{33, 419, 128, 462}, //D7一个按钮
		{65,164,138,240}, //P-FIRST一个按钮
		{3,9,134, 100}, //P-BUY一个按钮
		{686,105,801,139}, //开始任务
	};
	
	/**
	 * Shares its row with HELP_TEXT_XY, which gives the label's position; the dialog box is drawn
	 * 20px below and to the left of it.
	 */
	private static final String[] HELP_TEXT={
		"Click to play game", 
		"Click to enter the shop", 
		"Click to buy your first weapon", 
		"Click to equip your weapon", 
		"Tap to equip this weapon",
		"Go back to shop",
		"Go back to choose Stage",
		"Click to start your first mission",
		"Press and Move the item to the scene",
		"Tap Start to begin"
	};
	
	private static final int[][] HELP_TEXT_XY={
		{485, 131},
		{240, 116},
		{323, 115},
		{427, 337},
		{463, 283},
		{189, 377},
		{189, 377},
		{160, 272},
		{280, 80},
		{520, 170}
	};
	
	/**
	 * Seconds setHelpDelay waits before moving to the next step.
	 */
	private static final float[] HELP_DELAY={
		0.1f,
		0.1f,
		1f,
		1f
	};
	
	/**
	 * Callout texts for play steps. A step starts at its HELP_INDEX row and stops at the first
	 * null, so each null ends a group. Rows 0-2 belong to the first-play step, row 4 to the ammo
	 * step and row 6 to the grenade hint.
	 */
	private static final String[] HELP_PLAY_TEXT={
		"Fire",
		"Move to adjust aim",
		"Grenade",
		null,
		"Tap to add ammo",
		null,
		"Grenade",
		null
	};
	
	/**
	 * Per callout, x1,y1 is the point the text box is anchored to, and the following pairs are
	 * points the pointer line runs through. Two pairs draw one segment and three pairs draw two
	 * segments.
	 */
	private static final float[][] HELP_PLAY_XY={
		{759,213,759,73},
		{85,213,85,73},
		{525,230,525,145,645,145},
		null,
		{519,350,519,438},
		null,
		{540,130,540,45,660,45},
		null
	};
	
	/**
	 * The first flag places the box to the left of x1, so that point is at its right side; false
	 * places it to the right. The second flag places it above y1 rather than below.
	 */
	private static final boolean[][] HELP_PLAY_TYPE={
		{true,true}, //right, up
		{false, true},
		{true,true},
		null,
		{true, true},
		null,
		{true,true},
		null
	};
	
	/**
	 * Ammo button rectangle as left, bottom, right, top, highlighted by setHelpPlayAmmo.
	 */
	private static final float[] HELP_PLAY_AMMO_REGION={
		532,434,672,468,
	};
	
	/**
	 * Grenade button rectangle, highlighted by showGrenHelp.
	 */
	private static final float[] HELP_PLAY_GREN_REGION={
		601,104,686,192
	};
	
	private TextureAtlas uiAtlas;
	private TextureAtlas otherAtlas;
	private BitmapFont font24;
	private Label.LabelStyle style24_w;
	
	/**
	 * Pulsing ring drawn over the highlighted target.
	 */
	private SpriteActor circle;
	/**
	 * Eight dimming rectangles that tile the 800x480 screen around a rectangular hole.
	 */
	private SpriteActor[] fillRegions;
	/**
	 * Full-screen 800x480 actor: a dark veil in the play intro, or a sprite-less, touch-catching
	 * cover when built by initUIHelp.
	 */
	private SpriteActor fullRegion;
	private SpriteActor finger;
	/**
	 * Hand used for drag and QTE hints; replaced each time setHelpQTE runs.
	 */
	private SpriteActor fingerMove;
	/**
	 * The current text and its box; setHelpButton removes the previous pair before building a new
	 * one.
	 */
	private Label label;
	private Image dialog;
	private TierQTE tier;
	private LabelCache labelCache;
	
	private BaseScene scene;
	/**
	 * Current tutorial step, kept equal to the value written to DataProfile on every advance;
	 * indexes HELP_TYPE and HELP_INDEX.
	 */
	private int helpLevel;

	/**
	 * Armed means the grenade hint may still appear in this play scene; grenHelping means it has
	 * already started.
	 */
	private boolean grenHelpOn=false;
	private boolean grenHelping=false;

	/**
	 * fillRegions must exist before initHelp, because the init methods fill its eight slots.
	 */
	public Help(BaseScene scene) {
		this.fillRegions=new SpriteActor[8];
		this.scene=scene;
		this.helpLevel=DataProfile.getProfile().getHelpLevel();
		initHelp();
	}
	
	/**
	 * Each branch handles only the steps that begin in that scene type; any other level leaves the
	 * group empty.
	 */
	private void initHelp() {
		if(scene instanceof SceneMain) {
			if(helpLevel==0) {
				initUIAtlas();
				this.initUIHelp();
				this.setLevel();
			} else if(helpLevel==7) {
				// Main scene at level 7 means the demo is over: restore the starting profile, then
				// advance to 8 and save.
				cancelDemoLevel();
				saveHelpLevel();
			}
		} else if(scene instanceof ScenePlay) {
			if(helpLevel==1) {
				this.initPlayAtlas();
				this.initPlayHelp();
				this.setLevel();
			} else if(helpLevel==18) {
				this.initPlayAtlas();
				this.initUIHelp();
				this.initPlayPlace();
				this.setLevel();
			} else if(helpLevel==21||helpLevel==23) {
				// Levels 21 and 23 need only the atlas here, because setHelpQTE later creates the
				// hand sprite from uiAtlas.
				this.initPlayAtlas();
			}
			// Runs for every play scene, whatever the tutorial step.
			initGrenadeHelp();
		} else if(scene instanceof SceneStage) {
			if(helpLevel==8) {
				clearGunData();
				initUIAtlas();
				this.initUIHelp();
				this.setLevel();
			}
		} else if(scene instanceof SceneShop) {
			if(helpLevel==9||helpLevel==13) {
				initUIAtlas();
				this.initUIHelp();
				this.setLevel();
			}
		} else if(scene instanceof SceneEquip) {
			if(helpLevel==11) {
				initUIAtlas();
				this.initUIHelp();
				this.setLevel();
			}
		} else if(scene instanceof SceneLevel) {
			if(helpLevel==14) {
				initUIAtlas();
				this.initUIHelp();
				this.setLevel();
			}
		}
	}
	
	private void initUIAtlas() {
		uiAtlas=Director.getAssetManager().get("ui.pack", TextureAtlas.class);
		font24=AnimationCache.getCache().font_1_24;
		style24_w=new Label.LabelStyle(font24, Color.WHITE);
	}
	
	private void initPlayAtlas() {
		AssetManager am=Director.getAssetManager();
		uiAtlas=am.get("uiOver.pack", TextureAtlas.class);
		// other.pack supplies the helpLine sprites used by putDialog's pointer lines.
		otherAtlas=am.get("other.pack", TextureAtlas.class);
		font24=AnimationCache.getCache().font_1_24;
		style24_w=new Label.LabelStyle(font24, Color.WHITE);
	}
	
	/**
	 * Actors are added in draw order, so the circle and finger appear above the dimming
	 * rectangles.
	 */
	private void initUIHelp() {
		for(int i=0;i<fillRegions.length;i++) {
			fillRegions[i]=new SpriteActor(uiAtlas.createSprite("black"));
			this.fillRegions[i].getColor().a=0.6f;
			this.addActor(fillRegions[i]);
		}
		// Built without a sprite, so it shows nothing but still covers the full screen.
		fullRegion=new SpriteActor();
		fullRegion.setSize(800, 480);
		this.addActor(fullRegion);
		
		circle=new SpriteActor(uiAtlas.createSprite("helpCircle"));
		circle.setAnchorPoint(0.5f, 0.5f);
		circle.setTouchable(Touchable.disabled);
		// Each 0.6s cycle grows the ring to 1.4x while fading it out, then snaps it back to full
		// size and opacity.
		SequenceAction sa_circle=Actions.sequence(Actions.parallel(Actions.scaleTo(1.4f, 1.4f, 0.6f), Actions.alpha(0, 0.6f)),
				Actions.parallel(Actions.scaleTo(1, 1, 0), Actions.alpha(1, 0)));
		
		
		circle.addAction(Actions.repeat(RepeatAction.FOREVER, sa_circle));
		this.addActor(circle);
		finger=new SpriteActor(uiAtlas.createSprite("helpHand"));
		finger.setAnchorPoint(0.2f, 0.89506173f);
		finger.setTouchable(Touchable.disabled);
		// Pulses the hand between 0.9x and 1x every 0.6s.
		finger.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.3f), 
				Actions.scaleTo(1, 1, 0.3f))));
		this.addActor(finger);
	}
	
	private void initPlayHelp() {
		// Added before the rectangles and the hand so it is drawn beneath them, dimming the whole
		// screen.
		fullRegion=new SpriteActor(uiAtlas.createSprite("black"));
		fullRegion.setSize(800, 480);
		fullRegion.getColor().a=0.6f;
		this.addActor(fullRegion);

		for(int i=0;i<fillRegions.length;i++) {
			fillRegions[i]=new SpriteActor(uiAtlas.createSprite("black"));
			this.fillRegions[i].getColor().a=0.6f;
			this.addActor(fillRegions[i]);
		}

		circle=new SpriteActor(uiAtlas.createSprite("helpCircle"));
		circle.setAnchorPoint(0.5f, 0.5f);
		circle.setTouchable(Touchable.disabled);
		SequenceAction sa_circle=Actions.sequence(Actions.parallel(Actions.scaleTo(1.4f, 1.4f, 0.6f), Actions.alpha(0, 0.6f)),
				Actions.parallel(Actions.scaleTo(1, 1, 0), Actions.alpha(1, 0)));
		circle.addAction(Actions.repeat(RepeatAction.FOREVER, sa_circle));
		this.addActor(circle);
		
		finger=new SpriteActor(uiAtlas.createSprite("helpHand"));
		finger.setAnchorPoint(0.2f, 0.89506173f);
		finger.setTouchable(Touchable.disabled);
		finger.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.3f), 
				Actions.scaleTo(1, 1, 0.3f))));
		this.addActor(finger);
		
		// Back is disabled until the player touches the intro veil in setHelpPlay.
		scene.setBackable(false);
		
	}
	
	private void initPlayPlace() {
		this.fingerMove=new SpriteActor(uiAtlas.createSprite("helpHand"));
		fingerMove.setAnchorPoint(0.2f, 0.89506173f);
		fingerMove.setTouchable(Touchable.disabled);
		fingerMove.setVisible(false);
		fingerMove.setRotation(45);
		// The hand jumps to (71,52), inside HELP_REGIONS row 8, and slides to (400,206) over 1s,
		// showing a drag into the scene. It stays hidden until setPlaceItem shows it.
		fingerMove.addAction(Actions.repeat(RepeatAction.FOREVER, 
				Actions.sequence(Actions.moveTo(71, 52,0), Actions.moveTo(400, 206, 1))));
		this.addActor(fingerMove);
	}
	
	/**
	 * Advances one step and stores it with setHelpLevel, not setHelpLevelAndSave, and does not
	 * call setLevel.
	 */
	private void nextLevel() {
		this.helpLevel++;
		DataProfile.getProfile().setHelpLevel(helpLevel);
	}
	/**
	 * Advances only if the tutorial is at the step the caller expects, so a repeated call after
	 * the advance does nothing.
	 */
	public void nextLevel(int level) {
		if(this.helpLevel==level) {
			this.nextLevel();
		}
	}
	
	/**
	 * Advances and shows the new step at once, which lets delay steps chain into the next step.
	 */
	private void setNextLevel() {
		this.nextLevel(); 
		this.setLevel();
	}
	public void setNextLevel(int level) {
		if(this.helpLevel==level) {
			this.nextLevel();
			this.setLevel();
		}
	}
	
	/**
	 * Advances and persists with setHelpLevelAndSave without calling setLevel. For example, level
	 * 6 (TYPE_SAVE) stores 7, which SceneMain's initHelp picks up later.
	 */
	private void saveHelpLevel() {
		this.helpLevel++;
		DataProfile.getProfile().setHelpLevelAndSave(helpLevel);
	}
	public void saveHelpLevel(int level) { 
		if(this.helpLevel==level) {
			this.helpLevel++;
			DataProfile.getProfile().setHelpLevelAndSave(helpLevel);
		}
	}
	
	/**
	 * TYPE_PLAY_AMMO_END has no branch, so reaching that step shows nothing new.
	 */
	private void setLevel() {
		final int type=HELP_TYPE[helpLevel];
		if(type==TYPE_BUTTON) {
			setHelpButton();
		} else if(type==TYPE_DELAY) {
			setHelpDelay();
		} else if(type==TYPE_NONE) {
			this.setHelpNone();
		} else if(type==TYPE_PLAY_FIRST) {
			this.setHelpPlay();
		} else if(type==TYPE_PLAY_AMMO) {
			this.setHelpPlayAmmo();
		} else if(type==TYPE_SAVE) {
			saveHelpLevel();
		} else if(type==TYPE_PLAY_PLACE) {
			this.setPlaceItem();
		}
	}
	
	//设置提示，按下按钮
	private void setHelpButton() {
		// Previous text, box and moving hand are removed so only one prompt is on screen.
		final int index=HELP_INDEX[helpLevel];
		scene.setBackable(false);
		if(label!=null) {
			label.remove();
		}
		if(dialog!=null) {
			dialog.remove();
		}
		if(fingerMove!=null) {
			fingerMove.remove();
		}
		float left=HELP_REGIONS[index][0];
		float bottom=HELP_REGIONS[index][1];
		float right=HELP_REGIONS[index][2];
		float top=HELP_REGIONS[index][3];
		float width=right-left;
		float height=top-bottom;
		// The rectangles form a 3x3 grid minus its centre. With row 0 {277,20,525,92}: [0] is
		// (0,0,277,20), [4] is (525,20,275,72) and [7] is (525,92,275,388).
		fillRegions[0].setBounds(0, 0, left, bottom);
		fillRegions[1].setBounds(left, 0, width, bottom);
		fillRegions[2].setBounds(right, 0, 800-right, bottom);
		fillRegions[3].setBounds(0, bottom, left, height);
		fillRegions[4].setBounds(right, bottom, 800-right, height);
		fillRegions[5].setBounds(0, top, left, 480-top);
		fillRegions[6].setBounds(left, top, width, 480-top);
		fillRegions[7].setBounds(right, top, 800-right, 480-top);
		// Hidden so the full-screen actor does not cover the hole around the button.
		fullRegion.setVisible(false);
		final float x=left+(width/2), y=bottom+(height/2);
		finger.setPosition(x, y);
		finger.setVisible(true);
		circle.setPosition(x, y);
		circle.setVisible(true);

		this.label=new Label(HELP_TEXT[index], style24_w);
		label.setPosition(HELP_TEXT_XY[index][0], HELP_TEXT_XY[index][1]);
		// The nine-patch has 20px borders and its middle is sized to the text, so the box reaches
		// 20px past the label on every side; hence the -20 offset.
		NinePatch np=new NinePatch(uiAtlas.createSprite("helpDialog"), 20, 20, 20, 20);
		np.setMiddleWidth(label.getPrefWidth());
		np.setMiddleHeight(label.getPrefHeight());
		this.dialog=new Image(np);
		dialog.setPosition(HELP_TEXT_XY[index][0]-20, HELP_TEXT_XY[index][1]-20);
		this.addActor(dialog);
		this.addActor(label);
	}
	private void setHelpDelay() {
		final int index=HELP_INDEX[helpLevel];
		// The advance is queued as an action on this group and fires after HELP_DELAY[index]
		// seconds.
		this.addAction(Actions.sequence(Actions.delay(HELP_DELAY[index]),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						setNextLevel();
					}
				})));
		if(finger!=null) {
			finger.setVisible(false);
		}
		if(this.circle!=null) {
			circle.setVisible(false);
		}
		// Each part is null-checked, so this runs whether or not the overlay actors were built.
		// The rectangles collapse to zero size.
		if(fillRegions!=null) {
			for(int i=0;i<8;i++) {
				fillRegions[i].setBounds(0, 0, 0, 0);
			}
		}
		// Shown at alpha 0 with its listeners cleared, which drops any tap handler setHelpPlay had
		// added.
		if(fullRegion!=null) {
			fullRegion.setVisible(true);
			fullRegion.clearListeners();
			fullRegion.getColor().a=0;
		}
		scene.setBackable(false);
	}
	/**
	 * Hides the overlay and re-enables back. The tutorial waits at this step until a public method
	 * such as startLevel advances it.
	 */
	private void setHelpNone() {
		this.setVisible(false);
		scene.setBackable(true);
	}
	
	private void setHelpPlay() {
		((ScenePlay)scene).root.setPause(true);
		fullRegion.setVisible(true);
		fullRegion.getColor().a=0.6f;
		// A touch anywhere resumes play and hides the overlay but leaves helpLevel unchanged;
		// buyAmmo or endDemo advances it.
		fullRegion.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				((ScenePlay)scene).root.setPause(false);
				scene.setBackable(true);
				setVisible(false);
				return true;
			}
		});
		
		if(circle!=null) {
			circle.setVisible(false);
		}
		if(finger!=null) {
			finger.setVisible(false);
		}
		labelCache=new LabelCache();
		// At level 2 this starts at row 0 and stops at the null in row 3, drawing Fire, Move to
		// adjust aim and Grenade.
		for(int i=HELP_INDEX[helpLevel];HELP_PLAY_TEXT[i]!=null;i++) {
			putDialog(i);
		}
		this.addActor(labelCache);
	}
	private void setHelpPlayAmmo() {
		((ScenePlay)scene).root.setPause(true);
		scene.setBackable(false);
		// Removes everything, including the intro callouts and the veil, then re-adds only the
		// hole rectangles, the hand, the circle and the new label.
		this.clearChildren();
		
		// Hole around the ammo button: width 140, height 34, centre (602,451).
		float left=HELP_PLAY_AMMO_REGION[0];
		float bottom=HELP_PLAY_AMMO_REGION[1];
		float right=HELP_PLAY_AMMO_REGION[2];
		float top=HELP_PLAY_AMMO_REGION[3];
		float width=right-left;
		float height=top-bottom;
		fillRegions[0].setBounds(0, 0, left, bottom);
		fillRegions[1].setBounds(left, 0, width, bottom);
		fillRegions[2].setBounds(right, 0, 800-right, bottom);
		fillRegions[3].setBounds(0, bottom, left, height);
		fillRegions[4].setBounds(right, bottom, 800-right, height);
		fillRegions[5].setBounds(0, top, left, 480-top);
		fillRegions[6].setBounds(left, top, width, 480-top);
		fillRegions[7].setBounds(right, top, 800-right, 480-top);
		for(int i=0;i<fillRegions.length;i++) {
			this.addActor(fillRegions[i]);
		}
		final float x=left+(width/2), y=bottom+(height/2);
		finger.setPosition(x, y);
		finger.setVisible(true);
		this.addActor(finger);
		circle.setPosition(x, y);
		circle.setVisible(true);
		this.addActor(circle);
		
		labelCache=new LabelCache();
		labelCache.setTouchable(Touchable.disabled);
		for(int i=HELP_INDEX[helpLevel];HELP_PLAY_TEXT[i]!=null;i++) {
			putLabel(i);
		}
		this.addActor(labelCache);
		// Shown again because a touch on the intro veil had hidden the group.
		this.setVisible(true);
	}
	
	private void setPlaceItem() {
		// At level 18 the index is 8: hole {3,9,134,100} around the item, with the text Press and
		// Move the item to the scene.
		final int index=HELP_INDEX[helpLevel];
		scene.setBackable(false);
		float left=HELP_REGIONS[index][0];
		float bottom=HELP_REGIONS[index][1];
		float right=HELP_REGIONS[index][2];
		float top=HELP_REGIONS[index][3];
		float width=right-left;
		float height=top-bottom;
		fillRegions[0].setBounds(0, 0, left, bottom);
		fillRegions[1].setBounds(left, 0, width, bottom);
		fillRegions[2].setBounds(right, 0, 800-right, bottom);
		fillRegions[3].setBounds(0, bottom, left, height);
		fillRegions[4].setBounds(right, bottom, 800-right, height);
		fillRegions[5].setBounds(0, top, left, 480-top);
		fillRegions[6].setBounds(left, top, width, 480-top);
		fillRegions[7].setBounds(right, top, 800-right, 480-top);
		fullRegion.setVisible(false);
		// Only the sliding hand is shown, because this step asks for a drag rather than a tap.
		finger.setVisible(false);
		circle.setVisible(false);
		fingerMove.setVisible(true);
		this.label=new Label(HELP_TEXT[index], style24_w);
		label.setPosition(HELP_TEXT_XY[index][0], HELP_TEXT_XY[index][1]);
		NinePatch np=new NinePatch(uiAtlas.createSprite("helpDialog"), 20, 20, 20, 20);
		np.setMiddleWidth(label.getPrefWidth());
		np.setMiddleHeight(label.getPrefHeight());
		this.dialog=new Image(np);
		dialog.setPosition(HELP_TEXT_XY[index][0]-20, HELP_TEXT_XY[index][1]-20);
		this.addActor(dialog);
		this.addActor(label);
		
	}
	
	/**
	 * Does nothing unless the tutorial is at the given level. uiAtlas must already be loaded,
	 * which initHelp does for levels 21 and 23.
	 */
	public void setHelpQTE(TierQTE tier, final int level) {
		if(this.helpLevel!=level) { return; }
		this.tier=tier;
		fingerMove=new SpriteActor(uiAtlas.createSprite("helpHand"));
		fingerMove.setAnchorPoint(0.2f, 0.89506173f);
		fingerMove.setTouchable(Touchable.disabled);
		fingerMove.setVisible(true);
		fingerMove.setRotation(45);
		if(helpLevel==21) {
			// At level 21 the hand slides between (344,163) and (519,299), taking 1.2s per round
			// trip. Other levels pulse it at the screen centre.
			fingerMove.setPosition(344, 163);
			fingerMove.addAction(Actions.repeat(RepeatAction.FOREVER, 
					Actions.sequence(Actions.moveTo(519, 299,0.6f), Actions.moveTo(344, 163, 0.6f))));
		} else {
			fingerMove.setPosition(400, 240);
			fingerMove.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.3f), 
					Actions.scaleTo(1, 1, 0.3f))));
		}
		
		this.addActor(fingerMove);
		
		// Stops the tier's timing after 0.1s so the QTE waits while the hint is shown.
		this.addAction(Actions.sequence(Actions.delay(0.1f), Actions.run(new Runnable() {
			public void run() {
				Help.this.tier.stopTiming();
			}
		})));
	}
	/**
	 * Resumes timing, hides the overlay and advances. For example, 21 becomes 22 (TYPE_SAVE),
	 * which stores 23.
	 */
	public void endHelpQTE(int level) {
		if(this.helpLevel!=level) { return; }
		this.tier.resumeTiming();
		this.setVisible(false);
		setNextLevel();
	}
	
	/**
	 * Acts only on levels up to 5, the first-play steps.
	 */
	public void buyAmmo() {
		if(helpLevel>5) return;
		final int type=HELP_TYPE[helpLevel];
		// At the ammo prompt (level 4): resume play, hide the overlay and advance to 5.
		if(type==TYPE_PLAY_AMMO) {
			((ScenePlay)scene).root.setPause(false);
			scene.setBackable(true);
			setVisible(false);
			nextLevel();
		} else if(type==TYPE_PLAY_FIRST) {
			this.helpLevel=4;
			nextLevel();
		}
	}
	
	/**
	 * From any level up to 5, forces 5 and then 6. setLevel then runs TYPE_SAVE, which stores 7
	 * for the main scene to handle.
	 */
	public void endDemo() {
		if(helpLevel<=5) {
			this.helpLevel=5;
			nextLevel();
			setLevel();
		}
	}
	
	private void putDialog(int index) {
		float x1=HELP_PLAY_XY[index][0];
		float y1=HELP_PLAY_XY[index][1];
		float x2=HELP_PLAY_XY[index][2];
		float y2=HELP_PLAY_XY[index][3];
		float x3=0,y3=0;
		// Number of x,y pairs; three pairs supply the second line point x3,y3.
		int length=HELP_PLAY_XY[index].length/2;
		if(length==3) {
			x3=HELP_PLAY_XY[index][4];
			y3=HELP_PLAY_XY[index][5];
		}
		boolean right=HELP_PLAY_TYPE[index][0];
		boolean up=HELP_PLAY_TYPE[index][1];
		Label label=new CachedLabel(HELP_PLAY_TEXT[index], style24_w, labelCache);
		label.setTouchable(Touchable.disabled);
		this.addActor(label);
		final float gap=10,ho=20,vo=20;
		// Middle width is the text width plus 20, so with the 20px borders the box ends up 30px
		// past each end of the label.
		float width=label.getPrefWidth()+ho*2-ho;
		float height=label.getPrefHeight()+vo-8;
		if(right) {
			label.setX(x1-label.getPrefWidth()-gap);
		} else {
			label.setX(x1+gap+1);
		}
		if(up) {
			label.setY(y1+8);
		} else {
			label.setY(y1-height+8-3);
		}

		NinePatch np=new NinePatch(uiAtlas.createSprite("helpDialog"), 20, 20, 20, 20);
		np.setMiddleWidth(width);
		np.setMiddleHeight(height);
		Image dialog=new Image(np);
		
		if(right) {
			// When the box sits left of x1, its right edge lands at x1-21, which is 11px right of
			// where the label ends.
			dialog.setX(x1+ho-ho*2-width);
		} else {
			dialog.setX(x1-ho+1);
		}
		if(up) {
			dialog.setY(y1-vo);
		} else {
			dialog.setY(y1-height-vo-3);
		}
		dialog.setTouchable(Touchable.disabled);
		this.addActor(dialog);
		
		// The line group is placed at the end point and rotated by acos(dy/distance) in degrees.
		// Row 0, from (759,213) to (759,73): distance 140, angle 0, and the middle is 140-9-7=124.
		if(HELP_PLAY_XY[index].length/2==2) {
			float x4=x1-x2;
			float y4=y1-y2;
			double distance=Math.sqrt(x4*x4+y4*y4);
			double angle=Math.acos(y4/distance)*180/Math.PI;
			NinePatch np1=new NinePatch(otherAtlas.createSprite("helpLine", 0), 0,0,18,14);
			np1.setMiddleHeight((float)distance-9-7);
			Image img=new Image(np1);
			img.setPosition(-9, -7);
			Group gg=new Group();
			gg.setPosition(x2, y2);
			gg.setRotation((float)angle);
			gg.addActor(img);
			gg.setTouchable(Touchable.disabled);
			this.addActor(gg);
		} else if(HELP_PLAY_XY[index].length/2==3) {
			float x4=x1-x2;
			float y4=y1-y2;
			double distance=Math.sqrt(x4*x4+y4*y4);
			double angle=Math.acos(y4/distance)*180/Math.PI;
			NinePatch np1=new NinePatch(otherAtlas.createSprite("helpLine", 1), 0,0,18,16);
			np1.setMiddleHeight((float)distance-9-8);
			Image img=new Image(np1);
			img.setPosition(-9, -8);
			Group gg=new Group();
			gg.setPosition(x2, y2);
			gg.setRotation((float)angle);
			gg.addActor(img);
			gg.setTouchable(Touchable.disabled);
			this.addActor(gg);
			
			x4=x2-x3;
			y4=y2-y3;
			distance=Math.sqrt(x4*x4+y4*y4);
			angle=Math.acos(y4/distance)*180/Math.PI;
			np1=new NinePatch(otherAtlas.createSprite("helpLine", 2), 0,0,16,14);
			np1.setMiddleHeight((float)distance-8-7);
			img=new Image(np1);
			img.setPosition(-8, -7);
			gg=new Group();
			gg.setPosition(x3, y3);
			gg.setRotation((float)angle);
			gg.addActor(img);
			gg.setTouchable(Touchable.disabled);
			this.addActor(gg);
		}
	}
	
	
	/**
	 * Same text box layout as putDialog without pointer lines; used where the hand and circle
	 * already mark the target.
	 */
	private void putLabel(int index) {
		float x1=HELP_PLAY_XY[index][0];
		float y1=HELP_PLAY_XY[index][1];
		boolean right=HELP_PLAY_TYPE[index][0];
		boolean up=HELP_PLAY_TYPE[index][1];
		Label label=new CachedLabel(HELP_PLAY_TEXT[index], style24_w, labelCache);
		label.setTouchable(Touchable.disabled);
		this.addActor(label);
		float gap=10,ho=20,vo=20;
		float width=label.getPrefWidth()+ho*2-ho;
		float height=label.getPrefHeight()+vo-8;
		if(right) {
			label.setX(x1-label.getPrefWidth()-gap);
		} else {
			label.setX(x1+gap+1);
		}
		if(up) {
			label.setY(y1+8);
		} else {
			label.setY(y1-height+8-3);
		}

		NinePatch np=new NinePatch(uiAtlas.createSprite("helpDialog"), 20, 20, 20, 20);
		np.setMiddleWidth(width);
		np.setMiddleHeight(height);
		Image dialog=new Image(np);
		
		if(right) {
			dialog.setX(x1+ho-ho*2-width);
		} else {
			dialog.setX(x1-ho+1);
		}
		if(up) {
			dialog.setY(y1-vo);
		} else {
			dialog.setY(y1-height-vo-3);
		}
		dialog.setTouchable(Touchable.disabled);
		this.addActor(dialog);
	}
	
	public boolean needDemoLevel() {
		// True only before any tutorial step has been taken.
		return helpLevel==0;
	}
	
	/**
	 * Puts the profile into a demo state: 2000 money, one grenade, gun 1 with its bullets cleared
	 * and then 0.5 added as the major gun, and the demo level as current. No save call is made
	 * here.
	 */
	public void setDemoLevel() {
		DataProfile.getProfile().clearMoney();
		DataProfile.getProfile().increaseMoney(2000);
		DataProfile.getProfile().clearGrenade();
		DataProfile.getProfile().addGrenadeNum(1);
		DataGun dg=DataGun.getGun(1);
		dg.clearBullet();
		dg.addBulletNumber(0.5f);
		DataProfile.getProfile().setMajorGun(dg);
		DataLevel.Level level=DataLevel.getData().getDemoLevel();
		DataUI.getInstance().setCurLevel(level);
	}
	/**
	 * Restores the initial money and one grenade, saving reward and bullets, and clears the major
	 * gun and the current level.
	 */
	private void cancelDemoLevel() {
		DataProfile.getProfile().clearMoney();
		DataProfile.getProfile().increaseMoney(DataProfile.INITIAL_MONEY);
		DataProfile.getProfile().clearGrenade();
		DataProfile.getProfile().addGrenadeNum(1);
		DataProfile.getProfile().saveReward();
		
		DataGun dg=DataGun.getGun(1);
		dg.clearBullet();
		DataProfile.getProfile().saveBullet();
		DataProfile.getProfile().setMajorGun(null);
		
		DataUI.getInstance().setCurLevel(null);
	}
	/**
	 * Run on the stage scene at level 8: restore the initial money and reset gun 0.
	 */
	private void clearGunData() {
		DataProfile.getProfile().clearMoney();
		DataProfile.getProfile().increaseMoney(DataProfile.INITIAL_MONEY);
		DataGun.getGun(0).resetGun();
		DataProfile.getProfile().setMajorGun(null);
	}
	
	public void finishLevel() {
		if(DataUI.getInstance().getCurLevelSet().getIndex()!=0) return;
		int level=DataUI.getInstance().getCurLevel().index;
	}
	
	/**
	 * Applies only to level set 0, level index 1, at step 17. It grants two of item 0 and advances
	 * to 18 without setLevel, so the next play scene builds the placement hint.
	 */
	public void startLevel() {
		if(DataUI.getInstance().getCurLevelSet().getIndex()!=0) return;
		int level=DataUI.getInstance().getCurLevel().index;
		if(level==1) {
			if(this.helpLevel==17) {
				DataItem item=DataItem.getItem(0);
				item.increaseAmount();
				item.increaseAmount();
				DataProfile.getProfile().setDataItem(0, item);
				this.nextLevel(17);
			}
		}
	}
	
	public boolean allowDaily() {
		// Daily is unlocked from step 14 and selling from step 16.
		return helpLevel>=14;
	}
	public boolean allowSell() {
		return helpLevel>=16;
	}
	
	private void initGrenadeHelp() {
		DataLevel.LevelSet set=DataUI.getInstance().getCurLevelSet();
		DataLevel.Level level=DataUI.getInstance().getCurLevel();
		// Armed only for level set 0, level 2, when that level is not a demo, no grenade has been
		// used yet and at least one grenade is held.
		if(set.getIndex()==0&&level.index==2) {
			if(!level.demo) {
				if(!DataProfile.getProfile().getGrenUsed()) {
					if(DataProfile.getProfile().getGrenadeNum()>0) {
						grenHelpOn=true;
					} else {
						grenHelpOn=false;
					}
				} else {
					grenHelpOn=false;
				}
			} else {
				grenHelpOn=false;
			}
		} else {
			grenHelpOn=false;
		}
		if(grenHelpOn) {
			// Builds the overlay now but keeps it hidden until updateTime starts the hint.
			initPlayAtlas();
			initUIHelp();
			this.setVisible(false);
		}
	}
	
	/**
	 * Throwing always disarms the hint; if it is on screen, play resumes first.
	 */
	public void throwGrenade() {
		if(!grenHelping) {
			grenHelpOn=false;
		} else {
			endGrenHelp();
			grenHelpOn=false;
			grenHelping=false;
		}
	}
	public void updateTime(float time) {
		if(!grenHelpOn) return;
		if(grenHelping) return;
		// Starts once time passes 22.5, and grenHelping blocks any repeat.
		if(time>22.5) {
			this.startGrenHelp();
			grenHelping=true;
		}
	}
	
	private void startGrenHelp() {
		// Blocks touches on the whole stage and cancels any touch in progress while the world
		// moves.
		scene.getStage().getRoot().setTouchable(Touchable.disabled);
		scene.getStage().cancelTouchFocus();
		scene.setBackable(false);
		((ScenePlay)scene).tierWorld.setFastMoveTo1(1500, 420);
		this.setVisible(true);
		// Only the sprite-less full-screen cover stays for 0.8s, after which showGrenHelp draws
		// the highlight.
		this.clearChildren();
		this.addActor(fullRegion);
		this.addAction(Actions.sequence(Actions.delay(0.8f), 
				Actions.run(new Runnable() {
					public void run() {
						showGrenHelp();
					}
				})));
	}
	private void endGrenHelp() {
		((ScenePlay)scene).root.setPause(false);
		scene.setBackable(true);
		this.setVisible(false);
	}
	/**
	 * Pauses play and restores stage touch, so the player can reach the grenade button through the
	 * hole.
	 */
	private void showGrenHelp() {
		((ScenePlay)scene).root.setPause(true);
		scene.getStage().getRoot().setTouchable(Touchable.enabled);
		this.clearChildren();
		
		// Hole around the grenade button: width 85, height 88, centre (643.5,148).
		float left=HELP_PLAY_GREN_REGION[0];
		float bottom=HELP_PLAY_GREN_REGION[1];
		float right=HELP_PLAY_GREN_REGION[2];
		float top=HELP_PLAY_GREN_REGION[3];
		float width=right-left;
		float height=top-bottom;
		fillRegions[0].setBounds(0, 0, left, bottom);
		fillRegions[1].setBounds(left, 0, width, bottom);
		fillRegions[2].setBounds(right, 0, 800-right, bottom);
		fillRegions[3].setBounds(0, bottom, left, height);
		fillRegions[4].setBounds(right, bottom, 800-right, height);
		fillRegions[5].setBounds(0, top, left, 480-top);
		fillRegions[6].setBounds(left, top, width, 480-top);
		fillRegions[7].setBounds(right, top, 800-right, 480-top);
		for(int i=0;i<fillRegions.length;i++) {
			this.addActor(fillRegions[i]);
		}
		final float x=left+(width/2), y=bottom+(height/2);
		finger.setPosition(x, y);
		finger.setVisible(true);
		this.addActor(finger);
		circle.setPosition(x, y);
		circle.setVisible(true);
		this.addActor(circle);
		
		labelCache=new LabelCache();
		labelCache.setTouchable(Touchable.disabled);
		// Starts at row 6 and stops at the null in row 7, so only the Grenade label is drawn,
		// anchored at (540,130).
		for(int i=6;HELP_PLAY_TEXT[i]!=null;i++) {
			putLabel(i);
		}
		this.addActor(labelCache);
	}
	
}
