// Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe), written here: only the members the app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A row whose last child (the surface) slides sideways to pull out the view registered for the
 * edge it leaves: dragging left reveals the Right edge's view, dragging right the Left edge's one.
 * Released past half of that view's width it opens fully, otherwise it closes. As in the library, a child whose
 * layout_gravity names a side is the view for that edge without an addDrag call.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * The library's DragEdge also has Top and Bottom; this stub has only the horizontal edges, so
     * a vertical swipe can't be set up with it.
     */
    public enum DragEdge { Left, Right }

    /**
     * The library's ShowMode also has LayDown; here PullOut is the only value, and setShowMode
     * stores it and asks for a layout without changing how the children are placed.
     */
    public enum ShowMode { PullOut }

    public enum Status { Middle, Open, Close }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final Map<DragEdge, View> dragEdges = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    private boolean clickToClose = false;

    /** Horizontal shift of the surface: positive shows the Left edge's view, negative the Right one. */
    private int offset = 0;
    private float downX;
    private float downY;
    private int downOffset;
    private boolean dragging = false;
    private VelocityTracker velocityTracker;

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

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (params instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) params).gravity > 0) {
            int gravity = Gravity.getAbsoluteGravity(((FrameLayout.LayoutParams) params).gravity, getLayoutDirection());
            if ((gravity & Gravity.LEFT) == Gravity.LEFT) dragEdges.put(DragEdge.Left, child);
            if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) dragEdges.put(DragEdge.Right, child);
        }
        super.addView(child, index, params);
    }

    /** A null view turns swiping towards that edge off. */
    public void addDrag(DragEdge dragEdge, View child) {
        if (child == null) {
            dragEdges.remove(dragEdge);
        } else {
            dragEdges.put(dragEdge, child);
        }
        applyOffset();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isClickToClose() {
        return clickToClose;
    }

    public boolean getClickToClose() {
        return clickToClose;
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public Status getOpenStatus() {
        if (offset == 0) return Status.Close;
        View bottom = dragEdges.get(offset > 0 ? DragEdge.Left : DragEdge.Right);
        if (bottom != null && Math.abs(offset) >= bottom.getWidth()) return Status.Open;
        return Status.Middle;
    }

    /** Moves the surface back; the stand-in does it at once whether smooth or not. */
    public void close(boolean smooth) {
        setOffset(0);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int maxOffset(DragEdge edge) {
        View bottom = dragEdges.get(edge);
        return bottom == null ? 0 : bottom.getWidth();
    }

    private void setOffset(int newOffset) {
        newOffset = Math.max(-maxOffset(DragEdge.Right), Math.min(maxOffset(DragEdge.Left), newOffset));
        if (newOffset == offset) return;
        Status before = getOpenStatus();
        if (before == Status.Close) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onStartOpen(this);
        } else if (before == Status.Open && Math.abs(newOffset) < Math.abs(offset)) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onStartClose(this);
        }
        offset = newOffset;
        applyOffset();
        View surface = getSurfaceView();
        int left = surface == null ? offset : surface.getLeft() + offset;
        int top = surface == null ? 0 : surface.getTop();
        for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onUpdate(this, left, top);
        Status after = getOpenStatus();
        if (after == Status.Close) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onClose(this);
        } else if (after == Status.Open) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onOpen(this);
        }
    }

    /** The surface moves by offset and each edge's view is pulled along beside it. */
    private void applyOffset() {
        View surface = getSurfaceView();
        if (surface == null) return;
        surface.setTranslationX(offset);
        View right = dragEdges.get(DragEdge.Right);
        if (right != null && right != surface) {
            right.setTranslationX(surface.getRight() + offset - right.getLeft());
        }
        View left = dragEdges.get(DragEdge.Left);
        if (left != null && left != surface) {
            left.setTranslationX(surface.getLeft() + offset - left.getRight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offset;
                dragging = false;
                trackVelocity(ev, true);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                return startsDrag(ev);
            case MotionEvent.ACTION_UP:
                if (!dragging && clickToClose && offset != 0 && isOnSurface(ev)) {
                    close(true);
                    return true;
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offset;
                trackVelocity(ev, true);
                return swipeEnabled;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                if (!dragging && !startsDrag(ev)) return swipeEnabled;
                setOffset(downOffset + Math.round(ev.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                trackVelocity(ev, false);
                if (dragging) {
                    release();
                    return true;
                }
                if (clickToClose && offset != 0 && isOnSurface(ev)) {
                    close(true);
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private boolean startsDrag(MotionEvent ev) {
        if (dragging) return true;
        if (!swipeEnabled) return false;
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) return false;
        // A drag is taken only when it moves towards an edge that has a view to show or back.
        boolean canMove = dx < 0
            ? (offset > 0 || maxOffset(DragEdge.Right) > 0)
            : (offset < 0 || maxOffset(DragEdge.Left) > 0);
        if (!canMove) return false;
        dragging = true;
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void release() {
        dragging = false;
        float xvel = 0f;
        float yvel = 0f;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            xvel = velocityTracker.getXVelocity();
            yvel = velocityTracker.getYVelocity();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onHandRelease(this, xvel, yvel);
        DragEdge edge = offset > 0 ? DragEdge.Left : DragEdge.Right;
        int max = maxOffset(edge);
        // Open or shut is decided by distance alone, and the fling velocity measured above only
        // goes to onHandRelease; the library also opens or closes on a fast enough fling, and it
        // settles the surface with an animation where this stub jumps at once.
        if (offset != 0 && Math.abs(offset) * 2 >= max) {
            setOffset(offset > 0 ? max : -max);
        } else {
            setOffset(0);
        }
    }

    private void trackVelocity(MotionEvent ev, boolean reset) {
        if (velocityTracker == null || reset) {
            if (velocityTracker != null) velocityTracker.recycle();
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private boolean isOnSurface(MotionEvent ev) {
        View surface = getSurfaceView();
        if (surface == null) return false;
        float x = ev.getX() - surface.getTranslationX();
        return x >= surface.getLeft() && x < surface.getRight()
            && ev.getY() >= surface.getTop() && ev.getY() < surface.getBottom();
    }
}
