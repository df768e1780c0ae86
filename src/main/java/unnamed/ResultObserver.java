/*
 * LiveData Observer for a HomeFragment, with the id choosing one of five handlers. Each handler
 * takes the Event's content through getContentIfNotHandled() and does nothing if the event or its
 * content is null. Ids 0 and 4 pass a List to d(...) on primaryListAdapter and
 * secondaryListAdapter. Ids 1, 2 and 3 update chartAdapter, a TickerAdapter, and then call
 * notifyDataSetChanged(): id 1 sets a PriceDatum and display settings, id 2 sets priceChart, and
 * id 3 sets loading. A null adapter skips the update.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.dashboard.adapters.TickerAdapter;
import app.home.data.HomeFragment;
import app.model.DisplaySettings;
import app.di.Event;

import com.blockchain.android.model.PriceDatum;

import java.util.List;

import kotlin.Unit;

public final class ResultObserver<T> implements Observer {
    // Selects which of the fragment's observers this instance acts as.
    public final int id;
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        int type = id;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            // Any id outside 0 to 4 throws a NullPointerException.
                            throw null;
                        }
                        Event event = (Event) o;
                        if (event != null) {
                            // When getContentIfNotHandled() returns null, no adapter is touched.
                            Object content = event.getContentIfNotHandled();
                            if (content != null) {
                                List list = (List) content;
                                m1.z.d.v adapter = ((HomeFragment) target).secondaryListAdapter;
                                if (adapter != null) {
                                    adapter.d(list);
                                }
                            }
                        }
                        return;
                    }
                    Event event = (Event) o;
                    if (event != null) {
                        Object content = event.getContentIfNotHandled();
                        if (content != null) {
                            // The Unit content only signals the event; its value is not used.
                            Unit unit = (Unit) content;
                            TickerAdapter chartAdapter = ((HomeFragment) target).chartAdapter;
                            if (chartAdapter != null) {
                                // loading becomes true here; ids 1 and 2 set it back to false when
                                // data arrives.
                                chartAdapter.loading = true;
                                chartAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    return;
                }
                Event event = (Event) o;
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    if (content != null) {
                        List list = (List) content;
                        TickerAdapter chartAdapter = ((HomeFragment) target).chartAdapter;
                        if (chartAdapter != null) {
                            // Both fields are set before notifyDataSetChanged(), so one redraw
                            // shows the new chart with loading cleared.
                            chartAdapter.priceChart = list;
                            chartAdapter.loading = false;
                            chartAdapter.notifyDataSetChanged();
                        }
                    }
                }
                return;
            }
            Event event = (Event) o;
            if (event != null) {
                Object content = event.getContentIfNotHandled();
                if (content != null) {
                    PriceDatum datum = (PriceDatum) content;
                    HomeFragment fragment = (HomeFragment) target;
                    TickerAdapter chartAdapter = fragment.chartAdapter;
                    if (chartAdapter != null) {
                        // Display settings come from the fragment's current view state and are set
                        // before the datum, so the later redraw uses both.
                        DisplaySettings settings = fragment.getViewState().displaySettings;
                        chartAdapter.displaySettings = settings;
                    }
                    // The adapter is read and null-checked again, and the datum is dropped if it
                    // is null.
                    TickerAdapter chartAdapter1 = ((HomeFragment) target).chartAdapter;
                    if (chartAdapter1 != null) {
                        chartAdapter1.priceDatum = datum;
                        chartAdapter1.loading = false;
                        chartAdapter1.notifyDataSetChanged();
                    }
                }
            }
            return;
        }
        Event event = (Event) o;
        if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
                List list = (List) content;
                // Id 0 mirrors id 4 but targets primaryListAdapter.
                m1.z.d.v adapter = ((HomeFragment) target).primaryListAdapter;
                if (adapter != null) {
                    adapter.d(list);
                }
            }
        }
    }

    public ResultObserver(int i, Object o) {
        id = i;
        target = o;
    }
}
