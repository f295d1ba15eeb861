// Stand-in for AndEngine (org.andengine, GLES2 API): SimpleLayoutGameActivity, keeps the game activity lifecycle without GL.
// onCreate builds the engine options and sets the layout; the first time the render view is laid out after a resume (where the
// real engine creates its surface) it runs onCreateResources and onCreateScene; while resumed a main-thread Handler ticks the
// engine each frame (runOnUpdateThread tasks, camera onUpdate, scene update, redraw) and touches on the render view are passed
// to the scene in camera coordinates.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class SimpleLayoutGameActivity extends Activity {

    private static final long FRAME_MILLIS = 1000 / 60;

    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<>();
    private EngineOptions mEngineOptions;
    private View mRenderSurfaceView;
    private Scene mScene;
    private boolean mResumed;
    private long mLastTickMillis;

    /**
     * Ticks run on the main thread through mHandler, about every 16 ms, so scene updates,
     * runOnUpdateThread tasks and touch handling all share the UI thread; AndEngine runs its
     * updates on a separate update thread.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mResumed) {
                return;
            }
            final long now = SystemClock.uptimeMillis();
            onTick((now - mLastTickMillis) / 1000f);
            mLastTickMillis = now;
            if (mResumed) {
                mHandler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    private final Runnable mStartEngine = new Runnable() {
        @Override
        public void run() {
            if (!mResumed) {
                return;
            }
            // Resources and the scene are created only on the first start, on the main thread
            // after layout, whereas AndEngine creates them on its GL thread once the surface
            // exists; a later resume only restarts ticking.
            if (mScene == null) {
                onCreateResources();
                mScene = onCreateScene();
                if (mRenderSurfaceView instanceof RenderSurfaceView) {
                    ((RenderSurfaceView) mRenderSurfaceView).setScene(mScene, mEngineOptions.getCamera());
                }
            }
            mLastTickMillis = SystemClock.uptimeMillis();
            mHandler.removeCallbacks(mTick);
            mHandler.post(mTick);
        }
    };

    public abstract EngineOptions onCreateEngineOptions();

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngineOptions = onCreateEngineOptions();
        if (mEngineOptions.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(getLayoutID());
        mRenderSurfaceView = findViewById(getRenderSurfaceViewID());
        mRenderSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View pView, final MotionEvent pEvent) {
                if (mScene != null && pView.getWidth() > 0 && pView.getHeight() > 0) {
                    final Camera camera = mEngineOptions.getCamera();
                    final float x = pEvent.getX() * camera.getWidth() / pView.getWidth();
                    final float y = pEvent.getY() * camera.getHeight() / pView.getHeight();
                    mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        // View.post runs after the view is attached and laid out, as the real engine's surface creation does.
        mRenderSurfaceView.post(mStartEngine);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        mHandler.removeCallbacks(mTick);
    }

    private void onTick(final float pSecondsElapsed) {
        if (!mUpdateThreadRunnables.isEmpty()) {
            final List<Runnable> runnables = new ArrayList<>(mUpdateThreadRunnables);
            mUpdateThreadRunnables.clear();
            for (Runnable runnable : runnables) {
                runnable.run();
            }
        }
        mEngineOptions.getCamera().onUpdate(pSecondsElapsed);
        mScene.onUpdate(pSecondsElapsed);
        mRenderSurfaceView.invalidate();
    }

    /** Runs pRunnable at the start of the next engine frame. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        // Tasks are queued without synchronisation and run by onTick on the main thread, whereas
        // AndEngine's runOnUpdateThread can be called from any thread.
        mUpdateThreadRunnables.add(pRunnable);
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }
}
