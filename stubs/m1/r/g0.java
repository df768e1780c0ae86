// Stand-in for androidx.lifecycle.MutableLiveData under its obfuscated name:
// n = postValue, p = setValue, h = getValue, j = observe.
package m1.r;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class g0<T> extends MutableLiveData<T> {
    public g0() {
        super();
    }

    public g0(T value) {
        super(value);
    }

    public void n(T value) {
        postValue(value);
    }

    public void p(T value) {
        setValue(value);
    }

    public T h() {
        return getValue();
    }

    public void j(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
