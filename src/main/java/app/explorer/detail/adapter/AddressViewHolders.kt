package app.explorer.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

/**
 * The row holders of the ETH address page: the summary header (item_eth_address_top) and the QR
 * code of the address (item_address_barcode). The adapter binds them through their views.
 */
object AddressViewHolders {

    class SummaryViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    class BarcodeViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer
}
