package app.ui.ads;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Protected, so only subclasses and this package can create one.
     */
    protected PlaceholderViewHolder() {
        super(null);
    }

    /** The row's view, into which the ad drawn from the manager is rendered. */
    public NativeAdFrame adView() {
        return (NativeAdFrame) itemView;
    }
}
