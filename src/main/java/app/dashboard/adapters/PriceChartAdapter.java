/*
 * A one-row RecyclerView adapter that draws a price line chart for one crypto currency, with the
 * current price, the change over the chosen period and a row of period tabs. onBindViewHolder
 * reads the public fields (priceData, currentPrice, hasError, selectedPeriod, fiatCurrency) and
 * rebuilds the chart styling, axis formatters, labels and data set from them on every bind. Tab
 * taps flow the other way: the view holder switches to its no-data state and reports the chosen
 * TimeSpan through selectTab. In bind, an error takes precedence over data, and empty data ends in
 * the no-data state.
 */
package app.dashboard.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.android.model.PriceDatum;
import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.model.blockchain.CryptoCurrencyKt;
import com.blockchain.explorer.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.google.android.material.tabs.TabLayout;

import app.data.livedata.TimeSpan;
import app.di.ViewIds;
import app.home.data.PriceMarkerView;
import app.util.FontFamily;
import app.util.ViewExtensionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.android.extensions.LayoutContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import m1.e0.t;

public final class PriceChartAdapter extends RecyclerView.Adapter<PriceChartAdapter.ChartViewHolder> {

    /**
     * Starts at DAY. Its ordinal selects the date pattern, the axis step, the title and the tab to
     * select, so the TimeSpan order must match the switch cases 0 to 4 and the tab order.
     */
    public TimeSpan selectedPeriod;
    public final Function1<TimeSpan, Unit> selectTab;
    public final Locale locale;

    /**
     * The first and last entries set the change text and the line colour, so the list is expected
     * to be in time order. An empty list leads to showNoData.
     */
    public List<PriceDatum> priceData;
    /**
     * When true, bind shows the error text and returns before any price or chart data is touched.
     */
    public boolean hasError;
    /**
     * A null datum or a null price sets the price text to null, which clears it.
     */
    public PriceDatum currentPrice;
    public String fiatCurrency;
    public final CryptoCurrency cryptoCurrency;

    public PriceChartAdapter(String selectedFiatCurrency, Locale locale, CryptoCurrency cryptoCurrency, Function1<? super TimeSpan, Unit> selectTab) {
        this.fiatCurrency = selectedFiatCurrency;
        this.locale = locale;
        this.cryptoCurrency = cryptoCurrency;
        // This unchecked cast is sound because the callback is only ever invoked with a TimeSpan.
        this.selectTab = (Function1<TimeSpan, Unit>) selectTab;
        this.selectedPeriod = TimeSpan.DAY;
        this.priceData = new ArrayList();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 1, so one holder draws the whole chart and bind runs again for
        // each refresh.
        return 1;
    }

    @Override
    public PriceChartAdapter.ChartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChartViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.item_home_chart, false, 2), selectTab);
    }

    @Override
    public void onBindViewHolder(ChartViewHolder holder, int position) {
        TextView textView = (AppCompatTextView) holder._$_findCachedViewById(ViewIds.currentPrice);
        PriceDatum currentPrice = this.currentPrice;
        Double priceValue;
        // The price is formatted with the current fiatCurrency, so changing that field takes
        // effect on the next bind.
        textView.setText(currentPrice != null && (priceValue = currentPrice.getPrice()) != null ? ViewExtensionsKt.formatFiat(priceValue, this.fiatCurrency) : null);
        String fiatSymbol = t.X(this.fiatCurrency, null, 2);
        // fiatSymbol and decimalPlaces feed both the left-axis label formatter and the marker
        // view, so the labels and the marker show prices the same way.
        int decimalPlaces = CryptoCurrencyKt.getDecimalPlaces(this.cryptoCurrency);
        LineChart chart = (LineChart) holder._$_findCachedViewById(ViewIds.candleStickChart);
        // Grid, borders and every zoom gesture are turned off on each bind, because the same chart
        // view is restyled every time.
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);

        d.f.a.a.c.b description = chart.getDescription();
        description.a_5 = false;
        d.f.a.a.c.b legend = chart.getLegend();
        legend.a_5 = false;

        chart.getAxisLeft().t = false;
        d.f.a.a.c.a axisLeft = chart.getAxisLeft();
        // Left-axis labels become the fiat symbol followed by exactly decimalPlaces fraction
        // digits.
        PriceValueFormatter formatter = new PriceValueFormatter(fiatSymbol, decimalPlaces);

        axisLeft.g = formatter;
        d.f.a.a.c.a axisLeft2 = chart.getAxisLeft();
        axisLeft2.e(0.005f);
        d.f.a.a.c.a axisLeft3 = chart.getAxisLeft();
        axisLeft3.r = true;
        d.f.a.a.c.b axisLeft4 = chart.getAxisLeft();
        Context context = chart.getContext();
        Object obj = m1.j.d.a.a_5;
        axisLeft4.f = context.getColor(R.color.primary_grey_medium);

        d.f.a.a.c.b axisRight = chart.getAxisRight();
        axisRight.a_5 = false;

        chart.getXAxis().t = false;
        d.f.a.a.c.b xAxis = chart.getXAxis();
        Context context2 = chart.getContext();
        xAxis.f = context2.getColor(R.color.primary_grey_medium);
        XAxis xAxis2 = chart.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        d.f.a.a.c.a xAxis3 = chart.getXAxis();
        xAxis3.r = true;

        chart.setExtraLeftOffset(8.0f);
        chart.setExtraTopOffset(0.0f);
        chart.setExtraRightOffset(0.0f);
        chart.setExtraBottomOffset(10.0f);

        Context context3 = chart.getContext();
        chart.setNoDataTextColor(context3.getColor(R.color.primary_grey_medium));
        Context context4 = chart.getContext();
        // The ChartTypefaceSetter handed over here stores any typeface it receives on this chart's
        // x axis and left axis.
        t.D0(context4, FontFamily.MONTSERRAT_LIGHT, new ChartTypefaceSetter(chart));

        View itemView = holder.itemView;
        TimeSpan selectedPeriod = this.selectedPeriod;
        // This and chart come from the same cached id, so they are the same LineChart view.
        LineChart candleStickChart = (LineChart) holder._$_findCachedViewById(ViewIds.candleStickChart);
        TextView price_change_period = (AppCompatTextView) holder._$_findCachedViewById(ViewIds.price_change_period);
        TabLayout chart_price_periods = (TabLayout) holder._$_findCachedViewById(ViewIds.chart_price_periods);

        SimpleDateFormat simpleDateFormat;
        float f5;

        // The date pattern depends on the ordinal. 0 gives hour labels such as "14:00", 1 and 2
        // give day and short month, 3 gives short month, an apostrophe and a two-digit year, and 4
        // gives the year only. Any other ordinal throws NoWhenBranchMatchedException.
        switch (selectedPeriod.ordinal()) {
            case 0:
                simpleDateFormat = new SimpleDateFormat("H:00", this.locale);
                break;
            case 1:
            case 2:
                simpleDateFormat = new SimpleDateFormat("dd. MMM", this.locale);
                break;
            case 3:
                simpleDateFormat = new SimpleDateFormat("MMM ''yy", this.locale);
                break;
            case 4:
                simpleDateFormat = new SimpleDateFormat("yyyy", this.locale);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // X axis step in seconds for the selected period
        switch (selectedPeriod.ordinal()) {
            // 14400 s is 4 hours. Week and month share 172800 s, which is 2 days. 2592000 s is 30
            // days and 31536000 s is 365 days. These values share the unit of the entry x values,
            // which are the datum timestamps.
            case 0:
                f5 = 14400.0f;
                break;
            case 1:
            case 2:
                f5 = 172800.0f;
                break;
            case 3:
                f5 = 2592000.0f;
                break;
            case 4:
                f5 = 31536000.0f;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // View.findViewById also checks the view itself, so this returns the same chart found
        // above.
        LineChart chart2 = (LineChart) candleStickChart.findViewById(ViewIds.candleStickChart);
        d.f.a.a.c.a xAxis4 = chart2.getXAxis();
        xAxis4.e(f5);
        xAxis4.g = new DateAxisFormatter(candleStickChart, f5, simpleDateFormat, price_change_period, selectedPeriod, chart_price_periods);
        Resources resources = itemView.getResources();
        int titleRes;
        // Week and month share a step and a date pattern, but each gets its own title here.
        switch (selectedPeriod.ordinal()) {
            case 0:
                titleRes = R.string.dashboard_time_span_last_day;
                break;
            case 1:
                titleRes = R.string.dashboard_time_span_last_week;
                break;
            case 2:
                titleRes = R.string.dashboard_time_span_last_month;
                break;
            case 3:
                titleRes = R.string.dashboard_time_span_last_year;
                break;
            case 4:
                titleRes = R.string.dashboard_time_span_all_time;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        price_change_period.setText(resources.getString(titleRes));
        // The tab index must equal the enum ordinal. If no tab exists at that index, null is
        // returned and nothing is selected.
        TabLayout.Tab tab = chart_price_periods.getTabAt(selectedPeriod.ordinal());
        if (tab != null) {
            tab.select();
        }
        // The spinner is hidden and a fixed message is shown. The early return leaves the chart
        // and the change text as they were.
        if (this.hasError) {
            ProgressBar progressBar = (ProgressBar) holder._$_findCachedViewById(ViewIds.prices_loading);
            if (progressBar != null) {
                ViewExtensionsKt.setGone(progressBar);
            }
            ViewExtensionsKt.setVisible((AppCompatTextView) holder._$_findCachedViewById(ViewIds.errorMessageTextView));
            TextView textView2 = (AppCompatTextView) holder._$_findCachedViewById(ViewIds.errorMessageTextView);
            textView2.setText("Looks like our site is down. We're working on it and should be back up soon.");
            return;
        }
        // Hides any error text left from an earlier bind before the data path runs.
        ViewExtensionsKt.setGone((AppCompatTextView) holder._$_findCachedViewById(ViewIds.errorMessageTextView));
        if (!this.priceData.isEmpty()) {
            TextView textView3 = (AppCompatTextView) holder._$_findCachedViewById(ViewIds.price_change);
            List<PriceDatum> list = this.priceData;
            Double price = CollectionsKt.first(list).getPrice();
            // A missing first or last price counts as 0. For example, a null first price and a
            // last price of 110 give a change of 110 and, by the rule above, a percent of 0.
            double doubleValue = price != null ? price.doubleValue() : 0.0d;
            Double price2 = CollectionsKt.last(list).getPrice();
            double doubleValue2 = price2 != null ? price2.doubleValue() : 0.0d;
            double change = doubleValue2 - doubleValue;
            // Percent is taken against the first point. For example, first 100 and last 110 give
            // change 10 and "10.0". If the first price is 0, the percent is shown as 0.
            double changePercent = doubleValue != 0.0d ? (change / doubleValue) * 100.0d : 0.0d;
            String formatFiat = ViewExtensionsKt.formatFiat(change, this.fiatCurrency);
            // One decimal in the default locale, so a percent of 2.345 gives "2.3" and the text
            // reads as the fiat change followed by "(2.3%)".
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(changePercent)}, 1));
            textView3.setText(formatFiat + " (" + format + "%)");
            t.l1(textView3, change, R.color.dashboard_chart_positive, R.color.dashboard_chart_negative);
            LineChart chart3 = (LineChart) holder._$_findCachedViewById(ViewIds.candleStickChart);
            List<PriceDatum> list2 = this.priceData;
            ViewExtensionsKt.setVisible(chart3);
            // Clears the previous data set, because the same chart is filled again on every bind
            // with data.
            chart3.clear();
            if (list2.isEmpty()) {
                TextView textView4 = (AppCompatTextView) chart3.findViewById(ViewIds.price_change);
                if (textView4 != null) {
                    textView4.setText("--");
                }
            } else {
                List<PriceDatum> list3 = list2;
                // Only points that have a price are plotted
                ArrayList<PriceDatum> pricedData = new ArrayList<>();
                Iterator<PriceDatum> it = list3.iterator();
                while (it.hasNext()) {
                    PriceDatum datum = it.next();
                    if (datum.getPrice() != null) {
                        pricedData.add(datum);
                    }
                }
                ArrayList<Entry> arrayList = new ArrayList<>(p1.a.p.i.a.B(pricedData, 10));
                for (PriceDatum datum : pricedData) {
                    // The x value is the timestamp and the y value is the price narrowed to float.
                    // The filter above makes datumPrice non-null here.
                    float timestamp = datum.getTimestamp();
                    Double datumPrice = datum.getPrice();
                    arrayList.add(new Entry(timestamp, (float) datumPrice.doubleValue()));
                }
                d.f.a.a.d.e eVar = new d.f.a.a.d.e(arrayList, null);
                Context context5 = chart3.getContext();
                // The line colour uses the unfiltered list and the same null-as-zero rule as the
                // change text. For example, 100 to 90 is negative, while an unchanged price counts
                // as positive.
                Double price3 = CollectionsKt.first(list3).getPrice();
                double doubleValue3 = price3 != null ? price3.doubleValue() : 0.0d;
                Double price4 = CollectionsKt.last(list3).getPrice();
                double doubleValue4 = price4 != null ? price4.doubleValue() : 0.0d;
                int i = doubleValue4 - doubleValue3 < 0 ? R.color.dashboard_chart_negative : R.color.dashboard_chart_positive;
                Object obj2 = m1.j.d.a.a_5;
                eVar.m0(context5.getColor(i));
                eVar.t0(2.0f);
                eVar.D = d.f.a.a.d.e.a.LINEAR;
                eVar.j = false;
                eVar.L = false;
                eVar.e_3 = true;
                eVar.u = false;
                eVar.v = false;
                // If building the marker throws, the exception is passed to x1.a.a.d_5.d,
                // setMarker is skipped, and the data is still set and animated.
                try {
                    Context context6 = chart3.getContext();
                    chart3.setMarker(new PriceMarkerView(context6, R.layout.price_chart_marker, fiatSymbol, decimalPlaces));
                } catch (Exception e) {
                    x1.a.a.d_5.d(e);
                }
                chart3.setData(new LineData(eVar));
                // Runs a 500 ms animation along the x axis each time data is bound.
                chart3.animateX(500);
            }
            // Undoes showNoData after drawing by hiding the spinner and making the chart visible
            // again.
            ProgressBar progressBar2 = (ProgressBar) holder._$_findCachedViewById(ViewIds.prices_loading);
            if (progressBar2 != null) {
                ViewExtensionsKt.setGone(progressBar2);
            }
            LineChart lineChart = (LineChart) holder._$_findCachedViewById(ViewIds.candleStickChart);
            if (lineChart != null) {
                ViewExtensionsKt.setVisible(lineChart);
                return;
            }
            return;
        }
        // Reached only with no error and an empty priceData.
        holder.showNoData(holder);
    }

    /**
     * Holds the chart row. Its constructor wires the period tabs once, and showNoData is shared by
     * bind and the tab callback.
     */
    public static final class ChartViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

        public HashMap _$_findViewCache;

        /**
         * Acts on the holder passed in rather than on this. Both callers pass the same holder. It
         * shows the spinner, hides the chart, and sets the change text to "--" in the unknown
         * colour until new data arrives.
         */
        public final void showNoData(ChartViewHolder holder) {
            ProgressBar progressBar = (ProgressBar) holder._$_findCachedViewById(ViewIds.prices_loading);
            if (progressBar != null) {
                ViewExtensionsKt.setVisible(progressBar);
            }
            LineChart lineChart = (LineChart) holder._$_findCachedViewById(ViewIds.candleStickChart);
            if (lineChart != null) {
                ViewExtensionsKt.setInvisible(lineChart);
            }
            TextView textView = (AppCompatTextView) holder._$_findCachedViewById(ViewIds.price_change);
            if (textView != null) {
                textView.setText("--");
                Context context = textView.getContext();
                Object obj = m1.j.d.a.a_5;
                textView.setTextColor(context.getColor(R.color.dashboard_chart_unknown));
            }
        }

        public final Function1<TimeSpan, Unit> selectTab;

        /**
         * Same lazy id cache as the other holders. A null lookup result is retried on every call.
         */
        public View _$_findCachedViewById(int i) {
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view = (View) this._$_findViewCache.get(i);
            if (view == null) {
                View containerView = getContainerView();
                if (containerView == null) {
                    return null;
                }
                view = containerView.findViewById(i);
                this._$_findViewCache.put(i, view);
            }
            return view;
        }

        /**
         * The tab listener is registered once per holder, not on each bind.
         */
        public ChartViewHolder(View containerView, Function1<? super TimeSpan, Unit> selectTab) {
            super(containerView);
            this.selectTab = (Function1<TimeSpan, Unit>) selectTab;
            TabLayout chart_price_periods = (TabLayout) _$_findCachedViewById(ViewIds.chart_price_periods);
            ViewExtensionsKt.setOnTabSelectedCallback(chart_price_periods, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer position) {
                    // Shows the no-data state first so the old period's chart is not left on
                    // screen while data for the new period loads.
                    showNoData(ChartViewHolder.this);
                    // The tab position indexes TimeSpan.values() directly, so the tabs must follow
                    // the enum order. A position past the last value throws
                    // ArrayIndexOutOfBoundsException.
                    ChartViewHolder.this.selectTab.invoke(TimeSpan.values()[position]);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override // kotlinx.android.extensions.LayoutContainer
        public View getContainerView() {
            return this.itemView;
        }
    }
}
