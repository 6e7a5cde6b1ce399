/*
 * Lays the first child at the right edge and slides the last child left by the drag's horizontal
 * distance, settling open or closed at half the first child's width on release. Unlike the
 * library, the surface moves without animation and only a right-side bottom view is supported.
 * ShowMode also has LayDown alone, and setShowMode changes nothing.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for daimajia's AndroidSwipeLayout, which is not served. The first child is the bottom view
 * (laid at the right edge), the last child the surface; a horizontal drag to the left moves the
 * surface to reveal the bottom view and tells the listeners, as close() does when it closes.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode { LayDown }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.LayDown;
    private boolean swipeEnabled = true;
    private int offset;          // surface's shift to the left, 0 (closed) to -bottom width (open)
    private boolean opened;      // the last state the surface settled in
    private boolean moving;      // a start event is told for the current move
    private boolean dragging;
    private float downX, downY;
    private int downOffset;
    private VelocityTracker velocity;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /**
     * Jumps straight to closed, whereas the library's close() animates the surface back.
     */
    public void close() {
        moveSurface(0);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private View bottom() {
        return getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        View b = bottom();
        b.layout(right - left - b.getMeasuredWidth(), b.getTop(), right - left, b.getBottom());
        surface().offsetLeftAndRight(offset);
        // Like the real one, the bottom view takes no taps while the surface covers it.
        b.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
    }

    private void moveSurface(int to) {
        if (getChildCount() < 2 || to == offset) return;
        if (!moving) {
            moving = true;
            for (SwipeListener l : new ArrayList<>(listeners)) {
                if (opened) l.onStartClose(this); else l.onStartOpen(this);
            }
        }
        surface().offsetLeftAndRight(to - offset);
        offset = to;
        bottom().setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
        for (SwipeListener l : new ArrayList<>(listeners)) l.onUpdate(this, surface().getLeft(), surface().getTop());
        if (offset == 0 || offset == -bottom().getWidth()) {
            moving = false;
            opened = offset != 0;
            for (SwipeListener l : new ArrayList<>(listeners)) {
                if (opened) l.onOpen(this); else l.onClose(this);
            }
        }
    }

    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (velocity != null) velocity.recycle();
            velocity = VelocityTracker.obtain();
            downX = ev.getX();
            downY = ev.getY();
            downOffset = offset;
            dragging = false;
        }
        if (velocity != null) velocity.addMovement(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = ev.getX() - downX, dy = ev.getY() - downY;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getChildCount() < 2) return false;
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getChildCount() < 2) return super.onTouchEvent(ev);
        track(ev);
        int action = ev.getActionMasked();
        if (dragging && action == MotionEvent.ACTION_MOVE) {
            moveSurface(Math.max(-bottom().getWidth(), Math.min(0, downOffset + (int) (ev.getX() - downX))));
        } else if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            velocity.computeCurrentVelocity(1000);
            for (SwipeListener l : new ArrayList<>(listeners)) l.onHandRelease(this, velocity.getXVelocity(), velocity.getYVelocity());
            moveSurface(offset <= -bottom().getWidth() / 2 ? -bottom().getWidth() : 0);
            dragging = false;
        }
        return true;
    }
}
