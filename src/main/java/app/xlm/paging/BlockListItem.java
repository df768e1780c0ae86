/*
 * Row types for the XLM block list: an AdsItemView wrapping an ad View, an AdsItems with no
 * fields, and an Items wrapping one RecordsItem. BlocksPagingSource builds AdsItemView and Items
 * rows from API responses, and each type defines equals, hashCode and toString from the single
 * value it holds.
 */
package app.xlm.paging;

import android.view.View;

import com.blockchain.android.model.xlm.RecordsItem;

import i0.y.c.k;

public abstract class BlockListItem {
    public BlockListItem(i0.y.c.f marker) {
    }

    public BlockListItem() {
    }

    public static final class AdsItemView extends BlockListItem {
        public final View ad;

        public AdsItemView(View view) {
            super(null);
            this.ad = view;
        }

        /**
         * The same instance is equal at once; otherwise obj must be an AdsItemView, and both ad
         * fields go to k.a.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof AdsItemView) && k.a(this.ad, ((AdsItemView) obj).ad);
            }
            return true;
        }

        public int hashCode() {
            // A null ad hashes to 0; otherwise the View's own hash is used.
            View view = this.ad;
            if (view != null) {
                return view.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder builder = d.c.b.a.a.Q("AdsItemView(ad=");
            builder.append(this.ad);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class AdsItems extends BlockListItem {
        /**
         * AdsItems holds no data, so two instances are compared only by type plus k.a on two
         * nulls.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof AdsItems) && k.a(null, null);
            }
            return true;
        }

        public int hashCode() {
            // Every instance hashes to 0, and toString always prints nativeAdsManager=null.
            return 0;
        }

        public String toString() {
            return "AdsItems(nativeAdsManager=" + null + ")";
        }
    }

    public static final class Items extends BlockListItem {
        public final RecordsItem data;

        public Items(RecordsItem recordsItem) {
            super(null);
            this.data = recordsItem;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Items) && k.a(this.data, ((Items) obj).data);
            }
            return true;
        }

        public int hashCode() {
            // The hash follows the wrapped record, with 0 for a null record.
            RecordsItem recordsItem = this.data;
            if (recordsItem != null) {
                return recordsItem.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder builder = d.c.b.a.a.Q("Items(data=");
            builder.append(this.data);
            builder.append(")");
            return builder.toString();
        }
    }
}
