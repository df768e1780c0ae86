/*
 * Empty abstract base that joins ActivityInjector and three other interfaces into one type.
 */
package app.di;

import app.ui.ads.ActivityInjector;
import o1.a.a.c.b.a;

public abstract class BaseFeatureHost implements ActivityInjector, a, o1.a.a.c.c.e.a, o1.a.b.a {
}
