/*
 * Shows a pulsing rewarded-video button whose sprite and amount label depend on a reward type of
 * money, gem or spin. Each frame, act() keeps its enabled look in step with
 * Doodle.isVideoPlayable(). After a touch starts a video, act() polls Doodle.videoPlayResult()
 * until it reports an outcome. Success credits the reward through DataProfile, notifies the
 * InterfaceVideoDialog, logs a Flurry event and re-runs reset() so reward limits are checked
 * again; failure only logs.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.Doodle;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.interfaces.InterfaceVideoDialog;

import java.util.HashMap;

public class ButtonVideo extends Group {

	private InterfaceVideoDialog videoDialog;
	private int rewardType; // 0:money, 1:gem, 2:spin
	private int rewardValue;
	private Sprite buttonVideoMoney, buttonVideoMoneyUn, buttonVideoGem, buttonVideoGemUn,
			buttonVideoSpin, buttonVideoSpinUn;
	private SpriteActor background;
	private BitmapFont font16;
	private Label.LabelStyle style16_white, style16_grey;
	private Label number;
	private boolean active; // 视频是否真的可以播放
	private boolean playing; // 是否正在播放

	public ButtonVideo(InterfaceVideoDialog videoDialog, TextureAtlas mainAtlas, TextureAtlas imgAtlas, int rewardType) {
		this.videoDialog = videoDialog;
		this.rewardType = rewardType;

		// Frame 0 of each region is the enabled look and frame 1 the disabled one.
		buttonVideoMoney = imgAtlas.createSprite("buttonVideoMoney", 0);
		buttonVideoMoneyUn = imgAtlas.createSprite("buttonVideoMoney", 1);
		buttonVideoGem = imgAtlas.createSprite("buttonVideoGem", 0);
		buttonVideoGemUn = imgAtlas.createSprite("buttonVideoGem", 1);
		buttonVideoSpin = imgAtlas.createSprite("buttonVideoSpin", 0);
		buttonVideoSpinUn = imgAtlas.createSprite("buttonVideoSpin", 1);

		background = new SpriteActor(buttonVideoMoneyUn);
		background.setAnchorPoint(0.5f, 0.5f);
		background.addSize(10, 5);
		// Reacts on touch-down, not on release, and returning true claims the touch.
		background.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				pressButton();
				return true;
			}
		});
		addActor(background);

		font16 = AnimationCache.getCache().font_1_16;
		style16_white = new Label.LabelStyle(font16, Color.WHITE);
		style16_grey = new Label.LabelStyle(font16, Color.GRAY);

		number = new Label("+999", style16_white);
		number.setPosition(-18, -20);
		number.setTouchable(Touchable.disabled);
		addActor(number);

		reset();
	}

	public void act(float delta) {
		super.act(delta);

		if (active && !Doodle.isVideoPlayable()) { // 本来可以播放，但是视频现在不能播放
			setActive(false);
		} else if (!active && Doodle.isVideoPlayable()) { // 本来不可以播放，但是视频现在可以播放
			setActive(true);
		}

		if (playing) {
			int result = Doodle.videoPlayResult();
			// Zero or below means no result yet, so polling continues; 2 is success and any other
			// positive value is failure, after which polling stops.
			if (result > 0) {
				if (result == 2) {
					playSuccess();
				} else {
					playFail();
				}
				playing = false;
			}
		}
	}

	private void reset() {
		// A gem reward past its limit falls back to money, while a spin reward past its limit
		// hides the whole button; spin never sets rewardValue because its label is hidden.
		if (rewardType == 1) { // 检测是否gem超限
			if (!DataProfile.getProfile().canVideoGem()) {
				rewardType = 0;
			}
		} else if (rewardType == 2) { // 检测是否spin超限
			if (!DataProfile.getProfile().canVideoSpin()) {
				setVisible(false);
			}
		}

		number.setVisible(rewardType != 2); // 抽奖转盘不能显示数字
		if (rewardType == 0) {
			rewardValue = 400;
			number.setText("+400");
		} else if (rewardType == 1) {
			rewardValue = 1;
			number.setText("+  1");
		}

		active = Doodle.isVideoPlayable();

		setActive(active);
	}

	private void setActive(boolean active) {
		this.active = active;
		if (rewardType == 0) {
			background.setSprite(active ? buttonVideoMoney : buttonVideoMoneyUn);
		} else if (rewardType == 1) {
			background.setSprite(active ? buttonVideoGem : buttonVideoGemUn);
		} else if (rewardType == 2) {
			background.setSprite(active ? buttonVideoSpin : buttonVideoSpinUn);
		}
		number.setStyle(active ? style16_white : style16_grey);

		// Clears every action on the group, not just the pulse, then either loops scale 0.9 to 1
		// at 1 s per leg or resets scale to 1.
		clearActions();
		if (active) {
			addAction(Actions.repeat(-1, Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 1), Actions.scaleTo(1, 1, 1))));
		} else {
			setScale(1, 1);
		}
	}

	private void pressButton() {
		// Playability is rechecked at press time; when no video is available, the optional dialog
		// is told instead.
		if (Doodle.isVideoPlayable()) {
			Doodle.playVideo();
			playing = true;
		} else {
			if (videoDialog != null) {
				videoDialog.videoUnActive();
			}
		}
	}

	/**
	 * Gem and spin rewards also record a play through DataProfile so their limits advance, and the
	 * reset() at the end reads them, e.g. the gem play that reaches the limit turns this into a
	 * +400 money button.
	 */
	private void playSuccess() {
		if (rewardType == 0) {
			DataProfile.getProfile().increaseAndSaveMoney(rewardValue);
			videoDialog.videoRewardMoney();
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("free bucks", "Success");
			Doodle.flurry("video ads", map);
		} else if (rewardType == 1) {
			DataProfile.getProfile().increaseAndSaveGem(rewardValue);
			DataProfile.getProfile().playVideoGem();
			videoDialog.videoRewardGem();
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("free Gems", "Success");
			Doodle.flurry("video ads", map);
		} else if (rewardType == 2) {
			DataProfile.getProfile().addFreeSpin();

			DataProfile.getProfile().playVideoSpin();
			videoDialog.videoRewardSpin();
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("lottery", "Success");
			Doodle.flurry("video ads", map);
		}

		reset();
	}

	private void playFail() {
		if (rewardType == 0) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("free bucks", "Fail");
			Doodle.flurry("video ads", map);
		} else if (rewardType == 1) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("free Gems", "Fail");
			Doodle.flurry("video ads", map);
		} else if (rewardType == 2) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("lottery", "Fail");
			Doodle.flurry("video ads", map);
		}
	}

}
