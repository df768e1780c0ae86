/*
 * Row types for the block list: BlockItem wraps one block header and AdsItemView wraps an Android
 * View used as the ad row, and EthBlockDataSource builds its pages from both. BlockItem and
 * AdsItemView each compare their single field through i0.y.c.k.a in equals and take that field's
 * hashCode, or 0 for null, as their own. AdsItems has no field at all.
 */
package app.eth.blocks.paging;

import android.view.View;

import app.outline.Outlines;

import com.blockchain.android.model.blockchain.eth.BlockHeadersItem;

public abstract class ListItem {
    public ListItem() {
    }

    /**
     * Row for one block header; data is not checked, and a null data hashes to 0.
     */
    public static final class BlockItem extends ListItem {
        public final BlockHeadersItem data;

        public BlockItem(BlockHeadersItem blockHeadersItem) {
            super();
            data = blockHeadersItem;
        }

        @Override
        public final boolean equals(Object obj) {
            // The same reference is equal at once; otherwise obj must be a BlockItem whose data
            // passes i0.y.c.k.a against this data.
            if (this != obj) {
                if ((obj instanceof BlockItem ? false : true) || ! i0.y.c.k.a(this.data, ((BlockItem) obj).data)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public final int hashCode() {
            BlockHeadersItem blockHeadersItem = this.data;
            return blockHeadersItem != null ? blockHeadersItem.hashCode() : 0;
        }

        @Override
        public final String toString() {
            StringBuilder builder = Outlines.newBuilder("Items(data=");
            builder.append(this.data);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Has no field, so hashCode is always 0 and toString always returns the same fixed text.
     */
    public static final class AdsItems extends ListItem {
        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if ((obj instanceof AdsItems ? false : true) || ! i0.y.c.k.a(null, null)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            return "AdsItems(nativeAdsManager=null)";
        }
    }

    /**
     * Row holding the View taken from a ViewState.Loaded state; EthBlockDataSource puts it before
     * the first block of the first page only.
     */
    public static final class AdsItemView extends ListItem {
        public final View view;

        public AdsItemView(View viewItem) {
            super();
            view = viewItem;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                // Like BlockItem, any object that is not an AdsItemView is unequal before the
                // views are compared.
                if ((obj instanceof AdsItemView ? false : true) || ! i0.y.c.k.a(this.view, ((AdsItemView) obj).view)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public final int hashCode() {
            View view = this.view;
            return view != null ? view.hashCode() : 0;
        }

        @Override
        public final String toString() {
            StringBuilder builder = Outlines.newBuilder("AdsItemView(ad=");
            builder.append(this.view);
            builder.append(")");
            return builder.toString();
        }
    }
}
