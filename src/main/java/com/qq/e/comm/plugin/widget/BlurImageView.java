/*
 * An ImageView that paints a blurred, translucent black silhouette of its own drawable beneath the
 * normal image. On API 17 and later, it creates RenderScript blur and colour-matrix scripts when
 * attached and destroys them when detached. onDraw renders the drawable into an enlarged bitmap,
 * strips its colour, blurs it and caches the result. Any invalidate, including those from the
 * radius and offset setters, drops the cache so the next draw rebuilds it. A failure while
 * building is reported as stat event 9120008, and the image is then drawn without the silhouette.
 */
package com.qq.e.comm.plugin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.Matrix4f;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.ScriptIntrinsicColorMatrix;
import android.widget.ImageView;

import com.qq.e.comm.plugin.stat.StatEvent;
import com.qq.e.comm.plugin.stat.StatParams;
import com.qq.e.comm.plugin.stat.StatTracker;
import com.qq.e.comm.plugin.util.TextUtil;

public class BlurImageView extends ImageView {
    private int blurRadius;
    private int offsetX;
    private int offsetY;
    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    private ScriptIntrinsicColorMatrix colorMatrixScript;
    private Bitmap cachedBlur;
    private boolean attached;

    public BlurImageView(Context context) {
        super(context);
        this.blurRadius = 0;
        this.offsetX = 0;
        this.offsetY = 0;
    }

    private Bitmap createBlurredBitmap() {
        // Returns null below API 17, where the scripts are never created, when there is no radius,
        // or while detached, when the scripts have been destroyed. onDraw then simply skips the
        // overlay.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || this.blurRadius <= 0 || !this.attached) {
            return null;
        }

        Bitmap resultBitmap = null;
        try {
            Drawable drawable = getDrawable();
            // The bitmap is enlarged by the radius on every side so the blur can spread past the
            // image. For example, a 100x50 view with radius 10 gives a 120x70 bitmap.
            int extraSize = this.blurRadius * 2;
            int width = extraSize + getWidth();
            int height = extraSize + getHeight();
            Bitmap bitmap;
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            Matrix matrix = getImageMatrix();
            // The drawable is shifted by the padding plus the offsets, then the image matrix is
            // applied, matching where the image itself is drawn but moved by offsetX and offsetY.
            canvas.translate(getPaddingLeft() + this.offsetX, getPaddingTop() + this.offsetY);
            if (matrix != null) {
                canvas.concat(matrix);
            }

            // onDraw calls this method only when getDrawable() is non-null, so the drawable here
            // is not null.
            drawable.draw(canvas);
            Allocation inAlloc = Allocation.createFromBitmap(this.renderScript, bitmap);
            Allocation outAlloc = Allocation.createTyped(this.renderScript, inAlloc.getType());

            // Zero the colour channels and keep alpha scaled by 0.4
            Matrix4f colorMatrix = new Matrix4f(new float[]{
                0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.4F
            });
            this.colorMatrixScript.setColorMatrix(colorMatrix);
            // The colour pass writes into outAlloc and leaves inAlloc unchanged. The blur then
            // reads outAlloc and writes back into inAlloc, so inAlloc holds the final silhouette
            // and the plain drawing is overwritten.
            this.colorMatrixScript.forEach(inAlloc, outAlloc);

            this.blurScript.setRadius(this.blurRadius);
            this.blurScript.setInput(outAlloc);
            this.blurScript.forEach(inAlloc);

            inAlloc.copyTo(bitmap);
            inAlloc.destroy();
            outAlloc.destroy();
            resultBitmap = bitmap;
        } catch (Exception e) {
            // The full stack trace, one frame per line, goes into the "msg" parameter. The method
            // then returns null, so onDraw retries on the next draw.
            StatEvent errorObj = new StatEvent(9120008);
            StatParams details = new StatParams();
            StringBuilder sb = new StringBuilder();
            StackTraceElement[] stackTrace = e.getStackTrace();
            for (StackTraceElement element : stackTrace) {
                sb.append(element.toString());
                sb.append("\n");
            }
            details.put("msg", TextUtil.formatForReport(sb.toString()));
            errorObj.setParams(details);
            StatTracker.report(errorObj);
        }
        return resultBitmap;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        invalidate();
    }

    public void setBlurRadius(int radius) {
        // ScriptIntrinsicBlur accepts radii only in (0, 25], so 40 becomes 25. Zero and negative
        // values pass through, and createBlurredBitmap returns null for them.
        this.blurRadius = Math.min(radius, 25);
        invalidate();
    }

    @Override
    public void invalidate() {
        // Clearing the cache here means that every invalidate, whether from the setters or from
        // outside, forces a fresh blur on the next onDraw.
        this.cachedBlur = null;
        super.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        // The scripts are created only on API 17 and later and outside the layout editor. attached
        // is set only after they exist, which lets createBlurredBitmap proceed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !isInEditMode()) {
            this.renderScript = RenderScript.create(getContext());
            Element element = Element.U8_4(this.renderScript);
            this.blurScript = ScriptIntrinsicBlur.create(this.renderScript, element);
            this.colorMatrixScript = ScriptIntrinsicColorMatrix.create(this.renderScript, element);
        }
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // attached is cleared before the scripts are destroyed, so createBlurredBitmap returns
        // null from then on instead of using destroyed scripts.
        this.attached = false;
        if (!isInEditMode()) {
            if (this.blurScript != null) {
                this.blurScript.destroy();
            }
            if (this.colorMatrixScript != null) {
                this.colorMatrixScript.destroy();
            }
            if (this.renderScript != null) {
                this.renderScript.destroy();
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isInEditMode() && canvas != null) {
            Drawable drawable = getDrawable();
            // The blur is built lazily, only when no cache exists, the radius is positive and a
            // drawable is set. A null result leaves the cache empty, so the build is tried again
            // on every draw.
            if (this.cachedBlur == null && this.blurRadius > 0 && drawable != null) {
                this.cachedBlur = createBlurredBitmap();
            }
            if (drawable != null && this.cachedBlur != null) {
                canvas.save();
                Rect bounds = drawable.copyBounds();
                // The silhouette is drawn at the top-left of the drawable's bounds, before
                // super.onDraw paints the image, so it sits underneath the image.
                canvas.drawBitmap(this.cachedBlur, bounds.left, bounds.top, null);
                canvas.restore();
            }
        }
        super.onDraw(canvas);
    }
}
