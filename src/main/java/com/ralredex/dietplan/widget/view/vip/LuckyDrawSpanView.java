/*
 * Draws a spinning prize wheel on a SurfaceView from a background thread. Surface creation builds
 * the paints, the wheel bounds and one bitmap per sector, then starts run(), which redraws in a
 * loop until the surface is destroyed. Each frame clears the surface, draws a center disc, then
 * drawWheel lays out equal slices starting at angle with an icon in each, and advances angle by
 * speed. Frame drawing and randomizeSpeed both lock on the view, so a new speed never lands
 * mid-frame.
 */
package com.ralredex.dietplan.widget.view.vip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.util.Logger2;

public class LuckyDrawSpanView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

  /**
   * Called on the drawing thread, not the UI thread; in this code only with 0, when a slowing spin
   * stops.
   */
  public interface SpanRollListener {
    void onSpanRollListener(double speed); // speed=0为停止转动
  }

  public Thread thread;
  public boolean running;

  public SurfaceHolder holder;
  /**
   * Valid only between lockCanvas and unlockCanvasAndPost in drawFrame, which is why drawWheel and
   * drawIcon must only run from there.
   */
  public Canvas canvas;
  public Paint arcPaint;
  public Paint textPaint;
  public Paint centerPaint;

  public RectF arcRect; // 圆的绘制范围
  public Bitmap[] bitmaps; // 图片

  public int centerColor = 0xffffe6c3; // 中心颜色
  public float textSize; // 字体大小

  public int diameter; // 直径
  public int padding; // 边距
  public int center; // 中心点

  public LuckyDrawSpanView(Context context) {
    this(context, null);
  }

  public LuckyDrawSpanView(Context context, AttributeSet attrs) {
    super(context, attrs);
    BitmapFactory.decodeResource(getResources(), 2131558400);
    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f,
      getResources().getDisplayMetrics());// 默认15sp
    // Field initializers run before this body, so drawableIds is already set; six icons give six
    // sectors, and sectorColors needs at least that many entries.
    sectorCount = drawableIds.length; // 扇形数量等于图标数量
    angle = 0;// 默认从0度开始
    holder = getHolder();
    holder.addCallback(this);

    setFocusable(true);
    setFocusableInTouchMode(true);
    setKeepScreenOn(true);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // 创建画笔
    arcPaint = new Paint();
    arcPaint.setAntiAlias(true);
    arcPaint.setDither(true);
    textPaint = new Paint();
    textPaint.setTextSize(textSize);
    textPaint.setColor(0xffa58453);
    centerPaint = new Paint();
    centerPaint.setAntiAlias(true);
    centerPaint.setColor(centerColor);

    // 圆所在的矩形区域
    RectF rectF = new RectF(padding, padding, padding + diameter, padding + diameter);
    // The wheel is inset by one and a half paddings inside a square of the measured width; with
    // width 600 and padding 20 it spans 30 to 570.
    arcRect = new RectF(padding * 3 / 2, padding * 3 / 2, getMeasuredWidth() - padding * 3 / 2,
      getMeasuredWidth() - padding * 3 / 2);

    // 加载图片
    bitmaps = new Bitmap[sectorCount];
    for (int i = 0; i < sectorCount; i++) {
      bitmaps[i] = BitmapFactory.decodeResource(getResources(), drawableIds[i]);
    }

    // 开启线程
    thread = new Thread(this);
    running = true;
    thread.start();
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int widthMeasureSpec,
    int heightMeasureSpec) {

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // 通知关闭线程
    try {
      // Clearing running and interrupting ends the loop at its next check; join waits for a frame
      // in progress, so nothing draws after this returns.
      running = false;
      thread.interrupt();
      thread.join();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    thread = null;
  }

  @Override
  public void run() {
    while (running && !Thread.interrupted()) {
      long startTime = SystemClock.currentThreadTimeMillis();
      synchronized (this) {
        drawFrame();
      }
      long finishTime = SystemClock.currentThreadTimeMillis();
      long elapsedTime = finishTime - startTime;
      // Pads each frame to 50 ms of the thread-time clock; a frame that took 50 ms or more is
      // followed at once by the next.
      if (elapsedTime < 50) {
        SystemClock.sleep(50 - elapsedTime);
      }
    }
  }

  // 绘制一帧
  public final void drawFrame() {
    try {
      if (holder != null) {
        canvas = holder.lockCanvas();
        if (canvas != null) {
          try {
            // 绘制背景色
            canvas.drawColor(0);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // 绘制中心圆
          canvas.drawCircle(center, center, diameter / 2 + padding / 20, centerPaint);
          // 绘制转盘
          drawWheel();
        }
      }
    } catch (Exception e) {
      // 绘制异常不处理，画布仍在finally中释放
    } finally {
      try {
        if (holder != null) {
          if (canvas != null) {
            holder.unlockCanvasAndPost(canvas);
          } else {
            holder.unlockCanvasAndPost(null);
          }
        }
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    }
  }

  // 绘制所在的各个sector
  public final void drawWheel() {
    try {
      float tempAngle = angle;//角度
      // Slice k starts at angle + k·sweep degrees, clockwise from the positive x axis; six sectors
      // give 60 degrees each.
      float sweepAngle = 360f / sectorCount;//各个扇形的角度
      for (int i = 0; i < sectorCount; i++) {
        arcPaint.setColor(sectorColors[i]);
        canvas.drawArc(arcRect, tempAngle, sweepAngle, true, arcPaint);
        // 绘制图标
        drawIcon(tempAngle, bitmaps[i]);
        //下一次偏移一个sectorAngle
        tempAngle += sweepAngle;
      }

      // When slowing, speed drops by 1 every frame. The wheel stops once speed reaches 5 or less;
      // angle stays where it landed and the listener gets 0.
      angle += speed;
      Logger2.logDebug("vip_draw_lucky", ">>>>" + angle);
      if (slowing) speed -= 1;
      // Speed stays 0 between spins, but slowing is false then, so this branch runs once per spin.
      if (slowing && speed <= 5) {
        speed = 0d;
        slowing = false;
        // State is reset before the callback, so with no listener set the exception is caught
        // below and the wheel still stays stopped.
        rollListener.onSpanRollListener(0d);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 绘制图标
  public final void drawIcon(float startAngle, Bitmap bitmap) {
    RectF rect = null;
    try {
      int imgWidth = diameter / 8;// 图片半宽为直径的1/8
      float sweepAngle = 360f / sectorCount;// 各个扇形的角度
      // The icon sits mid-slice, diameter/3 from center; with diameter 600, center 300 and a slice
      // from 0 to 60, the mid angle 30 gives x ≈ 300 + 200·0.866 = 473, y = 400, in a 150-pixel
      // box.
      double angle = (startAngle + (sweepAngle / 2)) * Math.PI / 180;
      int x = (int) (center + diameter / 3 * Math.cos(angle));
      int y = (int) (center + diameter / 3 * Math.sin(angle));
      rect = new RectF(x - imgWidth, y - imgWidth, x + imgWidth, y + imgWidth);
    } catch (Exception e) {
      e.printStackTrace();
    }
    canvas.drawBitmap(bitmap, null, rect, null);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    // Only the left padding is read, and it is used for both sides when computing diameter.
    width = Math.min(width, height); // 取宽高中的小值
    padding = getPaddingLeft();
    diameter = width - padding * 2;
    center = width / 2;
    setMeasuredDimension(width, width);
  }

  public SpanRollListener rollListener; // 转动监听

  public void setOnSpanRollListener(SpanRollListener listener) {
    rollListener = listener;
  }

  // 随机设置转速
  public void randomizeSpeed() {
    try {
      // Each bound solves s² + s = sectorCount·20·k/4, with k 49.5 or 50, where s(s+1)/2 is the
      // sum s + (s−1) + … that a drop of 1 per frame adds to angle; six sectors give about 38.04
      // to 38.23.
      float MinSpeed = (float) ((Math.sqrt(sectorCount * 20 * (50 - 0.5) + 1) - 1) / 2);
      float MaxSpeed = (float) ((Math.sqrt(sectorCount * 20 * 50f + 1) - 1) / 2);
      synchronized (this) {
        speed = Math.random() * (MaxSpeed - MinSpeed) + MinSpeed;
        slowing = false;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Grows by speed each frame without wrapping; only its value modulo 360 changes what is drawn.
   */
  public volatile float angle; // 旋转的角度
  /**
   * The two colors alternate, so with six sectors every pair of neighbours differs, including last
   * and first.
   */
  public int[] sectorColors = { // 扇形各个颜色
    0xffff9d55, 0xffffbf62, 0xffff9d55, 0xffffbf62, 0xffff9d55, 0xffffbf62};
  public volatile double speed;
  public volatile boolean slowing; // 是否降低速度

  public int sectorCount; // 几等分
  public int[] drawableIds = { // 各个图标
    2131558406, 2131558402, 2131558407,
    2131558405, 2131558404, 2131558403};
}
