// Stand-in for the ImageViewTouch fork's CropImageViewTouch: an image the user moves and zooms under a centred square crop window.
package wantu.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The image always covers the crop window: it starts at the smallest such zoom, centred, and may
 * be zoomed up to four times that. getDispalyImage gives the part under the window.
 */
public class CropImageViewTouch extends ImageView {
    private static final float MAX_ZOOM = 4f;

    private final Matrix mMatrix = new Matrix();
    private final Paint mDimPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private float mMinScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public CropImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mDimPaint.setColor(0x88000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float target = Math.max(mMinScale, Math.min(mMinScale * MAX_ZOOM, scale * detector.getScaleFactor()));
                mMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                keepCropCovered();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                mMatrix.postTranslate(-distanceX, -distanceY);
                keepCropCovered();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF crop = getCropRect();
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, crop.top, mDimPaint);
        canvas.drawRect(0, crop.bottom, w, h, mDimPaint);
        canvas.drawRect(0, crop.top, crop.left, crop.bottom, mDimPaint);
        canvas.drawRect(crop.right, crop.top, w, crop.bottom, mDimPaint);
        canvas.drawRect(crop, mBorderPaint);
    }

    /**
     * The image under the crop window, scaled to w x h; null when no image is shown.
     */
    public Bitmap getDispalyImage(int w, int h) {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return null;
        }
        RectF crop = getCropRect();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.scale(w / crop.width(), h / crop.height());
        canvas.translate(-crop.left, -crop.top);
        canvas.concat(mMatrix);
        d.draw(canvas);
        return bmp;
    }

    // The largest square centred in the view.
    private RectF getCropRect() {
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    private float getScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    // Smallest zoom at which the image covers the crop window, centred.
    private void fitImage() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        mMinScale = Math.min(getWidth(), getHeight()) / Math.min(dw, dh);
        mMatrix.setScale(mMinScale, mMinScale);
        mMatrix.postTranslate((getWidth() - dw * mMinScale) / 2f, (getHeight() - dh * mMinScale) / 2f);
        setImageMatrix(mMatrix);
    }

    // Moves the image back so no edge lies inside the crop window.
    private void keepCropCovered() {
        Drawable d = getDrawable();
        RectF image = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(image);
        RectF crop = getCropRect();
        float dx = 0;
        float dy = 0;
        if (image.left > crop.left) {
            dx = crop.left - image.left;
        } else if (image.right < crop.right) {
            dx = crop.right - image.right;
        }
        if (image.top > crop.top) {
            dy = crop.top - image.top;
        } else if (image.bottom < crop.bottom) {
            dy = crop.bottom - image.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }
}
