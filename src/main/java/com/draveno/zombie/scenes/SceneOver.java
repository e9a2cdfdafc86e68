/*
 * Builds and runs the results screen shown after a mission. It lays out rows for kills, headshots
 * and experience plus a reward box. Then start() reads the round's totals from DataResult, writes
 * the new level, experience, money, gems and level-up bonuses into DataProfile at once, and queues
 * one action sequence on the stage root that counts each number up in turn. Touching FastEnd calls
 * showResult(), which cancels that sequence and jumps every display to its final value. Both paths
 * end by sliding the continue button in, then may open DialogLevelUp or a new DialogRate, while
 * underDialog absorbs touches beneath them.
 */
package com.draveno.zombie.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.draveno.zombie.Doodle;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.ButtonA;
import com.draveno.zombie.base.NumberLabel;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.bit.Help;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.director.TransformScene;

public class SceneOver extends BaseScene {
	private TextureAtlas atlas1, atlas2, atlas3;
	private BitmapFont font32, font24, font20;
	private LabelStyle style32_w, style24_w, style24_a, style20_w, style32_r;
	/**
	 * Added to each counter's duration before the next step starts. Because it is negative, each
	 * count begins 0.2 s before the previous one ends. The gem step adds it twice.
	 */
	private float deltaTime = -0.2f;
	/**
	 * maxTime caps how long any counter animates. The time* fields keep each counter's duration so
	 * that its runnable and the delay after it agree.
	 */
	private float maxTime = 0.8f, timeKilled, timeHeaded, timeMoney, timeGem;
	/**
	 * Seconds of counting per unit: 10 kills take 0.5 s, while 30 kills reach the 0.8 s cap.
	 */
	private float deltaSpeed = 0.05f;
	private ButtonA bContinue;
	private Label labelExp;
	private NumberLabel numKill, numHead, numMoney, numGem;
	private LevelBar levelBar;
	private FastEnd fastEnd;
	private DialogLevelUp dialog;
	private DialogRate dialogRate;
	/**
	 * A full-screen actor stacked above everything except the dialogs. A dialog makes it touchable
	 * while shown, so taps land on it instead of the buttons beneath, and makes it untouchable
	 * again when dismissed.
	 */
	private Actor underDialog;
	private Help help;
	/**
	 * Final display values, kept so showResult() can jump straight to them.
	 */
	private int valueKilled, valueHeaded, valueMoney, valueGem;
	/**
	 * nowLevel is the level before this round and nextLevel the level after it.
	 */
	private int nextLevel, nowLevel;
	/**
	 * addPercent is the bar fraction gained, with whole bars included. endPercent is the bar's
	 * starting fill plus that gain.
	 */
	private float addPercent, endPercent;

	/**
	 * start() must run after initStage(), because it reads levelBar's starting fill and its
	 * runnables use the counters built by initOver().
	 */
	public SceneOver() {
		initAtlas();

		initStage();

		start();

		initFullScreenSmallOver();
	}

	/**
	 * The three atlases must already be loaded in the director's AssetManager, since get() throws
	 * for an asset that isn't loaded. style24_a is the custom tint used for the title label.
	 */
	private void initAtlas() {
		AssetManager manager = Director.getAssetManager();
		atlas1 = manager.get("background2", TextureAtlas.class);
		atlas2 = manager.get("uiOver.pack", TextureAtlas.class);
		atlas3 = manager.get("control.pack", TextureAtlas.class);

		font32 = AnimationCache.getCache().font_1_32;
		font24 = AnimationCache.getCache().font_1_24;
		font20 = AnimationCache.getCache().font_1_20;
		style32_w = new LabelStyle(font32, Color.WHITE);
		style24_a = new LabelStyle(font24, new Color(253 / 255f, 57 / 255f,
				28 / 255f, 1));
		style24_w = new LabelStyle(font24, Color.WHITE);
		style20_w = new LabelStyle(font20, Color.WHITE);
		style32_r = new LabelStyle(font32, Color.RED);
	}

	/**
	 * The background is added first so it draws beneath all else. A bare actor holds keyboard
	 * focus so backListener receives key events through the stage. Catching the back key stops the
	 * platform from acting on it.
	 */
	private void initStage() {
		Sprite sprite = atlas1.createSprite("background");
		SpriteActor actor = new SpriteActor(sprite);
		stage.addActor(actor);

		initOver();

		Actor actor2 = new Actor();
		actor2.addListener(backListener);
		stage.setKeyboardFocus(actor2);

		help = new Help(this);
		stage.addActor(help);

		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
	}

	/**
	 * Positions are in 800x480 stage units, written as 480 minus an offset from the top. The three
	 * rows sit 48 px apart at 155, 203 and 251. Each row's two pipe halves share one point and are
	 * mirrored by scaleY -1.
	 */
	private void initOver() {
		SpriteActor titleUnder = new SpriteActor(
				atlas2.createSprite("titleUnder"));
		titleUnder.setAnchorPoint(0.5f, 0.5f);
		titleUnder.setPosition(400, 480 - 125);
		stage.addActor(titleUnder);

		// kill
		SpriteActor pipeTop = new SpriteActor(atlas2.createSprite("overPipe"));
		pipeTop.setAnchorPoint(1, 0);
		pipeTop.setPosition(800 - 228, 480 - 155);
		stage.addActor(pipeTop);
		SpriteActor pipeBottom = new SpriteActor(atlas2.createSprite("overPipe"));
		pipeBottom.setAnchorPoint(1, 0);
		pipeBottom.setScaleY(-1);
		pipeBottom.setPosition(800 - 228, 480 - 155);
		stage.addActor(pipeBottom);
		SpriteActor icon = new SpriteActor(atlas2.createSprite("overIconKill"));
		icon.setAnchorPoint(0.5f, 0.5f);
		icon.setPosition(137, 480 - 155);
		stage.addActor(icon);
		SpriteActor red = new SpriteActor(atlas2.createSprite("overRed"));
		red.setAnchorPoint(0.5f, 0.5f);
		red.setPosition(800 - 174, 480 - 156);
		stage.addActor(red);

		// head
		pipeTop = new SpriteActor(atlas2.createSprite("overPipe"));
		pipeTop.setAnchorPoint(1, 0);
		pipeTop.setPosition(800 - 228, 480 - 203);
		stage.addActor(pipeTop);
		pipeBottom = new SpriteActor(atlas2.createSprite("overPipe"));
		pipeBottom.setAnchorPoint(1, 0);
		pipeBottom.setScaleY(-1);
		pipeBottom.setPosition(800 - 228, 480 - 203);
		stage.addActor(pipeBottom);
		icon = new SpriteActor(atlas2.createSprite("overIconHead"));
		icon.setAnchorPoint(0.5f, 0.5f);
		icon.setPosition(137, 480 - 203);
		stage.addActor(icon);
		red = new SpriteActor(atlas2.createSprite("overRed"));
		red.setAnchorPoint(0.5f, 0.5f);
		red.setPosition(800 - 174, 480 - 204);
		stage.addActor(red);

		// exp
		pipeTop = new SpriteActor(atlas2.createSprite("overPipe"));
		pipeTop.setAnchorPoint(1, 0);
		pipeTop.setPosition(800 - 228, 480 - 251);
		stage.addActor(pipeTop);
		pipeBottom = new SpriteActor(atlas2.createSprite("overPipe"));
		pipeBottom.setAnchorPoint(1, 0);
		pipeBottom.setScaleY(-1);
		pipeBottom.setPosition(800 - 228, 480 - 251);
		stage.addActor(pipeBottom);
		icon = new SpriteActor(atlas2.createSprite("overIconExp"));
		icon.setAnchorPoint(0.5f, 0.5f);
		icon.setPosition(137, 480 - 251);
		stage.addActor(icon);
		red = new SpriteActor(atlas2.createSprite("overRed"));
		red.setAnchorPoint(0.5f, 0.5f);
		red.setPosition(800 - 174, 480 - 252);
		stage.addActor(red);

		// lvbar
		levelBar = new LevelBar();
		levelBar.setPosition(192, 480 - 251);
		stage.addActor(levelBar);

		NinePatch np = new NinePatch(atlas2.createSprite("overBorder"), 9, 9,
				9, 9);
		np.setMiddleWidth(543);
		np.setMiddleHeight(65);
		Image image = new Image(np);
		image.setPosition(800 - 679, 480 - 375);
		stage.addActor(image);

		// money
		icon = new SpriteActor(atlas2.createSprite("money"));
		icon.setAnchorPoint(0.5f, 0.5f);
		icon.setPosition(87 + 226, 480 - 344);
		stage.addActor(icon);

		icon = new SpriteActor(atlas2.createSprite("gem"));
		icon.setAnchorPoint(0.5f, 0.5f);
		icon.setPosition(266 + 226, 480 - 344);
		stage.addActor(icon);

		// The button starts off-screen at x 905 and untouchable. The end of the count moves it by
		// -285, +40 and -10, a net -255 to x 650, and only then enables it.
		bContinue = new ButtonA(atlas2.createSprite("buttonRight"),
				atlas2.createSprite("titleContinue")) {
			@Override
			public void clicked() {
				over();
				DataSoundManager.getData().playSound(0);
			}
		};
		bContinue.setPosition(905, 50);
		bContinue.setTouchable(Touchable.disabled);
		stage.addActor(bContinue);

		Label label = new Label("MISSION RESULT", style24_a);
		label.setPosition(400 - label.getWidth() / 2, 480 - 128);
		stage.addActor(label);

		label = new Label("KILLS", style20_w);
		label.setPosition(192, 480 - 155 - label.getHeight() / 2 - 0);
		stage.addActor(label);
		label = new Label("HEADSHOTS", style20_w);
		label.setPosition(192, 480 - 155 - label.getHeight() / 2 - 48);
		stage.addActor(label);
		// labelExp starts at the level from before the round. LevelBar rewrites it as the bar
		// wraps, or in end().
		label = new Label("Lv." + DataProfile.getProfile().getLevel(), style24_w);
		labelExp = label;
		label.setPosition(800 - 192, 480 - 154 - label.getHeight() / 2 - 96);
		stage.addActor(label);
		label = new Label("REWARD", style24_w);
		label.setPosition(197, 480 - 325);
		stage.addActor(label);
		label = new Label("x", style24_w);
		label.setPosition(341, 480 - 367);
		stage.addActor(label);
		label = new Label("x", style24_w);
		label.setPosition(519, 480 - 367);
		stage.addActor(label);

		// Frames 0 to 9 of "number" are shared by all four counters as their digit sprites.
		Sprite[] numSprite = new Sprite[10];
		for (int i = 0; i < 10; i++) {
			numSprite[i] = atlas3.createSprite("number", i);
		}
		numKill = new NumberLabel(numSprite, 1);
		numKill.setNumber(0);
		numKill.setPosition(800 - 174, 480 - 155 - numKill.getHeight() / 2
				- 0);
		stage.addActor(numKill);
		numHead = new NumberLabel(numSprite, 1);
		numHead.setNumber(0);
		numHead.setPosition(800 - 174, 480 - 155 - numHead.getHeight() / 2
				- 48);
		stage.addActor(numHead);
		numMoney = new NumberLabel(numSprite, 8, 6);
		numMoney.setNumber(0);
		numMoney.setPosition(357, 480 - 362);
		stage.addActor(numMoney);
		numGem = new NumberLabel(numSprite, 8, 4);
		numGem.setNumber(0);
		numGem.setPosition(537, 480 - 362);
		stage.addActor(numGem);

		// FastEnd is added after the counters and the button, so its full-screen listener catches
		// a tap anywhere until it is hidden.
		fastEnd = new FastEnd();
		stage.addActor(fastEnd);

		TopFrame topFrame = new TopFrame();
		stage.addActor(topFrame);

		// It is added after TopFrame and before the dialog. When touchable, it sits above every
		// actor except the dialogs.
		underDialog = new Actor();
		underDialog.setSize(800, 480);
		underDialog.setTouchable(Touchable.disabled);
		stage.addActor(underDialog);

		dialog = new DialogLevelUp();
		stage.addActor(dialog);

		Doodle.showFeatureView(70, 17,740 - 10, 100);
	}

	/**
	 * overGame() is called before the check, so the check sees this game already counted.
	 */
	private void initFullScreenSmallOver() {
		DataProfile.getProfile().overGame();
		if (DataProfile.getProfile().needFullScreenSmallOver()) {
			Doodle.showFullScreenSmall();
		}
	}

	/**
	 * This is the skip path. Clearing the root's actions drops the rest of the counting sequence,
	 * including pending runnables, so each counter is stopped and set to its final value directly.
	 * The bar jumps to nextLevel and the fractional part of endPercent. No profile data changes
	 * here, because start() has already stored everything.
	 */
	private void showResult() {
		stage.getRoot().clearActions();
		SequenceAction sequenceAction = Actions.sequence();
		numKill.stop();
		numKill.setNumber(valueKilled);
		numHead.stop();
		numHead.setNumber(valueHeaded);
		levelBar.end(nextLevel, endPercent);
		numMoney.stop();
		numMoney.setNumber(valueMoney);
		numGem.stop();
		numGem.setNumber(valueGem);

		// This repeats the tail of start(), but with shorter button moves and a 0.3 s pause before
		// any dialog.
		sequenceAction.addAction(Actions.run(new Runnable() {
			@Override
			public void run() {
				fastEnd.setVisible(false);
				bContinue.addAction(Actions.sequence(
						Actions.moveBy(-285, 0, 0.1f),
						Actions.moveBy(40, 0, 0.07f),
						Actions.moveBy(-10, 0, 0.07f),
						Actions.touchable(Touchable.enabled)));
			}
		}));
		sequenceAction.addAction(Actions.delay(0.3F));
		// The level-up dialog takes priority. The rate dialog is offered only when no level was
		// gained and the profile asks for it.
		if (nextLevel > nowLevel) {
			sequenceAction.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					dialog.addDialog();

					dialog.setLevel(nextLevel, nextLevel - nowLevel);
				}
			}));
		} else if (DataProfile.getProfile().needRate()) {
			sequenceAction.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					dialogRate = new DialogRate();
					stage.addActor(dialogRate);

					dialogRate.addDialog();
				}
			}));
		}

		stage.getRoot().addAction(sequenceAction);
	}

	/**
	 * Reads the round once and commits it to the profile right away, before any animation plays.
	 * The queued sequence only animates numbers that are already stored. A counter whose value is
	 * 0 adds no step, so it stays at 0 and the next step comes sooner.
	 */
	public void start() {
		boolean demo = DataUI.getInstance().getCurLevel().demo;

		SequenceAction sequenceAction = Actions.sequence();
		sequenceAction.addAction(Actions.delay(0.5F));
		valueKilled = DataResult.getResult().getKilled();
		// With deltaSpeed 0.05 and maxTime 0.8, 5 kills count for 0.25 s and any count of 16 or
		// more takes 0.8 s.
		timeKilled = Math.min(deltaSpeed * valueKilled, maxTime);
		if (valueKilled > 0) {
			sequenceAction.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					numKill.addToNum(valueKilled, timeKilled);
				}
			}));
			sequenceAction.addAction(Actions.delay(timeKilled + deltaTime));
		}

		valueHeaded = DataResult.getResult().getHead();
		timeHeaded = Math.min(deltaSpeed * valueHeaded, maxTime);
		if (valueHeaded > 0) {
			sequenceAction.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					numHead.addToNum(valueHeaded, timeHeaded);
				}
			}));
			sequenceAction.addAction(Actions.delay(timeHeaded + deltaTime));
		}

		// The new experience is walked through the level table. Each pass either fills the current
		// level, spending expInLevel - expOld, or adds the rest to it, and adds that share of the
		// level's size to addPercent. With exps[nowLevel] 100, stored exp 60 and 70 gained, 40
		// fills the level for 0.4. If the next level needs 200, the remaining 30 adds 0.15, giving
		// addPercent 0.55, expOld 30 and one level up.
		nowLevel = DataProfile.getProfile().getLevel();
		int expOld = DataProfile.getProfile().getExp();
		int expNew = (int) DataResult.getResult().getExp();
		nextLevel = nowLevel;
		addPercent = 0;
		do {
			int expInLevel = DataProfile.exps[nextLevel];
			int needExp = expInLevel - expOld;
			if (expNew >= needExp) {
				nextLevel++;
				expOld = 0;
			} else {
				needExp = expNew;
				expOld += expNew;
			}
			expNew -= needExp;

			float add = needExp / (float) expInLevel;
			addPercent += add;
			// Past the cap, the level is clamped and the stored exp is set to that level's full
			// amount. addPercent becomes the whole bars already counted plus just under what fills
			// the current bar, so the bar stops slightly short of full. With the bar at 0.6 and
			// one whole bar counted: 1 - 0.6 - 0.0001 + 1 = 1.3999.
			if (nextLevel > DataProfile.getProfile().getMaxLevel()) {
				nextLevel = DataProfile.getProfile().getMaxLevel();
				expOld = DataProfile.exps[nextLevel];
				addPercent = 1 - levelBar.getPercent() - 0.0001f
						+ (int) addPercent;
				break;
			}
		} while (expNew > 0);
		// A demo round leaves level, stored exp and bar unchanged. The level-up rewards below are
		// skipped too, since nextLevel then equals nowLevel.
		if (demo) {
			nextLevel = nowLevel;
			expOld = DataProfile.getProfile().getExp();
			addPercent = 0;
		}

		DataProfile.getProfile().addLevel(nextLevel - nowLevel);
		DataProfile.getProfile().setExp(expOld);

		// The bar's fill still comes from the stored exp set in its constructor. A fill of 0.6
		// plus 0.55 gives endPercent 1.15, which the bar shows wrapped as 0.15. needTime is min(2
		// * addPercent, 2), so 0.55 takes 1.1 s.
		endPercent = levelBar.getPercent() + addPercent;
		float needTime = levelBar.getNeedTime(addPercent);
		if (addPercent > 0) {
			sequenceAction.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					levelBar.addPercent(addPercent);
				}
			}));
			sequenceAction.addAction(Actions.delay(needTime + deltaTime));
		}

		// Money is pickup money plus the level's reward on success, set to zero for a demo, and
		// stored before it is animated.
		valueMoney = (int) DataResult.getResult().getMoney();
		if (DataResult.getResult().getSuccess()) {
			valueMoney += DataUI.getInstance().getCurLevel().rewardMoney;
		}
		if (demo) {
			valueMoney = 0;
		}
		DataProfile.getProfile().increaseMoney(valueMoney);
		timeMoney = Math.min(deltaSpeed * valueMoney, maxTime);
		if (valueMoney > 0) {
			sequenceAction.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					numMoney.addToNum(valueMoney, timeMoney);
				}
			}));
			sequenceAction.addAction(Actions.delay(timeMoney + deltaTime));
		}

		// Gems come only from a 20% roll on a successful, non-demo round, and then equal the
		// level's rewardGem.
		valueGem = 0;
		if (Director.getRandom().nextFloat() < 0.2f
				&& DataResult.getResult().getSuccess()) {
			valueGem += DataUI.getInstance().getCurLevel().rewardGem;
		}
		if (demo) {
			valueGem = 0;
		}
		DataProfile.getProfile().increaseGem(valueGem);
		timeGem = Math.min(deltaSpeed * valueGem, maxTime);
		if (valueGem > 0) {
			sequenceAction.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					numGem.addToNum(valueGem, timeGem);
				}
			}));
			// The doubled negative offset lets the button start moving 0.4 s before the gem count
			// ends.
			sequenceAction.addAction(Actions.delay(timeGem + deltaTime * 2));
		}

		// Hiding FastEnd here ends the chance to skip. The button becomes touchable only after its
		// three moves finish.
		sequenceAction.addAction(Actions.run(new Runnable() {
			@Override
			public void run() {
				fastEnd.setVisible(false);
				bContinue.addAction(Actions.sequence(
						Actions.moveBy(-285, 0, 0.2f),
						Actions.moveBy(40, 0, 0.15f),
						Actions.moveBy(-10, 0, 0.15f),
						Actions.touchable(Touchable.enabled)));
			}
		}));
		// A pause of about 0.1 s after the button starts moving, before a dialog may open.
		sequenceAction.addAction(Actions.delay(0.099999994f));
		if (nextLevel > nowLevel) {
			sequenceAction.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					dialog.addDialog();

					dialog.setLevel(nextLevel, nextLevel - nowLevel);
				}
			}));
		} else if (DataProfile.getProfile().needRate()) {
			sequenceAction.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					dialogRate = new DialogRate();
					stage.addActor(dialogRate);

					dialogRate.addDialog();
				}
			}));
		}
		// Level-up rewards go straight to the profile. Life is a flat amount per level gained.
		// Money and gems are scaled by the sum of the levels left behind: (nowLevel + nextLevel -
		// 1) * (nextLevel - nowLevel) / 2 equals nowLevel + ... + nextLevel - 1, so going from 3
		// to 5 gives 3 + 4 = 7 times the base. DialogLevelUp.setLevel shows the same formulas.
		if (nextLevel > nowLevel) {
			DataProfile profile = DataProfile.getProfile();
			profile.addLife(DataProfile.levelUpLife * (nextLevel - nowLevel));
			profile.increaseMoney(DataProfile.levelUpMoney
					* (nowLevel + nextLevel - 1) * (nextLevel - nowLevel) / 2);
			profile.increaseGem(DataProfile.levelUpGem * (nowLevel + nextLevel - 1)
					* (nextLevel - nowLevel) / 2);
		}

		// The sequence is queued on the root so that showResult() can cancel it with
		// clearActions().
		stage.getRoot().addAction(sequenceAction);

		// Saving happens after every profile change above, so the saved state includes the rewards
		// even if the player skips or leaves early.
		DataProfile.getProfile().saveReward();
		DataProfile.getProfile().saveBullet();
	}

	/**
	 * Handles only back and DEL, and only once the continue button is touchable, so the key does
	 * nothing during the count. An open dialog is dismissed only when fully faded in (alpha above
	 * 0.99), so a press during its appear animation is consumed but ignored. With no dialog open,
	 * the key leaves the screen as the continue button does. cancelTouchFocus drops any touch in
	 * progress.
	 */
	private InputListener backListener = new InputListener() {
		@Override
		public boolean keyDown(InputEvent event, int keycode) {
			if (keycode != Keys.BACK && keycode != Keys.DEL) {
				return false;
			}
			if (bContinue.getTouchable() != Touchable.enabled) {
				return false;
			}

			if (dialog.isVisible() || dialogRate != null
					&& dialogRate.isVisible()) {
				if (dialog.getColor().a > 0.99f) {
					dialog.removeDialog();
				} else if (dialogRate != null && dialogRate.isVisible()
						&& dialogRate.getColor().a > 0.99f) {
					dialogRate.removeDialog();
				}
			} else {
				over();
			}
			stage.cancelTouchFocus();
			return true;
		}
	};

	/**
	 * Reached from the continue button and from the back key. The level is finished and setRate
	 * recorded only on success. The next scene depends on whether DataUI reports an unlocked set.
	 */
	private void over() {
		help.endDemo();

		if (DataResult.getResult().getSuccess()) {
			DataUI.getInstance().getCurLevel().finish();
			DataProfile.getProfile().setRate();
			help.finishLevel();
		}
		if (DataUI.getInstance().getUnlockedSet() != null) {
			TransformScene.overToStage();
		} else {
			TransformScene.overToLevel();
		}
		Doodle.closeFeatureView();
	}

	/**
	 * Draws the experience bar as a track with a fill made of a left cap, a stretched middle and a
	 * right cap. percent is the shown fill from 0 to 1. Whole bars crossed while animating raise
	 * nowLevel and the label.
	 */
	public class LevelBar extends Group {
		/**
		 * LENGTH is the bar's width in pixels. SPEED is the number of seconds per full bar, and
		 * also the longest an animation can last.
		 */
		private final static float LENGTH = 335;
		private final static float SPEED = 2;
		private SpriteActor left, middle, right, light;
		private float totalTime, nowTime;
		private float percent;
		private float sourcePercent, targetPercent;
		private float nowPercent;
		private int nowLevel;

		/**
		 * The track is frame 0 as a left cap, frame 1 stretched 167.5 times from x 2, and frame 0
		 * mirrored at x 339. The starting fill is stored exp over exps[level]. Because this runs
		 * before start() updates the profile, it shows the pre-round value.
		 */
		public LevelBar() {
			setTransform(false);

			SpriteActor sprite = new SpriteActor(atlas2.createSprite("barExp", 0));
			sprite.setAnchorPoint(0, 0.5F);
			addActor(sprite);
			sprite = new SpriteActor(atlas2.createSprite("barExp", 1));
			sprite.setAnchorPoint(0, 0.5F);
			sprite.setPosition(2, 0);
			sprite.setScaleX(167.5F);
			addActor(sprite);
			sprite = new SpriteActor(atlas2.createSprite("barExp", 0));
			sprite.setAnchorPoint(0, 0.5F);
			sprite.setPosition(339, 0);
			sprite.setScaleX(-1);
			addActor(sprite);

			left = new SpriteActor(atlas2.createSprite("barExp", 4));
			left.setAnchorPoint(0, 0.5F);
			left.setPosition(1, 0);
			addActor(left);
			middle = new SpriteActor(atlas2.createSprite("barExp", 2));
			middle.setAnchorPoint(0, 0.5F);
			middle.setPosition(3, 0);
			addActor(middle);
			right = new SpriteActor(atlas2.createSprite("barExp", 4));
			right.setAnchorPoint(0, 0.5F);
			right.setScaleX(-1);
			addActor(right);

			light = new SpriteActor(atlas2.createSprite("barExp", 3));
			light.setAnchorPoint(0.5f, 0.5f);
			light.setVisible(false);
			addActor(light);

			nowLevel = DataProfile.getProfile().getLevel();
			setPercent(DataProfile.getProfile().getExp()
					/ (float) DataProfile.exps[nowLevel]);
		}

		/**
		 * The middle's scaleX is percent * 333 / 2. The right cap and the light move to x 333 *
		 * percent + 5, so a fill of 0.5 puts them at 171.5.
		 */
		public void setPercent(float percent) {
			middle.setScaleX(percent * (LENGTH - 2) / 2);
			right.setPosition((LENGTH - 2) * percent + 3 + 2, 0);
			light.setPosition((LENGTH - 2) * percent + 3 + 2, 0);

			this.percent = percent;
		}

		/**
		 * Starts an animation from the current fill to fill plus addPercent. The target may exceed
		 * 1, and act() wraps it. The duration, min(2 * addPercent, 2), matches getNeedTime so the
		 * delay in start() lines up with it.
		 */
		public void addPercent(float addPercent) {
			sourcePercent = percent;
			targetPercent = sourcePercent + addPercent;
			totalTime = Math.min(addPercent * SPEED, SPEED);
			nowTime = 0;

			light.setVisible(true);
		}

		public float getPercent() {
			return percent;
		}

		public float getNeedTime(float addPercent) {
			return Math.min(addPercent * SPEED, SPEED);
		}

		/**
		 * Jumps to the final state. The label is set directly and the fill to the fractional part,
		 * so 1.15 becomes 0.15. Setting nowTime to totalTime makes act() stop any running
		 * animation.
		 */
		public void end(int nowLevel, float percent) {
			this.nowLevel = nowLevel;
			labelExp.setText("Lv." + this.nowLevel);
			setPercent(percent - (int) percent);
			nowTime = totalTime;
			light.setVisible(false);
		}

		@Override
		public void act(float delta) {
			if (nowTime < totalTime) {
				nowTime += delta;
				if (nowTime > totalTime) {
					nowTime = totalTime;
					light.setVisible(false);
				}

				float newPercent = targetPercent - sourcePercent;
				nowPercent = nowTime / totalTime * newPercent + sourcePercent;
				nowPercent = nowPercent - (int) nowPercent;
				// wrapped past a full bar means a level was gained
				if (nowPercent < percent) {
					nowLevel++;
					labelExp.setText("Lv." + nowLevel);
				}
				setPercent(nowPercent);
			}
			super.act(delta);
		}
	}

	/**
	 * A transparent full-screen group whose touch jumps to showResult(). Its label fades to 0.2
	 * alpha over 0.8 s, then snaps back to full, forever.
	 */
	public class FastEnd extends Group {
		public FastEnd() {
			setTransform(false);
			setSize(800, 480);
			addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					showResult();

					return true;
				}
			});

			Label label = new Label("Touch to Skip", style24_w);
			label.setPosition(400 - label.getPrefWidth() / 2, 20);
			label.addAction(Actions.repeat(RepeatAction.FOREVER,
					Actions.sequence(Actions.alpha(0.2f, 0.8f),
							Actions.alpha(1, 0f))));
			addActor(label);
		}
	}

	/**
	 * Four edge sprites anchored at the centres of the top, bottom, left and right edges of the
	 * 800x480 stage, drawn above the result rows.
	 */
	public class TopFrame extends Group {
		public TopFrame() {
			setTransform(false);

			SpriteActor sprite = new SpriteActor(atlas2.createSprite("onUp"));
			sprite.setAnchorPoint(0.5f, 1);
			sprite.setPosition(400, 480);
			addActor(sprite);

			sprite = new SpriteActor(atlas2.createSprite("onDown"));
			sprite.setAnchorPoint(0.5f, 0);
			sprite.setPosition(400, 0);
			addActor(sprite);

			sprite = new SpriteActor(atlas2.createSprite("onLeft"));
			sprite.setAnchorPoint(0, 0.5f);
			sprite.setPosition(0, 240);
			addActor(sprite);

			sprite = new SpriteActor(atlas2.createSprite("onRight"));
			sprite.setAnchorPoint(1, 0.5f);
			sprite.setPosition(800, 240);
			addActor(sprite);
		}
	}

	/**
	 * A modal group created on demand by start() or showResult(). It is hidden until addDialog(),
	 * and its origin at the centre makes the scale pop grow from the middle.
	 */
	public class DialogRate extends Group {

		public DialogRate() {
			initDialog();

			init();
		}

		private void initDialog() {
			setVisible(false);
			setSize(800, 480);
			setOrigin(400, 240);

			// The white sprite is scaled 800 by 480 times and tinted 85% black to dim the screen
			// behind the panel.
			Sprite sprite = atlas3.createSprite("white");
			SpriteActor actor = new SpriteActor(sprite);
			actor.setColor(new Color(0, 0, 0, 0.85f));
			actor.setScaleX(800);
			actor.setScaleY(480);
			addActor(actor);

			sprite = atlas2.createSprite("dialog");
			actor = new SpriteActor(sprite);
			actor.setAnchorPoint(0.5f, 0.5f);
			actor.setPosition(400, 240);
			addActor(actor);
		}

		/**
		 * "Later" only closes the dialog. The other button calls Doodle.showRate(), closes the
		 * dialog and records clickRate() in the profile.
		 */
		private void init() {
			ButtonA buttonA = new ButtonA(atlas2.createSprite("buttonLeft"),
					atlas2.createSprite("titleLater"),
					atlas2.createSprite("buttonLeft", 1), null) {
				@Override
				public void clicked() {
					removeDialog();
					DataSoundManager.getData().playSound(0);
				}
			};
			buttonA.addSize(20, 20);
			buttonA.setPosition(205, 100);
			addActor(buttonA);
			buttonA = new ButtonA(atlas2.createSprite("buttonRight"),
					atlas2.createSprite("titleRate"), null,
					atlas2.createSprite("buttonLeft", 1)) {
				@Override
				public void clicked() {
					Doodle.showRate();

					removeDialog();
					DataSoundManager.getData().playSound(0);
					DataProfile.getProfile().clickRate();
				}
			};
			buttonA.addSize(20, 20);
			buttonA.setPosition(600, 100);
			addActor(buttonA);

			Label label = new Label("RATE ZOMBIE KILLER", style32_r);
			label.setPosition(400 - label.getPrefWidth() / 2, 480 - 155);
			addActor(label);

			label = new Label("Please rate us 5 stars on the Google Play, proceed?", style24_w);
			label.setPosition(400 - label.getPrefWidth() / 2, 245);
			addActor(label);

			Sprite sprite;
			SpriteActor actor;
			// Five copies for i from -2 to 2, spaced by their width plus 20 around x 400.
			for (int i = -2; i <= 2; i++) {
				sprite = atlas2.createSprite("gunLevel", 1);
				actor = new SpriteActor(sprite);
				actor.setAnchorPoint(0.5f, 0.5f);
				actor.setPosition(400 + i * (actor.getWidth() + 20), 180);
				actor.setScale(1.5F);
				addActor(actor);
			}
		}

		/**
		 * Starts untouchable at alpha 0, waits 0.2 s, pops to 1.1 scale and back while fading in,
		 * and only then becomes touchable, so a tap can't close it mid-animation. underDialog is
		 * enabled at once, so the screen beneath is blocked during the delay too. setRateShowed is
		 * recorded as soon as the dialog is shown.
		 */
		public void addDialog() {
			clearActions();
			SequenceAction sequenceAction = Actions.sequence();
			sequenceAction.addAction(Actions.delay(0.2f));
			sequenceAction
					.addAction(Actions.parallel(Actions.sequence(
							Actions.scaleTo(1.1f, 1.1f, 0.1f),
							Actions.scaleTo(1, 1, 0.1f)),
							Actions.alpha(1, 0.1f)));
			sequenceAction.addAction(Actions.touchable(Touchable.enabled));
			addAction(sequenceAction);
			getColor().a = 0;
			setVisible(true);
			setTouchable(Touchable.disabled);

			underDialog.setTouchable(Touchable.enabled);

			DataProfile.getProfile().setRateShowed();
		}

		/**
		 * A 0.2 s pop, then the dialog is hidden and underDialog disabled. The fade to 0 runs
		 * alongside, in the last 0.1 s. Touch is cut at once, so a second tap can't restart the
		 * exit.
		 */
		public void removeDialog() {
			clearActions();
			addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
					Actions.scaleTo(1, 1, 0.1f), Actions.visible(false),
					Actions.addAction(Actions.touchable(Touchable.disabled),
							underDialog)));
			addAction(Actions.sequence(Actions.delay(0.1f),
					Actions.alpha(0, 0.1f)));
			setTouchable(Touchable.disabled);
		}
	}

	/**
	 * Built once in initOver() and reused. setLevel() must fill its text before addDialog() shows
	 * it, and the particle effect is drawn along with the group.
	 */
	public class DialogLevelUp extends Group {
		private Label labelLevel, numGem, numMoney, numLife, labelUnlock;
		private SpriteActor hero, gun;
		private ParticleEffect effect;
		/**
		 * Time added up by act() since the last draw, passed to the effect as its step and then
		 * reset.
		 */
		private float effectDelta;

		public DialogLevelUp() {
			initDialog();

			init();
		}

		private void initDialog() {
			setVisible(false);
			setSize(800, 480);
			setOrigin(400, 240);

			Sprite sprite = atlas3.createSprite("white");
			SpriteActor actor = new SpriteActor(sprite);
			actor.setColor(new Color(0, 0, 0, 0.85f));
			actor.setScaleX(800);
			actor.setScaleY(480);
			addActor(actor);

			sprite = atlas2.createSprite("dialog");
			actor = new SpriteActor(sprite);
			actor.setAnchorPoint(0.5f, 0.5f);
			actor.setPosition(400, 240);
			addActor(actor);

			ButtonA buttonA = new ButtonA(
					atlas2.createSprite("buttonBack", 0),
					atlas2.createSprite("titleBack"),
					atlas2.createSprite("buttonBack", 1), null) {
				@Override
				public void clicked() {
					removeDialog();
					DataSoundManager.getData().playSound(50);
				}
			};
			buttonA.addSize(20, 20);
			buttonA.setPosition(125, 480 - 100);
			addActor(buttonA);
		}

		/**
		 * Four copies of underLevel anchored at (400, 344) and mirrored in x, in y or in both form
		 * one frame. The "Lv.12" and "999" texts are placeholders that setLevel() overwrites.
		 */
		private void init() {
			int num = 4;
			SpriteActor[] underLevels = new SpriteActor[num];
			for (int i = 0; i < num; i++) {
				Sprite sprite = atlas2.createSprite("underLevel");
				SpriteActor actor = new SpriteActor(sprite);
				actor.setAnchorPoint(1, 0);
				actor.setPosition(400, 480 - 136);
				underLevels[i] = actor;
				addActor(actor);
			}
			underLevels[1].setScale(-1, 1);
			underLevels[2].setScale(1, -1);
			underLevels[3].setScale(-1, -1);

			Sprite sprite = atlas2.createSprite("titleUnder");
			SpriteActor actor = new SpriteActor(sprite);
			actor.setAnchorPoint(0.5f, 0.5f);
			actor.setPosition(400, 480 - 298);
			addActor(actor);

			sprite = atlas2.createSprite("hero");
			hero = new SpriteActor(sprite);
			hero.setAnchorPoint(0.5f, 0.5f);
			hero.setPosition(364, 480 - 236);
			addActor(hero);

			num = 3;
			SpriteActor[] levelBorders = new SpriteActor[num];
			for (int i = 0; i < num; i++) {
				Sprite border = atlas2.createSprite("levelBorder", 1);
				actor = new SpriteActor(border);
				actor.setAnchorPoint(0, 1);
				actor.setScaleX(32.4f);
				levelBorders[i] = actor;
				addActor(actor);
			}
			// The three reward boxes sit 177 px apart. Each has a stretched strip from frame 1
			// with a nine-patch border from frame 0 on top of it.
			levelBorders[0].setPosition(142, 480 - 102 - 276);
			levelBorders[1].setPosition(319, 480 - 102 - 276);
			levelBorders[2].setPosition(496, 480 - 102 - 276);
			Image[] images = new Image[num];
			for (int i = 0; i < num; i++) {
				Sprite border = atlas2.createSprite("levelBorder", 0);
				NinePatch np = new NinePatch(border, 6, 6, 6, 6);
				np.setMiddleWidth(150);
				np.setMiddleHeight(50);
				Image image = new Image(np);
				images[i] = image;
				addActor(image);
			}
			images[0].setPosition(142, 480 - 102 - 276);
			images[1].setPosition(319, 480 - 102 - 276);
			images[2].setPosition(496, 480 - 102 - 276);

			sprite = atlas2.createSprite("heart");
			actor = new SpriteActor(sprite);
			actor.setAnchorPoint(0.5f, 0.5f);
			actor.setPosition(171, 480 - 349);
			addActor(actor);
			actor = new SpriteActor(atlas2.createSprite("money"));
			actor.setAnchorPoint(0.5f, 0.5f);
			actor.setPosition(348, 480 - 349);
			addActor(actor);

			actor = new SpriteActor(atlas2.createSprite("gem"));
			actor.setAnchorPoint(0.5f, 0.5f);
			actor.setPosition(525, 480 - 349);
			addActor(actor);

			gun = new SpriteActor();
			gun.setAnchorPoint(0.5f, 0.5f);
			gun.setVisible(false);
			gun.setScale(1.3f);
			addActor(gun);

			Label label = new Label("LEVEL UP", style32_w);
			label.setPosition(341, 480 - 156);
			addActor(label);
			labelLevel = new Label("Lv.12", style32_w);
			labelLevel.setPosition(399, 480 - 297);
			addActor(labelLevel);
			numLife = new Label("+ 999", style24_w);
			numLife.setPosition(220, 480 - 373);
			addActor(numLife);
			numMoney = new Label("x 999", style24_w);
			numMoney.setPosition(392, 480 - 373);
			addActor(numMoney);
			numGem = new Label("x 999", style24_w);
			numGem.setPosition(570, 480 - 373);
			addActor(numGem);

			labelUnlock = new Label("Unlock", style32_w);
			labelUnlock.setVisible(false);
			addActor(labelUnlock);

			effect = new ParticleEffect(AnimationCache.getCache().lvEffect);
			effect.setPosition(400, 480 - 240);
			effect.start();
		}

		/**
		 * newLevel is the level reached and level the number of levels gained, so oldLevel is the
		 * level the round started at. The texts use the same reward formulas as start(). If
		 * unlockGun returns a gun for newLevel, its sprite shows at x 480 and the hero and label
		 * shift 80 px left. Otherwise they return to their centred spots, which matters because
		 * the dialog is reused.
		 */
		public void setLevel(int newLevel, int level) {
			int oldLevel = newLevel - level;
			labelLevel.setText("Lv." + newLevel);
			numLife.setText("+ " + DataProfile.levelUpLife * level);
			numMoney.setText("x " + DataProfile.levelUpMoney
					* (oldLevel + newLevel - 1) * (newLevel - oldLevel) / 2);
			numGem.setText("x " + DataProfile.levelUpGem
					* (oldLevel + newLevel - 1) * (newLevel - oldLevel) / 2);

			DataGun gun = DataGun.unlockGun(newLevel);
			if (gun != null) {
				this.gun.setSprite(atlas3.createSprite("gun", gun.getId()));
				this.gun.setPosition(480, 480 - 240);
				this.gun.setVisible(true);
				labelUnlock.setVisible(true);
				labelUnlock.setPosition(535, 480 - 297);

				hero.setPosition(284, 480 - 236);
				labelLevel.setPosition(319, 480 - 297);
			} else {
				this.gun.setVisible(false);
				labelUnlock.setVisible(false);

				hero.setPosition(364, 480 - 236);
				labelLevel.setPosition(399, 480 - 297);
			}
		}

		/**
		 * Uses the same appear pattern as DialogRate, without the initial delay, and adds a sound.
		 * Its closeFeatureView() call is matched by the showFeatureView() in removeDialog, which
		 * uses the same arguments as initOver().
		 */
		public void addDialog() {
			clearActions();
			addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
					Actions.scaleTo(1, 1, 0.1f),
					Actions.touchable(Touchable.enabled)));
			addAction(Actions.alpha(1, 0.1f));
			getColor().a = 0;
			setVisible(true);
			setTouchable(Touchable.disabled);

			underDialog.setTouchable(Touchable.enabled);

			DataSoundManager.getData().playSound(7);

			Doodle.closeFeatureView();
		}

		public void removeDialog() {
			clearActions();
			addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
					Actions.scaleTo(1, 1, 0.1f), Actions.visible(false),
					Actions.addAction(Actions.touchable(Touchable.disabled),
							underDialog), Actions.run(new Runnable() {
								@Override
								public void run() {
									Doodle.showFeatureView(70, 17,740 - 10,
											100);
								}
							})));
			addAction(Actions.sequence(Actions.delay(0.1f),
					Actions.alpha(0, 0.1f)));
			setTouchable(Touchable.disabled);
		}

		/**
		 * Group actions still run here. The elapsed time is only stored, and the effect advances
		 * in draw().
		 */
		@Override
		public void act(float delta) {
			super.act(delta);
			effectDelta += delta;
		}

		/**
		 * The effect is drawn after the children, so it appears over the panel. Passing
		 * effectDelta to ParticleEffect.draw both updates and renders it.
		 */
		@Override
		public void draw(Batch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			effect.draw(batch, effectDelta);
			effectDelta = 0;
		}
	}
}
