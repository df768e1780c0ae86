/*
 * Immutable value that pairs a list of product id strings, read from the JSON key "product_ids" by
 * both Gson and Moshi, with a name. It provides field-wise equality and hashing, and Android
 * Parcel round-tripping.
 */
package com.blockchain.android.ui.trade;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

import java.util.List;
import java.util.Objects;

public final class ChannelsItem implements Parcelable {
    public static final Parcelable.Creator<ChannelsItem> CREATOR = new ParcelCreator();
    @SerializedName("product_ids")
    @Json(name = "product_ids")
    public final List<String> productIds;
    @Json(name = "name")
    public final String name;

    public ChannelsItem() {
        // The no-argument form leaves both fields null.
        this(null, null);
    }

    public ChannelsItem(List<String> productIds, String name) {
        this.productIds = productIds;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChannelsItem) {
                ChannelsItem item = (ChannelsItem) o;
                // List.equals compares lists element by element, so two items whose product ids
                // are in a different order are not equal.
                if (Objects.equals(productIds, item.productIds) && Objects.equals(name, item.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<String> productIds = this.productIds;
        // Example: with a null list and the name "x", the hash is 0 * 31 + "x".hashCode(), which
        // is 120.
        int result = (productIds != null ? productIds.hashCode() : 0) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ChannelsItem(product_ids=" + productIds + ", name=" + name + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The list is written before the name, and createFromParcel reads them back in that same
        // order, so changing only one side scrambles the fields.
        parcel.writeStringList(productIds);
        parcel.writeString(name);
    }

    public static final class ParcelCreator implements Parcelable.Creator<ChannelsItem> {
        @Override
        public ChannelsItem createFromParcel(Parcel in) {
            return new ChannelsItem(in.createStringArrayList(), in.readString());
        }

        @Override
        public ChannelsItem[] newArray(int size) {
            return new ChannelsItem[size];
        }
    }
}
