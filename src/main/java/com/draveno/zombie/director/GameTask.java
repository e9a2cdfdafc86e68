/*
 * Runs queued batches of preference writes one after another on whichever thread calls run.
 * putPreference copies a batch into a Task and appends it, and addTask's notify wakes a getTask
 * that is blocked on an empty queue. getTask hands tasks out in insertion order. The busy flag
 * lets noTask report idle only when the queue is empty and no task is executing.
 */
package com.draveno.zombie.director;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;

/**
 * 创建一个任务队列。任务可根据添加顺序逐个执行
 */

public class GameTask implements Runnable {

	private Array<Task> tasks;
	private boolean busy;

	/**
	 * 任务队列的初始化容量为8
	 */
	public GameTask() {
		tasks = new Array<Task>(8);
		Gdx.app.debug("GameTask", "create");
	}

	/**
	 * 根据添加顺序逐个执行任务
	 */
	public void run() {
		Gdx.app.debug("GameTask", "start");
		Task task = null;
		// The loop ends only when getTask returns null, which happens when a wait is interrupted
		// while the queue is still empty.
		while ((task = getTask()) != null)
			task.execute();
		Gdx.app.debug("GameTask", "end");
	}

	public void putPreference(Preferences pre, int size, Class<?>[] classes, String[] keys, int[] intvalues, boolean[] boolvalues, long[] longvalues, float[] floatvalues) {
		addTask(new Task(pre, size, classes, keys, intvalues, boolvalues, longvalues, floatvalues));
	}

	/**
	 * 获取任务队列中的任务，如果队列为空则阻塞直到获取到任务或中断
	 * @return 队列为空则返回null
	 */
	private synchronized Task getTask() {
		// busy stays true for the whole execute of the previous task and is cleared only when the
		// worker comes back for more.
		busy = false;
		try {
			while (tasks.size == 0)
				wait();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (tasks.size == 0)
			return null;
		else {
			busy = true;
			return tasks.removeIndex(0);
		}
	}
	
	/**
	 * 向任务队列中添件任务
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
		return tasks.size == 0 && !busy;
	}

	/**
	 * 任务执行的具体内容
	 */
	public class Task { 
		private Preferences pref;
		private String[] keys;
		private Class<?>[] types;
		private int[] intvalues;
		private boolean[] boolvalues;
		private long[] longvalues;
		private float[] floatvalues;
		private int size;

		public Task(Preferences pre, int ssize, Class<?>[] sclasses, String [] skeys, int[] intvalue, boolean[] boolvalue, long[] longvalue, float[] floatvalue) {
			Gdx.app.debug("TaskSharedPreference", "create");
			pref = pre;
			size = ssize;
			keys = new String[size];
			types = new Class<?>[size];
			intvalues = new int[size];
			boolvalues = new boolean[size];
			longvalues = new long[size];
			floatvalues = new float[size];
			// Copies the first size entries, so the caller may reuse its arrays; a value array is
			// read only at indexes whose class matches it, so an array with no matching entry may
			// be null.
			for (int i = 0; i < size; i++) {
				keys[i] = skeys[i];
				types[i] = sclasses[i];
				Class<?> type = sclasses[i];
				if (type == Integer.class)
					intvalues[i] = intvalue[i];
				else if (type == Boolean.class)
					boolvalues[i] = boolvalue[i];
				else if (type == Long.class)
					longvalues[i] = longvalue[i];
				else if (type == Float.class)
					floatvalues[i] = floatvalue[i];
			}
		}
		public void execute() {
			Gdx.app.debug("TaskSharedPreference", "execute");
			for (int i = 0; i < size; i++) {
				Class<?> type = types[i];
				if (type == Integer.class)
					pref.putInteger(keys[i], intvalues[i]);
				else if (type == Boolean.class)
					pref.putBoolean(keys[i], boolvalues[i]);
				else if (type == Long.class)
					pref.putLong(keys[i], longvalues[i]);
				else if (type == Float.class)
					pref.putFloat(keys[i], floatvalues[i]);
			}
			// One flush per task, after all entries are written; classes other than the four
			// checked are skipped.
			pref.flush();
		}
	}
}
