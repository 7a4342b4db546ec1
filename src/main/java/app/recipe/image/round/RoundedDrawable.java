/*
 * Draws a bitmap through a BitmapShader into a rectangle, rounded rectangle or oval, with an
 * optional stroked border whose colour follows the drawable state. onBoundsChange copies the new
 * bounds and calls updateMatrix, which fits the bitmap for the current scaleType, fills destRect
 * and drawRect, and marks the shader stale. draw then rebuilds the shader lazily and picks a shape
 * from oval, borderSides, cornerRadius and borderWidth. The fields are public, and a new scaleType
 * or borderWidth reaches the drawing only after updateMatrix runs again. wrap turns other
 * drawables into this class.
 */
package app.recipe.image.round;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.textutil.StringHelper;

/**
 * A Drawable that wraps a bitmap and can be configured to draw it with rounded corners, an oval,
 * or a border.
 */
public class RoundedDrawable extends Drawable {
  private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
  private static final boolean DEFAULT_OVAL = false;
  private static final float DEFAULT_BORDER_WIDTH = 0;
  private static final float DEFAULT_CORNER_RADIUS = 0;
  public final Bitmap bitmap;
  /**
   * Float copy of the drawable's bounds, set by onBoundsChange and read by updateMatrix.
   */
  public final RectF bounds = new RectF();
  /**
   * Rectangle the bitmap fill is drawn into; updateMatrix leaves it equal to destRect.
   */
  public final RectF drawRect = new RectF();
  /**
   * The bitmap's own rectangle, which is the source side of each setRectToRect mapping in
   * updateMatrix.
   */
  public final RectF originalRect = new RectF();
  /**
   * Where the bitmap lands inside bounds, inset by half the border width; the border is stroked on
   * it.
   */
  public final RectF destRect = new RectF();
  public final Paint bitmapPaint;
  public final Matrix shaderMatrix = new Matrix();
  /**
   * Scratch rectangle reused by drawBorder for each squared corner, so drawing allocates no
   * rectangles.
   */
  public final RectF tempRect = new RectF();
  /**
   * Per-corner flags placed by drawBorder as 0 top-left, 1 top-right, 2 bottom-right, 3
   * bottom-left; a false corner is drawn square.
   */
  public final boolean[] borderSides = {true, true, true, true};
  public final int intrinsicWidth;
  public final int intrinsicHeight;
  public final Paint borderPaint;
  public Shader.TileMode tileX = Shader.TileMode.CLAMP;
  public Shader.TileMode tileY = Shader.TileMode.CLAMP;
  /**
   * Set by updateMatrix and cleared by draw once the shader has been rebuilt with the current
   * matrix.
   */
  public boolean shaderDirty = true;
  public float cornerRadius = DEFAULT_CORNER_RADIUS;
  public boolean oval = DEFAULT_OVAL;
  public float borderWidth = DEFAULT_BORDER_WIDTH;
  public ColorStateList borderColors =
      ColorStateList.valueOf(DEFAULT_BORDER_COLOR);
  public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

  /**
   * Takes the intrinsic size and originalRect from the bitmap, so the bitmap must be non-null. The
   * border colour comes from the current state, falling back to black.
   */
  public RoundedDrawable(Bitmap bitmap) {
    this.bitmap = bitmap;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    this.intrinsicWidth = width;
    this.intrinsicHeight = height;
    originalRect.set(0.0F, 0.0F, width, height);
    this.bitmapPaint = new Paint();
    this.bitmapPaint.setStyle(Paint.Style.FILL);
    this.bitmapPaint.setAntiAlias(true);
    this.borderPaint = new Paint();
    this.borderPaint.setStyle(Paint.Style.STROKE);
    this.borderPaint.setAntiAlias(true);
    this.borderPaint.setColor(this.borderColors.getColorForState(getState(), DEFAULT_BORDER_COLOR));
    // The stroke width is set here and again by updateMatrix, from the current borderWidth.
    this.borderPaint.setStrokeWidth(borderWidth);
  }

  public static boolean isNoneSet(boolean[] booleans) {
    for (boolean bool : booleans) {
      if (bool) return false;
    }
    return true;
  }

  /**
   * Fits the bitmap into bounds for scaleType and writes destRect and shaderMatrix. Each case
   * insets destRect by half the border width because the stroke is centred on the edge. With 100
   * by 100 bounds and a border of 4, destRect becomes 2 to 98, so the whole stroke stays inside.
   */
  public final void updateMatrix() {
    switch (this.scaleType) {
      case CENTER:
        this.destRect.set(bounds);
        this.destRect.inset(borderWidth / 2.0F, borderWidth / 2.0F);
        shaderMatrix.reset();
        // No scaling in this case: the bitmap is only shifted by offsets from StringHelper,
        // truncated to whole pixels.
        shaderMatrix.setTranslate(
            (int) StringHelper.scaleOffsetFloat(destRect.width(), this.intrinsicWidth, 0.5F, 0.5F),
            (int) StringHelper.scaleOffsetFloat(destRect.height(), this.intrinsicHeight, 0.5F, 0.5F));
        break;
      case CENTER_CROP:
        this.destRect.set(bounds);
        this.destRect.inset(borderWidth / 2.0F, borderWidth / 2.0F);
        shaderMatrix.reset();
        float dx;
        float dy;
        float scaleY, scaleX;
        // Scales by the ratio that needs more, so the bitmap covers destRect and the overflow is
        // centred. A 100 by 50 bitmap in 80 by 80 compares 8000 with 4000, takes scale 1.6, and
        // gets dx = (80 − 160) × 0.5 = −40.
        if ((float) this.intrinsicWidth * this.destRect.height() > (float) this.intrinsicHeight * this.destRect.width()) {
          scaleY = this.destRect.height() / (float) this.intrinsicHeight;
          dx = (this.destRect.width() - (float) this.intrinsicWidth * scaleY) * 0.5F;
          dy = 0.0F;
          scaleX = scaleY;
        } else {
          scaleY = this.destRect.width() / (float) this.intrinsicWidth;
          dy = (this.destRect.height() - (float) this.intrinsicHeight * scaleY) * 0.5F;
          dx = 0.0F;
          scaleX = scaleY;
        }
        this.shaderMatrix.setScale(scaleX, scaleY);
        // Offsets are rounded by adding 0.5 and truncating, so −40 becomes −39 because int casts
        // round toward zero. They are then shifted by half the border to match the inset destRect.
        this.shaderMatrix.postTranslate((float) ((int) (dx + 0.5F)) + this.borderWidth / 2.0F, (float) ((int) (dy + 0.5F)) + this.borderWidth / 2.0F);
        break;
      case CENTER_INSIDE:
        this.shaderMatrix.reset();
        float scale;
        // Scale stays 1 when the bitmap already fits; otherwise it shrinks by the tighter ratio. A
        // 200 by 100 bitmap in 100 by 100 gets scale 0.5, dx 0 and dy 25.5, truncated to 25.
        if ((float) this.intrinsicWidth <= bounds.width() && (float) this.intrinsicHeight <= bounds.height()) {
          scale = 1.0F;
        } else {
          scale = Math.min(bounds.width() / (float) this.intrinsicWidth, bounds.height() / (float) this.intrinsicHeight);
        }
        dx = (int) ((bounds.width() - ((float) this.intrinsicWidth * scale)) * 0.5F + 0.5F);
        dy = (int) ((bounds.height() - ((float) this.intrinsicHeight * scale)) * 0.5F + 0.5F);
        this.shaderMatrix.setScale(scale, scale);
        this.shaderMatrix.postTranslate(dx, dy);
        // The scaled bitmap rectangle becomes destRect and is inset for the border. The matrix is
        // then rebuilt to stretch the bitmap exactly onto that inset rectangle.
        this.destRect.set(originalRect);
        this.shaderMatrix.mapRect(this.destRect);
        this.destRect.inset(borderWidth / 2.0F, borderWidth / 2.0F);
        shaderMatrix.setRectToRect(originalRect, destRect, Matrix.ScaleToFit.FILL);
        break;
      case FIT_END:
        this.destRect.set(originalRect);
        // Maps the bitmap into bounds aligned to the end, then insets and refits with FILL.
        // FIT_START and the default branch take the same two steps with other alignments.
        shaderMatrix.setRectToRect(originalRect, bounds, Matrix.ScaleToFit.END);
        this.shaderMatrix.mapRect(this.destRect);
        this.destRect.inset(borderWidth / 2.0F, borderWidth / 2.0F);
        shaderMatrix.setRectToRect(originalRect, destRect, Matrix.ScaleToFit.FILL);
        break;
      case FIT_START:
        this.destRect.set(originalRect);
        shaderMatrix.setRectToRect(originalRect, bounds, Matrix.ScaleToFit.START);
        this.shaderMatrix.mapRect(this.destRect);
        this.destRect.inset(borderWidth / 2.0F, borderWidth / 2.0F);
        shaderMatrix.setRectToRect(originalRect, destRect, Matrix.ScaleToFit.FILL);
        break;
      case FIT_XY:
        this.destRect.set(this.bounds);
        this.destRect.inset(borderWidth / 2.0F, borderWidth / 2.0F);
        shaderMatrix.reset();
        shaderMatrix.setRectToRect(originalRect, destRect, Matrix.ScaleToFit.FILL);
        break;
      // Covers FIT_CENTER, the initial scaleType, and any remaining type such as MATRIX, by
      // centring the fitted bitmap.
      default:
        this.destRect.set(originalRect);
        shaderMatrix.setRectToRect(originalRect, bounds, Matrix.ScaleToFit.CENTER);
        this.shaderMatrix.mapRect(this.destRect);
        this.destRect.inset(borderWidth / 2.0F, borderWidth / 2.0F);
        shaderMatrix.setRectToRect(originalRect, destRect, Matrix.ScaleToFit.FILL);
        break;
    }
    // Marking the shader stale makes the next draw use the new matrix.
    this.drawRect.set(this.destRect);
    this.borderPaint.setStrokeWidth(this.borderWidth);
    this.shaderDirty = true;
  }

  @Override
  public void onBoundsChange(@NonNull Rect bounds) {
    super.onBoundsChange(bounds);
    this.bounds.set(bounds);
    this.updateMatrix();
  }

  @Override
  @SuppressWarnings("all")
  public void draw(@NonNull Canvas canvas) {
    // The local matrix is applied only when both tile modes are CLAMP. With other tile modes, the
    // bitmap repeats at its own scale from the canvas origin.
    if (this.shaderDirty) {
      BitmapShader shader = new BitmapShader(this.bitmap, this.tileX, this.tileY);
      if (tileX == Shader.TileMode.CLAMP && tileY == Shader.TileMode.CLAMP) {
        shader.setLocalMatrix(this.shaderMatrix);
      }
      bitmapPaint.setShader(shader);
      this.shaderDirty = false;
    }

    // Any true corner flag selects the rounded path; with none set, the plain rectangle branch
    // below runs.
    if (!this.oval) {
      boolean flag = false;
      for (boolean b : this.borderSides) {
        if (b) {
          flag = true;
          break;
        }
      }

      if (flag) {
        float radius = this.cornerRadius;

        // With a border, the bitmap is filled and stroked as a rounded rect. Corners flagged false
        // are then squared off by drawBorder and by the straight strokes below.
        if (this.borderWidth > 0.0F) {
          canvas.drawRoundRect(this.drawRect, radius, radius, this.bitmapPaint);
          // draw the dest rect
          canvas.drawRoundRect(this.destRect, radius, radius, this.borderPaint);
          this.drawBorder(canvas);
          if (isNoneSet(this.borderSides)) {
            return;
          }
          if (this.cornerRadius == 0.0F) {
            return;
          }
          float left = drawRect.left;
          float top = drawRect.top;
          float right = drawRect.width() + left;
          float bottom = drawRect.height() + top;
          float halfBorder = borderWidth / 2.0F;
          // A false corner gets two strokes along its edges, from the corner out to the radius.
          // With radius 10 and border 4, the top-left horizontal stroke runs from left − 2 to left
          // + 10.
          if (!borderSides[0]) {
            canvas.drawLine(left - halfBorder, top, left + radius, top, borderPaint);
            canvas.drawLine(left, top - halfBorder, left, top + radius, borderPaint);
          }

          if (!borderSides[1]) {
            canvas.drawLine(right - radius - halfBorder, top, right, top, borderPaint);
            canvas.drawLine(right, top - halfBorder, right, top + radius, borderPaint);
          }

          if (!borderSides[2]) {
            canvas.drawLine(right - radius - halfBorder, bottom, right + halfBorder, bottom, borderPaint);
            canvas.drawLine(right, bottom - radius, right, bottom, borderPaint);
          }

          if (!borderSides[3]) {
            canvas.drawLine(left - halfBorder, bottom, left + radius, bottom, borderPaint);
            canvas.drawLine(left, bottom - radius, left, bottom, borderPaint);
          }
          return;
        }

        canvas.drawRoundRect(this.drawRect, radius, radius, this.bitmapPaint);
        this.drawBorder(canvas);
        return;
      }

      // The bitmap fills a plain rectangle and the border is a plain stroked rectangle.
      canvas.drawRect(this.drawRect, bitmapPaint);
      if (this.borderWidth > 0.0F) {
        canvas.drawRect(this.destRect, this.borderPaint);
      }
      return;
    }

    // if oval
    if (borderWidth > 0.0F) {
      // Oval mode ignores cornerRadius and borderSides. drawRect and destRect are equal here, so
      // the border oval traces the bitmap oval.
      canvas.drawOval(drawRect, bitmapPaint);
      // draw dest rect
      canvas.drawOval(destRect, borderPaint);
    } else {
      canvas.drawOval(drawRect, bitmapPaint);
    }
  }

  // fills the corners that are not rounded with square bitmap rects
  public final void drawBorder(Canvas canvas) {
    // Returns early when no corner flag is true or the radius is zero.
    if (isNoneSet(this.borderSides)) {
      return;
    }
    if (this.cornerRadius == 0.0F) {
      return;
    }
    if (this.borderSides == null) {
      return;
    }
    if (this.drawRect == null || this.tempRect == null) {
      return;
    }
    float left = this.drawRect.left;
    float top = this.drawRect.top;
    float right = this.drawRect.width() + left;
    float bottom = this.drawRect.height() + top;
    float radius = this.cornerRadius;
    // A radius-sized square of bitmap fill covers the rounded corner. For example, radius 10 at
    // top-left fills left to left + 10 and top to top + 10.
    if (!this.borderSides[0]) {
      this.tempRect.set(left, top, left + radius, radius + top);
      canvas.drawRect(this.tempRect, bitmapPaint);
    }

    if (!this.borderSides[1]) {
      this.tempRect.set(right - radius, top, right, radius + top);
      canvas.drawRect(this.tempRect, bitmapPaint);
    }

    if (!this.borderSides[2]) {
      this.tempRect.set(right - radius, bottom - radius, right, bottom);
      canvas.drawRect(this.tempRect, bitmapPaint);
    }

    if (!this.borderSides[3]) {
      this.tempRect.set(left, bottom - radius, radius + left, bottom);
      canvas.drawRect(this.tempRect, bitmapPaint);
    }
  }

  @Override
  public int getIntrinsicWidth() {
    return this.intrinsicWidth;
  }

  @Override
  public int getIntrinsicHeight() {
    return this.intrinsicHeight;
  }

  @Override
  public void setAlpha(int alpha) {
    this.bitmapPaint.setAlpha(alpha);
    this.invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    this.bitmapPaint.setColorFilter(colorFilter);
    this.invalidateSelf();
  }

  @Override
  public int getAlpha() {
    return this.bitmapPaint.getAlpha();
  }

  @Override
  public ColorFilter getColorFilter() {
    return bitmapPaint.getColorFilter();
  }

  @Override
  public int getOpacity() {
    // −3 is PixelFormat.TRANSLUCENT, since rounded corners and ovals leave transparent pixels.
    return -3;
  }

  @Override
  public void setDither(boolean dither) {
    this.bitmapPaint.setDither(dither);
    this.invalidateSelf();
  }

  @Override
  public void setFilterBitmap(boolean filter) {
    this.bitmapPaint.setFilterBitmap(filter);
    this.invalidateSelf();
  }

  @Override
  public boolean isStateful() {
    // Stateful only when the border colour list varies by state; that is what makes the framework
    // call onStateChange.
    return this.borderColors.isStateful();
  }

  @Override
  public boolean onStateChange(int[] state) {
    // Returns true, which asks for a redraw, only when the state maps to another colour. An
    // unmatched state gives 0, which is transparent, unlike the constructor's black fallback.
    final int newColor = borderColors.getColorForState(state, 0);
    final Paint localBorderPaint = this.borderPaint;
    if (localBorderPaint.getColor() != newColor) {
      localBorderPaint.setColor(newColor);
      return true;
    }
    return super.onStateChange(state);
  }
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * Null comes back as null, and a RoundedDrawable comes back as itself. LayerDrawable layers are
   * wrapped in place by layer index, and the same LayerDrawable is returned.
   */
  public static Drawable wrap(Drawable drawable) {
    if (drawable != null) {
      if (drawable instanceof RoundedDrawable) {
        return drawable;
      }

      if (drawable instanceof LayerDrawable) {
        LayerDrawable layerDrawable = (LayerDrawable) drawable;
        int numberOfLayers = layerDrawable.getNumberOfLayers();

        // Each layer is wrapped recursively, so nested layer drawables are converted too.
        for (int i = 0; i < numberOfLayers; i++) {
          Drawable layer = layerDrawable.getDrawable(i);
          if (android.os.Build.VERSION.SDK_INT >= 23) {
            layerDrawable.setDrawable(i, wrap(layer));
          } else {
            // setDrawable(int, Drawable) is API 23 (minSdk 21): give an id-less layer its own id.
            if (layerDrawable.getId(i) == android.view.View.NO_ID) {
              layerDrawable.setId(i, android.view.View.generateViewId());
            }
            layerDrawable.setDrawableByLayerId(layerDrawable.getId(i), wrap(layer));
          }
        }

        return layerDrawable;
      }

      Bitmap bitmap = null;
      if (drawable instanceof BitmapDrawable) {
        bitmap = ((BitmapDrawable) drawable).getBitmap();
      } else {
        // Other drawables are rendered at their intrinsic size, at least 2 by 2, so one reporting
        // −1 becomes 2 by 2. setBounds here changes the source drawable's own bounds.
        int width = Math.max(drawable.getIntrinsicWidth(), 2);
        int height = Math.max(drawable.getIntrinsicHeight(), 2);
        try {
          Bitmap rendered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(rendered);
          drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
          drawable.draw(canvas);
          bitmap = rendered;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // bitmap stays null when rendering threw or a BitmapDrawable held none; the original
      // drawable is then returned unchanged.
      if (bitmap != null) {
        drawable = new RoundedDrawable(bitmap);
      }
    }

    return drawable;
  }
}
