/*
 * Two-argument callback: the first argument becomes a String type, the second a raw List, and both
 * go with the held SearchFragment to t.J0.
 */
package app.search;

import com.blockchain.android.ui.search.SearchFragment;

import java.util.List;

import i0.s;
import i0.y.b.o;
import i0.y.c.m;

import m1.e0.t;

@SuppressWarnings({"deprecation","unchecked","rawtypes"})
public final class ShowTypeListJoinOtherFunction extends m implements o {
	public final SearchFragment fragment;

	@Override
	public Object p(final Object tx, final Object blocks) {
		String type = (String) tx;
		// Elements are not checked here; the raw List cast accepts any contents.
		List list = (List) blocks;

		t.J0(fragment, type, list);
		return s.a;
	}
	
	public ShowTypeListJoinOtherFunction(final SearchFragment fragment) {
		super(2);
		this.fragment = fragment;
    }
	
}
