/*
 * Drives the blocks page of the network monitor. Four view model streams feed one BlockAdapter:
 * the block list, the wallet's transactions, the wallet itself and a clock tick. Each observer
 * stores its value in the adapter and redraws every row, because any of the inputs can change what
 * a row shows. The adapter matches transactions to blocks while binding, by looking each block's
 * hash up in a transaction's appearsInHashes, so no per-block index is kept. The factory must be
 * set in onAttach before the view model is first read in onViewCreated.
 */
package app.wallet.ui.screens.network.blocks

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.api.ApplicationProvider
import app.util.applyItemAnimations
import com.alrozo.wallet.ui.FragmentInjector
import com.alrozo.wallet.ui.network.blocks.BlockWalletViewModel
import com.blockchain.android.util.WalletUtils
import com.blockchain.explorer.R
import com.blockchain.explorer.wallet.R as WalletR
import dagger.hilt.android.EntryPointAccessors
import m1.o.a.a as SavedStateFactory
import org.bitcoinj.core.StoredBlock
import org.bitcoinj.core.Transaction
import org.bitcoinj.wallet.Wallet

/**
 * The blocks page of the network monitor: the latest blocks of the service's block store, newest
 * first, each with the wallet's transactions that it holds (direction, address and value).
 */
class BlockListFragment : Fragment() {

    /**
     * Set in onAttach. Reading viewModel before then throws, because the viewModels lambda reads
     * this property.
     */
    lateinit var savedStateViewModelFactory: SavedStateFactory

    /**
     * The factory lambda runs only on first access, which happens in onViewCreated, after onAttach
     * has set the factory.
     */
    private val viewModel: BlockWalletViewModel by viewModels { savedStateViewModelFactory }

    /**
     * Belongs to the fragment, not the view, so it keeps its three inputs when the view is
     * rebuilt.
     */
    private val adapter = BlockAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The entry point comes from the application context, so it does not depend on the hosting
        // activity.
        val applicationProvider = EntryPointAccessors.fromApplication(context.applicationContext, ApplicationProvider::class.java)
        // A null defaultArgs makes FragmentInjector use the fragment's own arguments.
        savedStateViewModelFactory = FragmentInjector(applicationProvider, this, null).createViewModelProvider()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(WalletR.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(WalletR.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        recyclerView.applyItemAnimations()
        recyclerView.adapter = adapter
        view.findViewById<TextView>(WalletR.id.tvMessage).text = getString(R.string.block_list_fragment_empty)

        viewModel.blocksLiveData.observe(viewLifecycleOwner, Observer { blocks ->
            view.findViewById<ViewAnimator>(WalletR.id.viewGroup).displayedChild = if (blocks.isNullOrEmpty()) 1 else 2
            // The whole list is replaced at once, so the full data set is announced as changed.
            adapter.blocks = blocks.orEmpty()
            adapter.notifyDataSetChanged()
        })
        viewModel.getWalletService().observe(viewLifecycleOwner, Observer { transactions ->
            adapter.transactions = transactions.orEmpty()
            adapter.notifyDataSetChanged()
        })
        // A null wallet leaves every row without transactions; see onBindViewHolder.
        viewModel.settingsRepository.observe(viewLifecycleOwner, Observer { wallet ->
            adapter.wallet = wallet
            adapter.notifyDataSetChanged()
        })
        // the relative block times move on with the clock
        viewModel.settingsLazy.value.observe(viewLifecycleOwner, Observer { adapter.notifyDataSetChanged() })
    }

    /**
     * Rows need all three inputs, and each one can arrive in any order and at any time.
     */
    class BlockAdapter : RecyclerView.Adapter<BlockAdapter.ViewHolder>() {
        var blocks: List<StoredBlock> = emptyList()
        var transactions: Set<Transaction> = emptySet()
        var wallet: Wallet? = null

        override fun getItemCount() = blocks.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(WalletR.layout.block_list_row, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val block = blocks[position]
            val header = block.header
            val context = holder.itemView.context
            holder.height.text = block.height.toString()
            // Header time is in seconds; for example, 600 becomes 600,000 ms.
            val time = header.timeSeconds * DateUtils.SECOND_IN_MILLIS
            // A block under a minute old shows the "now" text. A block 5 minutes old gets a
            // relative span at minute resolution. A timestamp ahead of the clock gives a negative
            // difference, so it also shows "now".
            holder.time.text = if (System.currentTimeMillis() - time < DateUtils.MINUTE_IN_MILLIS)
                context.getString(R.string.block_row_now)
            else
                DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
            holder.hash.text = header.hashAsString

            // Holders are recycled, so without this the transaction rows of a previously bound
            // block would remain.
            holder.transactions.removeAllViews()
            // Without a wallet, values and addresses can't be worked out, so the row shows only
            // the block.
            val wallet = wallet ?: return
            for (tx in transactions) {
                // Pending transactions have no appearsInHashes; `!= true` skips both null and a
                // missing key.
                if (tx.appearsInHashes?.containsKey(header.hash) != true) continue
                val row = LayoutInflater.from(context).inflate(WalletR.layout.block_row_transaction, holder.transactions, false)
                // This is the net change to the wallet. For example, spending a 1.0 input with 0.3
                // change gives -0.7, which counts as sent.
                val value = tx.getValue(wallet)
                val sent = value.signum() < 0
                val address = if (sent) WalletUtils.sentToAddress(tx, wallet) else WalletUtils.receivedByAddress(tx, wallet)
                row.findViewById<TextView>(WalletR.id.block_row_transaction_fromto).text =
                    context.getString(if (address == null) R.string.symbol_internal else if (sent) R.string.symbol_to else R.string.symbol_from)
                // A null address sets null text, which clears an address left by a recycled row.
                row.findViewById<TextView>(WalletR.id.block_row_transaction_address).text = address?.toString()
                row.findViewById<TextView>(WalletR.id.block_row_transaction_value).text = value.toFriendlyString()
                holder.transactions.addView(row)
            }
        }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val height: TextView = view.findViewById(WalletR.id.block_list_row_height)
            val time: TextView = view.findViewById(WalletR.id.block_list_row_time)
            val hash: TextView = view.findViewById(WalletR.id.block_list_row_hash)
            val transactions: LinearLayout = view.findViewById(WalletR.id.block_list_row_transactions_group)
        }
    }
}
