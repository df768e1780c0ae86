package app.ui.ads;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Protected, so only subclasses and this package can create one.
     */
    protected PlaceholderViewHolder() {
        super(null);
    }
}
