/*
 * Empty abstract base that joins the ads, detail, settings and term fragment injector interfaces
 * plus two others into one type.
 */
package app.di;

import app.home.detail.chart.DetailInjector;
import app.ui.ads.FragmentInjector;
import app.ui.term.TermFragmentInjector;
import o1.a.b.a;

public abstract class BaseScreenHost implements FragmentInjector, DetailInjector, app.settings.FragmentInjector, TermFragmentInjector, o1.a.a.c.b.b, a {
}
