/*
 * Models the rows the block list can hold: AdView wraps an Android View, BlockItem wraps one
 * BtcBlocksResponse, and NullAd and NullAds hold no data. AdView and BlockItem compare and hash by
 * their wrapped value; a null value hashes to 0. NullAd and NullAds have no fields, and each
 * returns a fixed hash and string. In the shown code BlockDataSource creates only AdView and
 * BlockItem.
 */
package app.bitcoin.blocks;

import android.view.View;

import app.outline.Outlines;

import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse;

import i0.y.c.k;

public abstract class ListItem {
    public ListItem() {
    }

    /**
     * AdView and BlockItem call this with null; it only delegates to the no-argument constructor.
     */
    public ListItem(i0.y.c.f marker) {
        this();
    }

    public static final class AdView extends ListItem {
        public final View view;

        public AdView(View view) {
            super(null);
            this.view = view;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof AdView) {
                    AdView adView = (AdView) obj;
                    if (k.a(this.view, adView.view)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null view hashes to 0, the same value NullAd and NullAds always return.
            View view = this.view;
            if (view != null) {
                return view.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            // Gives text of the form AdsItemView(ad=…), with the view's own toString inside.
            StringBuilder builder = Outlines.newStringBuilder("AdsItemView(ad=");
            builder.append(this.view);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class NullAd extends ListItem {
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof NullAd) {
                    ((NullAd) obj).getClass();
                    if (k.a(null, null)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The value is a constant, so every NullAd has the same hash.
            return 0;
        }

        @Override
        public String toString() {
            return "AdsItem(ad=null)";
        }
    }

    public static final class NullAds extends ListItem {
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof NullAds) {
                    ((NullAds) obj).getClass();
                    if (k.a(null, null)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The value is a constant, so every NullAds has the same hash.
            return 0;
        }

        @Override
        public String toString() {
            return "AdsItems(nativeAdsManager=null)";
        }
    }

    public static final class BlockItem extends ListItem {
        /**
         * May be null; hashCode then returns 0.
         */
        public final BtcBlocksResponse data;

        public BlockItem(BtcBlocksResponse btcBlocksResponse) {
            super(null);
            this.data = btcBlocksResponse;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof BlockItem) {
                    BlockItem blockItem = (BlockItem) obj;
                    if (k.a(this.data, blockItem.data)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            BtcBlocksResponse btcBlocksResponse = this.data;
            if (btcBlocksResponse != null) {
                return btcBlocksResponse.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            // Gives text of the form Items(data=…), using the response's own toString.
            StringBuilder builder = Outlines.newStringBuilder("Items(data=");
            builder.append(this.data);
            builder.append(")");
            return builder.toString();
        }
    }
}
