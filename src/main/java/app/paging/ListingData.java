/*
 * Same shape as the paged bundle, but for a single LiveData value of any type: the data, the
 * network and refresh state holders, and the refresh and retry callbacks. equals, hashCode and
 * toString each walk all five fields in declaration order, with nulls counted as equal and hashed
 * as 0.
 */
package app.paging;

import androidx.lifecycle.LiveData;

import i0.s;

/**
 * Holds loaded data together with its network and refresh states
 * and the functions to refresh and retry the load.
 */
public final class ListingData<T> {
    /**
     * Holds a value of T directly rather than a paged list.
     */
    public final LiveData<T> data;
    public final LiveData<NetworkState> networkState;
    public final LiveData<NetworkState> refreshState;
    public final i0.y.b.a<s> refresh;
    public final i0.y.b.a<s> retry;

    public ListingData(LiveData<T> data, LiveData<NetworkState> networkState, LiveData<NetworkState> refreshState,
            i0.y.b.a<s> refresh, i0.y.b.a<s> retry) {
        this.data = data;
        this.networkState = networkState;
        this.refreshState = refreshState;
        this.refresh = refresh;
        this.retry = retry;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is checked first; anything that is not a ListingData, null included, falls
        // through to false.
        if (this != o) {
            if (o instanceof ListingData) {
                ListingData other = (ListingData) o;
                if (java.util.Objects.equals(data, other.data)
                        && java.util.Objects.equals(networkState, other.networkState)
                        && java.util.Objects.equals(refreshState, other.refreshState)
                        && java.util.Objects.equals(refresh, other.refresh)
                        && java.util.Objects.equals(retry, other.retry)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With only retry non-null, each earlier step stays 0, so the hash equals
        // retry.hashCode().
        int result = (data != null ? data.hashCode() : 0) * 31;
        result = (result + (networkState != null ? networkState.hashCode() : 0)) * 31;
        result = (result + (refreshState != null ? refreshState.hashCode() : 0)) * 31;
        result = (result + (refresh != null ? refresh.hashCode() : 0)) * 31;
        return result + (retry != null ? retry.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Each field is printed through its own toString, in declaration order.
        return new StringBuilder("ListingData(data=").append(data).append(", networkState=").append(networkState)
                .append(", refreshState=").append(refreshState).append(", refresh=").append(refresh)
                .append(", retry=").append(retry).append(")").toString();
    }
}
