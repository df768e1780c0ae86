/*
 * Shows or hides the empty-list message in the fragment's transaction list, depending on whether
 * the incoming set is empty. For an empty set it builds bold text chosen by the view model's
 * current direction filter. It adds a how-to paragraph for any filter other than sent, and a bold
 * backup reminder when the warning is BACKUP. The text goes into the fragment's empty-text
 * adapter, and that adapter is added to the concat adapter. A non-empty set removes that adapter
 * again.
 */
package app.di.transactions;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.alrozo.wallet.ui.tx.TransactionWalletFragment;
import com.blockchain.explorer.R;

import app.wallet.ui.transactions.TransactionFilter;
import app.wallet.ui.transactions.WalletWarning;
import app.wallet.ui.transactions.adapter.EmptyTextAdapter;

import i0.y.c.k;

import java.util.Objects;
import java.util.Set;

import m1.r.h0;

public final class EmptyStateObserver<T> implements h0 {

    public final TransactionWalletFragment fragment;

    public EmptyStateObserver(TransactionWalletFragment transactionWalletFragment) {
        this.fragment = transactionWalletFragment;
    }

    @Override
    public void d(Object o) {
        if (((Set) o).isEmpty()) {
            TransactionWalletFragment transactionWalletFragment = this.fragment;
            int companion = TransactionWalletFragment.REQUEST_CODE;
            TransactionFilter filter = transactionWalletFragment.getWalletViewModel().directionFilter.h();
            WalletWarning warning = this.fragment.getWalletViewModel().warningEvents.h();
            TransactionFilter sent;
            // The sent filter picks the sent text; any other filter, including null, picks the
            // received text.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.fragment.getString(filter == (sent = TransactionFilter.SENT)
                    ? R.string.wallet_transactions_fragment_empty_text_sent
                    : R.string.wallet_transactions_fragment_empty_text_received));
            // Style 1 is bold and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so only the heading text
            // present now is bolded.
            spannableStringBuilder.setSpan(new StyleSpan(1), 0, spannableStringBuilder.length(), 33);
            if (filter != sent) {
                spannableStringBuilder.append("\n\n").append(this.fragment.getString(R.string.wallet_transactions_fragment_empty_text_howto));
            }
            if (warning == WalletWarning.BACKUP) {
                // The saved start offset makes only the reminder paragraph bold, leaving the text
                // before it as it was.
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append("\n\n").append(this.fragment.getString(R.string.wallet_transactions_fragment_empty_remind_backup));
                spannableStringBuilder.setSpan(new StyleSpan(1), length, spannableStringBuilder.length(), 33);
            }

            EmptyTextAdapter emptyTextAdapter = this.fragment.transactionListener;
            String spannableStringBuilder2 = spannableStringBuilder.toString();
            k.d(spannableStringBuilder2, "emptyText.toString()");
            Objects.requireNonNull(emptyTextAdapter);
            k.e(spannableStringBuilder2, "value");
            // The adapter ends up holding exactly one item, because its list is cleared before the
            // text is added and then refreshed.
            emptyTextAdapter.items.clear();
            emptyTextAdapter.items.add(spannableStringBuilder2);
            emptyTextAdapter.notifyDataSetChanged();
            // The adapter is added on each empty set and removed again in the else branch on a
            // non-empty one.
            this.fragment.concatAdapter.addAdapter(this.fragment.transactionListener);
        } else {
            this.fragment.concatAdapter.removeAdapter(this.fragment.transactionListener);
        }
    }
}
