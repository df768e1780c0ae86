/*
 * Row types for the coin search list: a row wrapping one DataItem, an ad row wrapping a View, and
 * NativeAdsItems, which has no fields. Each subclass builds equals, hashCode and toString from its
 * wrapped value alone.
 */
package app.search.paging;

import android.view.View;

import com.blockchain.android.model.coinbase.DataItem;

import i0.y.c.k;

import java.util.Objects;

public abstract class SearchItem {
    /**
     * Has no fields: hashCode is always 0 and toString always returns the same fixed text, so all
     * instances hash and print alike.
     */
    public static final class NativeAdsItems extends SearchItem {

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SearchItem.NativeAdsItems) {
                    // requireNonNull cannot fail here, because instanceof has already rejected
                    // null.
                    Objects.requireNonNull((NativeAdsItems) other);
                    if (k.a(null, null)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return 0;
        }

        public String toString() {
            return "AdsItems(nativeAdsManager=null)";
        }
    }

    /**
     * Equality and hash depend on adView alone, so two rows wrapping the same view are equal; a
     * null view hashes to 0.
     */
    public static final class AdsItemView extends SearchItem {

        public final View adView;

        /**
         * super(null) selects the constructor that takes an i0.y.c.f marker, and that constructor
         * ignores the marker.
         */
        public AdsItemView(View adView) {
            super(null);

            this.adView = adView;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SearchItem.AdsItemView) {
                    AdsItemView item = (AdsItemView) other;
                    if (k.a(this.adView, item.adView)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            View adView = this.adView;
            return adView != null ? adView.hashCode() : 0;
        }

        public String toString() {
            return d.c.b.a.a.Q("AdsItemView(ad=").append(this.adView).append(")").toString();
        }
    }


    /**
     * Equality and hash depend on dataItem alone, and a null item hashes to 0; toString prints the
     * row as Items(data=...).
     */
    public static final class DataSearchItem extends SearchItem {

        public final DataItem dataItem;

        public DataSearchItem(DataItem dataItem) {
            super(null);
            this.dataItem = dataItem;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SearchItem.DataSearchItem) {
                    DataSearchItem item = (DataSearchItem) other;
                    if (k.a(this.dataItem, item.dataItem)) {
                        return true;
                    }
                }

                return false;

            } else {
                return true;
            }
        }

        public int hashCode() {
            DataItem dataItem = this.dataItem;
            return dataItem != null ? dataItem.hashCode() : 0;

        }

        public String toString() {
            return d.c.b.a.a.Q("Items(data=").append(this.dataItem).append(")").toString();
        }
    }

    /**
     * Both constructors have empty bodies, and the marker argument is never read.
     */
    public SearchItem(i0.y.c.f marker) {
    }

    public SearchItem() {
    }

}
