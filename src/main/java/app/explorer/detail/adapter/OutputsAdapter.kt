/*
 * Binds transaction outputs into RecyclerView rows that show each output's address and amount. It
 * uses the same collapse rule as the inputs list: when not expanded and holding more than three
 * outputs, it shows three rows plus a load-more button that passes the full list and the currency
 * to clickMore. Outputs with no address show a placeholder label but keep their amount, and they
 * get no click listener. Addressed outputs tint the amount by whether spent is true and forward
 * clicks, with the currency read at click time, to clickAddress.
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
import app.util.tintByAddressType
import com.blockchain.android.model.blockchain.tx.OutputsItem
import com.blockchain.explorer.R
import com.google.android.material.button.MaterialButton
import java.math.MathContext
import m1.e0.t

class OutputsAdapter(
    private val expanded: Boolean,
    private val clickMore: (currency: String, list: List<OutputsItem>) -> Unit,
    private val clickAddress: (currency: String, address: String?) -> Unit
) :
    ListAdapter<OutputsItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<OutputsItem>() {
            /**
             * DiffUtil compares only address, for both identity and content, so outputs that share
             * an address, or several outputs with a null address, count as the same row.
             */
            override fun areItemsTheSame(oldItem: OutputsItem, newItem: OutputsItem): Boolean =
                oldItem.address == newItem.address

            override fun areContentsTheSame(
                oldItem: OutputsItem,
                newItem: OutputsItem
            ): Boolean =
                oldItem.address == newItem.address
        }
    ) {
    // Appended to every amount and passed to both callbacks; it starts empty until the owner
    // assigns it.
    var currency = ""

    // Collapsed with more than three outputs, the count is three rows plus the button, so four
    // outputs still give 4 and ten give 4.
    override fun getItemCount(): Int {
        if (currentList.size > 3 && !expanded) {
            return currentList.subList(0, 3).size + 1
        }
        return super.getItemCount()
    }

    // The last position of a collapsed list longer than three becomes the load-more row; every
    // other position uses the item_address key even when the expanded layout is inflated for it.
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
                    val item = currentList[position]
                    // A missing address still shows the amount but removes the chevron and the
                    // listener, so a recycled holder cannot open a previous row's address.
                    if (item.address == null) {
                        holder.tvAddress.text = holder.itemView.context.getString(R.string.out_null)
                        holder.tvAddress.setTextColor(
                            t.S(
                                holder.itemView.context,
                                com.mopub.mobileads.R.attr.colorControlNormal
                            )
                        )
                        // For example, value 250_000_000 divides to 2.5 and prints as "2.5"
                        // followed by the currency.
                        val btcValue = item.value?.toDouble()?.div(100_000_000)
                        holder.tvBtc.text =
                            "${btcValue?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()} $currency"
                        holder.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        holder.itemView.setOnClickListener(null)
                    }

                    if (item.address != null) {
                        holder.tvAddress.text = item.address
                        // Resets the colour that the null-address branch may have replaced on a
                        // reused holder.
                        holder.tvAddress.setTextColor(holder.defaultAddressColors)
                        val btcValue = item.value?.toDouble()?.div(100_000_000)
                        holder.tvBtc.text =
                            "${btcValue?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()} $currency"
                        holder.itemView.setOnClickListener(
                            OutputItemClickListener(
                                item,
                                this,
                                position
                            )
                        )
                        // Only spent == true selects the spent tint, so both false and null tint
                        // as unspent.
                        holder.tvBtc.tintByAddressType(if (item.spent == true) "spent" else "unspent")
                        holder.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_chevron_right_black_24dp,
                            0
                        )
                    }
                }
            }
            else -> {
                if (holder is LoadMoreHolder) {
                    // The label reuses the inputs string with the hidden count, so seven outputs
                    // give "4".
                    holder.btnLoad.text = holder.itemView.context.getString(
                        R.string.load_more_address_input,
                        (currentList.size - 3).toString()
                    )
                    holder.btnLoad.setOnClickListener {
                        // Hands over the whole list, shown rows included, with the current
                        // currency.
                        clickMore.invoke(currency, currentList)
                    }
                }
            }
        }
    }

    // Reads the adapter's current currency at click time
    class OutputItemClickListener(
        private val item: OutputsItem,
        private val adapter: OutputsAdapter,
        position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Sends the stored item's address together with the adapter's currency as it is at
            // click time, not at bind time.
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
         * Read once from the inflated layout so that addressed rows can restore the default
         * colour.
         */
        val defaultAddressColors = tvAddress.textColors

        override fun a(): View = itemView
    }
}
