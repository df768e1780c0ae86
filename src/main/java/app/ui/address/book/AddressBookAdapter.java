/*
 * Turns address book data into RecyclerView rows and binds them to card views, with one row kind
 * per address and another per separator. setData, or a caller of the static buildRows, produces
 * AddressItem rows that already carry their colors and an optional message. submitList hands them
 * to the superclass, and the bind methods read them back by position from d_5.g. Each row's itemId
 * backs the stable IDs, and the callback given to the superclass compares rows by that ID and by
 * their shown fields. selectedAddress is shared state: setSelectedAddress marks the old and new
 * rows changed, and binding raises the selected card and may show its context bar.
 */
package app.ui.address.book;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppConstants;

import com.blockchain.android.addressbook.AddressBookEntry;

import com.blockchain.android.util.WalletUtils;
import com.blockchain.explorer.R;
import com.google.android.material.appbar.MaterialToolbar;

import d.g.c.c.i;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import m1.z.d.p;
import m1.z.d.v;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.script.Script;
import org.bitcoinj.wallet.Wallet;

public class AddressBookAdapter extends v<AddressBookAdapter.AddressBookItem, RecyclerView.ViewHolder> {

    /**
     * Receives the tapped card view with that row's address and label; the label is null for
     * unlabeled rows.
     */
    public interface ItemClickListener {
        void onItemClick(View view, v1.b.a.b address, String label);
    }

    /**
     * Lets the owner fill the selected row's context bar menu and handle its item clicks; a row
     * only shows the bar when inflateContextMenu leaves at least one visible item.
     */
    public interface ContextMenuListener {
        void inflateContextMenu(MenuInflater menuInflater, Menu menu);

        /**
         * Receives the chosen menu item with the selected row's address and label; its return
         * value is handed back from the toolbar's menu click listener.
         */
        boolean onContextItemSelected(MenuItem menuItem, v1.b.a.b address, String label);
    }

    /**
     * Base of both row kinds; each subclass fixes itemId in its constructor, and getItemViewType
     * throws for any other subclass.
     */
    public static abstract class AddressBookItem {
        /**
         * Shared by every SeparatorItem to compute its ID from the text bytes.
         */
        public static final d.g.c.c.g codec;

        static {
            int hashingClassInit = i.a;
            codec = d.g.c.c.e.a;
        }

        // a stable ID, because the ListAdapter requires stable IDs
        public final long itemId;

        public AddressBookItem(long itemId) {
            this.itemId = itemId;
        }

        // row data for an address
        public static class AddressItem extends AddressBookItem {
            public final v1.b.a.b address;
            /**
             * Resolved color ints, applied as they are through setTextColor when the row is bound.
             */
            public final int addressColor;
            /**
             * Null makes the bound row show unlabeledText instead.
             */
            public final String label;
            public final int labelColor;
            /**
             * Null hides the message view when the row is bound; messageColor is then 0.
             */
            public final String message;
            public final int messageColor;

            public AddressItem(v1.b.a.b address, int addressColor, String label, int labelColor,
                               String message, int messageColor) {
                // The ID is the first eight bytes of getHash() read big-endian, so a hash starting
                // 00 00 00 00 00 00 01 02 gives 258. Rows whose hashes share those eight bytes get
                // the same ID, and a hash shorter than eight bytes makes getLong throw
                // BufferUnderflowException.
                super(ByteBuffer.wrap(address.getHash()).getLong());
                this.address = address;
                this.addressColor = addressColor;
                this.label = label;
                this.labelColor = labelColor;
                this.message = message;
                this.messageColor = messageColor;
            }
        }

        // row data for a separator
        public static class SeparatorItem extends AddressBookItem {
            public final CharSequence text;

            /**
             * Only text.toString() feeds the ID, so two separators with the same characters get
             * the same ID whatever spans they carry, while the original CharSequence, spans
             * included, is what gets displayed.
             */
            public SeparatorItem(CharSequence text) {
                // the ID is derived from a hash of the text
                super(((d.g.c.c.c) AddressBookItem.codec.a())
                        .a(text.toString().getBytes(StandardCharsets.UTF_8)).e().c());

                this.text = text;
            }
        }
    }

    /**
     * Holds the single TextView found under android.R.id.text1 in the row_separator layout.
     */
    public static class SeparatorViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public SeparatorViewHolder(View v) {
            super(v);
            this.text = (TextView) v.findViewById(android.R.id.text1);
        }
    }

    /**
     * Caches the label, address, message and context-bar views of one address_book_row layout, so
     * binding avoids repeated findViewById lookups.
     */
    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView address;
        public final TextView message;
        public final MaterialToolbar contextBar;

        public AddressViewHolder(View v) {
            super(v);
            this.label = (TextView) v.findViewById(com.blockchain.explorer.wallet.R.id.address_book_row_label);
            this.address = (TextView) v.findViewById(com.blockchain.explorer.wallet.R.id.address_book_row_address);
            this.message = (TextView) v.findViewById(com.blockchain.explorer.wallet.R.id.address_book_row_message);
            this.contextBar = (MaterialToolbar) v.findViewById(com.blockchain.explorer.wallet.R.id.address_book_row_context_bar);
        }
    }

    public final LayoutInflater layoutInflater;
    public final MenuInflater menuInflater;
    /**
     * Shown in place of a null label.
     */
    public final String unlabeledText;
    /**
     * Pixel elevation from card_elevation_selected, given only to the selected card; every other
     * card gets 0.
     */
    public final int cardElevation;
    /**
     * May be null; binding then sets no click listener on the cards.
     */
    public final ItemClickListener itemClickListener;
    /**
     * May be null; the context bar then never becomes visible.
     */
    public final ContextMenuListener contextMenuListener;
    /**
     * Address of the selected row, or null. Change it only through setSelectedAddress so the
     * affected rows are marked changed.
     */
    public v1.b.a.b selectedAddress;

    public AddressBookAdapter(final Context context, final ItemClickListener itemClickListener,
                              final ContextMenuListener contextMenuListener) {
        // Method a returns true for any old item that is not an AddressItem. For address rows it
        // returns true only when all six shown fields are equal, so a changed label, color or
        // message makes it return false. Method b matches rows by itemId alone.
        super(new p.e<AddressBookItem>() {
            @Override
            public boolean a(AddressBookItem oldItem, AddressBookItem newItem) {
                if (oldItem instanceof AddressBookItem.AddressItem) {
                    final AddressBookItem.AddressItem oldAddressItem = (AddressBookItem.AddressItem) oldItem;
                    final AddressBookItem.AddressItem newAddressItem = (AddressBookItem.AddressItem) newItem;

                    return Objects.equals(oldAddressItem.address, newAddressItem.address)
                            && Objects.equals(oldAddressItem.addressColor, newAddressItem.addressColor)
                            && Objects.equals(oldAddressItem.label, newAddressItem.label)
                            && Objects.equals(oldAddressItem.labelColor, newAddressItem.labelColor)
                            && Objects.equals(oldAddressItem.message, newAddressItem.message)
                            && Objects.equals(oldAddressItem.messageColor, newAddressItem.messageColor);
                }
                return true;
            }

            @Override
            public boolean b(AddressBookItem oldItem, AddressBookItem newItem) {
                return oldItem.itemId == newItem.itemId;
            }
        });

        this.layoutInflater = LayoutInflater.from(context);
        this.menuInflater = new MenuInflater(context);
        this.itemClickListener = itemClickListener;
        this.contextMenuListener = contextMenuListener;
        this.unlabeledText = context.getString(R.string.address_unlabeled);
        this.cardElevation = context.getResources()
                .getDimensionPixelOffset(com.blockchain.explorer.wallet.R.dimen.card_elevation_selected);

        // Makes RecyclerView track rows by getItemId, that is by itemId, across updates, so each
        // itemId must be unique within one list.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return d_5.g.get(position).itemId;
    }

    @Override
    public int getItemViewType(int position) {
        // The 0 and 1 returned here are the viewType values onCreateViewHolder switches on; any
        // other row subclass ends in IllegalStateException.
        final AddressBookItem item = d_5.g.get(position);
        if (item instanceof AddressBookItem.AddressItem)
            return 0;
        if (item instanceof AddressBookItem.SeparatorItem)
            return 1;
        throw new IllegalStateException();
    }

    /**
     * Scans the current rows in order, skipping separators, and returns the first index whose
     * address equals the argument. It returns -1 for a null argument or when nothing matches.
     * Example: rows [separator, A, B] and argument B give 2.
     */
    public int findPosition(v1.b.a.b address) {
        if (address != null) {
            final List<AddressBookItem> currentList = d_5.g;
            for (int i = 0; i < currentList.size(); i++) {
                final AddressBookItem item = currentList.get(i);
                if (item instanceof AddressBookItem.AddressItem && ((AddressBookItem.AddressItem) item).address.equals(address))
                    return i;
            }
        }

        return -1;
    }

    public void setSelectedAddress(v1.b.a.b selectedAddress) {
        // Returns early when nothing changes, including when both values are null, so no rows are
        // redrawn.
        if (Objects.equals(selectedAddress, this.selectedAddress))
            return;
        // Both the old and the new row are marked changed before the field is set. The rebind runs
        // on a later layout pass and reads the new value, which drops the old card and raises the
        // new one.
        if (this.selectedAddress != null)
            notifyItemChanged(findPosition(this.selectedAddress));
        if (selectedAddress != null)
            notifyItemChanged(findPosition(selectedAddress));
        this.selectedAddress = selectedAddress;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated with attachToRoot false, because RecyclerView attaches them itself.
        if (viewType == 0)
            return new AddressViewHolder(layoutInflater.inflate(com.blockchain.explorer.wallet.R.layout.address_book_row, parent, false));
        else if (viewType == 1)
            return new SeparatorViewHolder(layoutInflater.inflate(com.blockchain.explorer.wallet.R.layout.row_separator, parent, false));
        else
            throw new IllegalStateException("unknown type: " + viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder was created for this same row's view type, so the casts below match the row
        // kind.
        final AddressBookItem item = d_5.g.get(position);

        if (holder instanceof AddressViewHolder) {
            AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
            AddressBookItem.AddressItem addressItem = (AddressBookItem.AddressItem) item;

            addressViewHolder.label.setText(
                    addressItem.label != null ? addressItem.label : unlabeledText);
            addressViewHolder.label.setTextColor(addressItem.labelColor);

            addressViewHolder.address.setText(WalletUtils.formatAddress(addressItem.address.toString(), 4, 12));
            addressViewHolder.address.setTextColor(addressItem.addressColor);
            // Visibility is set on every bind because holders are reused, and a recycled holder
            // may still show a previous row's message.
            addressViewHolder.message.setVisibility(addressItem.message != null ? TextView.VISIBLE : TextView.GONE);
            addressViewHolder.message.setText(addressItem.message);
            addressViewHolder.message.setTextColor(addressItem.messageColor);

            // isSelected drives both the view's selected state and the card elevation.
            final boolean isSelected = addressItem.address.equals(selectedAddress);
            addressViewHolder.itemView.setSelected(isSelected);
            ((CardView) addressViewHolder.itemView)
                    .setCardElevation(isSelected ? cardElevation : 0);

            // The lambda captures this row's address and label, so a reused holder gets a new
            // listener on each bind.
            if (itemClickListener != null)
                addressViewHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v,
                        addressItem.address, addressItem.label));

            // Hidden first so a recycled holder never keeps the bar of a previously selected row;
            // it is shown again below only for the selected row.
            addressViewHolder.contextBar.setVisibility(View.GONE);
            if (contextMenuListener != null && isSelected) {
                final Menu menu = addressViewHolder.contextBar.getMenu();
                // The owner fills the bar's own menu. If it adds no visible item, the bar stays
                // hidden and no click listener is set.
                contextMenuListener.inflateContextMenu(menuInflater, menu);
                if (menu.hasVisibleItems()) {
                    addressViewHolder.contextBar.setVisibility(View.VISIBLE);
                    addressViewHolder.contextBar
                            .setOnMenuItemClickListener(menuItem -> contextMenuListener
                                    .onContextItemSelected(menuItem, addressItem.address,
                                            addressItem.label));
                }
            }
        } else if (holder instanceof SeparatorViewHolder) {
            SeparatorViewHolder separatorViewHolder = (SeparatorViewHolder) holder;
            AddressBookItem.SeparatorItem separatorItem = (AddressBookItem.SeparatorItem) item;

            // Passes the CharSequence unchanged, so styled separator text keeps its spans.
            separatorViewHolder.text.setText(separatorItem.text);
        }
    }

    /**
     * Shows the address book entries: one address row each, under its label.
     */
    public void setData(List<AddressBookEntry> entries) {
        // Each entry's address goes through v1.b.a.b.q with AppConstants.NETWORK_PARAMETERS, in
        // entry order, and that order becomes the row order.
        final List<v1.b.a.b> addresses = new ArrayList<>(entries.size());
        for (final AddressBookEntry entry : entries)
            addresses.add(v1.b.a.b.q(AppConstants.NETWORK_PARAMETERS, entry.address));
        final List<AddressBookItem> rows = new ArrayList<>(entries.size());
        // No wallet is passed, so every address gets colorSignificant and no message. When
        // labels.get(address.toString()) finds an entry, its label is shown in
        // colorLessSignificant. Only address rows are produced, with no separators.
        buildRows(rows, addresses, layoutInflater.getContext(), null, AddressBookEntry.toMap(entries));
        submitList(rows);
    }

    /**
     * Appends one AddressItem per key to rows, in the iteration order of keys, and works out the
     * colors and message of each from the wallet and the label map. wallet and labels may each be
     * null. Without a wallet no row is marked current or compromised, and without labels every row
     * is unlabeled.
     */
    public static void buildRows(List<AddressBookItem> rows,
                                 Collection<v1.b.a.b> keys,
                                 Context context,
                                 Wallet wallet,
                                 Map<String, AddressBookEntry> labels) {
        // Colors are resolved once before the loop and shared by all rows.
        final int colorSignificant = context.getColor(R.color.fg_significant);
        final int colorInsignificant = context.getColor(R.color.fg_insignificant);
        final int colorLessSignificant = context.getColor(R.color.fg_less_significant);
        final int colorError = context.getColor(R.color.fg_error);

        // Each key is compared with this to mark the wallet's current receive address; it is null
        // when there is no wallet, so no key matches it.
        final v1.b.a.b currentAddress = wallet != null ? v1.b.a.b.of(wallet.currentReceiveAddress()) : null;

        for (final v1.b.a.b address : keys) {
            ECKey watchingKey = null;
            boolean isWatchingKey = false;
            if (wallet != null) {
                // Only P2PKH and P2WPKH addresses are looked up by their hash. Any other script
                // type leaves watchingKey null and so never counts as a watching key.
                final Script.ScriptType scriptType = address.getOutputScriptType();
                if (scriptType == Script.ScriptType.P2PKH || scriptType == Script.ScriptType.P2WPKH)
                    watchingKey = wallet.findKeyFromPubKeyHash(address.getHash(), scriptType);
                // The rotation time is turned from milliseconds into seconds to compare with
                // getCreationTimeSeconds, and 0 means no rotation time, which turns the check off.
                // Example: rotation at 2,000,000 s and a key created at 1,500,000 s make
                // isWatchingKey true; a key created at 2,500,000 s makes it false.
                final long keyRotationTimestamp = wallet.getKeyRotationTime() != null ? wallet.getKeyRotationTime().getTime() / 1000 : 0;
                isWatchingKey = keyRotationTimestamp != 0 && watchingKey != null
                        && watchingKey.getCreationTimeSeconds() < keyRotationTimestamp;
            }

            // Used as the row's addressColor, and dimmed for keys created before the rotation
            // time.
            final int balanceColor = isWatchingKey ? colorInsignificant : colorSignificant;

            String label = null;
            // Kept for unlabeled rows, where binding shows unlabeledText in this color.
            int labelColor = colorInsignificant;
            final AddressBookEntry addressBookEntry = labels != null ? labels.get(address.toString()) : null;
            if (addressBookEntry != null) {
                label = addressBookEntry.label;
                labelColor = isWatchingKey ? colorInsignificant : colorLessSignificant;
            }

            String message = null;
            int messageColor = 0;
            // The current-address message wins when a key is both current and compromised;
            // messageColor stays 0 only when message is null and the view is hidden.
            if (address.equals(currentAddress)) {
                message = context.getString(R.string.address_book_row_current_address);
                messageColor = colorInsignificant;
            } else if (isWatchingKey) {
                message = context.getString(R.string.address_book_row_message_compromised_key);
                messageColor = colorError;
            }

            rows.add(new AddressBookItem.AddressItem(address, balanceColor, label, labelColor, message, messageColor));
        }
    }
}
