// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// item_address_top (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.item_address_top

import androidx.appcompat.widget.AppCompatTextView
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.tvAddressTop: AppCompatTextView get() = containerView!!.findViewById(R.id.tvAddressTop)
val LayoutContainer.tvFormat: AppCompatTextView get() = containerView!!.findViewById(R.id.tvFormat)
val LayoutContainer.tvTransactionTop: AppCompatTextView get() = containerView!!.findViewById(R.id.tvTransactionTop)
val LayoutContainer.tvReceivedTop: AppCompatTextView get() = containerView!!.findViewById(R.id.tvReceivedTop)
val LayoutContainer.tvSentTop: AppCompatTextView get() = containerView!!.findViewById(R.id.tvSentTop)
val LayoutContainer.tvBalanceTop: AppCompatTextView get() = containerView!!.findViewById(R.id.tvBalanceTop)
