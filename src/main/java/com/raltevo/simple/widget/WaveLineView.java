/*
 * Draws an animated voice wave on a RenderView surface as four sine curves of one shape, scaled by
 * 0.6, 0.35, 0.1 and -0.1, so the last one is mirrored. onRender fills or clears the background.
 * onRenderFrame lazily lays points out from the canvas size and eases currentAmplitude toward
 * volume by amplitudeStep. It then traces pointCount+1 points whose phase moves with elapsed time
 * over moveSpeed. setVolume supplies loudness, and finishDrawing stops frame drawing.
 */
package com.raltevo.simple.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.raltevo.simple.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class WaveLineView extends RenderView {
    // 点的个数不能少于1
    public int pointCount;
    public int width;

    public int backgroundColor = Color.WHITE;
    public final Paint paint = new Paint();
    public boolean clearBackground;
    public List<Path> wavePaths;
    public float[] xPositions;
    // 归一化x坐标
    public float[] normalizedX;
    public float[] waveFactors;
    /**
     * Holds the edge damping factor, not sine values, keyed by normalized x times 1000, so keys
     * fall within -2000 to 2000.
     */
    public SparseArray<Double> sinCache;

    public float moveSpeed;
    public int centerY; // 中心纵坐标
    public float baseAmplitude; // 基准振幅（即画布高度的1/3）
    public float currentAmplitude = 0f; // 当前归一化振幅
    public float amplitudeStep; //当前振幅变化因子

    public int volume = 30; //音量，最大100
    public int lineColor;
    public int lineWidth;
    public int secondLineWidth;
    public int sensibility; // 敏感度 1~10，影响振幅跟随速度

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setDither(true);// 防抖动
        paint.setAntiAlias(true);// 抗锯齿

        wavePaths = new ArrayList<Path>();
        for (int i = 0; i < 4; i++) {
            wavePaths.add(new Path());
        }
        waveFactors = new float[]{0.6f, 0.35f, 0.1f, -0.1f};
        sinCache = new SparseArray<Double>();
        clearBackground = false;

        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WaveLineView);

        backgroundColor = typedArray.getColor(0, Color.WHITE);
        pointCount = typedArray.getInt(4, 200);
        lineColor = typedArray.getColor(2, Color.parseColor("#00ADCC"));
        // Default widths 6f and 2f are pixels, not dp.
        lineWidth = (int) typedArray.getDimension(6, 6f);
        secondLineWidth = (int) typedArray.getDimension(1, 2f);
        moveSpeed = typedArray.getFloat(3, 230f);
        sensibility = typedArray.getInt(5, 5);
        // Color.TRANSPARENT is 0, so a transparent background makes onRender clear pixels instead
        // of filling.
        clearBackground = backgroundColor == Color.TRANSPARENT;
        typedArray.recycle();

        if (volume > 100) volume = 100;
        if (sensibility > 10) sensibility = 10;
        if (sensibility < 1) sensibility = 1;

        // Placing the surface above the window with a translucent format lets cleared pixels show
        // what lies beneath.
        setZOrderOnTop(true);
        if (getHolder() != null) {
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
    }

    @Override
    public void onRender(Canvas canvas) {
        if (clearBackground) {
            // CLEAR mode ignores the color and wipes pixels to transparent.
            canvas.drawColor(backgroundColor, PorterDuff.Mode.CLEAR); // 清除背景
        } else {
            canvas.drawColor(backgroundColor);
        }

    }

    @Override
    public void onRenderFrame(Canvas canvas, long deltaMills) {
        // With moveSpeed 230, phase reaches 2 after 460 ms; phase % 2 times PI then wraps to zero,
        // so the wave shifts one full period every 2 × moveSpeed ms.
        float phase = deltaMills / moveSpeed;// 更新相位
        if (needsInit()) {
            prepareLayout(canvas);
        }
        resetPaths();
        // Example with sensibility 5 (step 1.75), amplitude 0 and volume 30: it grows 1.75 per
        // frame to 29.75 after 17 frames, then snaps to 30 once within one step.
        if (currentAmplitude < volume - amplitudeStep)
            currentAmplitude += amplitudeStep;
        else if (currentAmplitude > volume + amplitudeStep) {
            if (currentAmplitude < amplitudeStep * 2)
                currentAmplitude = amplitudeStep * 2;
            else
                currentAmplitude -= amplitudeStep;
        } else {
            currentAmplitude = volume;
        }
        // 遍历所有点来计算波形路径
        for (int i = 0; i <= pointCount; i++) {
            // Retried on every point. It returns while the canvas has zero size or pointCount is
            // 0, leaving only the background for this frame.
            if (needsInit()) {
                prepareLayout(canvas);
            }
            if (needsInit()) {
                return;
            }
            float x = xPositions[i];
            double base = baseAmplitude;
            float tempNormalizedX = normalizedX[i];
            // The cast truncates toward zero, so points within the same thousandth share one
            // cached factor.
            int index = (int) (tempNormalizedX * 1000);
            double sinValue = Math.sin(
                    normalizedX[i] * Math.PI - phase % 2 * Math.PI); // 正弦波周期计算
            double tempSensibility;
            if (sinCache.indexOfKey(index) >= 0) {
                tempSensibility = sinCache.get(index);
            } else {
                // Equals 1 at the center (x 0) and 4/(16+4) = 0.2 at x ±2, so the wave shrinks to
                // a fifth at the ends.
                tempSensibility = 4 / (Math.pow(tempNormalizedX, 4) + 4); // 两端衰减系数
                sinCache.put(index, tempSensibility);
            }
            float y = (float) (base * (sinValue * tempSensibility));

            // 绘制梯度波形效果，共四个层次
            for (int j = 0; j < wavePaths.size(); j++) {
                // Example: factor 0.6, y 100 and amplitude 30 give 0.6 × 100 × 30 × 0.01 = 18 px
                // from the center line.
                float graded = waveFactors[j] * y * currentAmplitude * 0.01f;
                wavePaths.get(j).lineTo(x, centerY + graded);
            }
        }
        // 路径移至右端并绘制到画布
        for (int i = 0; i < wavePaths.size(); i++) {
            // A moveTo after the last point adds no visible segment.
            wavePaths.get(i).moveTo(width, centerY);
        }
        for (int i = 0; i < wavePaths.size(); i++) {
            if (i == 0) {
                paint.setStrokeWidth(lineWidth);
                // The paint is shared, so width and alpha are set per path: the first is opaque at
                // lineWidth, the rest use alpha 100 of 255 at secondLineWidth.
                paint.setAlpha((int) (1f * 255));
            } else {
                paint.setShader(null);
                paint.setStrokeWidth(secondLineWidth);
                paint.setAlpha(100);
            }
            canvas.drawPath(wavePaths.get(i), paint);
        }
    }

    @Override
    public void resume() {
        // Clearing the positions makes needsInit true, so the next frame reruns prepareLayout and
        // picks up lineColor and sensibility.
        xPositions = null;
        super.resume();
    }

    public final void prepareLayout(Canvas canvas) {
        width = canvas.getWidth();// 画布宽度
        int height = canvas.getHeight(); // 画布高度
        // Returning early leaves the arrays null, so needsInit stays true and later frames retry.
        if (width == 0 || height == 0 || pointCount == 0)
            return;
        centerY = height >> 1;// 中心水平线
        baseAmplitude = height / 3f; // 基准振幅
        amplitudeStep = 0.35f * sensibility; // 根据敏感度得到的振幅跟随步长
        xPositions = new float[pointCount + 1]; // x轴位置数组
        normalizedX = new float[pointCount + 1]; // 归一化x轴坐标数组
        // Example: width 1000 and pointCount 200 give stepX 5, so point 100 lands at x 500 with
        // normalized x 0.
        float stepX = (float) width / pointCount;

        // 计算x轴坐标数组
        for (int i = 0; i <= pointCount; i++) {
            xPositions[i] = i * stepX;
            normalizedX[i] = xPositions[i] / width * 4 - 2; // 标准化x轴位置（范围为-2到2）
        }
        paint.setStyle(Paint.Style.STROKE); // 画笔风格设置为描边
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
    }

    public final boolean needsInit() {
        return xPositions == null || normalizedX == null || waveFactors == null;
    }

    public final void resetPaths() {
        for (int i = 0; i < wavePaths.size(); i++) {
            // rewind empties the path but keeps its memory for the next frame.
            wavePaths.get(i).rewind();
            wavePaths.get(i).moveTo(0, centerY);
        }
    }

    public void finishDrawing() {
        renderEnabled = false;
        // Clearing running only pauses drawing, and the thread keeps looping, so resume can set it
        // running again; interrupt cuts the current sleep short.
        if (renderThread != null && renderThread.running) {
            renderThread.running = false;
            renderThread.interrupt();
        }
        //finish动画，让曲线变直线
        Canvas canvas = null;
        try {
            // Runs on the caller's thread. Any exception while drawing, such as from a null
            // canvas, is dropped, and the canvas is posted only if one was locked.
            canvas = getHolder().lockCanvas(null);
            canvas.drawColor(backgroundColor);
            resetPaths();
            for (int i = 0; i < wavePaths.size(); i++) {
                canvas.drawPath(wavePaths.get(i), paint);
            }
        } catch (Exception e) {
        } finally {
            if (canvas != null) {
                getHolder().unlockCanvasAndPost(canvas);
            }
        }
    }


    //设置背景色，为0时代表透明去除底色
    public void setBackGroundColor(int color) {
        backgroundColor = color;
        // Takes effect on the next frame, since onRender reads both fields each time.
        clearBackground = backgroundColor == Color.TRANSPARENT;
    }

    //设置线条颜色，需在resume之前调用才能生效
    public void setLineColor(int color) {
        this.lineColor = color;
    }

    //波动速度，默认230f，值越小速度越快
    public void setMoveSpeed(float speed) {
        this.moveSpeed = speed;
    }

    //敏感度，默认5，值越大振幅跟随越快，范围1~10
    public void setSensibility(int sensibility) {
        // Affects amplitudeStep only when prepareLayout next runs.
        this.sensibility = sensibility;
        if (this.sensibility > 10) this.sensibility = 10;
        if (this.sensibility < 1) this.sensibility = 1;
    }

    // 音量，最大100
    public void setVolume(int volume) {
        // Changes no larger than amplitudeStep are ignored: with step 1.75 and volume 30, 31 is
        // dropped but 32 is taken. Before the first layout the step is 0, so any different value
        // is taken.
        if (Math.abs(this.volume - volume) > amplitudeStep) {
            this.volume = volume;
            if (this.volume > 100) this.volume = 100;
        }
    }
}
