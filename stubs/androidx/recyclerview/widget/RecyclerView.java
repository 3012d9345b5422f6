// Stand-in for AndroidX RecyclerView: a scrolling list that creates and binds a row for every adapter item (no recycling), laid out in a line or a grid by its layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator;
    private final List<ViewHolder> holders = new ArrayList<>();
    private FrameLayout scroller;
    private LinearLayout rows;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
        // Only stored for getItemAnimator; no change is animated in this stub, whatever animator
        // is set.
        this.itemAnimator = itemAnimator;
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Jumps at once with scrollTo, unlike RecyclerView, which animates the scroll; a position
     * outside the built rows, or any call before both adapter and layout manager are set, does
     * nothing.
     */
    public void smoothScrollToPosition(int position) {
        if (position < 0 || position >= holders.size()) return;
        View item = holders.get(position).itemView;
        View row = item.getParent() == rows ? item : (View) item.getParent();
        scroller.scrollTo(horizontal() ? row.getLeft() : 0, horizontal() ? 0 : row.getTop());
    }

    private boolean horizontal() {
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == HORIZONTAL;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) return;
        boolean horizontal = horizontal();
        scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        rows = new LinearLayout(getContext());
        rows.setOrientation(horizontal ? HORIZONTAL : VERTICAL);
        scroller.addView(rows);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A GridLayoutManager set to horizontal is laid out as a single line here, while
        // GridLayoutManager itself lays out horizontal grids.
        int spans = layoutManager instanceof GridLayoutManager && !horizontal
                ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        LinearLayout row = null;
        int used = spans;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int viewType = adapter.getItemViewType(i);
            ViewHolder holder = adapter.onCreateViewHolder(rows, viewType);
            holder.position = i;
            holder.viewType = viewType;
            holders.add(holder);
            adapter.onBindViewHolder(holder, i);
            if (spans == 1) {
                rows.addView(holder.itemView);
                continue;
            }
            int span = Math.min(spans, ((GridLayoutManager) layoutManager).spanSize(i));
            if (row == null || used + span > spans) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spans);
                rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0,
                    lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height, span));
            used += span;
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (position >= 0 && position < holders.size()) adapter.onBindViewHolder(holders.get(position), position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        /**
         * Creates and binds a new view holder for every item, where RecyclerView would rebind and
         * reuse existing ones.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) view.rebuild();
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : attached) view.rebind(position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return viewType;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
    }
}
