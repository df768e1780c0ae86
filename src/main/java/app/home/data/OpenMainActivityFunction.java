/*
 * One-argument function that casts its argument to i0.s, passes it to i0.y.c.k.e under the name
 * "it", then opens the pro screen for the fragment through
 * MainActivity.NavigationHelper.openUpPro.
 */
package app.home.data;

import com.blockchain.android.MainActivity;

import kotlin.jvm.functions.Function1;

public final class OpenMainActivityFunction extends i0.y.c.m implements Function1 {
    public OpenMainActivityFunction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        i0.y.c.k.e((i0.s) it, "it");
        MainActivity.NavigationHelper.openUpPro(this.fragment);
        return i0.s.a;
    }

    public final HomeFragment fragment;
}
