/*
 * Builds the main menu scene. It holds a background, three large buttons, a settings button, and
 * four overlay dialogs: settings, two exit confirmations and a daily bonus. The constructor loads
 * atlases and fonts, builds the stage, may open the daily-bonus dialog, and may call
 * Doodle.showFullScreenSmall. Each dialog shows and hides itself with scale and alpha actions.
 * While a dialog is up it makes the shared full-screen underDialog actor touchable, so the menu
 * buttons beneath it cannot be hit. The back key closes the topmost visible dialog or opens an
 * exit dialog. Volume and mute changes go through DataSoundManager and are saved when the settings
 * dialog closes.
 */
package com.draveno.zombie.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.draveno.zombie.Doodle;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.ButtonA;
import com.draveno.zombie.base.ButtonB;
import com.draveno.zombie.base.ButtonD;
import com.draveno.zombie.base.ClickListener;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.bit.Help;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.director.TransformScene;

public class SceneMain extends BaseScene {
	
	/**
	 * atlas1 supplies the background, atlas2 the shared UI sprites, and atlas3 the exit-frame and
	 * daily-bonus sprites; all are fetched already loaded from the Director's AssetManager.
	 */
	private TextureAtlas atlas1, atlas2, atlas3;
	
	private BitmapFont font32, font24, font20, font16;

	private DialogSetting dialogSetting;
	private DialogExit dialogExit;
	private DialogExit2 dialogExit2;
	private DialogDaily dialogDaily;

	//under
	private Actor underDialog;
	
	//back
	private InputListener backListener = new InputListener(){
		// Only Back and Backspace are acted on, and only when the profile's help level is not 0.
		// The dialogs are checked in a fixed order and only the first visible one is closed. If
		// none is visible, the DialogExit2 confirmation opens. The alpha test means a dialog
		// closes only after its fade-in has reached full opacity. Returning true marks every key
		// event as handled.
		public boolean keyDown(InputEvent event, int keycode) {
			if (keycode == Keys.BACK || keycode == Keys.BACKSPACE) {
				if (DataProfile.getProfile().getHelpLevel() != 0) {
					if (dialogExit.isVisible()) {
						dialogExit.removeDialog();
					} else if (dialogExit2.isVisible()) {
						if (dialogExit2.getColor().a > 0.999f) {
							dialogExit2.removeDialog();
						}
					} else if (dialogSetting.isVisible()) {
						if (dialogSetting.getColor().a > 0.999f) {
							dialogSetting.removeDialog();
						}
					} else if (dialogDaily.isVisible()) {
						if (dialogDaily.getColor().a > 0.999f) {
							dialogDaily.removeDialog();
						}
					} else {
						dialogExit2.addDialog();
					}
				}
				// Cancels touch focus on every back press, so a button held down at that moment
				// gets no click.
				stage.cancelTouchFocus();
			}
			return true;
		}
	};
	
	private Help help;

	/**
	 * Order matters here: initDaily reads help and dialogDaily, and both are created inside
	 * initStage.
	 */
	public SceneMain() {
		initAtlas();
		initStage();
		initDaily();
		initFullScreenSmallMain();
	}
	
	private void initAtlas() {
		AssetManager assetmanager = Director.getAssetManager();
		atlas1 = assetmanager.get("background1", TextureAtlas.class);
		atlas2 = assetmanager.get("ui.pack", TextureAtlas.class);
		atlas3 = assetmanager.get("uiSpin.pack", TextureAtlas.class);
		
		AnimationCache cache = AnimationCache.getCache();
		font32 = cache.font_1_32;
		font24 = cache.font_1_24;
		font20 = cache.font_1_20;
		font16 = cache.font_1_16;
	}
	
	private void initStage() {
		// Starts the UI music before any actor is built.
		DataSoundManager.playUIMusic();
		
		SpriteActor bar = new SpriteActor(atlas1.createSprite("background"));
		stage.addActor(bar);
		
		ButtonA moreGame = new ButtonA(atlas2.createSprite("buttonLeft", 0),
				atlas2.createSprite("titleMoreGame"),
				atlas2.createSprite("buttonLeft", 1), null) {
			public void clicked() {
				Doodle.showMoreGame();
				DataSoundManager.getData().playSound(0);
			}
		};
		// Each ButtonA gets 30 extra height, which enlarges its touch area beyond the sprite.
		moreGame.addHeight(30);
		moreGame.setPosition(150, 50);
		stage.addActor(moreGame);
		
		ButtonA play = new ButtonA(atlas2.createSprite("buttonCenter", 0),
				atlas2.createSprite("titlePlay", 1),
				atlas2.createSprite("buttonCenter", 1),
				atlas2.createSprite("buttonCenter", 1)) {
			public void clicked() {
				play();
				DataSoundManager.getData().playSound(0);
			}
		};
		play.addHeight(30);
		play.setPosition(400, 57);
		// Nudges the Play title 2 units down inside its button.
		play.getTitle().setPosition(0, -2);
		stage.addActor(play);
		
		ButtonA rate = new ButtonA(atlas2.createSprite("buttonRight"),
				atlas2.createSprite("titleRate"),
				null,
				atlas2.createSprite("buttonLeft", 1)) {
			public void clicked() {
				Doodle.showRate();
				DataSoundManager.getData().playSound(0);
			}
		};
		rate.addHeight(30);
		rate.setPosition(650, 50);
		stage.addActor(rate);
		
		ButtonB setting = new ButtonB(atlas2.createSprite("buttonSetting", 0),
				atlas2.createSprite("buttonSetting", 1)) {
			public void clicked() {
				dialogSetting.addDialog();
				DataSoundManager.getData().playSound(1);
			}
		};
		setting.addSize(10, 20);
		setting.setPosition(746, 446);
		stage.addActor(setting);
		
		//under item
		underDialog = new Actor();
		// An invisible 800x480 blocker with no drawing. It is added after the menu buttons and
		// before the dialogs, so scene2d hit-testing, which checks later children first, reaches
		// it before the buttons. It stays untouchable until a dialog's addDialog enables it.
		underDialog.setSize(800, 480);
		underDialog.setTouchable(Touchable.disabled);
		stage.addActor(underDialog);
		
		//setting
		dialogSetting = new DialogSetting();
		stage.addActor(dialogSetting);
		
		//exit
		dialogExit = new DialogExit();
		stage.addActor(dialogExit);
		
		//exit2
		dialogExit2 = new DialogExit2();
		stage.addActor(dialogExit2);
		
		//daily
		dialogDaily = new DialogDaily();
		stage.addActor(dialogDaily);
		
		// Registers the back-key handler with the base scene. The handler reads all four dialog
		// fields, so it is only set once they exist.
		setBackListener(backListener);
		
		//help
		help = new Help(this);
		// Help is added last, so it is drawn and hit-tested above every dialog.
		stage.addActor(help);
		
		setBackable(true);
		
		//result
		checkBillingResult();
		
		// Routes input to this stage and keeps the Android back key from leaving the app, so
		// backListener can handle it.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
	}
	
	/**
	 * The daily dialog opens only when the profile's day is not -1 and help.allowDaily() agrees.
	 */
	private void initDaily() {
		if (DataProfile.getProfile().getDay() != -1) {
			if (help.allowDaily()) {
				dialogDaily.addDialog();
			}
		}
	}
	
	private void initFullScreenSmallMain() {
		// Shows the small full-screen view once per need reported by the profile, then tells the
		// profile it was shown.
		if (DataProfile.getProfile().needFullScreenSmallMain()) {
			Doodle.showFullScreenSmall();
			DataProfile.getProfile().showFullScreenSmallMain();
		}
	}
	
	/**
	 * Consumes the billing result and credits it. With a null result nothing happens. An increment
	 * of 1000 or more counts as money, so 5000 goes to increaseAndSaveMoney, while 50 goes to
	 * increaseAndSaveGem. The adFree flag is handled independently of the amount.
	 */
	private void checkBillingResult() {
		Doodle.BillingResult billingResult = Doodle.getBillingResult();
		Doodle.BillingResult.Result result = billingResult.getResult();
		if (result != null) {
			if (result.increment >= 1000) {
				DataProfile.getProfile().increaseAndSaveMoney(result.increment);
			} else {
				DataProfile.getProfile().increaseAndSaveGem(result.increment);
			}
			if (result.adFree) {
				Doodle.setAdFree();
			}
		}
	}

	/**
	 * When help still needs the demo level, the next level is set to 0 and the demo is marked
	 * before switching straight to the play scene. Otherwise play goes to
	 * TransformScene.mainToStage.
	 */
	private void play() {
		if (help.needDemoLevel()) {
			help.nextLevel(0);
			help.setDemoLevel();
			TransformScene.mainToPlay();
		} else {
			TransformScene.mainToStage();
		}
	}
	
	/**
	 * Sound settings overlay with two volume bars, a mute switch, a defaults button and a back
	 * button. It is shown with addDialog and hidden with removeDialog.
	 */
	public class DialogSetting extends Group {
		
		private BarSound sound, music;
		private SoundSwitch soundSwitch;

		public DialogSetting() {
			initDialog();
			init();
		}
		
		private void initDialog() {
			setVisible(false);
			setSize(800, 480);
			// The origin is the screen centre, so the pop-in scale animation grows the whole
			// dialog around the middle.
			setOrigin(400, 240);
			
			SpriteActor black = new SpriteActor(atlas2.createSprite("black"));
			// The black sprite is stretched by factors 400 and 240 to form the backdrop behind the
			// dialog panel.
			black.setScaleX(400);
			black.setScaleY(240);
			addActor(black);
			
			SpriteActor spr = new SpriteActor(atlas2.createSprite("dialog"));
			spr.setAnchorPoint(0.5f, 0.5f);
			spr.setPosition(400, 240);
			addActor(spr);
			
			ButtonA back = new ButtonA(atlas2.createSprite("buttonBack", 0),
					atlas2.createSprite("titleBack"),
					atlas2.createSprite("buttonBack", 1),
					null) {
				public void clicked() {
					removeDialog();
					DataSoundManager.getData().playSound(50);
				}
			};
			back.addSize(20, 20);
			back.setPosition(125, 380);
			addActor(back);
		}
		
		private void init() {
			LabelStyle style = new LabelStyle(font20, Color.WHITE);
			Label soundT = new Label("SOUND VOLUME", style);
			soundT.setPosition(104, 298);
			Label musicT = new Label("MUSIC VOLUME", style);
			musicT.setPosition(104, 236);
			Label soundS = new Label("MUTE ALL SOUND ?", style);
			soundS.setPosition(104, 175);
			
			LabelStyle style1 = new LabelStyle(font32, Color.RED);
			Label setting = new Label("SOUND", style1);
			setting.setPosition(632, 368);
			
			LabelStyle style2 = new LabelStyle(font16, Color.WHITE);
			Label soundE = new Label("123", style2);
			soundE.setPosition(480, 301);
			// An alignment of 16 is the right-align bit in libGDX's Align. Together with the fixed
			// 50 width, this right-aligns the percentage text.
			soundE.setAlignment(16);
			soundE.setWidth(50);
			
			Label musicE = new Label("", style2);
			musicE.setPosition(480, 246);
			musicE.setAlignment(16);
			musicE.setWidth(50);
			
			sound = new BarSound(soundE) {
				public void valueTo(float value) {
					DataSoundManager.getData().setSoundVolume(value);
				}
			};
			sound.setPosition(350, 312);
			// The initial update also calls valueTo, which writes the current volume straight back
			// to DataSoundManager.
			sound.update(DataSoundManager.getData().getSoundVolume());
			addActor(sound);
			
			music = new BarSound(musicE) {
				public void valueTo(float value) {
					DataSoundManager.getData().setMusicVolume(value);
				}
			};
			music.setPosition(350, 247);
			music.update(DataSoundManager.getData().getMusicVolume());
			addActor(music);
			
			soundSwitch = new SoundSwitch();
			soundSwitch.addSize(20, 20);
			soundSwitch.setPosition(513, 190);
			addActor(soundSwitch);
			
			ButtonB defaults = new ButtonB(atlas2.createSprite("buttonDefaults", 0),
					atlas2.createSprite("buttonDefaults", 1)) {
				public void clicked() {
					DataSoundManager.getData().playSound(1);
					// Resets the stored settings first, then pulls the new values into both bars
					// and the switch so the widgets match the data.
					DataSoundManager.getData().setDefault();
					sound.update(DataSoundManager.getData().getSoundVolume());
					music.update(DataSoundManager.getData().getMusicVolume());
					soundSwitch.read();
				}
			};
			defaults.addSize(20, 20);
			defaults.setPosition(400, 111);
			addActor(defaults);
			
			addActor(soundT);
			addActor(musicT);
			addActor(soundS);
			addActor(setting);
			addActor(soundE);
			addActor(musicE);
		}
		
		public void addDialog() {
			// Clears any pending removeDialog sequence so that its visible(false) step cannot hide
			// the dialog again. The dialog starts at alpha 0 and fades to 1 over 0.1 s while it
			// pops to 1.1x and back over 0.2 s. It stays untouchable until that pop finishes, but
			// the blocker is enabled at once.
			clearActions();
			addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
					Actions.scaleTo(1, 1, 0.1f),
					Actions.touchable(Touchable.enabled)));
			addAction(Actions.alpha(1, 0.1f));
			getColor().a = 0;
			setVisible(true);
			setTouchable(Touchable.disabled);
			underDialog.setTouchable(Touchable.enabled);
		}
		
		public void removeDialog() {
			// The pop runs for 0.2 s, then the dialog hides and the blocker is disabled through an
			// action aimed at underDialog. The fade waits 0.1 s and lasts 0.1 s, so it reaches 0
			// just as the dialog hides. Touch is cut immediately so the dialog cannot be closed
			// twice.
			clearActions();
			addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
					Actions.scaleTo(1, 1, 0.1f),
					Actions.visible(false),
					Actions.addAction(Actions.touchable(Touchable.disabled), underDialog)));
			addAction(Actions.sequence(Actions.delay(0.1f),
					Actions.alpha(0, 0.1f)));
			setTouchable(Touchable.disabled);
			// Saves the sound settings each time the dialog closes.
			DataSoundManager.getData().save();
		}
		
		public class SoundSwitch extends Group {
			/**
			 * Holds two sprites, index 0 for sound on and 1 for sound off. curId marks the one
			 * currently attached as a child, and exactly one is attached after read().
			 */
			private SpriteActor sprs[] = new SpriteActor[2];
			private int curId;

			public SoundSwitch() {
				setTransform(false);
				
				sprs[0] = new SpriteActor(atlas2.createSprite("buttonSoundOn", 0));
				sprs[0].setAnchorPoint(0.5f, 0.5f);
				sprs[0].setTouchable(Touchable.disabled);
				sprs[1] = new SpriteActor(atlas2.createSprite("buttonSoundOn", 1));
				sprs[1].setAnchorPoint(0.5f, 0.5f);
				sprs[1].setTouchable(Touchable.disabled);
				setSize(sprs[0].getWidth(), sprs[0].getHeight());
				
				// Each of touchIn, touchOut and clicked flips the shown sprite; only clicked also
				// stores the new state and plays a sound.
				addListener(new ClickListener(){
					public void touchIn() {
						switchSprite();
					}
					public void touchOut() {
						switchSprite();
					}
					public void clicked() {
						switchSprite();
						write();
					}
				});
				
				// curId is still 0 here and sprs[0] has no parent yet, so the remove() inside
				// read() does nothing before the stored state is applied.
				read();
			}
			
			/**
			 * Detaches the current sprite before attaching the other, so the pair alternates 0, 1,
			 * 0.
			 */
			public void switchSprite() {
				sprs[curId].remove();
				curId = (curId + 1) % 2;
				addActor(sprs[curId]);
			}
			
			public void read() {
				sprs[curId].remove();
				// A switch value of true maps to sprite 0, false to sprite 1; write() uses the
				// same mapping in reverse.
				curId = DataSoundManager.getData().getSwitch() ? 0 : 1;
				addActor(sprs[curId]);
			}
			
			public void write() {
				if (curId == 0) {
					DataSoundManager.getData().setSwitch(true);
				} else {
					DataSoundManager.getData().setSwitch(false);
				}
				DataSoundManager.getData().playSound(1);
			}
			
			/**
			 * Hit-tests a box centred on the group's origin, matching the sprites' centre anchors.
			 * If the width is 60, x must lie strictly between -30 and 30. Children are never
			 * tested, so the group itself always receives the touch.
			 */
			public Actor hit(float x, float y, boolean touchable) {
				if (!isVisible()) return null;
				float margin = 0;
				if (x > -getWidth() / 2 - margin && x < getWidth() / 2 + margin
						&& y > -getHeight() / 2 - margin && y < getHeight() / 2 + margin) {
					return this;
				} else {
					return null;
				}
			}
			
			/**
			 * Grows the hit box. In DialogSetting, addSize(20, 20) adds 10 to each side of the
			 * box.
			 */
			public void addSize(float width, float height) {
				setSize(getWidth() + width, getHeight() + height);
			}
		}
		
		/**
		 * Volume slider with minus and plus buttons. Holding a button sets addValue to -0.01 or
		 * +0.01, and act applies one step every 0.05 s. At that rate a full sweep from 0 to 1
		 * takes about 5 s.
		 */
		public class BarSound extends Group {
			private final float intervalTime = 0.05f;
			private final float intervalValue = 0.01f;
			private float value, addValue, nextTime;
			private Label number;
			private SpriteActor bar1;

			public BarSound(Label number) {
				setTransform(false);
				this.number = number;
				
				SpriteActor sub = new SpriteActor(atlas2.createSprite("buttonSub"));
				sub.addSize(29, 29);
				sub.setAnchorPoint(0.5f, 0.5f);
				sub.addListener(new InputListener(){
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						// Only the first pointer drives the slider. Returning true from touchDown
						// is what makes scene2d deliver the matching touchUp that stops the
						// stepping.
						if (pointer != 0) {
							return false;
						}
						addValue = -intervalValue;
						return true;
					}
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						addValue = 0;
					}
				});
				addActor(sub);
				
				SpriteActor bar0 = new SpriteActor(atlas2.createSprite("barSound", 0));
				bar0.setAnchorPoint(0, 0.5f);
				bar0.setPosition(29, 0);
				addActor(bar0);
				
				bar1 = new SpriteActor(atlas2.createSprite("barSound", 1));
				bar1.setAnchorPoint(0, 0.5f);
				bar1.setPosition(35, 0);
				addActor(bar1);
				
				SpriteActor add = new SpriteActor(atlas2.createSprite("buttonAdd", 1));
				add.addSize(29, 29);
				add.setAnchorPoint(0.5f, 0.5f);
				add.setPosition(327, 0);
				add.addListener(new InputListener(){
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						if (pointer != 0) {
							return false;
						}
						addValue = intervalValue;
						return true;
					}
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						addValue = 0;
					}
				});
				addActor(add);
			}
			
			/**
			 * Rejects values outside 0..1 and returns false, so holding a button at either end
			 * stops changing the value and plays no sound. The fill width scales as 257*value/2,
			 * so 0.5 gives scaleX 64.25. The label truncates, so 0.5 shows "50%".
			 */
			public boolean update(float value) {
				if (value < 0 || value > 1) {
					return false;
				}
				
				this.value = value;
				
				bar1.setScaleX(257 * value / 2);
				number.setText((int) (value * 100) + "%");
				
				valueTo(value);
				return true;
			}
			
			/**
			 * Hook called on every accepted update; the subclasses in init write the value to
			 * DataSoundManager.
			 */
			public void valueTo(float value) {
			}
			
			/**
			 * Steps only while a button is held. nextTime counts down by delta, and each time it
			 * reaches zero one step is applied and 0.05 s is added back. With 0.016 s frames,
			 * about one step happens every fourth frame.
			 */
			public void act(float delta) {
				if (Math.abs(addValue) > 0.0001f) {
					nextTime -= delta;
					if (nextTime <= 0) {
						if (update(value + addValue)) {
							DataSoundManager.getData().playSound(1);
						}
						nextTime += intervalTime;
					}
				}
			}
		}
	}
	
	/**
	 * Exit confirmation without animation. addDialog and removeDialog switch visibility and the
	 * blocker directly.
	 */
	public class DialogExit extends Group {
		
		private ButtonD yes, more, no;
		private Image border;
		private SpriteActor label;
		
		public DialogExit() {
			initDialog();
			init();
		}
		
		private void initDialog() {
			setVisible(false);
			setSize(800, 480);
			setOrigin(400, 240);
			
			SpriteActor black = new SpriteActor(atlas2.createSprite("black"));
			black.setScaleX(400);
			black.setScaleY(240);
			addActor(black);
		}
		
		private void init() {
			yes = new ButtonD(atlas2.createSprite("buttonLeft", 0),
					atlas2.createSprite("titleYes"),
					atlas2.createSprite("buttonLeft", 1),
					null) {
				public void clicked() {
					DataSoundManager.getData().playSound(0);
					TransformScene.mainToEnd();
				}
			};
			yes.addHeight(30);
			yes.setPosition(185, 40);
			// Each exit button is shrunk to 0.88 of its size.
			yes.setScale(0.88f);
			addActor(yes);
			
			more = new ButtonD(atlas2.createSprite("buttonCenter", 0),
					atlas2.createSprite("titleMoreGame"),
					atlas2.createSprite("buttonCenter", 1),
					atlas2.createSprite("buttonCenter", 1)) {
				public void clicked() {
					Doodle.showMoreGame();
					DataSoundManager.getData().playSound(0);
				}
			};
			more.addHeight(30);
			more.setPosition(400, 47);
			more.setScale(0.88f);
			more.getTitle().setPosition(0, -2);
			addActor(more);
			
			no = new ButtonD(atlas2.createSprite("buttonRight"),
					atlas2.createSprite("titleNo"),
					null,
					atlas2.createSprite("buttonLeft", 1)) {
				public void clicked() {
					DataSoundManager.getData().playSound(0);
					if (dialogExit.getColor().a > 0.99f) {
						dialogExit.removeDialog();
					}
				}
			};
			no.addHeight(30);
			no.setPosition(615, 40);
			no.setScale(0.88f);
			addActor(no);
			
			// A nine-patch with 12-unit left and right borders and 9-unit top and bottom borders.
			// Its middle is stretched to 410 by 70 to frame the exit label.
			NinePatch patch = new NinePatch(atlas3.createSprite("underExit"), 12, 12, 9, 9);
			patch.setMiddleWidth(410);
			patch.setMiddleHeight(70);
			border = new Image(patch);
			border.setPosition(185, 390);
			addActor(border);
			
			label = new SpriteActor(atlas3.createSprite("labelExit"));
			label.setAnchorPoint(0.5f, 0.5f);
			label.setPosition(400, 432);
			addActor(label);
		}
		
		/**
		 * Puts the buttons, border and label back at their initial positions every time the dialog
		 * opens.
		 */
		public void addDialog() {
			setVisible(true);
			underDialog.setTouchable(Touchable.enabled);
			
			yes.setPosition(185, 40);
			more.setPosition(400, 47);
			no.setPosition(615, 40);
			
			border.setPosition(185, 390);
			label.setPosition(400, 432);
		}
		
		public void removeDialog() {
			setVisible(false);
			underDialog.setTouchable(Touchable.disabled);
			// Closing also calls Doodle.closeFullScreenSmall.
			Doodle.closeFullScreenSmall();
		}
	}
	
	/**
	 * Animated exit confirmation opened by the back key. Its controls sit lower on the screen than
	 * those in DialogExit and its frame is 90 tall instead of 70.
	 */
	public class DialogExit2 extends Group {
		
		public DialogExit2() {
			initDialog();
			init();
		}
		
		private void initDialog() {
			setVisible(false);
			setSize(800, 480);
			setOrigin(400, 240);
			
			SpriteActor black = new SpriteActor(atlas2.createSprite("black"));
			black.setScaleX(400);
			black.setScaleY(240);
			addActor(black);
			
			SpriteActor spr = new SpriteActor(atlas2.createSprite("dialog"));
			spr.setAnchorPoint(0.5f, 0.5f);
			spr.setPosition(400, 240);
			addActor(spr);
		}
		
		private void init() {
			ButtonD yes = new ButtonD(atlas2.createSprite("buttonLeft", 0),
					atlas2.createSprite("titleYes"),
					atlas2.createSprite("buttonLeft", 1),
					null) {
				public void clicked() {
					DataSoundManager.getData().playSound(0);
					TransformScene.mainToEnd();
				}
			};
			yes.addHeight(30);
			yes.setPosition(185, 110);
			yes.setScale(0.88f);
			addActor(yes);
			
			ButtonD more = new ButtonD(atlas2.createSprite("buttonCenter", 0),
					atlas2.createSprite("titleMoreGame"),
					atlas2.createSprite("buttonCenter", 1),
					atlas2.createSprite("buttonCenter", 1)) {
				public void clicked() {
					Doodle.showMoreGame();
					DataSoundManager.getData().playSound(0);
				}
			};
			more.addHeight(30);
			more.setPosition(400, 117);
			more.setScale(0.88f);
			more.getTitle().setPosition(0, -2);
			addActor(more);
			
			ButtonD no = new ButtonD(atlas2.createSprite("buttonRight"),
					atlas2.createSprite("titleNo"),
					null,
					atlas2.createSprite("buttonLeft", 1)) {
				public void clicked() {
					DataSoundManager.getData().playSound(0);
					// Closes only once the fade-in has reached full opacity.
					if (dialogExit2.getColor().a > 0.99f) {
						dialogExit2.removeDialog();
					}
				}
			};
			no.addHeight(30);
			no.setPosition(615, 110);
			no.setScale(0.88f);
			addActor(no);
			
			NinePatch patch = new NinePatch(atlas3.createSprite("underExit"), 12, 12, 9, 9);
			patch.setMiddleWidth(410);
			patch.setMiddleHeight(90);
			Image border = new Image(patch);
			border.setPosition(185, 205);
			addActor(border);
			
			SpriteActor spr = new SpriteActor(atlas3.createSprite("labelExit"));
			spr.setAnchorPoint(0.5f, 0.5f);
			spr.setPosition(400, 257);
			addActor(spr);
		}
		
		public void addDialog() {
			clearActions();
			// Doodle.showFeatureView runs as the last step of the pop-in, after touch is
			// re-enabled, so it appears once the dialog has settled.
			addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
					Actions.scaleTo(1, 1, 0.1f),
					Actions.touchable(Touchable.enabled),
					Actions.run(new Runnable(){
						public void run() {
							Doodle.showFeatureView(71, 69, 738, 155);
						}
					})));
			addAction(Actions.alpha(1, 0.1f));
			getColor().a = 0;
			setVisible(true);
			setTouchable(Touchable.disabled);
			underDialog.setTouchable(Touchable.enabled);
		}
		
		public void removeDialog() {
			clearActions();
			addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
					Actions.scaleTo(1, 1, 0.1f),
					Actions.visible(false),
					Actions.addAction(Actions.touchable(Touchable.disabled), underDialog)));
			addAction(Actions.sequence(Actions.delay(0.1f),
					Actions.alpha(0, 0.1f)));
			setTouchable(Touchable.disabled);
			// The feature view is closed at once, before the hide animation runs.
			Doodle.closeFeatureView();
		}
		
	}
	
	/**
	 * Five-day bonus overlay built from the profile's day. Days before it show a tick, the current
	 * day shows a claim button, and later days show only their reward.
	 */
	public class DialogDaily extends Group {
		
		private SpriteActor button, nextRight;
		private SpriteActor buttonTitle;
		
		public DialogDaily() {
			initDialog();
			init();
		}
		
		private void initDialog() {
			setVisible(false);
			setSize(800, 480);
			setOrigin(400, 240);
			
			SpriteActor black = new SpriteActor(atlas2.createSprite("black"));
			black.setScaleX(400);
			black.setScaleY(240);
			addActor(black);
			
			SpriteActor spr = new SpriteActor(atlas2.createSprite("dialog"));
			spr.setAnchorPoint(0.5f, 0.5f);
			spr.setPosition(400, 240);
			addActor(spr);
		}
		
		private void init() {
			int day = DataProfile.getProfile().getDay();
			
			SpriteActor buttonExit = new SpriteActor(atlas3.createSprite("buttonExit"));
			buttonExit.setAnchorPoint(0.5f, 0.5f);
			buttonExit.setPosition(735, 420);
			// addSize(50, 50) enlarges the close button's touch area.
			buttonExit.addSize(50, 50);
			buttonExit.addListener(new InputListener(){
				// Closes on touch-down rather than on release, and only once the dialog is fully
				// faded in.
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					DataSoundManager.getData().playSound(1);
					if (dialogDaily.getColor().a > 0.99f) {
						dialogDaily.removeDialog();
					}
					return true;
				}
			});
			addActor(buttonExit);
			
			SpriteActor underRed1 = new SpriteActor(atlas3.createSprite("underRed"));
			// The four copies share the anchor (1,0) at (400,373). Their scale signs mirror them
			// into the four quadrants around that point, forming one symmetric shape.
			underRed1.setAnchorPoint(1, 0);
			underRed1.setPosition(400, 373);
			addActor(underRed1);
			SpriteActor underRed2 = new SpriteActor(atlas3.createSprite("underRed"));
			underRed2.setAnchorPoint(1, 0);
			underRed2.setPosition(400, 373);
			underRed2.setScale(1, -1);
			addActor(underRed2);
			SpriteActor underRed3 = new SpriteActor(atlas3.createSprite("underRed"));
			underRed3.setAnchorPoint(1, 0);
			underRed3.setPosition(400, 373);
			underRed3.setScale(-1, 1);
			addActor(underRed3);
			SpriteActor underRed4 = new SpriteActor(atlas3.createSprite("underRed"));
			underRed4.setAnchorPoint(1, 0);
			underRed4.setPosition(400, 373);
			underRed4.setScale(-1, -1);
			addActor(underRed4);
			
			SpriteActor[] moneys = new SpriteActor[5];
			for (int i = 0; i < 5; i++) {
				// Slot centres step by 132, giving x = 136, 268, 400, 532 and 664 for days 1 to 5.
				float x = 136 + i * 132;
				SpriteActor underShow = new SpriteActor(atlas3.createSprite("underShow"));
				underShow.setAnchorPoint(0.5f, 0.5f);
				underShow.setPosition(x, 210);
				addActor(underShow);
				
				SpriteActor titleDay = new SpriteActor(atlas3.createSprite("titleDay"));
				titleDay.setAnchorPoint(0.5f, 0.5f);
				titleDay.setPosition(x - 10, 297);
				addActor(titleDay);
				
				SpriteActor number = new SpriteActor(atlas3.createSprite("number", i + 1));
				number.setAnchorPoint(0.5f, 0.5f);
				number.setPosition(x + 30, 297);
				addActor(number);
				
				// For day 3, slots 1 and 2 get a tick, slot 3 at x 400 gets the claim button, and
				// slots 4 and 5 get neither. If day is not between 1 and 5, button, buttonTitle
				// and nextRight stay null.
				if ((i + 1) < day) {
					SpriteActor right = new SpriteActor(atlas3.createSprite("right"));
					right.setAnchorPoint(0.5f, 0.5f);
					right.setPosition(x, 102);
					addActor(right);
				} else if ((i + 1) == day) {
					button = new SpriteActor(atlas3.createSprite("buttonClaim"));
					button.setAnchorPoint(0.5f, 0.5f);
					button.setPosition(x, 102);
					button.addSize(30, 30);
					
					// On day 5, claiming collects the bonus and switches to the spin scene instead
					// of changing the dialog.
					if (day == 5) {
						button.addListener(new InputListener(){
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								DataProfile.getProfile().getDailyBonus();
								TransformScene.mainToSpin();
								DataSoundManager.getData().playSound(5);
								return true;
							}
						});
						
						buttonTitle = new SpriteActor(atlas3.createSprite("titleSpin"));
						buttonTitle.setAnchorPoint(0.5f, 0.5f);
						buttonTitle.setPosition(x, 102);
						buttonTitle.setTouchable(Touchable.disabled);
					} else {
						button.addListener(new InputListener(){
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								DataProfile.getProfile().getDailyBonus();
								// After a claim, the button and title are removed and replaced by
								// the prepared tick, so the button cannot be tapped a second time.
								DialogDaily.this.button.remove();
								DialogDaily.this.buttonTitle.remove();
								addActor(nextRight);
								DataSoundManager.getData().playSound(5);
								return true;
							}
						});
						
						buttonTitle = new SpriteActor(atlas3.createSprite("titleClaim"));
						buttonTitle.setAnchorPoint(0.5f, 0.5f);
						buttonTitle.setPosition(x, 102);
						buttonTitle.setTouchable(Touchable.disabled);
					}
					addActor(button);
					addActor(buttonTitle);
					
					// The tick is prepared now but only attached after a claim.
					nextRight = new SpriteActor(atlas3.createSprite("right"));
					nextRight.setAnchorPoint(0.5f, 0.5f);
					nextRight.setPosition(x, 102);
				}
			}
			//spin
			moneys[4] = new SpriteActor(atlas3.createSprite("showSpin"));
			moneys[4].setPosition(664, 210);
			moneys[4].setAnchorPoint(0.5f, 0.5f);
			moneys[4].setTouchable(Touchable.disabled);
			addActor(moneys[4]);
			//moneys
			for (int i = 0; i < 4; i++) {
				float x = 136 + i * 132;
				moneys[i] = new SpriteActor(atlas2.createSprite("storeMoney", i));
				moneys[i].setPosition(x, 210);
				moneys[i].setAnchorPoint(0.5f, 0.5f);
				moneys[i].setTouchable(Touchable.disabled);
				addActor(moneys[i]);
				
				SpriteActor money0 = new SpriteActor(atlas2.createSprite("underDollar"));
				money0.setAnchorPoint(0.5f, 0.5f);
				money0.setPosition(x, 166);
				money0.setTouchable(Touchable.disabled);
				addActor(money0);
			}
			// Only the fourth money image is shrunk to 0.8.
			moneys[3].setScale(0.8f);
			
			Label daliyBonus = new Label("DAILY BONUS", new LabelStyle(font32, Color.WHITE));
			// Centres the title horizontally at x 400 by subtracting half its preferred width. It
			// is placed vertically from the font's descent and cap height around y 373.
			daliyBonus.setPosition(400 - daliyBonus.getPrefWidth() / 2,
					373 + font32.getDescent() - font32.getCapHeight() / 2);
			daliyBonus.setTouchable(Touchable.disabled);
			addActor(daliyBonus);
			
			Label tips = new Label("Come back everyday and win a FREE spin on the 5th day to get special bonus!",
					new LabelStyle(font24, Color.WHITE));
			tips.setPosition(400 - tips.getPrefWidth() / 2,
					319 + font24.getDescent());
			tips.setTouchable(Touchable.disabled);
			addActor(tips);
			
			for (int i = 0; i < 4; i++) {
				// The first four slots show their amounts from DataProfile.dailyMoney, each
				// centred under its slot.
				Label money = new Label("$ " + DataProfile.dailyMoney[i],
						new LabelStyle(font24, Color.WHITE));
				money.setPosition(136 + i * 132 - money.getPrefWidth() / 2,
						157 + font24.getDescent());
				money.setTouchable(Touchable.disabled);
				addActor(money);
			}
		}
		
		public void addDialog() {
			clearActions();
			// Waits 0.2 s, then pops and fades in together over 0.2 s, and only then becomes
			// touchable. The blocker is enabled at once.
			addAction(Actions.sequence(Actions.delay(0.2f),
					Actions.parallel(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
							Actions.scaleTo(1, 1, 0.1f)),
							Actions.alpha(1, 0.1f)),
					Actions.touchable(Touchable.enabled)));
			getColor().a = 0;
			setVisible(true);
			setTouchable(Touchable.disabled);
			underDialog.setTouchable(Touchable.enabled);
		}
		
		/**
		 * Uses the same hide sequence as DialogSetting but saves nothing.
		 */
		public void removeDialog() {
			clearActions();
			addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
					Actions.scaleTo(1, 1, 0.1f),
					Actions.visible(false),
					Actions.addAction(Actions.touchable(Touchable.disabled), underDialog)));
			addAction(Actions.sequence(Actions.delay(0.1f),
					Actions.alpha(0, 0.1f)));
			setTouchable(Touchable.disabled);
		}
		
	}

}
