/*
 * Two-argument callback bound to one SearchFragment: p casts both arguments to String and hands
 * the fragment, the type and the address to t.G0, then returns s.a.
 */
package app.search;

import com.blockchain.android.ui.search.SearchFragment;

import i0.s;
import i0.y.b.o;
import i0.y.c.m;

import m1.e0.t;

@SuppressWarnings("RedundantSuppression")
public final class AddressTypeAltFunction extends m implements o {
    public final SearchFragment fragment;

    @Override
    public Object p(final Object type, final Object address) {
        String mType = (String) type;
        final String addressStr = (String) address;

        t.G0(fragment, mType, addressStr);
        return s.a;
    }

    public AddressTypeAltFunction(final SearchFragment fragment) {
        // Passes 2 to m's constructor; p below takes two arguments.
        super(2);
        this.fragment = fragment;
    }

}
