// Stand-in for androidx.navigation.ui.AppBarConfiguration under its obfuscated name; the code names
// only b.b_2 = AppBarConfiguration.OnNavigateUpListener, with a = onNavigateUp.
package m1.v.y;

import androidx.navigation.ui.AppBarConfiguration;

public final class b {
    private b() {}

    public interface b_2 extends AppBarConfiguration.OnNavigateUpListener {
        boolean a();

        @Override
        default boolean onNavigateUp() {
            return a();
        }
    }
}
