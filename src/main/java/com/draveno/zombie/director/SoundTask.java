/*
 * Plays and stops sounds and music from a queue that whatever thread calls run drains one task at
 * a time. The four public methods wrap each request in a TaskSound or TaskMusic and append it.
 * getTask blocks while the queue is empty and returns tasks in insertion order. Each task holds
 * one audio object and a stop flag that chooses between stopping and playing.
 */
package com.draveno.zombie.director;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;

/**
 * 创建一个声音任务队列，并逐个执行队列中的任务
 */

public class SoundTask implements Runnable {

	private Array<Task> tasks;

	/**
	 * 任务队列的初始化容量为8
	 */
	public SoundTask() {
		tasks = new Array<Task>(8);
		Gdx.app.debug("SoundTask", "create");
	}

	/**
	 * 逐个执行任务队列中的任务
	 */
	public void run() {
		Gdx.app.debug("SoundTask", "start");
		Task task = null;
		while ((task = getTask()) != null)
			task.execute();
		Gdx.app.debug("SoundTask", "end");
	}

	public void playSound(Sound sound, float volume) {
		addTask(new TaskSound(sound, volume));
	}
	public void stopSound(Sound sound) {
		addTask(new TaskSound(sound, true));
	}
	public void playMusic(Music music, float volume) {
		addTask(new TaskMusic(music, volume));
	}
	public void stopMusic(Music music) {
		addTask(new TaskMusic(music, true));
	}
	/**
	 * 获取任务队列中的任务，如果队列为空则阻塞直到获取到任务或中断
	 * @return 队列为空则返回null
	 */
	private synchronized Task getTask() {
		try {
			while (tasks.size == 0)
				wait();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null comes back only after an interrupted wait leaves the queue empty, which ends run.
		if (tasks.size == 0)
			return null;
		else
			return tasks.removeIndex(0);
	}
	
	/**
	 * 将任务添加到任务队列中
	 * @param t 需要添加的任务
	 */
	private synchronized void addTask(Task t) {
		tasks.add(t);
		notify();
	}

	/**
	 * @return 如果任务队列为空则返回true
	 */
	public synchronized boolean noTask() {
		// With no busy flag, this returns true while the last removed task is still executing.
		return tasks.size == 0;
	}

	/**
	 * 任务执行的具体内容
	 */
	public abstract class Task {
		public abstract void execute();
	}

	public class TaskSound extends Task {
		private Sound sound;
		private float soundVolume;
		private boolean stop = false;

		public TaskSound(Sound ssound, float svolume) {
			Gdx.app.debug("TaskSound", "create");
			sound = ssound;
			soundVolume = svolume;
		}

		/**
		 * A stop task keeps the default volume 0 and only stops the sound; execute does not play
		 * it afterwards.
		 */
		public TaskSound(Sound ssound, boolean sstop) {
			Gdx.app.debug("TaskSound", "create");
			sound = ssound;
			stop = sstop;
		}

		public void execute() {
			Gdx.app.debug("TaskSound", "execute");
			if (stop) {
				sound.stop();
				return;
			}
			// Pitch 1 and pan 0 leave the sound unchanged and centred, and each call starts a new
			// instance.
			sound.play(soundVolume, 1, 0);
		}
	}

	public class TaskMusic extends Task {
		private Music music;
		private float musicVolume;
		private boolean stop = false;

		public TaskMusic(Music smusic, float svolume) {
			Gdx.app.debug("TaskMusic", "create");
			music = smusic;
			musicVolume = svolume;
		}

		public TaskMusic(Music smusic, boolean sstop) {
			Gdx.app.debug("TaskMusic", "create");
			music = smusic;
			stop = sstop;
		}

		public void execute() {
			Gdx.app.debug("TaskMusic", "execute");
			try {
				// A stop request does nothing if the music is not playing; a play request on music
				// that is already playing only updates its volume instead of restarting it.
				if (stop) {
					if (music.isPlaying())
						music.stop();
				} else if (!music.isPlaying()) {
					music.setLooping(true);
					music.setVolume(musicVolume);
					music.play();
				} else {
					music.setVolume(musicVolume);
				}
			} catch (Exception e) {
				// The exception is logged and swallowed, so the queue thread keeps running.
				Gdx.app.error("TaskMusic", "ERROR!!!");
				e.printStackTrace();
			}
		}
	}
}
