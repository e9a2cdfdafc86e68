/*
 * Stand-in for libGDX's Android backend activity. The real one renders through a GL device that
 * the Android host used here (Robolectric) lacks. This one hands the game the headless mocks for
 * graphics, input and audio, a GL20 that accepts every call, the real Android files and
 * preferences, and renders a frame every 16 ms on the main looper.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.reflect.Proxy;

public class AndroidApplication extends Activity implements Application {
	public static final long FRAME_MILLIS = 16;

	private ApplicationListener listener;
	private Graphics graphics;
	private Input input;
	private Files files;
	private Audio audio;
	private final Array<Runnable> runnables = new Array<Runnable>();
	private final Array<LifecycleListener> lifecycleListeners = new Array<LifecycleListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int logLevel = LOG_INFO;
	private boolean created;
	private boolean running;
	private boolean paused;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			// Frames run on the main looper every 16 ms here, where libGDX renders on its
			// GLSurfaceView's own thread.
			handler.postDelayed(this, FRAME_MILLIS);
			Array<Runnable> due;
			synchronized (runnables) {
				due = new Array<Runnable>(runnables);
				runnables.clear();
			}
			for (Runnable runnable : due) {
				runnable.run();
			}
			if (!created) {
				created = true;
				listener.create();
				listener.resize(graphics.getWidth(), graphics.getHeight());
			}
			listener.render();
		}
	};

	public void initialize(ApplicationListener listener, boolean useGL20) {
		GdxNativesLoader.load();
		this.listener = listener;
		final int width = getResources().getDisplayMetrics().widthPixels;
		final int height = getResources().getDisplayMetrics().heightPixels;
		final GL20 gl = newGL20();
		graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return width;
			}

			@Override
			public int getHeight() {
				return height;
			}

			@Override
			public int getBackBufferWidth() {
				return width;
			}

			@Override
			public int getBackBufferHeight() {
				return height;
			}

			@Override
			public float getDeltaTime() {
				// Always 0.016 s here, whatever time passes; libGDX measures the real time between
				// frames.
				return FRAME_MILLIS / 1000f;
			}

			@Override
			public GL20 getGL20() {
				return gl;
			}
		};
		input = new MockInput() {
			private InputProcessor processor;
			private boolean catchBack;

			@Override
			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}

			@Override
			public void setCatchBackKey(boolean catchBack) {
				this.catchBack = catchBack;
			}

			@Override
			public boolean isCatchBackKey() {
				return catchBack;
			}

			/** The time of the touch being handed on, in nanoseconds, as the real input stamps it. */
			@Override
			public long getCurrentEventTime() {
				return SystemClock.uptimeMillis() * 1000000L;
			}
		};
		files = new DefaultAndroidFiles(getAssets(), this, false);
		audio = new MockAudio();
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		Gdx.input = input;
		Gdx.files = files;
		Gdx.audio = audio;
		startFrames();
	}

	/** A GL20 that accepts every call: shaders compile, programs link, and ids come fresh. */
	private static GL20 newGL20() {
		final int[] nextId = {1};
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
				(proxy, method, args) -> {
					String name = method.getName();
					Class<?> type = method.getReturnType();
					// Any shader compiles and any program links here, whereas a real GL reports
					// what the driver says.
					if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
						int pname = (Integer) args[1];
						boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
						((java.nio.IntBuffer) args[2]).put(0, ok ? 1 : 0);
					}
					if (type == int.class) {
						return name.startsWith("glGen") || name.startsWith("glCreate") || name.endsWith("Location") ? nextId[0]++ : 0;
					}
					if (type == boolean.class) {
						return false;
					}
					if (type == String.class) {
						return "";
					}
					return null;
				});
	}

	private void startFrames() {
		if (!running) {
			running = true;
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	private void stopFrames() {
		running = false;
		handler.removeCallbacks(frame);
	}

	@Override
	protected void onPause() {
		if (created && !paused) {
			paused = true;
			for (LifecycleListener lifecycle : lifecycleListeners) {
				lifecycle.pause();
			}
			listener.pause();
		}
		stopFrames();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null) {
			return;
		}
		if (paused) {
			paused = false;
			for (LifecycleListener lifecycle : lifecycleListeners) {
				lifecycle.resume();
			}
			listener.resume();
		}
		startFrames();
	}

	@Override
	protected void onDestroy() {
		stopFrames();
		if (created) {
			for (LifecycleListener lifecycle : lifecycleListeners) {
				lifecycle.dispose();
			}
			listener.dispose();
		}
		super.onDestroy();
	}

	@Override
	public ApplicationListener getApplicationListener() {
		return listener;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Files getFiles() {
		return files;
	}

	@Override
	public Net getNet() {
		// Null here; libGDX gives an AndroidNet.
		return null;
	}

	@Override
	public void log(String tag, String message) {
		if (logLevel >= LOG_INFO) Log.i(tag, message);
	}

	@Override
	public void log(String tag, String message, Throwable exception) {
		if (logLevel >= LOG_INFO) Log.i(tag, message, exception);
	}

	@Override
	public void error(String tag, String message) {
		if (logLevel >= LOG_ERROR) Log.e(tag, message);
	}

	@Override
	public void error(String tag, String message, Throwable exception) {
		if (logLevel >= LOG_ERROR) Log.e(tag, message, exception);
	}

	@Override
	public void debug(String tag, String message) {
		if (logLevel >= LOG_DEBUG) Log.d(tag, message);
	}

	@Override
	public void debug(String tag, String message, Throwable exception) {
		if (logLevel >= LOG_DEBUG) Log.d(tag, message, exception);
	}

	@Override
	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

	@Override
	public int getLogLevel() {
		return logLevel;
	}

	/**
	 * The logger is dropped and null comes back, where libGDX keeps it and logs through it.
	 */
	@Override
	public void setApplicationLogger(ApplicationLogger applicationLogger) {
	}

	@Override
	public ApplicationLogger getApplicationLogger() {
		return null;
	}

	@Override
	public ApplicationType getType() {
		return ApplicationType.Android;
	}

	@Override
	public int getVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	@Override
	public long getJavaHeap() {
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}

	@Override
	public long getNativeHeap() {
		// Always 0 here; libGDX reports the native heap's allocated size.
		return 0;
	}

	@Override
	public Preferences getPreferences(String name) {
		return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	@Override
	public Clipboard getClipboard() {
		// Null here; libGDX gives an AndroidClipboard.
		return null;
	}

	@Override
	public void postRunnable(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	@Override
	public void exit() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		});
	}

	@Override
	public void addLifecycleListener(LifecycleListener listener) {
		lifecycleListeners.add(listener);
	}

	@Override
	public void removeLifecycleListener(LifecycleListener listener) {
		lifecycleListeners.removeValue(listener, true);
	}
}
