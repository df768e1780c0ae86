/*
 * Binds transaction inputs into RecyclerView rows. Each row shows an address and an amount, found
 * by dividing value by 100_000_000, or a coinbase label when an input has no address. When the
 * list is not expanded and holds more than three inputs, only the first three rows appear,
 * followed by a button row that hands the whole list and the currency to clickMore. Address rows
 * call clickAddress through a listener that reads the mutable currency field at click time, so the
 * owner sets currency before rows are bound or clicked.
 */
package app.explorer.detail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.util.inflateView
import app.util.setGone
import app.util.tintByAddressType
import com.blockchain.android.model.blockchain.tx.InputsItem
import com.blockchain.explorer.R
import com.google.android.material.button.MaterialButton
import java.math.MathContext

class InputsAdapter(
    private val expanded: Boolean,
    private val clickMore: (currency: String, list: List<InputsItem>) -> Unit,
    private val clickAddress: (currency: String, address: String?) -> Unit
) :
    ListAdapter<InputsItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<InputsItem>() {
            /**
             * DiffUtil matches rows by txid, so two inputs sharing a txid count as the same row.
             */
            override fun areItemsTheSame(oldItem: InputsItem, newItem: InputsItem): Boolean =
                oldItem.txid == newItem.txid

            override fun areContentsTheSame(oldItem: InputsItem, newItem: InputsItem): Boolean =
                oldItem.txid == newItem.txid
        }
    ) {
    // Text appended after every amount and passed to both callbacks; it starts empty until the
    // owner assigns it.
    var currency = ""

    // A collapsed list with more than three inputs reports three item rows plus one load-more row,
    // so five inputs give a count of 4; otherwise the count is the list size.
    override fun getItemCount(): Int {
        if (currentList.size > 3 && !expanded) {
            return currentList.subList(0, 3).size + 1
        }
        return super.getItemCount()
    }

    // Only the last position of a collapsed list longer than three is the load-more type; the
    // layout ids serve as view type keys that onCreateViewHolder and onBindViewHolder switch on.
    override fun getItemViewType(position: Int): Int {
        if (!expanded) {
            if (currentList.size > 3 && position == itemCount - 1) {
                return R.layout.item_address_more
            }
        }
        return R.layout.item_address
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.item_address -> {
                // The item_address type inflates the fuller layout when expanded, so both layouts
                // must contain the tvBtc and tvAddress views that ItemHolder looks up.
                return ItemHolder(parent.inflateView(if (expanded) R.layout.item_address_full else R.layout.item_address))
            }
            else -> {
                return LoadMoreHolder(parent.inflateView(R.layout.item_address_more))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_address -> {
                if (holder is ItemHolder) {
                    // When the list is collapsed this position is below 3, so it indexes
                    // currentList directly.
                    val item = currentList[position]
                    if (item is InputsItem) {
                        // Coinbase rows clear the amount, the click listener and the chevron, so a
                        // recycled holder keeps none of an address row's state.
                        if (item.address == null && item.coinbase == true) {
                            holder.tvAddress.text = holder.itemView.context.getString(R.string.coinbase)
                            holder.tvAddress.setTextColor(holder.itemView.context.getColor(R.color.coinbase))
                            holder.tvBtc.setGone()
                            holder.itemView.setOnClickListener(null)
                            holder.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        }

                        if (item.address != null) {
                            holder.tvAddress.text = item.address
                            // Restores the colour captured when the holder was created, undoing
                            // the coinbase colour if this holder was reused.
                            holder.tvAddress.setTextColor(holder.defaultAddressColors)
                            holder.tvBtc.visibility = View.VISIBLE
                            // For example, value 1000 divides to 1.0E-5 as a Double; toBigDecimal
                            // followed by toPlainString prints "0.000010" instead of scientific
                            // notation, and the currency follows it.
                            val btcValue = item.value?.toDouble()?.div(100_000_000)
                            holder.tvBtc.text = "${btcValue?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()} $currency"
                            holder.tvBtc.tintByAddressType("input")
                            holder.itemView.setOnClickListener(
                                InputItemClickListener(
                                    item,
                                    this,
                                    position
                                )
                            )
                            holder.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_chevron_right_black_24dp,
                                0
                            )
                        }
                    }
                }
            }
            else -> {
                if (holder is LoadMoreHolder) {
                    // The number in the label is the count of hidden inputs, so five inputs give
                    // "2".
                    holder.btnLoad.text = holder.itemView.context.getString(
                        R.string.load_more_address_input,
                        (currentList.size - 3).toString()
                    )
                    holder.btnLoad.setOnClickListener {
                        if (currentList[0] is InputsItem) {
                            // Passes the full list, including the three rows already shown.
                            clickMore.invoke(currency, currentList)
                        }
                    }
                }
            }
        }
    }

    // Reads the adapter's current currency at click time
    class InputItemClickListener(
        private val item: InputsItem,
        private val adapter: InputsAdapter,
        position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Passes the item's address as it is, null included, together with whatever currency
            // the adapter holds at this moment.
            adapter.clickAddress.invoke(adapter.currency, item.address)
        }
    }


    class LoadMoreHolder(containerView: View) : RecyclerView.ViewHolder(containerView),
        r1.a.a.a {
        val btnLoad = containerView.findViewById<MaterialButton>(ViewIds.btnLoad)

        override fun a(): View = itemView
    }

    class ItemHolder(containerView: View) : RecyclerView.ViewHolder(containerView),
        r1.a.a.a {
        val tvBtc = containerView.findViewById<AppCompatTextView>(ViewIds.tvBtc)
        val tvAddress = containerView.findViewById<AppCompatTextView>(ViewIds.tvAddress)
        /**
         * Read once from the freshly inflated layout, so later binds can reset the address colour
         * after a coinbase row changed it.
         */
        val defaultAddressColors = tvAddress.textColors

        override fun a(): View = itemView
    }
}
