/*
 * Shows a full-screen overlay on top of the play scene for the pause menu, the mission fail and
 * success banners, and two gem-purchase dialogs. Every child actor is built once in the
 * constructor and then added or removed as each mode opens or closes. Each entry point pauses
 * parent.root, makes the group visible and touchable, and fades it in. The shared showingLock flag
 * makes doPause and addDialog ignore calls while an overlay is up, and it is cleared only after a
 * closing fade ends. While the pause menu or a dialog is open, backActor is registered with the
 * parent so the back key reaches backListener; the parent's pauseBackActor is restored on close.
 */
package com.draveno.zombie.play;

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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.draveno.zombie.Doodle;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.ButtonA;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.director.TransformScene;
import com.draveno.zombie.scenes.ScenePlay;

public class TierPause extends Group {

	private BitmapFont font32;
	/**
	 * atlas1 supplies the overlay, button and dialog sprites and atlas2 supplies the life and
	 * grenade icons. AssetManager.get fails if a pack is not loaded yet, so both packs must be
	 * loaded before this group is built.
	 */
	private TextureAtlas atlas1, atlas2;
	private ScenePlay parent;

	/**
	 * This actor is never added to the group. It only carries backListener and is handed to the
	 * parent through setBackActor.
	 */
	private Actor backActor;

	private SpriteActor black;
	private SpriteActor fail, success;

	private ButtonResume resume;
	private ButtonRetry retry;
	private ButtonQuit quit;
	
	private DialogAddLife dialogLife;
	private DialogAddGrenade dialogGrenade;
	
	/**
	 * Set by the Retry button and read at the end of doResume's fade, after the scene is unpaused,
	 * to call parent.gameToPlace once.
	 */
	private boolean gotoPlaceItem = false;
	/**
	 * True from the moment any overlay starts showing until doResume or doRemoveDialog finishes,
	 * so a second pause or dialog request during that time is dropped.
	 */
	private boolean showingLock = false;

	public TierPause(ScenePlay parent) {
		this.parent = parent;
		initAtlas();
		initPic();
	}

	private void initAtlas() {
		AssetManager manager = Director.getAssetManager();
		atlas1 = manager.get("uiOver.pack", TextureAtlas.class);
		atlas2 = manager.get("control.pack", TextureAtlas.class);
		font32 = AnimationCache.getCache().font_1_32;
	}

	private void initPic() {
		// This empty actor stays as the first child for the life of the group. It gives the group
		// an 800x480 hit area under all the small children while the group is touchable.
		Actor blockActor = new Actor();
		blockActor.setSize(800, 480);
		addActor(blockActor);

		black = new SpriteActor(atlas1.createSprite("black"));
		// Scale factors rather than a size stretch the sprite over the 800x480 layout.
		black.setScale(800, 480);

		// The three buttons share x 400 and are stacked at y 340, 240 and 125. They are created
		// here but only added by doPause.
		resume = new ButtonResume();
		resume.setPosition(400, 340);

		retry = new ButtonRetry();
		retry.setPosition(400, 240);

		quit = new ButtonQuit();
		quit.setPosition(400, 125);

		fail = new SpriteActor(atlas1.createSprite("missionFail"));
		fail.setAnchorPoint(0.5f, 0.5f);
		fail.setPosition(400, 240);
		fail.setScale(1.11f);

		success = new SpriteActor(atlas1.createSprite("missionSuccess"));
		success.setAnchorPoint(0.5f, 0.5f);
		success.setPosition(400, 240);

		dialogLife = new DialogAddLife();
		dialogGrenade = new DialogAddGrenade();

		// The group starts hidden, untouchable and at alpha 0, so the first fade in doPause runs
		// from 0 to 1.
		setVisible(false);
		setTouchable(Touchable.disabled);
		getColor().a = 0;

		backActor = new Actor();
		backActor.addListener(backListener);
	}

	/**
	 * Pauses the scene and shows the menu. The group fades in over 0.2 s, and only after the fade
	 * ends is the feature view shown at the given bounds. All sounds are stopped.
	 */
	public void doPause() {
		if(showingLock) return;
		showingLock = true;
		
		parent.root.setPause(true);
		setVisible(true);
		setTouchable(Touchable.enabled);
		// Scene2d's addActor first detaches an actor from any previous parent, so adding these
		// again after a resume does not duplicate them.
		addActor(black);
		addActor(resume);
		addActor(retry);
		addActor(quit);

		// From here on, the back key goes to backListener and not to the parent's normal handler.
		parent.setBackActor(backActor);
		
		addAction(Actions.sequence(
				Actions.alpha(1, 0.2f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						Doodle.showFeatureView(70, 17, 730, 100);
					}
				})
			));

		DataSoundManager.getData().stopAllSound();
	}

	/**
	 * Closes the feature view at once and clears pending actions. This cancels an unfinished pause
	 * fade, including its feature-view step. Touch is disabled right away so no button can fire
	 * again during the 0.2 s fade-out.
	 */
	public void doResume() {
		Doodle.closeFeatureView();
		clearActions();
		
		setTouchable(Touchable.disabled);
		addAction(Actions.sequence(
				Actions.alpha(0, 0.2f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// The steps below run only after the fade-out. The buttons are detached,
						// back handling is restored, the group is hidden and the scene is
						// unpaused.
						resume.remove();
						retry.remove();
						quit.remove();
						black.remove();

						parent.setBackActor(parent.pauseBackActor);

						setVisible(false);
						parent.root.setPause(false);

						// Retry's request is handled only here, after the unpause, so gameToPlace
						// runs on a live scene.
						if (gotoPlaceItem) {
							gotoPlaceItem = false;
							parent.gameToPlace();
						}
						
						// The lock is released last, so a new pause cannot begin until the menu is
						// fully torn down.
						showingLock = false;
					}
				})));

	}

	/**
	 * Sets the lock so pause and dialog requests are ignored. The group then fades in over 1.5 s
	 * with the fail banner and holds for 2 s. After those 3.5 s it records a failed result and
	 * switches to the over scene.
	 */
	public void doFail() {
		showingLock = true;
		
		parent.root.setPause(true);
		setVisible(true);
		setTouchable(Touchable.enabled);
		addActor(black);
		addActor(fail);
		addAction(Actions.sequence(
				Actions.alpha(1.0f, 1.5f),
				Actions.delay(2.0f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						DataResult.getResult().setSuccess(false);
						TransformScene.playToOver();
					}
				})));

		DataSoundManager.getData().stopAllSound();
		DataSoundManager.getData().playSound(29);
	}

	/**
	 * Mirrors doFail with the success banner: a 1.5 s fade and a 2 s hold, then the result is
	 * recorded as success before switching to the over scene.
	 */
	public void doSuccess() {
		showingLock = true;
		
		parent.root.setPause(true);
		setVisible(true);
		setTouchable(Touchable.enabled);
		addActor(black);
		addActor(success);
		addAction(Actions.sequence(
				Actions.alpha(1.0f, 1.5f),
				Actions.delay(2.0f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						DataResult.getResult().setSuccess(true);
						TransformScene.playToOver();
					}
				})));

		DataSoundManager.getData().stopAllSound();
		DataSoundManager.getData().playSound(28);
	}

	// back key
	private InputListener backListener = new InputListener() {
		public boolean keyDown(InputEvent event, int keycode) {

			if (keycode == Keys.BACK || keycode == Keys.DEL) {

				if (dialog != null && dialog.getStage() != null) {
					if (dialog.getColor().a > 0.99f)
						dialog.removeDialog();
				} else {
					doResume();
				}

				// Touch focus is dropped so a button held down while the overlay changes does not
				// fire a click on release.
				parent.getStage().cancelTouchFocus();
				// Returning true consumes these two keys. Any other key returns false and passes
				// on.
				return true;
			}
			return false;
		}
	};

	// dialog
	public void doAddLife() {
		addDialog(dialogLife);
	}

	public void doAddGrenade() {
		addDialog(dialogGrenade);
	}

	/**
	 * The dialog now shown. It is null when none is shown; it is set by addDialog and cleared by
	 * doRemoveDialog.
	 */
	private Dialog dialog;

	/**
	 * Uses the same lock as doPause, so the pause menu and the dialogs never overlap. The group's
	 * alpha is set to 1 at once because the dialog runs its own fade, and the dialog is added
	 * again each time since removeDialog detaches it.
	 */
	private void addDialog(Dialog dialog) {
		if(showingLock) return;
		showingLock = true;
		this.dialog = dialog;
		
		parent.root.setPause(true);
		addActor(this.dialog);
		setVisible(true);
		setTouchable(Touchable.enabled);
		getColor().a = 1;
		parent.setBackActor(backActor);

		this.dialog.addDialog();
	}

	/**
	 * Called from the dialog's closing sequence just before that dialog is removed from the group.
	 * It reverses each step of addDialog and releases the lock.
	 */
	private void doRemoveDialog() {
		parent.setBackActor(parent.pauseBackActor);
		getColor().a = 0;
		setTouchable(Touchable.disabled);
		setVisible(false);
		parent.root.setPause(false);
		dialog = null;
		showingLock = false;
	}

	/**
	 * Shared frame for both purchase dialogs. The constructor builds the dimmed backdrop and
	 * panel, then calls init(), which subclasses override. Because init() runs inside this
	 * constructor, a subclass field with an initializer would be reset after init() returns.
	 */
	public class Dialog extends Group {
		public Dialog() {
			initDialog();
			init();
		}

		private void initDialog() {
			this.setSize(800, 480);
			// The origin is at the centre of the 800x480 area, so the scale pulse grows from the
			// middle.
			this.setOrigin(400, 240);

			SpriteActor black = new SpriteActor(atlas1.createSprite("black"));
			black.setScaleX(800);
			black.setScaleY(480);
			addActor(black);

			SpriteActor dialog = new SpriteActor(atlas1.createSprite("dialog"));
			dialog.setAnchorPoint(0.5f, 0.5f);
			dialog.setPosition(400, 240);
			addActor(dialog);
		}

		protected void init() {
		}

		/**
		 * Plays a 0.2 s pop (scale to 1.1 and back) and a 0.1 s fade. Alpha is set to 0 after the
		 * fade is queued; the fade reads its start value on its first frame, so it still runs from
		 * 0 to 1. Touch is re-enabled only when the pop ends, so taps during it are ignored.
		 */
		public void addDialog() {
			clearActions();
			addAction(Actions.sequence(
					Actions.scaleTo(1.1f, 1.1f, 0.1f),
					Actions.scaleTo(1, 1, 0.1f),
					Actions.touchable(Touchable.enabled)
			));
			addAction(Actions.alpha(1, 0.1f));
			getColor().a = 0;

			setTouchable(Touchable.disabled);
		}

		/**
		 * Plays the same 0.2 s pop. In parallel it waits 0.1 s, fades out over 0.1 s, calls
		 * doRemoveDialog and then detaches itself. Touch is disabled immediately so Buy or Cancel
		 * cannot fire twice.
		 */
		public void removeDialog() {
			clearActions();
			addAction(Actions.sequence(
					Actions.scaleTo(1.1f, 1.1f, 0.1f),
					Actions.scaleTo(1f, 1f, 0.1f)
			));
			addAction(Actions.sequence(
					Actions.delay(0.1f),
					Actions.alpha(0, 0.1f),
					Actions.run(new Runnable() {
						public void run() {
							doRemoveDialog();
						}
					}), Actions.removeActor()));

			setTouchable(Touchable.disabled);
		}

	}

	/**
	 * Dialog that sells a full refill of HP for lifeValue gems.
	 */
	public class DialogAddLife extends Dialog {

		private static final int lifeValue = 2;

		public DialogAddLife() {
			super();
		}

		@Override
		protected void init() {
			// Four copies of one sprite, each mirrored by flips and anchored on a different
			// corner, meet at (400, 280) to form a symmetric frame.
			SpriteActor right_down = new SpriteActor(
					atlas1.createSprite("magazineUnder"));
			right_down.setAnchorPoint(1, 0);
			right_down.setPosition(400, 280);
			addActor(right_down);

			SpriteActor right_up = new SpriteActor(
					atlas1.createSprite("magazineUnder"));
			right_up.setAnchorPoint(1, 1);
			right_up.setFlip(false, true);
			right_up.setPosition(400, 280);
			addActor(right_up);

			SpriteActor left_down = new SpriteActor(
					atlas1.createSprite("magazineUnder"));
			left_down.setAnchorPoint(0, 0);
			left_down.setFlip(true, false);
			left_down.setPosition(400, 280);
			addActor(left_down);

			SpriteActor left_up = new SpriteActor(
					atlas1.createSprite("magazineUnder"));
			left_up.setAnchorPoint(0, 1);
			left_up.setFlip(true, true);
			left_up.setPosition(400, 280);
			addActor(left_up);

			SpriteActor gem = new SpriteActor(atlas1.createSprite("gem"));
			gem.setAnchorPoint(0.5f, 0.5f);
			gem.setPosition(600, 169);
			addActor(gem);

			ButtonA cancel = new ButtonA(atlas1.createSprite("buttonLeft"),
					atlas1.createSprite("titleCancel")) {
				public void clicked() {
					removeDialog();
					DataSoundManager.getData().playSound(0);
				}
			};
			cancel.addSize(20, 20);
			cancel.setPosition(205, 100);
			addActor(cancel);

			ButtonA buy = new ButtonA(atlas1.createSprite("buttonRight"),
					atlas1.createSprite("titleBuy")) {
				public void clicked() {
					// When now_hp already equals getLife(), the dialog just closes and no gems are
					// charged.
					if (DataProfile.getProfile().now_hp == DataProfile
							.getProfile().getLife()) {
						removeDialog();
						DataSoundManager.getData().playSound(0);
						return;
					}

					// With 2 or more gems, the gems are deducted and a life is added through the
					// parent's tierControl. With 1 gem, 2 <= 1 is false and the player is sent to
					// the store instead.
					if (lifeValue <= DataProfile.getProfile().getgem()) {
						DataProfile.getProfile().reduceGem(lifeValue);
						parent.tierControl.addLife();
						removeDialog();
					} else {
						if (parent == null)
							throw new NullPointerException(
									"TierPause Buy parent Null");
						// The scene and store tab 4 are stored in DataUI before the scene changes.
						DataUI.getInstance().scenePlay = parent;
						DataUI.getInstance().curStoreLabel = 4;
						TransformScene.playToStore();
						DataSoundManager.getData().playSound(2);
					}
				}
			};
			buy.addSize(20, 20);
			buy.setPosition(600, 100);
			addActor(buy);

			SpriteActor life = new SpriteActor(atlas2.createSprite("addLife"));
			life.setAnchorPoint(0.5f, 0.5f);
			life.setPosition(400, 280);
			addActor(life);

			Label tishi = new Label("BUY HP", new Label.LabelStyle(font32,
					Color.RED));
			tishi.setPosition(80, 370);
			addActor(tishi);

			Label.LabelStyle style_1 = new Label.LabelStyle(font32, 
					new Color(0.99215686f, 0.22352941f, 0.10980392f, 1));
			Label.LabelStyle style_2 = new Label.LabelStyle(font32,
					Color.WHITE);

			Label HP = new Label("HP :", style_1);
			HP.setPosition(240, 150);
			addActor(HP);

			Label per = new Label("100%", style_2);
			per.setPosition(290, 150);
			addActor(per);

			Label NUMBER = new Label("COST :", style_1);
			NUMBER.setPosition(470, 150);
			addActor(NUMBER);

			// These texts are literals and do not read lifeValue, so a price change must update
			// both.
			Label number = new Label("2", style_2);
			number.setPosition(550, 150);
			addActor(number);
		}

	}

	/**
	 * Dialog that sells a chosen number of grenades, from 1 to 50, at grenValue gems each.
	 */
	public class DialogAddGrenade extends Dialog {
		private static final int grenValue = 2;

		/**
		 * Set inside init() rather than by an initializer. Because the dialog is built once, the
		 * last chosen count is kept between openings.
		 */
		private int grenNum;
		private Label numLabel, costLabel;

		public DialogAddGrenade() {
			super();
		}

		@Override
		protected void init() {
			SpriteActor right_down = new SpriteActor(
					atlas1.createSprite("magazineUnder"));
			right_down.setAnchorPoint(1, 0);
			right_down.setPosition(400, 280);
			addActor(right_down);

			SpriteActor right_up = new SpriteActor(
					atlas1.createSprite("magazineUnder"));
			right_up.setAnchorPoint(1, 1);
			right_up.setFlip(false, true);
			right_up.setPosition(400, 280);
			addActor(right_up);

			SpriteActor left_down = new SpriteActor(
					atlas1.createSprite("magazineUnder"));
			left_down.setAnchorPoint(0, 0);
			left_down.setFlip(true, false);
			left_down.setPosition(400, 280);
			addActor(left_down);

			SpriteActor left_up = new SpriteActor(
					atlas1.createSprite("magazineUnder"));
			left_up.setAnchorPoint(0, 1);
			left_up.setFlip(true, true);
			left_up.setPosition(400, 280);
			addActor(left_up);

			SpriteActor gem = new SpriteActor(atlas1.createSprite("gem"));
			gem.setAnchorPoint(0.5f, 0.5f);
			gem.setPosition(591, 166);
			addActor(gem);

			SpriteActor sub = new SpriteActor(atlas1.createSprite("buttonSub"));
			sub.setAnchorPoint(0.5f, 0.5f);
			sub.setPosition(265, 167);
			sub.addSize(20, 20);
			// Acts on press, not release. The count never goes below 1, and a press at 1 only
			// plays a sound.
			sub.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if (grenNum > 1) {
						grenNum--;
						update();
						DataSoundManager.getData().playSound(1);
					} else {
						DataSoundManager.getData().playSound(2);
					}
					return true;
				}
			});
			addActor(sub);

			SpriteActor add = new SpriteActor(atlas1.createSprite("buttonAdd"));
			add.setAnchorPoint(0.5f, 0.5f);
			add.setPosition(364, 167);
			add.addSize(20, 20);
			// Allows at most 50. A press at 50 shows a toast and changes nothing.
			add.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if (grenNum < 50) {
						grenNum++;
						update();
						DataSoundManager.getData().playSound(1);
					} else {
						Doodle.showToast("Reach to Max Grenade!");
						DataSoundManager.getData().playSound(2);
					}
					return true;
				}
			});
			addActor(add);

			grenNum = 3;

			ButtonA cancel = new ButtonA(atlas1.createSprite("buttonLeft"),
					atlas1.createSprite("titleCancel")) {
				public void clicked() {
					removeDialog();
					DataSoundManager.getData().playSound(0);
				}
			};
			cancel.addSize(20, 20);
			cancel.setPosition(205, 100);
			addActor(cancel);

			ButtonA buy = new ButtonA(atlas1.createSprite("buttonRight"),
					atlas1.createSprite("titleBuy")) {
				public void clicked() {
					int gem = DataProfile.getProfile().getgem();
	
					// Total cost is count times grenValue. For example, 3 grenades cost 6 gems;
					// with 5 gems the player is sent to the store and nothing is charged.
					if (grenNum*grenValue <= gem) {
						DataProfile.getProfile().reduceGem(grenNum*grenValue);
						DataProfile.getProfile().addGrenadeNum(grenNum);
						removeDialog();
						DataSoundManager.getData().playSound(4);
					} else {
						if (parent == null)
							throw new NullPointerException("TierPause Buy parent Null");
						DataUI.getInstance().scenePlay = parent;
						DataUI.getInstance().curStoreLabel = 4;
						TransformScene.playToStore();
						DataSoundManager.getData().playSound(2);
					}
				}
			};
			buy.addSize(20, 20);
			buy.setPosition(600, 100);
			addActor(buy);

			SpriteActor granade = new SpriteActor(atlas2.createSprite("grenade"));
			granade.setAnchorPoint(0.5f, 0.5f);
			granade.setPosition(400, 280);
			addActor(granade);

			Label tishi = new Label("BUY GRENADE", new Label.LabelStyle(font32,
					Color.RED));
			tishi.setPosition(80, 370);
			addActor(tishi);

			Label.LabelStyle style_1 = new Label.LabelStyle(font32,
					new Color(0.99215686f, 0.22352941f, 0.10980392f, 1));
			Label.LabelStyle style_2 = new Label.LabelStyle(font32, Color.WHITE);

			Label HP = new Label("GREN :", style_1);
			HP.setPosition(167, 147);
			addActor(HP);

			numLabel = new Label("" + grenNum, style_2);
			addActor(numLabel);

			Label NUMBER = new Label("COST :", style_1);
			NUMBER.setPosition(460, 147);
			addActor(NUMBER);

			// This placeholder is replaced right away by the update() call at the end of init.
			costLabel = new Label("2", style_2);
			costLabel.setPosition(540, 147);
			addActor(costLabel);

			update();
		}
		
		/**
		 * Keeps both labels in step with grenNum. The number is centred on x 314 by subtracting
		 * half its preferred width, and on y 160 by half the font's cap height. For grenNum 12 it
		 * shows "12" and the cost shows "24".
		 */
		private void update(){
			numLabel.setText("" + grenNum);
			numLabel.setPosition(314 - numLabel.getPrefWidth() / 2f,
					160 - numLabel.getStyle().font.getCapHeight() / 2f);
			costLabel.setText("" + grenNum * grenValue);
		}
	}

	// button resume
	public class ButtonResume extends Group {
		public ButtonResume() {
			setTransform(false);
			
			SpriteActor background = new SpriteActor(
					atlas1.createSprite("buttonPause"));
			background.setAnchorPoint(0.5f, 0.5f);
			addActor(background);
			
			SpriteActor titledGroup = new SpriteActor(atlas1.createSprite("titleResume"));
			titledGroup.setAnchorPoint(0.5f, 0.5f);
			addActor(titledGroup);

			SpriteActor blockActor = new SpriteActor();
			blockActor.setAnchorPoint(0.5f, 0.5f);
			blockActor.setSize(background.getWidth(), background.getHeight());
			blockActor.addListener(new ClickListener() {
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if (pointer > 0)
						return false;
					return super.touchDown(event, x, y, pointer, button);
				}

				public void clicked(InputEvent event, float x, float y) {
					doResume();
					DataSoundManager.getData().playSound(0);
				}
			});
			addActor(blockActor);
		}
	}

	public class ButtonRetry extends Group {
		public ButtonRetry() {
			setTransform(false);
			SpriteActor background = new SpriteActor(
					atlas1.createSprite("buttonPause"));
			background.setAnchorPoint(0.5f, 0.5f);
			addActor(background);
			
			SpriteActor titledGroup = new SpriteActor(atlas1.createSprite("titleRetry"));
			titledGroup.setAnchorPoint(0.5f, 0.5f);
			addActor(titledGroup);

			SpriteActor blockActor = new SpriteActor();
			blockActor.setAnchorPoint(0.5f, 0.5f);
			blockActor.setSize(background.getWidth(), background.getHeight());
			blockActor.addListener(new ClickListener() {
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if (pointer > 0)
						return false;
					return super.touchDown(event, x, y, pointer, button);
				}

				public void clicked(InputEvent event, float x, float y) {
					// The flag must be set before doResume, since the flag is read when the resume
					// fade ends.
					gotoPlaceItem = true;
					doResume();
					DataSoundManager.getData().playSound(0);
				}
			});
			addActor(blockActor);
		}
	}

	/**
	 * Background, title and hit area are all rotated 6 degrees together, so the touch area matches
	 * the tilted art.
	 */
	public class ButtonQuit extends Group {
		public ButtonQuit() {
			setTransform(false);
			SpriteActor background = new SpriteActor(
					atlas1.createSprite("buttonPause"));
			background.setAnchorPoint(0.5f, 0.5f);
			background.setRotation(6);
			addActor(background);
			
			SpriteActor titledGroup = new SpriteActor(atlas1.createSprite("titleQuit"));
			titledGroup.setAnchorPoint(0.5f, 0.5f);
			titledGroup.setRotation(6);
			addActor(titledGroup);

			SpriteActor blockActor = new SpriteActor();
			blockActor.setAnchorPoint(0.5f, 0.5f);
			blockActor.setSize(background.getWidth(), background.getHeight());
			blockActor.setRotation(6);
			blockActor.addListener(new ClickListener() {
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if (pointer > 0)
						return false;
					return super.touchDown(event, x, y, pointer, button);
				}

				public void clicked(InputEvent event, float x, float y) {
					// Records a failure and switches straight to the over scene without running
					// doResume.
					DataResult.getResult().setSuccess(false);
					DataUI.getInstance().playAgain(false);
					TransformScene.playToOver();
					DataSoundManager.getData().playSound(0);
				}
			});
			addActor(blockActor);
		}
	}

}
