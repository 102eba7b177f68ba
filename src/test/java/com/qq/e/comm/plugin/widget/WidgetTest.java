/*
 * Exercises the plugin's view widgets under Robolectric, with a fresh Activity built for each
 * test. TipLayout is checked for its padding, rounded background, text setters and single icon
 * child. GifFloatView is checked for attaching only once, its sizing, its exposure registration
 * and its click gate, which waits for a recorded touch. BlurImageView is checked for its capped
 * blur radius, its cached shadow bitmap and the stat event sent when drawing throws. Private
 * fields are read by reflection, and expected sizes are converted from dp so the checks hold at
 * the test density.
 */
package com.qq.e.comm.plugin.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.plugin.exposure.ExposureManager;
import com.qq.e.comm.plugin.interaction.InteractionManager;
import com.qq.e.comm.plugin.interaction.touch.TouchRecorder;
import com.qq.e.comm.plugin.stat.StatEvent;
import com.qq.e.comm.plugin.stat.StatTracker;
import com.qq.e.comm.plugin.util.DisplayUtil;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Expected sizes are computed from dp with the activity's display metrics rather than
     * hard-coded, so they follow whatever density Robolectric reports.
     */
    private int dp(int value) {
        return DisplayUtil.dpToPx(activity, value);
    }

    /**
     * getDeclaredField looks only at the owner's runtime class, not its superclasses, so a field
     * that is only inherited throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void tipLayoutShowsItsTextsAndOneIcon() {
        TipLayout tip = new TipLayout(activity);
        assertEquals(dp(10), tip.getPaddingLeft());
        // The expected top padding is 6.5dp cast to int, so any fractional pixel is dropped, just
        // as the widget's value must be.
        assertEquals((int) DisplayUtil.dpToPxF(activity, 6.5f), tip.getPaddingTop());
        // The corner radius is compared as 54 raw pixels, not converted from dp, and with no
        // tolerance.
        assertEquals(54f, ((GradientDrawable) tip.getBackground()).getCornerRadius(), 0f);

        tip.setText("5s");
        assertEquals("5s", tip.getLabel().getText().toString());
        // setTexts joins its parts in order: "skip " + "in " + "3s" gives "skip in 3s".
        tip.setTexts("skip ", "in ", "3s");
        assertEquals("skip in 3s", tip.getLabel().getText().toString());
        tip.setPlainText("close");
        assertEquals("close", tip.getLabel().getText().toString());

        // Repeated getIconView calls return the same view, and that view is child 0; the layout
        // holds two children in all.
        assertSame(tip.getIconView(), tip.getIconView());
        assertSame(tip.getIconView(), tip.getChildAt(0));
        assertEquals(2, tip.getChildCount());
    }

    @Test
    public void gifFloatViewAttachesOnceWhereItIsShown() {
        View anchor = new View(activity);
        GifFloatView gif = new GifFloatView(activity, anchor, "pos-gif");
        // A new GifFloatView starts GONE, and setMovie accepts null without failing.
        assertEquals(View.GONE, gif.getVisibility());
        gif.setMovie(null);

        // With x 10 and y 200, leftMargin is 10dp and topMargin is 110dp, which is 200 less the
        // 90dp height; the view is 112dp by 90dp and goes into the activity's decor view.
        gif.show(10, 200, false);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertSame(decor, gif.getParent());
        assertEquals(View.VISIBLE, gif.getVisibility());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) gif.getLayoutParams();
        assertEquals(dp(112), lp.width);
        assertEquals(dp(90), lp.height);
        assertEquals(dp(110), lp.topMargin);
        assertEquals(dp(10), lp.leftMargin);
        // Showing registers the view with ExposureManager under the position id given to the
        // constructor.
        assertSame(gif, ExposureManager.getInstance().views.get("pos-gif"));
        // Once the view is attached, a second show, and showAt with another parent, leave both the
        // decor's child count and the parent unchanged; hide followed by show reuses the same
        // attachment.
        int children = decor.getChildCount();
        gif.show(10, 200, false);
        gif.showAt(0, 100, new FrameLayout(activity));
        assertEquals(children, decor.getChildCount());
        assertSame(decor, gif.getParent());
        gif.hide();
        gif.show(10, 200, false);
        assertEquals(View.VISIBLE, gif.getVisibility());
        assertEquals(children, decor.getChildCount());

        FrameLayout parent = new FrameLayout(activity);
        // With a wrapped context and no anchor, show leaves the view unattached, while showAt adds
        // it to the parent it is given.
        GifFloatView other = new GifFloatView(new ContextThemeWrapper(activity, 0), "pos-at");
        other.show(0, 100, false);
        assertNull(other.getParent());
        other.showAt(0, 100, parent);
        assertSame(parent, other.getParent());
    }

    @Test
    public void gifFloatViewClicksOnlyAfterATouch() {
        View anchor = new View(activity);
        TouchRecorder recorder = new TouchRecorder();
        // Registering a recorder for the anchor lets the test see that a touch on the float view
        // is recorded against that anchor.
        InteractionManager.getInstance().recorders.put(anchor, recorder);
        GifFloatView gif = new GifFloatView(activity, anchor, "pos-click");
        final int[] clicks = new int[1];
        gif.setClickListener(v -> clicks[0]++);

        // A click with no earlier touch is ignored; after one ACTION_DOWN at (5, 5), the next
        // click reaches the listener and the recorder holds exactly that touch.
        gif.performClick();
        assertEquals(0, clicks[0]);
        long now = SystemClock.uptimeMillis();
        gif.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        gif.performClick();
        assertEquals(1, clicks[0]);
        assertEquals(1, recorder.touches.size());
    }

    @Test
    public void blurImageViewDrawsAShadowLargerByTheCappedRadius() throws Exception {
        BlurImageView view = new BlurImageView(activity);
        view.setImageDrawable(new ColorDrawable(Color.RED));
        activity.setContentView(view, new ViewGroup.LayoutParams(100, 50));
        view.layout(0, 0, 100, 50);
        // A requested radius of 40 is stored as 25, so the radius is capped.
        view.setBlurRadius(40);
        assertEquals(25, field(view, "blurRadius"));

        // Drawing the 100x50 view with radius 25 caches a shadow of 150x100: each dimension grows
        // by twice the radius, 100+50 and 50+50.
        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        Bitmap shadow = (Bitmap) field(view, "cachedBlur");
        assertNotNull(shadow);
        assertEquals(150, shadow.getWidth());
        assertEquals(100, shadow.getHeight());
        // invalidate drops the cached shadow, so the next draw builds it again.
        view.invalidate();
        assertNull(field(view, "cachedBlur"));
    }

    @Test
    public void aFailedBlurIsReported() throws Exception {
        BlurImageView view = new BlurImageView(activity);
        // The drawable throws on its first draw only, so the failure hits the first drawing pass
        // onDraw makes, and any later pass draws normally.
        view.setImageDrawable(new ColorDrawable(Color.RED) {
            private boolean drawn;

            @Override
            public void draw(Canvas canvas) {
                if (!drawn) {
                    drawn = true;
                    throw new IllegalStateException("the shadow's canvas is refused");
                }
            }
        });
        activity.setContentView(view);
        view.setBlurRadius(4);
        // Events from earlier tests are cleared so that index 0 is this draw's event.
        StatTracker.events.clear();

        view.onDraw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));

        // onDraw does not rethrow; the failure is reported exactly once as event 9120008, whose
        // msg contains WidgetTest, the outer class of the throwing anonymous drawable.
        StatEvent event = StatTracker.events.get(0);
        assertEquals(9120008, event.id);
        assertTrue(event.params.values.get("msg").contains("WidgetTest"));
        assertFalse(StatTracker.events.size() > 1);
    }
}
