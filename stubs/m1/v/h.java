// Stand-in for androidx.navigation.NavDeepLinkBuilder under its obfuscated name. The code inlines
// the builder's setters, writing its fields: b = the intent (its component is handed on),
// c = the graph, d_5 = the destination id, e = the arguments; a() = createTaskStackBuilder and
// b() = fillInIntent both run on a library NavDeepLinkBuilder set from those fields.
// h.a = the library's private PermissiveNavigatorProvider, written out here.
package m1.v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;

public final class h {
    private final Context context;
    public final Intent b = new Intent();
    public NavGraph c;
    public int d_5;
    public Bundle e;

    public h(Context context) {
        this.context = context;
    }

    /** The library builder for the current fields; it checks that the destination is in the graph. */
    private NavDeepLinkBuilder builder() {
        NavDeepLinkBuilder builder = new NavDeepLinkBuilder(context);
        if (b.getComponent() != null) {
            builder.setComponentName(b.getComponent());
        }
        if (c != null) {
            builder.setGraph(c);
        }
        if (d_5 != 0) {
            builder.setDestination(d_5);
        }
        builder.setArguments(e);
        return builder;
    }

    public m1.j.c.q a() {
        return new m1.j.c.q(context, builder().createTaskStackBuilder());
    }

    public void b() {
        builder();
    }

    public static final class a extends NavigatorProvider {
        private final Navigator<NavDestination> destinationNavigator = new Navigator<NavDestination>() {
            @Override
            public NavDestination createDestination() {
                return new NavDestination("permissive");
            }

            @Override
            public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions,
                                           Navigator.Extras navigatorExtras) {
                throw new IllegalStateException("navigate is not supported");
            }

            @Override
            public boolean popBackStack() {
                throw new IllegalStateException("popBackStack is not supported");
            }
        };

        public a() {
            addNavigator(new NavGraphNavigator(this));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Navigator<?>> T getNavigator(String name) {
            try {
                return super.getNavigator(name);
            } catch (IllegalStateException e) {
                return (T) destinationNavigator;
            }
        }
    }
}
