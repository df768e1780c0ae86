// Stand-in for androidx.appcompat.app.AppCompatActivity under its obfuscated name: n =
// addOnContextAvailableListener, q = getDefaultViewModelProviderFactory (overridden by subclasses;
// the real method hands on to it), B = setSupportActionBar, x = getSupportActionBar (its s =
// setDisplayHomeAsUpEnabled, u = setTitle).
package m1.b.k;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import m1.r.v0;

public abstract class h extends AppCompatActivity {

    public void n(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public v0.b q() {
        return v0.b.a(super.getDefaultViewModelProviderFactory());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return q();
    }

    public void B(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public SupportActionBar x() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new SupportActionBar(actionBar);
    }

    /** The support ActionBar (its obfuscated class name does not appear in the code). */
    public static final class SupportActionBar {
        public final ActionBar actionBar;

        public SupportActionBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void s(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        public void u(CharSequence title) {
            actionBar.setTitle(title);
        }
    }
}
