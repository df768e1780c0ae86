// Stand-in for androidx.navigation.Navigation under its obfuscated name: a = findNavController;
// the controller's h = navigateUp.
package m1.v;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class u {
    private u() {}

    public static Controller a(View view) {
        return new Controller(Navigation.findNavController(view));
    }

    /** NavController (its obfuscated class name does not appear in the code). */
    public static final class Controller {
        public final NavController navController;

        public Controller(NavController navController) {
            this.navController = navController;
        }

        public boolean h() {
            return navController.navigateUp();
        }
    }
}
