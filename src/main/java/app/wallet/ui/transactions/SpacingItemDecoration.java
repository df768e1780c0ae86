/*
 * Item decoration whose spacing is fixed once from the fragment's resources. getItemOffsets adds
 * that spacing only at the two ends of the list.
 */
package app.wallet.ui.transactions;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;
import com.blockchain.explorer.R;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  public final BitcoinWalletFragment fragment;
  public final int spacing;

  public SpacingItemDecoration(BitcoinWalletFragment fragment) {
    this.fragment = fragment;
    Resources resources;
    Activity activity = fragment.getActivity();
    // The spacing is twice the keyline_4 dimension in pixels; for example, 16px gives 32px. With
    // no activity or no resources, it falls back to a raw 10 pixels that are not scaled for
    // density.
    this.spacing = (activity == null || (resources = activity.getResources()) == null) ? 10 : resources.getDimensionPixelOffset(R.dimen.keyline_4) * 2;
  }

  // extra space above the first item and below the last one
  @Override
  public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    i0.y.c.k.e(rect, "outRect");
    i0.y.c.k.e(view, "view");
    i0.y.c.k.e(recyclerView, "parent");
    i0.y.c.k.e(state, "state");
    ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    // Offsets start from zero, so only the additions below take effect.
    rect.set(0, 0, 0, 0);
    int selectedPosition = recyclerView.getChildAdapterPosition(view);
    // With a single item, only the top spacing is added, because this branch returns before the
    // last-item check.
    if (selectedPosition == 0) {
      rect.top += this.spacing;
      return;
    }
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    // A null adapter makes the target 0, which has already returned above, so no bottom spacing is
    // added. A position of -1 never matches either end.
    if (selectedPosition == (adapter != null ? adapter.getItemCount() - 1 : 0)) {
      rect.bottom += this.spacing;
    }
  }
}
