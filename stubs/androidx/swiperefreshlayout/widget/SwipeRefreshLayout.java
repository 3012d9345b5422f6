// Stand-in for AndroidX SwipeRefreshLayout (swiperefreshlayout AAR): a pull down past a threshold, while its content is at the top, starts a refresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float TRIGGER_DP = 64f;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = -1;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Only records the flag; unlike SwipeRefreshLayout, no progress spinner is shown or hidden.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = contentAtTop() && !refreshing ? ev.getY() : -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY >= 0) {
            return ev.getY() - downY > 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = contentAtTop() && !refreshing ? ev.getY() : -1;
            return downY >= 0;
        }
        if (action == MotionEvent.ACTION_UP && downY >= 0) {
            boolean pulled = ev.getY() - downY > TRIGGER_DP * getResources().getDisplayMetrics().density;
            downY = -1;
            if (pulled && !refreshing) {
                refreshing = true;
                if (listener != null) listener.onRefresh();
            }
            return true;
        }
        return downY >= 0;
    }

    private boolean contentAtTop() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content == null || !content.canScrollVertically(-1);
    }
}
