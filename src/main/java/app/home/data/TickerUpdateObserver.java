/*
 * Applies each live ticker message to the balance list held in the home view model's dataItems
 * event. The product id is tested against "ETH", "BCH", "XLM" and "BTC" in that order with
 * i0.d0.g.c. ETH updates row 0, BCH row 1 and XLM row 2, each getting a new latest price and a
 * relative change against the 24-hour open. The list is then handed to balanceAdapter.d and that
 * one row is redrawn. BTC messages skip the list and go to a TickerSaver for the trade view model.
 * Ids matching none of the four are ignored.
 */
package app.home.data;

import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.android.model.coinbase.DataItem;
import com.blockchain.android.model.trade.TickerResponse;
import com.blockchain.android.ui.home.HomeViewModel;
import com.blockchain.android.ui.trade.TradeViewModel;

import app.trade.tasks.TickerSaver;
import app.di.Event;

import java.util.List;
import java.util.Objects;

import m1.r.h0;

import r1.b.m1_2;
import r1.b.o0;

public final class TickerUpdateObserver<T> implements h0<TickerResponse> {
    public TickerUpdateObserver(HomeViewModel viewModel, HomeFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void d(TickerResponse tickerResponse) {
        List<DataItem> list;
        // A missing event leaves list null. The ETH and BCH row updates are then skipped, but
        // balanceAdapter.d still receives null.
        Event<List<DataItem>> event = this.viewModel.getDataItems().getValue();
        // Holds the 24h open price first, then the relative change against it
        double percentChange = 0.0D;
        if (event != null) {
            list = event.content;
        } else {
            list = null;
        }

        String product_id = tickerResponse.getProduct_id();
        double latest;
        if (product_id != null && i0.d0.g.c(product_id, "ETH", false, 2)) {
            if (tickerResponse.getPrice() != null) {
                // Double.parseDouble throws NumberFormatException on a non-numeric price or open,
                // and the exception leaves this method.
                latest = Double.parseDouble(tickerResponse.getPrice());
                String open_24 = tickerResponse.getOpen_24h();
                if (open_24 != null) {
                    percentChange = Double.parseDouble(open_24);
                }

                // Example: price "2100" with open_24h "2000" gives (2100 - 2000) / 2000 = 0.05,
                // the row's new percent change. When the price is null the value stays 0.0.
                percentChange = (latest - percentChange) / percentChange;
            }

            if (list != null) {
                // The row index, not the product id, links ETH to its row, so the list order fixes
                // which row each coin updates.
                DataItem item = list.get(0);
                if (item != null) {
                    item.setPercentChange(percentChange);
                }
            }

            if (list != null) {
                DataItem item = list.get(0);
                if (item != null) {
                    // setLatest receives the raw price string, null included.
                    item.setLatest(tickerResponse.getPrice());
                }
            }

            // The same balanceAdapter is used twice: first as m1.z.d.v to receive the list through
            // d, then as a RecyclerView.Adapter to redraw only row 0.
            m1.z.d.v listAdapter = this.fragment.balanceAdapter;
            if (listAdapter != null) {
                listAdapter.d(list);
            }

            RecyclerView.Adapter adapter = this.fragment.balanceAdapter;
            if (adapter != null) {
                adapter.notifyItemChanged(0);
            }
        } else {
            product_id = tickerResponse.getProduct_id();
            if (product_id != null && i0.d0.g.c(product_id, "BCH", false, 2)) {
                if (tickerResponse.getPrice() != null) {
                    latest = Double.parseDouble(tickerResponse.getPrice());
                    String open_24 = tickerResponse.getOpen_24h();
                    if (open_24 != null) {
                        percentChange = Double.parseDouble(open_24);
                    }

                    percentChange = (latest - percentChange) / percentChange;
                }

                if (list != null) {
                    DataItem item = list.get(1);
                    if (item != null) {
                        item.setPercentChange(percentChange);
                    }
                }

                if (list != null) {
                    DataItem item = list.get(1);
                    if (item != null) {
                        item.setLatest(tickerResponse.getPrice());
                    }
                }

                m1.z.d.v listAdapter = this.fragment.balanceAdapter;
                if (listAdapter != null) {
                    listAdapter.d(list);
                }

                RecyclerView.Adapter adapter = this.fragment.balanceAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(1);
                }
            } else {
                product_id = tickerResponse.getProduct_id();
                if (product_id != null && i0.d0.g.c(product_id, "XLM", false, 2)) {
                    // Unlike ETH and BCH, XLM requires the list to be present with exactly three
                    // rows. Otherwise the message is dropped before any parsing.
                    if (list == null || list.size() != 3) {
                        return;
                    }

                    if (tickerResponse.getPrice() != null) {
                        latest = Double.parseDouble(tickerResponse.getPrice());
                        String open_24 = tickerResponse.getOpen_24h();
                        if (open_24 != null) {
                            percentChange = Double.parseDouble(open_24);
                        }

                        percentChange = (latest - percentChange) / percentChange;
                    }

                    DataItem item = list.get(2);
                    item.setPercentChange(percentChange);
                    item = list.get(2);
                    item.setLatest(tickerResponse.getPrice());
                    m1.z.d.v listAdapter = this.fragment.balanceAdapter;
                    if (listAdapter != null) {
                        listAdapter.d(list);
                    }

                    RecyclerView.Adapter adapter = this.fragment.balanceAdapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(2);
                    }
                } else {
                    product_id = tickerResponse.getProduct_id();
                    // BTC touches neither the list nor the adapter.
                    if (product_id != null && i0.d0.g.c(product_id, "BTC", false, 2)) {
                        TradeViewModel tradeViewModel = this.fragment.getTradeViewModel();
                        i0.y.c.k.d(tickerResponse, "it");
                        Objects.requireNonNull(tradeViewModel);
                        i0.y.c.k.e(tickerResponse, "tickerResponse");
                        // A job from o1.c.h is combined with o0.c and passed to o1.c.T0. Along
                        // with it goes a block that builds a TickerSaver for the trade view model
                        // and this message, then invokes it with the supplied Continuation.
                        r1.b.t job = i0.a.a.a.y0.m.o1.c.h(null, 1, null);
                        i0.a.a.a.y0.m.o1.c.T0(i0.a.a.a.y0.m.o1.c.f(i0.w.f.a.a_2.d((m1_2) job, o0.c)), null, null,
                                (scope, completion) -> new TickerSaver(tradeViewModel, tickerResponse).invoke((kotlin.coroutines.Continuation) completion), 3, null);
                    }

                }
            }
        }
    }

    /**
     * Source of the dataItems event whose DataItem rows are changed through their setters.
     */
    public final HomeViewModel viewModel;
    /**
     * Supplies balanceAdapter for list delivery and row redraws, and the trade view model for BTC
     * messages.
     */
    public final HomeFragment fragment;
}
