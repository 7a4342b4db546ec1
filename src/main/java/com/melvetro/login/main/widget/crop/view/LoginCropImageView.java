package com.melvetro.login.main.widget.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view with a fixed crop frame in its middle: the user moves the image with one finger and
 * zooms it with two (up to setMaxScale times the smallest zoom that fills the frame); the image
 * always covers the frame. generateCropBitmap() returns what lies inside the frame at the image's
 * own resolution. Rotation gestures are not offered, so the crop stays axis-aligned.
 */
public class LoginCropImageView extends ImageView {
    /** Longest side of a generated bitmap, so a huge photo does not exhaust memory. */
    private static final int MAX_OUTPUT_SIDE = 2048;
    /** Space left between the frame and the view's edges, as a share of the view's width. */
    private static final float FRAME_MARGIN = 0.08f;

    private final Matrix mImageMatrix = new Matrix();
    private final RectF mCropRect = new RectF();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();
    private final ScaleGestureDetector mScaleDetector;

    private int mRatioX = 1;
    private int mRatioY = 1;
    private float mMaxScale = 4f;
    private float mMinScale = 1f;
    private boolean mEnabled;
    private boolean mCircle;
    private boolean mRotateEnable;
    private volatile boolean mEditing;
    private float mLastX, mLastY;
    private int mActivePointerId = -1;

    public LoginCropImageView(Context context) {
        this(context, null);
    }

    public LoginCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        mMaskPaint.setColor(0x99000000);
        mMaskPaint.setStyle(Paint.Style.FILL);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * Largest zoom, as a multiple of the smallest zoom at which the image fills the frame.
     */
    public void setMaxScale(float maxScale) {
        mMaxScale = Math.max(1f, maxScale);
        fitImage(false);
    }

    /**
     * Recorded only: this view never rotates the image.
     */
    public void setRotateEnable(boolean rotateEnable) {
        mRotateEnable = rotateEnable;
    }

    /**
     * Turns on moving and zooming by touch.
     */
    public void enable() {
        mEnabled = true;
    }

    /**
     * True shows (and crops) a round frame instead of a rectangle.
     */
    public void setCircle(boolean circle) {
        mCircle = circle;
        invalidate();
    }

    /**
     * Aspect ratio of the frame, e.g. 1:1 or 16:9. Resets the image to fill the new frame.
     */
    public void setCropRatio(int ratioX, int ratioY) {
        mRatioX = ratioX > 0 ? ratioX : 1;
        mRatioY = ratioY > 0 ? ratioY : 1;
        updateCropRect();
        fitImage(true);
        invalidate();
    }

    /**
     * True while a finger is on the view.
     */
    public boolean isEditing() {
        return mEditing;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect();
        fitImage(true);
    }

    private synchronized void updateCropRect() {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            mCropRect.setEmpty();
            return;
        }
        float margin = w * FRAME_MARGIN;
        float maxW = w - 2 * margin;
        float maxH = h - 2 * margin;
        float frameW = maxW;
        float frameH = frameW * mRatioY / mRatioX;
        if (frameH > maxH) {
            frameH = maxH;
            frameW = frameH * mRatioX / mRatioY;
        }
        float left = (w - frameW) / 2f;
        float top = (h - frameH) / 2f;
        mCropRect.set(left, top, left + frameW, top + frameH);
    }

    /**
     * Computes the smallest zoom that fills the frame. With reset the image is centred on the
     * frame at that zoom; otherwise the current position is only corrected.
     */
    private synchronized void fitImage(boolean reset) {
        Drawable d = getDrawable();
        if (d == null || mCropRect.isEmpty() || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        mMinScale = Math.max(mCropRect.width() / dw, mCropRect.height() / dh);
        if (reset) {
            mImageMatrix.reset();
            mImageMatrix.postScale(mMinScale, mMinScale);
            mImageMatrix.postTranslate(mCropRect.centerX() - dw * mMinScale / 2f,
                    mCropRect.centerY() - dh * mMinScale / 2f);
        }
        keepInBounds();
        setImageMatrix(mImageMatrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        mImageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private synchronized void zoomBy(float factor, float focusX, float focusY) {
        float scale = currentScale();
        if (scale <= 0) {
            return;
        }
        float target = Math.max(mMinScale, Math.min(mMinScale * mMaxScale, scale * factor));
        float applied = target / scale;
        mImageMatrix.postScale(applied, applied, focusX, focusY);
        keepInBounds();
        setImageMatrix(mImageMatrix);
    }

    /**
     * Moves (and if needed zooms) the image so that it covers the whole frame.
     */
    private void keepInBounds() {
        Drawable d = getDrawable();
        if (d == null || mCropRect.isEmpty()) {
            return;
        }
        float scale = currentScale();
        if (scale < mMinScale) {
            float applied = mMinScale / scale;
            mImageMatrix.postScale(applied, applied, mCropRect.centerX(), mCropRect.centerY());
        }
        RectF bounds = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mImageMatrix.mapRect(bounds);
        float dx = 0, dy = 0;
        if (bounds.left > mCropRect.left) {
            dx = mCropRect.left - bounds.left;
        } else if (bounds.right < mCropRect.right) {
            dx = mCropRect.right - bounds.right;
        }
        if (bounds.top > mCropRect.top) {
            dy = mCropRect.top - bounds.top;
        } else if (bounds.bottom < mCropRect.bottom) {
            dy = mCropRect.bottom - bounds.bottom;
        }
        mImageMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mEditing = true;
                mActivePointerId = event.getPointerId(0);
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // When the tracked finger lifts, continue with another one without a jump.
                int index = event.getActionIndex();
                if (event.getPointerId(index) == mActivePointerId) {
                    int newIndex = index == 0 ? 1 : 0;
                    mActivePointerId = event.getPointerId(newIndex);
                    mLastX = event.getX(newIndex);
                    mLastY = event.getY(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                if (!mScaleDetector.isInProgress()) {
                    synchronized (this) {
                        mImageMatrix.postTranslate(x - mLastX, y - mLastY);
                        keepInBounds();
                        setImageMatrix(mImageMatrix);
                    }
                }
                mLastX = x;
                mLastY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mEditing = false;
                mActivePointerId = -1;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) {
            return;
        }
        // Darken everything outside the frame, then outline the frame.
        mMaskPath.reset();
        mMaskPath.setFillType(Path.FillType.EVEN_ODD);
        mMaskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mCircle) {
            mMaskPath.addOval(mCropRect, Path.Direction.CW);
        } else {
            mMaskPath.addRect(mCropRect, Path.Direction.CW);
        }
        canvas.drawPath(mMaskPath, mMaskPaint);
        if (mCircle) {
            canvas.drawOval(mCropRect, mFramePaint);
        } else {
            canvas.drawRect(mCropRect, mFramePaint);
        }
    }

    /**
     * The part of the image inside the frame (round when setCircle(true)), at the image's own
     * resolution but at most 2048 px on its longest side; null when there is no image. Safe to call
     * off the main thread. Without a laid-out frame, the centre of the image at the frame's ratio
     * is returned.
     */
    public Bitmap generateCropBitmap() {
        Bitmap bitmap = renderCrop();
        if (bitmap == null || !mCircle) {
            return bitmap;
        }
        return mask(bitmap, true, 0f);
    }

    /**
     * Like generateCropBitmap, with rounded corners (radius 1/10 of the shorter side) on a white
     * background, so the corners stay white when saved as JPEG.
     */
    public Bitmap generateRoundRectCropBitmapFromView() {
        Bitmap bitmap = renderCrop();
        if (bitmap == null) {
            return null;
        }
        return mask(bitmap, false, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f);
    }

    private Bitmap renderCrop() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        Matrix matrix = new Matrix();
        RectF frame = new RectF();
        synchronized (this) {
            if (!mCropRect.isEmpty()) {
                matrix.set(mImageMatrix);
                frame.set(mCropRect);
            }
        }
        if (frame.isEmpty()) {
            // Not laid out: take the centre of the image at the frame's ratio.
            float fw = dw;
            float fh = fw * mRatioY / mRatioX;
            if (fh > dh) {
                fh = dh;
                fw = fh * mRatioX / mRatioY;
            }
            frame.set((dw - fw) / 2f, (dh - fh) / 2f, (dw + fw) / 2f, (dh + fh) / 2f);
            matrix.reset();
        }
        float[] values = new float[9];
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X] > 0 ? values[Matrix.MSCALE_X] : 1f;
        // Frame size in image pixels, limited to MAX_OUTPUT_SIDE.
        float outW = frame.width() / scale;
        float outH = frame.height() / scale;
        float limit = Math.max(outW, outH) > MAX_OUTPUT_SIDE ? MAX_OUTPUT_SIDE / Math.max(outW, outH) : 1f;
        int width = Math.max(1, Math.round(outW * limit));
        int height = Math.max(1, Math.round(outH * limit));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(width / frame.width(), height / frame.height());
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(matrix);
        Drawable.ConstantState state = d.getConstantState();
        if (state != null) {
            d = state.newDrawable();
        }
        // A separate copy gets its own bounds, so the drawable on screen is left untouched.
        if (d.getBounds().width() != (int) dw || d.getBounds().height() != (int) dh) {
            d.setBounds(0, 0, (int) dw, (int) dh);
        }
        d.draw(canvas);
        return out;
    }

    private static Bitmap mask(Bitmap source, boolean circle, float radius) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        if (circle) {
            canvas.drawOval(rect, paint);
        } else {
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        source.recycle();
        return out;
    }
}
