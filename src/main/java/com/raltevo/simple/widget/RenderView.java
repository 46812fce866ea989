/*
 * SurfaceView base class that draws from a background thread about every 16 ms. The thread is
 * created in surfaceCreated but only started through startRenderThread, which is reached from
 * resume or a window focus change. Each pass locks the canvas under the shared renderLock and
 * calls onRender. When renderEnabled is set, it also calls onRenderFrame with the milliseconds
 * since the thread began, then posts the canvas. surfaceDestroyed sets finished so the loop ends,
 * and a new surface creates a new thread.
 */
package com.raltevo.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;

public abstract class RenderView extends SurfaceView implements SurfaceHolder.Callback {

    public RenderThread renderThread;
    // 是否允许进行逐帧绘制回调
    public boolean renderEnabled = false;
    /**
     * Static, so frames from every RenderView instance and surface teardown are serialized on one
     * lock.
     */
    public static final Object renderLock = new Object();

    public RenderView(Context context) {
        this(context, null);
    }

    public RenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    public void resume() {
        renderEnabled = true;
        startRenderThread();
    }

    public final void startRenderThread() {
        // Nothing happens before the surface exists or while already running. A thread that was
        // paused is only flagged running again, since a Thread can be started once.
        if(renderThread == null || renderThread.running) return;
        renderThread.running = true;
        try {
            // Only a NEW thread is started, because start on a thread that has already run throws
            // IllegalThreadStateException.
            if(renderThread.getState() == Thread.State.NEW)
                renderThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Both branches reach startRenderThread; only the first also goes through resume, which
        // subclasses may override.
        if(hasWindowFocus && renderEnabled) {
            resume();
        }else {
            startRenderThread();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        renderThread = new RenderThread(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (renderLock) {
            // Taken under the lock so the flags change between frames, never while a canvas is
            // locked.
            renderThread.running = false;
            renderThread.finished = true;
        }
    }

    public abstract void onRenderFrame(Canvas canvas, long deltaMills);
    public abstract void onRender(Canvas canvas);

    public static class RenderThread extends Thread {

        public WeakReference<RenderView> viewRef;
        public boolean running = false;
        public boolean finished = false;

        public RenderThread(RenderView view) {
            super("RenderThread");
            viewRef = new WeakReference<>(view);
        }

        public final RenderView getView() {
            return viewRef.get();
        }

        public final SurfaceHolder getSurfaceHolder() {
            return getView() != null ? getView().getHolder() : null;
        }

        @Override
        public void run() {
            long startTimeMills = System.currentTimeMillis();
            while (!finished) {
                synchronized (renderLock) {
                    if (running) {
                        // If the view was collected, drawing stops, but the loop keeps sleeping
                        // until finished is set.
                        if (getSurfaceHolder() != null && getView() != null) {
                            Canvas canvas = getSurfaceHolder().lockCanvas();

                            if (canvas != null) {
                                getView().onRender(canvas);
                                if (getView().renderEnabled)
                                    getView().onRenderFrame(canvas, System.currentTimeMillis() - startTimeMills);
                                getSurfaceHolder().unlockCanvasAndPost(canvas);
                            }
                        } else {
                            running = false;
                        }
                    }
                }

                try {
                    // Integer division gives 16 ms, roughly 60 frames a second.
                    sleep(1000 / 60);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
