/*
 * Touches go from onInterceptTouchEvent and onTouchEvent to the ViewDragHelper, whose callback
 * lets a drag start only at the tracked edge and moves the content horizontally between 0 and the
 * full width. On release the content settles open or closed, and computeScroll keeps that
 * animation going frame by frame. Once the content reaches the full width, the activity finishes.
 * attachToActivity must run before any drag, since onViewPositionChanged reads activity.
 */
package adam.com.baselib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import adam.com.baselib.R;

/**
 * Swipe from the edge (R.styleable.SwipeBackLayout: edge_flag, edge_size, shadow_left) to close the
 * activity: wraps the decor view's content and slides it out with a ViewDragHelper.
 */
public class SwipeBackLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private boolean enableGesture = true;
    private Activity activity;
    private final int edgeFlag;
    private final Drawable shadowLeft;

    /**
     * edge_flag indexes this table: 0 is left, 1 right, 2 bottom and 3 all three edges. Any other
     * value throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] EDGE_FLAGS = {ViewDragHelper.EDGE_LEFT, ViewDragHelper.EDGE_RIGHT,
            ViewDragHelper.EDGE_BOTTOM, ViewDragHelper.EDGE_LEFT | ViewDragHelper.EDGE_RIGHT | ViewDragHelper.EDGE_BOTTOM};

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // A drag starts only when this pointer went down inside the tracked edge strip.
                return dragHelper.isEdgeTouched(edgeFlag, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A positive range lets the helper claim horizontal drags even over clickable
                // children.
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The content only moves right, up to the layout's width; its vertical position
                // stays 0 because the vertical clamp keeps its default.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Any rightward fling closes, and so does passing a third of the width: with width
                // 1080 and no fling, a release at 400 settles at 1080 and a release at 300 slides
                // back to 0.
                dragHelper.settleCapturedViewAt(xvel > 0 || child.getLeft() > getWidth() / 3 ? getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                // The isFinishing check stops finish() from running again on later position
                // updates. The zero transition drops the exit animation, since the content has
                // already slid away.
                if (left >= getWidth() && !activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        });
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeBackLayout,
                R.attr.SwipeBackLayoutStyle, R.style.SwipeBackLayout);
        edgeFlag = EDGE_FLAGS[a.getInt(R.styleable.SwipeBackLayout_edge_flag, 0)];
        dragHelper.setEdgeSize(a.getDimensionPixelSize(R.styleable.SwipeBackLayout_edge_size, dragHelper.getEdgeSize()));
        shadowLeft = a.getDrawable(R.styleable.SwipeBackLayout_shadow_left);
        a.recycle();
        // isEdgeTouched only reports edges whose tracking is enabled.
        dragHelper.setEdgeTrackingEnabled(edgeFlag);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /** Moves the decor view's content into this layout and puts this layout in its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        // The content must leave the decor view first, because a view that has a parent cannot be
        // added elsewhere.
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return enableGesture && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout.
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean drawn = super.drawChild(canvas, child, drawingTime);
        if (shadowLeft != null && child.getLeft() > 0) {
            // The shadow sits just left of the moved content and is as wide as the drawable's
            // intrinsic width.
            shadowLeft.setBounds(child.getLeft() - shadowLeft.getIntrinsicWidth(), child.getTop(), child.getLeft(), child.getBottom());
            shadowLeft.draw(canvas);
        }
        return drawn;
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while the settle is still moving, so frames are requested
        // until it stops.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
