/*
 * Feeds address book entries into a suggestion list whose contents come only from filtering. The
 * filter trims the typed text, looks it up as a whole key in the view model's address map, and
 * publishes the matching list. getView then renders each entry's label and shortened address into
 * a recycled or newly inflated row.
 */
package app.di.application;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;


import com.alrozo.wallet.ui.send.SendCoinViewModel;
import com.blockchain.android.addressbook.AddressBookEntry;
import com.blockchain.android.util.WalletUtils;
import com.blockchain.explorer.wallet.R;

import java.util.Collections;
import java.util.List;

/** Filterable adapter of address book entries. */
public class AddressAdapter extends ArrayAdapter<AddressBookEntry> {

    public final LayoutInflater inflater;
    public final SendCoinViewModel viewModel;

    public AddressAdapter(final Context context, final SendCoinViewModel viewModel) {
        // Resource id 0 is passed because getView inflates its own row layout; the adapter stays
        // empty until a filter result is published.
        super(context, 0);
        this.inflater = LayoutInflater.from(context);
        this.viewModel = viewModel;
    }

    @Override
    public View getView(
            final int position,
            final View rowView,
            final ViewGroup parent) {

        // Reuses the recycled row when one is given; inflating with attachToRoot false leaves
        // attaching the row to the list view.
        final View view = rowView != null ? rowView : inflater.inflate(R.layout.send_coins_address_row, parent, false);
        final AddressBookEntry item = getItem(position);
        // A null item leaves a recycled row showing its previous text.
        if (item != null) {
            ((TextView) view.findViewById(R.id.send_coins_address_row_label)).setText(item.label);
            ((TextView) view.findViewById(R.id.send_coins_address_row_address)).setText(
                    WalletUtils.formatAddress(item.address, 4, 12)
            );
        }
        return view;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            public FilterResults performFiltering(final CharSequence constraint) {

                final String prefix = constraint.toString()
                        .trim();
                final FilterResults results = new FilterResults();

                // Lookup is by exact key, not by prefix: typing "  ab " queries key "ab", and a
                // blank constraint or an absent key gives an empty list with count 0.
                final List<AddressBookEntry> filteredAddresses = prefix.isEmpty()
                        ? Collections.emptyList() : viewModel.getAddressMap()
                                .getOrDefault(prefix, Collections.emptyList());
                results.values = filteredAddresses;
                results.count = filteredAddresses.size();

                return results;
            }

            @Override
            public void publishResults(
                    final CharSequence constraint,
                    final FilterResults results) {

                // Notification is switched off so clear and addAll do not each refresh the list;
                // the single notifyDataSetChanged below refreshes it once.
                setNotifyOnChange(false);
                clear();
                if (results.count > 0) {
                    //noinspection unchecked
                    addAll((List<AddressBookEntry>) results.values);
                }
                notifyDataSetChanged();
            }
        };
    }
}
