/*
 * Draws a filled sine-wave band along the top or bottom edge and moves it a little on every draw.
 * Attributes from the RadarWaveView styleable set mode, direction, amplitude, color, speed, start
 * phase and autoplay, and onSizeChanged fits one period to the width. Each draw lowers phase by
 * waveSpeed/100 and rebuilds the shared path. A repeating one-second ValueAnimator, started by
 * autoPlay or startAnimation, drives an update listener; it is cancelled on detach and restarted
 * on reattach if it was running.
 */
package com.ralredex.dietplan.widget.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.ui.anim.wave.WaterWaveUpdateListener;
import app.util.Logger2;

import com.ralredex.dietplan.R;

public class WaterWaveView extends View {

  public Context context;

  //参数
  public int mode;
  public int direction;
  public float waveSpeed = 3;
  public int amplitude;

  public Path wavePath;
  public Paint wavePaint;

  public int waveColor = 0x5759F6F5;

  public ValueAnimator animator;

  public double startPeriod;

  public int waveOffset;
  public double waveFrequency;

  public boolean autoPlay;
  public float phase;

  private boolean resumeOnAttach;

  public WaterWaveView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    //获取自定义属性
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadarWaveView);
    // Attributes are read by index; amplitude defaults to 5 dp.
    mode = typedArray.getInt(8, 0);
    direction = typedArray.getInt(4, 1);
    amplitude = typedArray.getDimensionPixelOffset(0,
      (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
        getResources().getDisplayMetrics()));
    waveColor = typedArray.getColor(3, waveColor);
    waveSpeed = typedArray.getFloat(5, waveSpeed);
    startPeriod = typedArray.getFloat(7, 0f);
    autoPlay = typedArray.getBoolean(6, false);
    typedArray.recycle();
    Logger2.logDebug("WaterWaveView", ">>>> startPeriod: " + startPeriod + "  speed: " + waveSpeed);
    //初始化
    waveOffset = amplitude;
    wavePath = new Path();
    wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    wavePaint.setAntiAlias(true);
    wavePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    wavePaint.setColor(waveColor);

    //波的动画
    animator = ValueAnimator.ofInt(0, getWidth());
    animator.setDuration(1000);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(new WaterWaveUpdateListener(this));
    if (autoPlay) {
      animator.start();
    }
  }

  public final void drawTopWave(Canvas canvas) {
    //通过Sin函数求波的点
    phase -= waveSpeed / 100;
    double sin;
    wavePath.reset();
    wavePath.moveTo(0, 0);
    float x = 0;
    // Until onSizeChanged runs, waveFrequency is 0 and the line is flat.
    for (x = 0; x <= getWidth(); x += 20) {
      sin = amplitude * Math.sin(waveFrequency * x + phase + startPeriod * Math.PI) + waveOffset;
      wavePath.lineTo((float) x, (float) sin);
    }
    //最后点
    sin = amplitude * Math.sin(waveFrequency * (x + 20) + phase + startPeriod * Math.PI)
      + waveOffset;
    // The loop ends past the width, 1020 for width 1000, and this extra point covers the right
    // edge before the path closes along the bottom.
    wavePath.lineTo(x + 20, (float) sin);
    wavePath.lineTo(getWidth(), getHeight());
    wavePath.lineTo(0, getHeight());
    wavePath.close();
    canvas.drawPath(wavePath, wavePaint);
  }

  public final void drawBottomWave(Canvas canvas) {
    //通过Sin函数求波的点
    phase -= waveSpeed / 100;
    double sin;
    wavePath.reset();
    // Mirrors drawTopWave: y counts up from the bottom and the path closes along the top.
    wavePath.moveTo(0, getHeight());
    float x = 0;
    for (x = 0; x <= getWidth(); x += 20) {
      sin = amplitude * Math.sin(waveFrequency * x + phase + startPeriod * Math.PI) + waveOffset;
      wavePath.lineTo((float) x, (float) getHeight() - (float) sin);
    }
    //最后点
    sin = amplitude * Math.sin(waveFrequency * (x + 20) + phase + startPeriod * Math.PI)
      + waveOffset;
    wavePath.lineTo(x + 20, getHeight() - (float) sin);
    wavePath.lineTo(getWidth(), 0);
    wavePath.lineTo(0, 0);
    wavePath.close();
    canvas.drawPath(wavePath, wavePaint);
  }

  public void startAnimation() {
    if (animator != null) {
      animator.start();
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Modes 0 and 1 draw alike; direction values other than 0 or 1 draw nothing.
    if (mode == 0) {
      if (direction == 0) {
        drawBottomWave(canvas);
      } else if (direction == 1) {
        drawTopWave(canvas);
      }
    } else if (mode == 1) {
      if (direction == 0) {
        drawBottomWave(canvas);
      } else if (direction == 1) {
        drawTopWave(canvas);
      }
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // One full period spans the view; startPeriod 1 shifts it by half a period.
    waveFrequency = (2 * Math.PI) / getWidth();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The flag is set only when detach cancelled a running animator, and is cleared here.
    if (resumeOnAttach && animator != null && !animator.isStarted()) {
      animator.start();
    }
    resumeOnAttach = false;
  }

  @Override
  protected void onDetachedFromWindow() {
    if (animator != null && animator.isStarted()) {
      resumeOnAttach = true;
      animator.cancel();
    }
    super.onDetachedFromWindow();
  }

}
