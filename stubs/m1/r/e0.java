// Stand-in for androidx.lifecycle.MediatorLiveData under its obfuscated name: q = addSource,
// r = removeSource (p = setValue, n = postValue, j = observe come from m1.r.g0). The code assigns
// it to m1.r.g0 (MutableLiveData), so it extends g0 and hands the sources to a library
// MediatorLiveData that it keeps active exactly while it is active itself.
package m1.r;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class e0<T> extends g0<T> {
    private final MediatorLiveData<Object> sources = new MediatorLiveData<>();
    private final Observer<Object> keepActive = ignored -> { };

    public e0() {
        super();
    }

    public <S> void q(LiveData<S> source, Observer<? super S> onChanged) {
        sources.addSource(source, onChanged);
    }

    public <S> void r(LiveData<S> source) {
        sources.removeSource(source);
    }

    @Override
    protected void onActive() {
        super.onActive();
        sources.observeForever(keepActive);
    }

    @Override
    protected void onInactive() {
        sources.removeObserver(keepActive);
        super.onInactive();
    }
}
