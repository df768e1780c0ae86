/*
 * Reacts to changes of a set by showing or hiding an empty-list message in the wallet fragment's
 * combined list. When the set is empty, it builds text from the view model's current direction
 * filter and warning. It stores that text as the only item of the fragment's empty-text adapter
 * and moves that adapter to the end of the concat adapter. When the set has entries, it drops that
 * adapter from the concat adapter.
 */
package app.wallet.ui.transactions;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.lifecycle.Observer;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;
import com.blockchain.explorer.R;

import app.wallet.ui.transactions.adapter.EmptyTextAdapter;

import java.util.Set;

public final class EmptyStateObserver<T> implements Observer {
    public final BitcoinWalletFragment fragment_bitcoin_wallet;

    public EmptyStateObserver(BitcoinWalletFragment fragment) {
        this.fragment_bitcoin_wallet = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        // The cast assumes the observed value is a non-null Set; only its emptiness is used.
        Set set = (Set) obj;
        if (set.isEmpty()) {
            BitcoinWalletFragment fragment = this.fragment_bitcoin_wallet;
            int i = BitcoinWalletFragment.NO_FLAGS;
            // A null filter does not equal SENT, so it gets the received text plus the how-to
            // paragraph.
            TransactionFilter transactionFilter = fragment.getWalletTransactionsViewModel().directionFilter.getValue();
            WalletWarning walletWarning = this.fragment_bitcoin_wallet.getWalletTransactionsViewModel().warningEvents.getValue();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.fragment_bitcoin_wallet.getString(transactionFilter == TransactionFilter.SENT ? R.string.wallet_transactions_fragment_empty_text_sent : R.string.wallet_transactions_fragment_empty_text_received));
            spannableStringBuilder.setSpan(new StyleSpan(1), 0, spannableStringBuilder.length(), 33);
            if (transactionFilter != TransactionFilter.SENT) {
                spannableStringBuilder.append("\n\n").append(this.fragment_bitcoin_wallet.getString(R.string.wallet_transactions_fragment_empty_text_howto));
            }
            // For example, a filter other than SENT with a BACKUP warning gives the received text,
            // a blank line, the how-to text, a blank line, then the backup reminder.
            if (walletWarning == WalletWarning.BACKUP) {
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append("\n\n").append(this.fragment_bitcoin_wallet.getString(R.string.wallet_transactions_fragment_empty_remind_backup));
                spannableStringBuilder.setSpan(new StyleSpan(1), length, spannableStringBuilder.length(), 33);
            }
            EmptyTextAdapter emptyAdapter = this.fragment_bitcoin_wallet.emptyAdapter;
            String emptyText = spannableStringBuilder.toString();
            emptyAdapter.items.clear();
            emptyAdapter.items.add(emptyText);
            emptyAdapter.notifyDataSetChanged();
            // Removing before adding makes addAdapter append the empty section after the other
            // sections even if it was already present.
            this.fragment_bitcoin_wallet.concatAdapter.removeAdapter(this.fragment_bitcoin_wallet.emptyAdapter);
            this.fragment_bitcoin_wallet.concatAdapter.addAdapter(this.fragment_bitcoin_wallet.emptyAdapter);
            return;
        }
        this.fragment_bitcoin_wallet.concatAdapter.removeAdapter(this.fragment_bitcoin_wallet.emptyAdapter);
    }
}
