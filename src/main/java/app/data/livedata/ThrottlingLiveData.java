package app.data.livedata;

import androidx.lifecycle.LiveData;

/**
 * Base of the wallet live data: a LiveData that keeps the delay its subclass gives it for
 * throttling its loads.
 */
public abstract class ThrottlingLiveData<T> extends LiveData<T> {
    /**
     * The delay used when a subclass gives none.
     */
    public static final long DEFAULT_THROTTLE_MS = 500;

    public final long throttleMs;

    public ThrottlingLiveData(long throttleMs) {
        this.throttleMs = throttleMs;
    }

    /**
     * The default-argument form: bit 0 of defaults set means the default delay instead of
     * throttleMs.
     */
    public ThrottlingLiveData(long throttleMs, int defaults) {
        this((defaults & 1) != 0 ? DEFAULT_THROTTLE_MS : throttleMs);
    }

    /**
     * Public, as in MutableLiveData, so that the loaders a subclass starts can hand it their
     * result.
     */
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
