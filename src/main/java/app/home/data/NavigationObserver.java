package app.home.data;

import m1.r.h0;

public final class NavigationObserver<T> implements h0<m1.w.y> {
    public NavigationObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(m1.w.y directions) {
        m1.w.d0 navController = this.fragment.navController;
        // Directions that arrive while navController is null are dropped.
        if (navController != null) {
            navController.e(directions);
        }

    }

    public final HomeFragment fragment;
}
