// Stand-in for a part of the ad SDK, which is not rebuilt here: an image view that plays a Movie,
// scaled to fit the view's box and centred.
package com.qq.e.comm.plugin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.widget.ImageView;

public class MovieView extends ImageView {
    protected Movie movie;
    protected int viewWidth;
    protected int viewHeight;
    protected int movieWidth;
    protected int movieHeight;

    public MovieView(Context context) {
        super(context);
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movieWidth <= 0 || movieHeight <= 0) {
            super.onDraw(canvas);
            return;
        }
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) (SystemClock.uptimeMillis() % duration) : 0);
        float scale = Math.min((float) viewWidth / movieWidth, (float) viewHeight / movieHeight);
        canvas.save();
        canvas.translate((viewWidth - movieWidth * scale) / 2, (viewHeight - movieHeight * scale) / 2);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        invalidate();
    }
}
