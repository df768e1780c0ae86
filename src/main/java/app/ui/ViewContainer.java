package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The lists' divider: a one-pixel line of the given colour under each row, inset by insetStart and
 * insetEnd, except under a FullWidthItem row that is enabled, where it runs across the whole width.
 */
public final class ViewContainer extends RecyclerView.ItemDecoration {
    private final int insetStart;
    private final int insetEnd;
    private final Paint paint = new Paint();

    public ViewContainer(int insetStart, int insetEnd, int color) {
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
        paint.setColor(color);
    }

    /**
     * A row whose divider spans the list's whole width while isEnabled answers true. The rows
     * name the answer isEnabled or isFullWidth; either defaults to true.
     */
    public interface FullWidthItem {
        default boolean isEnabled() {
            return isFullWidth();
        }

        default boolean isFullWidth() {
            return true;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            boolean fullWidth = holder instanceof FullWidthItem && ((FullWidthItem) holder).isEnabled();
            int left = parent.getPaddingLeft() + (fullWidth ? 0 : insetStart);
            int right = parent.getWidth() - parent.getPaddingRight() - (fullWidth ? 0 : insetEnd);
            int top = child.getBottom();
            canvas.drawRect(left, top, right, top + 1, paint);
        }
    }
}
