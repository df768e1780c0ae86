// Stand-in for com.google.android.gms.internal.ads.zzym (Google Mobile Ads SDK 20.x internals,
// which no registry serves at that version): an ad error sent across a binder (code, message,
// domain).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzym implements Parcelable {
    public final int code;
    public final String message;
    public final String domain;

    public zzym(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public static final Creator<zzym> CREATOR = new Creator<zzym>() {
        @Override
        public zzym createFromParcel(Parcel in) {
            return new zzym(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public zzym[] newArray(int size) {
            return new zzym[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
        out.writeString(domain);
    }
}
