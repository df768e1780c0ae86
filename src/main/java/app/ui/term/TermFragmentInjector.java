/*
 * BaseTermFragment casts its component to this type and calls injectTermFragment once per
 * fragment.
 */
package app.ui.term;

import com.blockchain.android.ui.term.TermFragment;

public abstract interface TermFragmentInjector {

    public abstract void injectTermFragment(TermFragment fragment);
}
