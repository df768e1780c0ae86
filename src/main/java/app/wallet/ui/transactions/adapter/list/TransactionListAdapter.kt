package app.wallet.ui.transactions.adapter.list

import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.wallet.ui.transactions.WalletWarning
import app.wallet.ui.transactions.adapter.list.items.TransactionItem
import app.wallet.ui.transactions.adapter.list.items.WarningItem
import com.blockchain.explorer.wallet.R
import org.bitcoinj.core.Sha256Hash

/**
 * The wallet's transaction list: a warning row (when there is one) and a row per transaction. A
 * tap on a transaction selects it ([onHashClickListener]) and a long press opens its context menu
 * through [itemActionListener]; a tap on the warning hands it to [warningCallback].
 */
class TransactionListAdapter(
    private val onHashClickListener: (Sha256Hash) -> Unit,
    private val warningCallback: (WalletWarning) -> Unit,
    private val itemActionListener: TransactionActionListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiff) {

    /**
     * Builds and handles the context menu of a transaction row.
     */
    interface TransactionActionListener {
        fun onTransactionMenuItemClick(item: MenuItem?, hash: Sha256Hash?): Boolean = onItemSelected(item, hash)

        fun onCreateTransactionContextMenu(inflater: MenuInflater?, menu: Menu, transactionId: Sha256Hash) =
            onCreateMenu(inflater ?: throw IllegalArgumentException("no menu inflater"), menu, transactionId)

        /** The same as [onTransactionMenuItemClick], under the name the transactions screen implements. */
        fun onItemSelected(item: MenuItem?, transactionId: Sha256Hash?): Boolean = onTransactionMenuItemClick(item, transactionId)

        /** The same as [onCreateTransactionContextMenu], under the name the transactions screen implements. */
        fun onCreateMenu(inflater: MenuInflater, menu: Menu, transactionId: Sha256Hash?) {
            if (transactionId != null) onCreateTransactionContextMenu(inflater, menu, transactionId)
        }
    }

    private var selectedTransaction: Sha256Hash? = null

    /**
     * Marks the transaction with [hash] as selected; the rows of the old and the new one are
     * redrawn.
     */
    fun setSelectedTransaction(hash: Sha256Hash?) {
        if (selectedTransaction == hash) return
        val previous = selectedTransaction
        selectedTransaction = hash
        previous?.let { positionOf(it).takeIf { p -> p != -1 }?.let(::notifyItemChanged) }
        hash?.let { positionOf(it).takeIf { p -> p != -1 }?.let(::notifyItemChanged) }
    }

    /**
     * The position of the transaction with [hash] in the current list, -1 when it is not there.
     */
    fun positionOf(hash: Sha256Hash): Int =
        currentList.indexOfFirst { it is TransactionItem && it.transactionHash == hash }

    /** The same as [setSelectedTransaction], under the name the transactions screen calls. */
    fun highlight(hash: Sha256Hash) = setSelectedTransaction(hash)

    /** The same as [positionOf], under the name the transactions screen calls. */
    fun findPosition(hash: Sha256Hash): Int = positionOf(hash)

    /** Shows [items]: transaction and warning rows. */
    fun setTransactions(items: List<Any>) = submitList(items)

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is WarningItem) VIEW_TYPE_WARNING else VIEW_TYPE_TRANSACTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_WARNING) {
            WarningViewHolder(inflater.inflate(R.layout.item_wallet_warning, parent, false))
        } else {
            TransactionViewHolder(inflater.inflate(R.layout.item_transaction_wallet, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is WarningItem -> (holder as WarningViewHolder).bind(item)
            is TransactionItem -> (holder as TransactionViewHolder).bind(item)
        }
    }

    inner class WarningViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.warningText)

        fun bind(item: WarningItem) {
            // NON is no warning: its row shows nothing.
            text.text = when (item.warning) {
                WalletWarning.BACKUP -> text.context.getText(com.blockchain.explorer.R.string.wallet_transaction_warning_backup)
                WalletWarning.STORAGE_ENCRYPTION -> text.context.getText(com.blockchain.explorer.R.string.wallet_transaction_warning_storage_encryption)
                WalletWarning.CHAIN_FORKING -> text.context.getText(com.blockchain.explorer.R.string.wallet_transaction_warning_chain_forking)
                WalletWarning.NON -> ""
            }
            itemView.setOnClickListener { warningCallback(item.warning) }
        }
    }

    inner class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnCreateContextMenuListener {
        private val time: TextView = itemView.findViewById(R.id.transactionTime)
        private val value: TextView = itemView.findViewById(R.id.transactionValue)
        private val address: TextView = itemView.findViewById(R.id.transactionAddress)
        private val confidence: TextView = itemView.findViewById(R.id.transactionConfidence)
        private var hash: Sha256Hash? = null

        init {
            itemView.setOnCreateContextMenuListener(this)
        }

        fun bind(item: TransactionItem) {
            hash = item.transactionHash
            time.text = item.time
            value.text = item.valueText
            address.text = item.addressText
            confidence.text = item.confidenceText
            itemView.isActivated = item.transactionHash == selectedTransaction
            itemView.setOnClickListener { onHashClickListener(item.transactionHash) }
        }

        override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
            val hash = hash ?: return
            val inflater = MenuInflater(v.context)
            inflater.inflate(R.menu.wallet_transactions_context, menu)
            itemActionListener.onCreateTransactionContextMenu(inflater, menu, hash)
            for (i in 0 until menu.size()) {
                menu.getItem(i).setOnMenuItemClickListener {
                    itemActionListener.onTransactionMenuItemClick(it, hash)
                }
            }
        }
    }

    private object ItemDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is TransactionItem && newItem is TransactionItem -> oldItem.transactionHash == newItem.transactionHash
            oldItem is WarningItem && newItem is WarningItem -> true
            else -> false
        }

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    private companion object {
        const val VIEW_TYPE_WARNING = 0
        const val VIEW_TYPE_TRANSACTION = 1
    }
}
