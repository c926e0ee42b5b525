// Stand-in for AndroidX RecyclerView (not served by Maven Central): a scrolling list (one column)
// or grid (GridLayoutManager's columns) that keeps one row view per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import decoration.ItemDivider;

/**
 * Every adapter item gets its row: created with the adapter's onCreateViewHolder and bound with
 * onBindViewHolder. The rows are this view's children in adapter order, laid out in spanCount
 * columns, and the content scrolls vertically by dragging.
 */
public class RecyclerView extends ViewGroup {
    public Adapter adapter;
    public Object layoutManager;
    /** Item decoration (an ItemDivider), drawn over the rows. */
    public Object decoration;
    /** Holders in adapter order; holders.get(i).itemView is child i. */
    public final ArrayList<ViewHolder> holders = new ArrayList<>();
    public int spanCount = 1;
    /** Height of all rows plus padding, from the last measure. */
    public int contentHeight;
    public float lastY;
    public final int touchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setVerticalScrollBarEnabled(true);
    }

    public void setLayoutManager(Object manager) {
        layoutManager = manager;
        spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).spanCount : 1;
        requestLayout();
    }

    /** Shows the adapter's items and follows its later changes. */
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.views.remove(this);
        }
        adapter = newAdapter;
        adapter.views.add(this);
        rebuild();
    }

    public void addItemDecoration(Object itemDecoration) {
        decoration = itemDecoration;
        setWillNotDraw(false);
        invalidate();
    }

    /** Drops every row and creates and binds one per item again. */
    public void rebuild() {
        removeAllViews();
        holders.clear();
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            itemInserted(i);
        }
    }

    /** Creates the row for a new item at position; the rows after it move down one position. */
    public void itemInserted(int position) {
        ViewHolder holder = adapter.onCreateViewHolder(this, 0);
        holders.add(position, holder);
        addView(holder.itemView, position);
        for (int i = position + 1; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int column = Math.max(0, width - getPaddingLeft() - getPaddingRight()) / spanCount;
        int columnSpec = MeasureSpec.makeMeasureSpec(column, MeasureSpec.EXACTLY);
        int freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() != GONE) {
                child.measure(getChildMeasureSpec(columnSpec, params.leftMargin + params.rightMargin, params.width),
                        getChildMeasureSpec(freeSpec, params.topMargin + params.bottomMargin, params.height));
            }
        }
        contentHeight = walkRows(false);
        setMeasuredDimension(width, resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        walkRows(true);
        scrollTo(0, Math.min(getScrollY(), maxScroll()));
    }

    /**
     * Goes down the rows of spanCount measured children, each row as high as its highest shown
     * child; with place set, lays each shown child out in its column. Returns the rows' height
     * plus padding.
     */
    public int walkRows(boolean place) {
        int column = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()) / spanCount;
        int top = getPaddingTop();
        int rowHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() != GONE) {
                if (place) {
                    int left = getPaddingLeft() + (i % spanCount) * column + params.leftMargin;
                    child.layout(left, top + params.topMargin, left + child.getMeasuredWidth(), top + params.topMargin + child.getMeasuredHeight());
                }
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }
            if (i % spanCount == spanCount - 1 || i == count - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
        return top + getPaddingBottom();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (decoration instanceof ItemDivider) {
            ((ItemDivider) decoration).draw(canvas, this);
        }
    }

    public int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    /** Takes over a vertical drag that starts on a row. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > touchSlop) {
            lastY = event.getY();
            return true;
        }
        return false;
    }

    /** Scrolls the rows with the finger, within the content. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int y = getScrollY() + (int) (lastY - event.getY());
            scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
            awakenScrollBars();
        }
        lastY = event.getY();
        return true;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) params) : new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    /**
     * The items of a RecyclerView: getItemCount() counts them, onCreateViewHolder makes a row and
     * onBindViewHolder binds a row to a position. Changes are announced to the views showing it.
     */
    public abstract static class Adapter {
        public final ArrayList<RecyclerView> views = new ArrayList<>();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Every row is created and bound again. */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }

        /** A row is created and bound at position. */
        public final void notifyItemInserted(int position) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.itemInserted(position);
            }
        }
    }

    /** One row of a RecyclerView: its view and the adapter position it is bound to. */
    public static class ViewHolder {
        public final View itemView;
        /** The adapter position, kept current by RecyclerView; -1 before the first bind. */
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }
    }
}
