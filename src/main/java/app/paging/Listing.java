/*
 * Immutable bundle handed to paging callers. It holds the paged list LiveData, the network and
 * refresh state LiveData, and two no-argument callbacks, refresh and retry. Equality, hash and
 * text form cover all five fields in order, so two listings match only when each field is equal or
 * both are null.
 */
package app.paging;

import androidx.lifecycle.LiveData;

import i0.s;

import m1.w.y;

/**
 * Holds a paged list together with its network and refresh states
 * and the functions to refresh and retry the load.
 */
public final class Listing<T> {
    public final LiveData<y<T>> pagedList;
    public final LiveData<NetworkState> networkState;
    public final LiveData<NetworkState> refreshState;
    /**
     * Lambdas do not override equals, so two listings built with separately created callbacks
     * compare unequal even when everything else matches.
     */
    public final i0.y.b.a<s> refresh;
    public final i0.y.b.a<s> retry;

    public Listing(LiveData<y<T>> pagedList, LiveData<NetworkState> networkState,
            LiveData<NetworkState> refreshState, i0.y.b.a<s> refresh, i0.y.b.a<s> retry) {
        this.pagedList = pagedList;
        this.networkState = networkState;
        this.refreshState = refreshState;
        this.refresh = refresh;
        this.retry = retry;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Listing) {
                Listing other = (Listing) o;
                // Objects.equals treats two nulls as equal, so null fields never throw here.
                if (java.util.Objects.equals(pagedList, other.pagedList)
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
        // Each step multiplies by 31 before adding the next field; with all five fields null the
        // result is 0.
        int result = (pagedList != null ? pagedList.hashCode() : 0) * 31;
        result = (result + (networkState != null ? networkState.hashCode() : 0)) * 31;
        result = (result + (refreshState != null ? refreshState.hashCode() : 0)) * 31;
        result = (result + (refresh != null ? refresh.hashCode() : 0)) * 31;
        return result + (retry != null ? retry.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Gives text in the form Listing(pagedList=..., networkState=..., refreshState=...,
        // refresh=..., retry=...).
        return new StringBuilder("Listing(pagedList=").append(pagedList).append(", networkState=").append(networkState)
                .append(", refreshState=").append(refreshState).append(", refresh=").append(refresh)
                .append(", retry=").append(retry).append(")").toString();
    }
}
