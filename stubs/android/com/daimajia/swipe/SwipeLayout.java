// Stands in for com.daimajia.swipe.SwipeLayout of AndroidSwipeLayout (com.daimajia.swipelayout:library 1.2.0 needs the
// old android.support libraries at run time, which the build doesn't carry). Only the members the app calls: the last
// child is the surface, the children before it lie under it at the right edge (or left edge); a horizontal drag past
// half the bottom width opens the enabled side, open/close move the surface, and the swipe listeners are told.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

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
    private ShowMode showMode = ShowMode.PullOut;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    /** Horizontal offset of the surface: negative shows the right-edge bottom view, positive the left one. */
    private int offset = 0;
    private float downX;
    private int downOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        // The mode is only stored: onLayout never reads it, so bottom views stay still, where the
        // library's PullOut slides them out with the surface.
        requestLayout();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public boolean isLeftSwipeEnabled() {
        return leftSwipeEnabled;
    }

    public boolean isRightSwipeEnabled() {
        return rightSwipeEnabled;
    }

    public Status getOpenStatus() {
        if (offset == 0) return Status.Close;
        return Math.abs(offset) >= bottomWidth() && bottomWidth() > 0 ? Status.Open : Status.Middle;
    }

    public void open() {
        open(true, true);
    }

    public void open(boolean smooth) {
        open(smooth, true);
    }

    /** Opens the right-edge bottom view when right swipe is enabled, else the left one. */
    public void open(boolean smooth, boolean notify) {
        // smooth is ignored here and in close: the surface jumps, where the library animates it.
        int target = rightSwipeEnabled || !leftSwipeEnabled ? -bottomWidth() : bottomWidth();
        moveTo(target, notify);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveTo(0, notify);
    }

    private void moveTo(int target, boolean notify) {
        Status before = getOpenStatus();
        if (notify && target != offset) {
            for (SwipeListener l : new ArrayList<>(listeners)) {
                if (target == 0) l.onStartClose(this); else l.onStartOpen(this);
            }
        }
        setOffset(target);
        if (notify && getOpenStatus() != before) {
            for (SwipeListener l : new ArrayList<>(listeners)) {
                if (target == 0) l.onClose(this); else l.onOpen(this);
            }
        }
    }

    private void setOffset(int value) {
        offset = value;
        View surface = getSurfaceView();
        if (surface != null) surface.setTranslationX(value);
        for (SwipeListener l : new ArrayList<>(listeners)) l.onUpdate(this, value, 0);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int bottomWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) width = Math.max(width, getChildAt(i).getWidth());
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bottom views lie at the right edge (opened by a drag to the left) or, when only left swipe is enabled, at
        // the left edge.
        int width = right - left;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int l = rightSwipeEnabled || !leftSwipeEnabled ? width - w : 0;
            child.layout(l, child.getTop(), l + w, child.getBottom());
        }
        View surface = getSurfaceView();
        if (surface != null) surface.setTranslationX(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downOffset = offset;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE: {
                int value = downOffset + (int) (ev.getX() - downX);
                int max = bottomWidth();
                int low = rightSwipeEnabled ? -max : 0;
                int high = leftSwipeEnabled ? max : 0;
                setOffset(Math.max(low, Math.min(high, value)));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Velocities are always 0 here; the library passes the real ones and opens or
                // closes on a fast fling whatever the distance.
                for (SwipeListener l : new ArrayList<>(listeners)) l.onHandRelease(this, 0f, 0f);
                int max = bottomWidth();
                int target = Math.abs(offset) > max / 2 ? (offset < 0 ? -max : max) : 0;
                int current = offset;
                setOffset(downOffset);
                if (target != downOffset || current != downOffset) moveTo(target, true);
                dragging = false;
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }
}
