/*
 * A MovieView shown as a 112x90 floating box. It stays hidden until it is attached, either to the
 * hosting Activity's decor view through show or to a given parent through showAt. Attaching
 * registers the view with ExposureManager under posId and makes it visible. hide makes it gone
 * again and detaches it. Each touch is fed to the recorder found for anchorView and to the click
 * checker. A click reaches the stored listener only when the checker allows it.
 */
package com.qq.e.comm.plugin.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Movie;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.comm.plugin.base.ClickChecker;
import com.qq.e.comm.plugin.exposure.ExposureManager;
import com.qq.e.comm.plugin.interaction.InteractionManager;
import com.qq.e.comm.plugin.interaction.touch.TouchRecorder;
import com.qq.e.comm.plugin.util.DisplayUtil;

/**
 * Floating view that plays a Movie.
 */
public class GifFloatView extends MovieView implements View.OnClickListener {

    private final View anchorView;
    private final String posId;
    private View.OnClickListener clickListener;
    private ClickChecker clickChecker;

    public GifFloatView(Context context, String posId) {
        // Passes a null anchor, which onTouchEvent then hands to findRecorder on every touch.
        this(context, null, posId);
    }

    public GifFloatView(Context context, View anchorView, String posId) {
        super(context);
        this.anchorView = anchorView;
        this.posId = posId;
        // This default checker is built from the context. setClickListenerWithChecker can replace
        // it, but never with null, so onClick and onTouchEvent can always use it.
        this.clickChecker = new ClickChecker(getContext());
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setOnClickListener(this);
        // The view starts GONE, and attachToGroup makes it visible once it has a parent.
        setVisibility(View.GONE);
    }

    private void attachToGroup(int bottomOffset, int leftOffset, ViewGroup parent) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                DisplayUtil.dpToPx(getContext(), 112), DisplayUtil.dpToPx(getContext(), 90));
        // The top margin is bottomOffset minus the 90 used for the height, so the bottom edge
        // lands at bottomOffset. For example, 300 gives a top of 210 before conversion.
        lp.topMargin = DisplayUtil.dpToPx(getContext(), bottomOffset - 90);
        lp.leftMargin = DisplayUtil.dpToPx(getContext(), leftOffset);
        // addView throws if the view already has a parent, which is why show and showAt attach
        // only when getParent() is null.
        parent.addView(this, lp);
        ExposureManager.getInstance().register(posId, this);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
        // Detached, so that show or showAt attaches it again.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void show(int leftOffset, int bottomOffset, boolean flag) {
        // Does nothing if the view is already attached or if the context is not an Activity. Note
        // that the argument order is swapped when calling attachToGroup.
        if (getParent() == null) {
            Context ctx = getContext();
            if (ctx instanceof Activity) {
                ViewGroup decorView = (ViewGroup) ((Activity) ctx).getWindow().getDecorView();
                attachToGroup(bottomOffset, leftOffset, decorView);
            }
        }
    }

    @Override
    public void setMovie(Movie movie) {
        this.movie = movie;
        if (movie != null) {
            // These sizes match the 112x90 box set in attachToGroup. A null movie is stored
            // without updating the sizes or requesting a redraw.
            viewWidth = DisplayUtil.dpToPx(getContext(), 112);   // view width
            viewHeight = DisplayUtil.dpToPx(getContext(), 90);   // view height
            movieWidth = this.movie.width();           // gif width
            movieHeight = this.movie.height();          // gif height
            invalidate();
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        // Passing a null checker keeps the current ClickChecker and only replaces the listener.
        setClickListenerWithChecker(listener, null);
    }

    public void setClickListenerWithChecker(View.OnClickListener listener, ClickChecker checker) {
        this.clickListener = listener;
        if (checker != null) {
            this.clickChecker = checker;
        }
    }

    public void showAt(int leftOffset, int bottomOffset, ViewGroup parent) {
        if (parent != null && getParent() == null) {
            attachToGroup(bottomOffset, leftOffset, parent);
        }
    }

    @Override
    public void onClick(View v) {
        // A click needs both a listener and the checker's approval, so touches that the checker
        // rejects never reach the listener.
        if (this.clickListener != null && this.clickChecker.isClickAllowed()) {
            this.clickListener.onClick(v);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is recorded on the anchor's recorder, if one exists, and then on the checker,
        // before normal handling that can lead to onClick. This way the checker has seen the touch
        // before isClickAllowed is asked.
        TouchRecorder anchor = InteractionManager.getInstance().findRecorder(anchorView);
        if (anchor != null) {
            anchor.record(event, true);
        }
        this.clickChecker.recordTouch(event);
        return super.onTouchEvent(event);
    }
}
