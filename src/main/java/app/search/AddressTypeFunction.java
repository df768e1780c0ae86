/*
 * Callback taking a type and an address, both cast to String, which passes them with the held
 * SearchFragment to t.G0 and returns s.a.
 */
package app.search;

import com.blockchain.android.ui.search.SearchFragment;

import i0.s;
import i0.y.b.o;
import i0.y.c.m;

import m1.e0.t;

public final class AddressTypeFunction extends m implements o {
    public final SearchFragment fragment;

    @Override
    public Object p(final Object type, final Object address) {
        String mType = (String) type;
        final String addressStr = (String) address;

        t.G0(fragment, mType, addressStr);
        return s.a;
    }

    public AddressTypeFunction(final SearchFragment fragment) {
        // 2 goes to m's constructor; p takes two arguments.
        super(2);
        this.fragment = fragment;
    }

}
