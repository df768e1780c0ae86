/*
 * Empty abstract base whose only role is to join five interfaces into one application-level type.
 */
package app.di;

import app.network.api.ApplicationProvider;
import o1.a.b.a;

public abstract class BaseAppComponent implements AppInitCallback, ApplicationProvider, o1.a.a.c.c.b.b_2, a,
        com.blockchain.android.di.WalletEntryPoint {
}
