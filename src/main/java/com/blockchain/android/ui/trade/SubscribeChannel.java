/*
 * Mutable message model holding a channel list plus type, message and reason strings, keyed for
 * Moshi by "channels", "type", "message" and "reason". It supports field-wise equality and
 * hashing, masked copying and construction, and Android Parcel round-tripping. In a parcel, each
 * nested ChannelsItem is written and read in list order through ChannelsItem's own parcel methods.
 */
package com.blockchain.android.ui.trade;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SubscribeChannel implements Parcelable {
    public static final Parcelable.Creator<SubscribeChannel> CREATOR = new ParcelCreator();
    @Json(name = "channels")
    public List<ChannelsItem> channels;
    @Json(name = "type")
    public String type;
    @Json(name = "message")
    public String message;
    @Json(name = "reason")
    public String reason;

    // Copies the fields whose bit is set in mask; the others become null.
    public static SubscribeChannel copy(SubscribeChannel channel, List<ChannelsItem> channels, String type,
            String message, String reason, int mask) {
        // Example: mask 3 sets bits 1 and 2, so channels and type come from channel while message
        // and reason are null. The separate list and string parameters are not read.
        List<ChannelsItem> copiedChannels = (mask & 1) != 0 ? channel.channels : null;
        String copiedType = (mask & 2) != 0 ? channel.type : null;
        String copiedMessage = (mask & 4) != 0 ? channel.message : null;
        String copiedReason = (mask & 8) != 0 ? channel.reason : null;
        return new SubscribeChannel(copiedChannels, copiedType, copiedMessage, copiedReason);
    }

    public SubscribeChannel() {
        // Mask 15 sets all four bits, so every field of the new object is null.
        this(null, null, null, null, 15);
    }

    public SubscribeChannel(List<ChannelsItem> channels, String type, String message, String reason) {
        this.channels = channels;
        this.type = type;
        this.message = message;
        this.reason = reason;
    }

    // Bits set in mask select the default (null) value; message and reason are always null.
    public SubscribeChannel(List<ChannelsItem> channels, String type, String message, String reason, int mask) {
        // Example: mask 2 keeps channels and nulls type, while mask 0 keeps both.
        this((mask & 1) != 0 ? null : channels, (mask & 2) != 0 ? null : type, null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SubscribeChannel) {
                SubscribeChannel channel = (SubscribeChannel) o;
                if (Objects.equals(channels, channel.channels) && Objects.equals(type, channel.type)
                        && Objects.equals(message, channel.message) && Objects.equals(reason, channel.reason)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ChannelsItem> channels = this.channels;
        // Uses the same multiply-by-31 scheme as ChannelsItem over the four fields in declaration
        // order, with null fields counting as 0, so objects that are equal under equals get equal
        // hashes.
        int result = (channels != null ? channels.hashCode() : 0) * 31;
        String type = this.type;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        String message = this.message;
        result = (result + (message != null ? message.hashCode() : 0)) * 31;
        String reason = this.reason;
        return result + (reason != null ? reason.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SubscribeChannel(channels=" + channels + ", type=" + type + ", message=" + message + ", reason="
                + reason + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        List<ChannelsItem> channels = this.channels;
        if (channels != null) {
            // The leading 1 or 0 records whether the list exists, so a null list and an empty list
            // come back as different values. createFromParcel must read the flag, count, items and
            // three strings in exactly this order.
            parcel.writeInt(1);
            parcel.writeInt(channels.size());
            for (ChannelsItem item : channels) {
                item.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(type);
        parcel.writeString(message);
        parcel.writeString(reason);
    }

    public static final class ParcelCreator implements Parcelable.Creator<SubscribeChannel> {
        @Override
        public SubscribeChannel createFromParcel(Parcel in) {
            ArrayList<ChannelsItem> list;
            if (in.readInt() != 0) {
                int count = in.readInt();
                list = new ArrayList<>(count);
                // Counts down from the stored size and reads one ChannelsItem per step, so a count
                // of 0 yields an empty list rather than null.
                for (; count != 0; count--) {
                    list.add(ChannelsItem.CREATOR.createFromParcel(in));
                }
            } else {
                list = null;
            }
            String type = in.readString();
            String message = in.readString();
            String reason = in.readString();
            return new SubscribeChannel(list, type, message, reason);
        }

        @Override
        public SubscribeChannel[] newArray(int size) {
            return new SubscribeChannel[size];
        }
    }
}
