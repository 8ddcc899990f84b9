// Stand-in for com.xiaofeng.android:flowlayoutmanager (FlowLayoutManager), which no registry here serves.
// Written from the app's calls; it is not the library's code. Java, because the callers use both
// `alignment = ...` (property syntax) and `setAlignment(...)` on it, which only a Java class allows.
package com.xiaofeng.flowlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertically scrolling RecyclerView.LayoutManager that places items left to right in rows and
 * starts a new row when the next item does not fit the width or when the row already holds
 * maxItemsPerLine items. Each row is aligned as getAlignment() says. Auto-measure is on by default,
 * so a wrap_content RecyclerView takes the height of its rows.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private Alignment alignment = Alignment.LEFT;
    private int maxItemsPerLine = 0;
    private int scrollOffset = 0;
    private int contentHeight = 0;

    public FlowLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    /** Limits every row to at most {@code max} items (0 or less means no limit). */
    public FlowLayoutManager maxItemsPerLine(int max) {
        maxItemsPerLine = max;
        requestLayout();
        return this;
    }

    public FlowLayoutManager removeItemPerLineLimit() {
        return maxItemsPerLine(0);
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment == null ? Alignment.LEFT : alignment;
        requestLayout();
    }

    public Alignment getAlignment() {
        return alignment;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (getWidthMode() == View.MeasureSpec.UNSPECIFIED || available <= 0) {
            available = Integer.MAX_VALUE;
        }

        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        int top = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = itemWidth(view);
            int h = itemHeight(view);
            boolean full = maxItemsPerLine > 0 && row.size() >= maxItemsPerLine;
            if (!row.isEmpty() && (full || rowWidth + w > available)) {
                layoutRow(row, rowWidth, top, available);
                top += rowHeight;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            row.add(view);
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
        }
        layoutRow(row, rowWidth, top, available);
        top += rowHeight;
        contentHeight = top + getPaddingBottom() - getPaddingTop();

        // keep the scroll position within the new content, then move the rows by it
        int maxOffset = Math.max(0, contentHeight - visibleHeight());
        scrollOffset = Math.min(scrollOffset, maxOffset);
        if (scrollOffset != 0) {
            offsetChildrenVertical(-scrollOffset);
        }
    }

    private void layoutRow(List<View> row, int rowWidth, int top, int available) {
        int left = getPaddingLeft();
        if (available != Integer.MAX_VALUE) {
            int free = Math.max(0, available - rowWidth);
            if (alignment == Alignment.RIGHT) {
                left += free;
            } else if (alignment == Alignment.CENTER) {
                left += free / 2;
            }
        }
        for (View view : row) {
            int w = itemWidth(view);
            layoutDecoratedWithMargins(view, left, top, left + w, top + itemHeight(view));
            left += w;
        }
    }

    private int itemWidth(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int itemHeight(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int maxOffset = Math.max(0, contentHeight - visibleHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int delta = target - scrollOffset;
        if (delta != 0) {
            offsetChildrenVertical(-delta);
            scrollOffset = target;
        }
        return delta;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return Math.max(0, visibleHeight());
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }
}
