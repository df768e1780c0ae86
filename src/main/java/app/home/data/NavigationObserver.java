/*
 * Navigates to each received NavDirections through the navController of the host activity cast to
 * MainActivity. A null navController drops the request, and requireActivity throws if the fragment
 * is not attached.
 */
package app.home.data;

import m1.r.h0;

public final class NavigationObserver<T> implements h0<androidx.navigation.NavDirections> {
    public NavigationObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(androidx.navigation.NavDirections directions) {
        androidx.navigation.NavController navController = ((com.blockchain.android.MainActivity) this.fragment.requireActivity()).navController;
        if (navController != null) {
            navController.navigate(directions);
        }

    }

    public final HomeFragment fragment;
}
