/*
 * A one-row adapter whose view is built complete in onCreateViewHolder, so binding has nothing to
 * set.
 */
package app.dashboard.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.explorer.R;

/**
 * One empty row of keyline height that keeps the rows after it apart from the ones before.
 */
public final class SpacerAdapter extends RecyclerView.Adapter<SpacerAdapter.SpacerViewHolder> {

    @Override
    public int getItemCount() {
        // Always one row, whatever the data.
        return 1;
    }

    @Override
    public SpacerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        // Full width, with the height resolved in pixels from keyline_1 through the parent's
        // resources.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                parent.getResources().getDimensionPixelSize(R.dimen.keyline_1)));
        return new SpacerViewHolder(view);
    }

    /**
     * Left empty: the plain view shows no content and keeps the size it was given at creation.
     */
    @Override
    public void onBindViewHolder(SpacerViewHolder holder, int position) {
    }

    public static final class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
