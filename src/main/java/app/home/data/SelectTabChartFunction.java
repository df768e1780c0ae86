/*
 * Function bound to a HomeFragment that stores the chosen TimeSpan as the home view model's
 * timeSpan, then reloads the chart. The fragment given to the constructor is passed to the
 * superclass and read back through this.I. The span is stored before loadChart runs.
 */
package app.home.data;

import com.blockchain.android.ui.home.HomeViewModel;

import app.data.livedata.TimeSpan;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class SelectTabChartFunction extends i0.y.c.j implements Function1 {
    @Override
    public Object invoke(Object value) {
        TimeSpan p1 = (TimeSpan) value;
        i0.y.c.k.e(p1, "p1");
        HomeFragment fragment = (HomeFragment) this.I;
        HomeViewModel homeViewModel = fragment.getHomeViewModel();
        Objects.requireNonNull(homeViewModel);
        homeViewModel.timeSpan = p1;
        fragment.loadChart();
        return i0.s.a;
    }

    public SelectTabChartFunction(HomeFragment fragment) {
        super(1, fragment, HomeFragment.class, "selectTabChart", "selectTabChart(Lcom/blockchain/android/data/TimeSpan;)V", 0);
    }
}
