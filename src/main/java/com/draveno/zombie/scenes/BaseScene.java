/*
 * A Screen built around an 800 by 480 stretched Stage. Each render acts the stage with a scaled
 * and capped delta, clears and draws it, then ticks the sound manager, and times each phase for
 * logout. Back-key handling works by giving keyboard focus to a chosen actor.
 */
package com.draveno.zombie.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.draveno.zombie.data.DataSoundManager;

public class BaseScene implements Screen {
	protected Stage stage;

	private long time1;
	private long time2;
	private long time3;
	private long time4;
	private long lastEnd;
	private long call1;
	private long call2;

	private double actTime;
	private double drawTime;
	private double renderTime;
	private long renderCalls;

	private long maxCalls;

	private float updateSpeed; // 游戏逻辑刷新速度倍率

	public void setUpdateSpeed(float scale) {
		updateSpeed = scale;
	}

	private Actor backActor;

	public BaseScene() {
		stage = new Stage(new StretchViewport(800, 480));
		updateSpeed = 1f;
	}

	public void setBackListener(InputListener back) {
		backActor = new Actor();
		backActor.addListener(back);
		// Only the focused actor receives keyboard events, so this invisible actor gets the back
		// key through its listener.
		stage.setKeyboardFocus(backActor);
	}

	public void setBackActor(Actor actor) {
		backActor = actor;
		stage.setKeyboardFocus(backActor);
	}

	public void setBackable(boolean able) {
		if (able) {
			stage.setKeyboardFocus(backActor);
		} else {
			// With no focus no actor gets key events, so the back key is ignored until focus is
			// given back.
			stage.setKeyboardFocus(null);
		}
	}

	public Stage getStage() {
		return stage;
	}

	@Override
	public void render(float delta) {
		// The speed factor is applied before the cap: delta 0.5 at speed 1 acts the stage for 1/3
		// s, while the sound manager still gets 0.5.
		delta = delta * updateSpeed;
		lastEnd = time4;
		time1 = System.nanoTime();
		stage.act(Math.min(delta, 1 / 3f));
		time2 = System.nanoTime();

		// totalRenderCalls is cumulative, so its difference across draw is this frame's number of
		// draw calls.
		call1 = ((SpriteBatch) stage.getBatch()).totalRenderCalls;
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
		time3 = System.nanoTime();
		call2 = ((SpriteBatch) stage.getBatch()).totalRenderCalls;

		// 已经加载完再开始act
		DataSoundManager sound = DataSoundManager.getData();
		if (sound != null) {
			sound.act(delta);
		}
		time4 = System.nanoTime();
	}

	public void logout() {
		actTime = (time2 - time1) / 1000000.0;
		drawTime = (time3 - time2) / 1000000.0;
		if (lastEnd != 0) {
			// renderTime is the gap between the end of the previous frame and the start of this
			// one; lastEnd stays 0 through the first frame.
			renderTime = (time1 - lastEnd) / 1000000.0;
		}

		renderCalls = call2 - call1;
		if (renderCalls > maxCalls) {
			maxCalls = renderCalls;
		}

		Gdx.app.debug("performance", "\nact time " + actTime
				+ "ms\ndraw time " + drawTime + "ms\nrender time " + renderTime
				+ "ms");

		Gdx.app.debug("performance", "\nrender call " + renderCalls
				+ "\nmax call " + maxCalls);

		Gdx.app.debug("performance", "\nfps " + Gdx.graphics.getFramesPerSecond());
	}

	@Override
	public void hide() {
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void pause() {
		Gdx.app.debug("BaseScene", "pause");
		// Sound data exists only after loading has created it; before that there is nothing to
		// stop.
		if (DataSoundManager.getData() == null) {
			return;
		}

		DataSoundManager.getData().stopAllSound();
		DataSoundManager.getData().pauseCurMusic();
	}

	@Override
	public void show() {

	}

	public void realResume() {
		Gdx.app.debug("BaseScene", "realResume");
		if (DataSoundManager.getData() == null) {
			return;
		}

		DataSoundManager.getData().resumeCurMusic();
	}

}
