// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps its single content child (from the layout XML). Pulling down at the top, or autoRefresh(),
 * shows the header and calls onRefresh; pulling up at the end, or scrolling a list inside to its
 * last row, shows the footer and calls onLoadMore (only with a load-more listener, and not once
 * there is no more data). The header and footer come from the creators set once for the app.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /**
     * Header and footer come only from these static creators, and the first XML child is always
     * taken as the content; the library also accepts a header and footer written into the layout
     * XML as its first and third children.
     */
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final int touchSlop;
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    /** How far the content is moved: down (> 0) to show the header, up (< 0) to show the footer. */
    private float offset;
    private boolean dragging;
    private boolean pullDown;
    private float downY;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this);
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        RecyclerView list = findList(content);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        // The listener setters here return nothing, unlike the library's, which return the layout
        // so calls can be chained.
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** Shows the header and calls onRefresh, as a pull would; does nothing while a refresh runs. */
    public void autoRefresh() {
        if (refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        if (header != null) {
            header.setRefreshing(true);
        }
        animateTo(target());
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (loadMoreListener == null || loading || refreshing || noMoreData) {
            return;
        }
        loading = true;
        animateTo(target());
        loadMoreListener.onLoadMore(this);
    }

    public void finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.setRefreshing(false);
        }
        animateTo(target());
    }

    public void finishRefreshWithNoMoreData() {
        finishRefresh();
        setNoMoreData(true);
    }

    public void finishLoadMore() {
        loading = false;
        animateTo(target());
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
    }

    /** Lets load-more work again after a no-more-data state. */
    public void resetNoMoreData() {
        setNoMoreData(false);
    }

    private void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (footer != null) {
            footer.setNoMoreData(noMore);
        }
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getHeight();
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getView().getHeight();
    }

    /** Where the content rests in the current state. */
    private float target() {
        return refreshing ? headerHeight() : loading ? -footerHeight() : 0;
    }

    private void animateTo(float to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, to).setDuration(250);
        animator.addUpdateListener(a -> setOffset((float) a.getAnimatedValue()));
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        if (content != null) {
            content.setTranslationY(value);
        }
        if (header != null) {
            header.getView().setTranslationY(value - headerHeight());
        }
        if (footer != null) {
            footer.getView().setTranslationY(value + footerHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Header and footer heights are known from here on: rest at the state's place.
        setOffset(dragging || animator != null && animator.isRunning() ? offset : target());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            startDrag(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    float moved = (ev.getY() - downY) / 2;
                    setOffset(pullDown ? Math.max(0, moved) : Math.min(0, moved));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
        }
        return true;
    }

    /** Starts a pull once the finger moved past the slop where the content can't scroll further. */
    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (refreshing || loading || content == null || Math.abs(dy) <= touchSlop) {
            return false;
        }
        boolean down = dy > 0;
        if (down ? refreshListener == null : loadMoreListener == null) {
            return false;
        }
        if (canScroll(content, down ? -1 : 1, ev.getX() - content.getLeft(), ev.getY() - content.getTop() - offset)) {
            return false;
        }
        pullDown = down;
        dragging = true;
        downY = ev.getY();
        if (animator != null) {
            animator.cancel();
        }
        return true;
    }

    /** Whether the view under the point (in view's coordinates), or one inside it, can still scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth()
                        && cy < child.getHeight() && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void release() {
        if (pullDown && offset >= headerHeight()) {
            autoRefresh();
        } else if (!pullDown && -offset >= footerHeight() && !noMoreData) {
            startLoadMore();
        } else {
            animateTo(target());
        }
    }
}
