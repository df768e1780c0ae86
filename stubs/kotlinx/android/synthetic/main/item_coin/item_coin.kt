// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// item_coin (no plugin works under Maven): a findViewById of the id of the same name in the
// holder's container view.
package kotlinx.android.synthetic.main.item_coin

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blockchain.explorer.R
import com.robinhood.spark.SparkView
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.sparkview: SparkView get() = containerView!!.findViewById(R.id.sparkview)

val LayoutContainer.icon: AppCompatImageView get() = containerView!!.findViewById(R.id.icon)

val LayoutContainer.currency: TextView get() = containerView!!.findViewById(R.id.currency)

val LayoutContainer.fiat_balance: TextView get() = containerView!!.findViewById(R.id.fiat_balance)

val LayoutContainer.price: AppCompatTextView get() = containerView!!.findViewById(R.id.price)

val LayoutContainer.price_delta: AppCompatTextView get() = containerView!!.findViewById(R.id.price_delta)

val LayoutContainer.price_delta_interval: AppCompatTextView get() = containerView!!.findViewById(R.id.price_delta_interval)
