package app.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blockchain.explorer.R

/**
 * One list row that shows a loaded native ad, under a button that leads to the upgrade which
 * removes ads. The row is there only while an ad is shown; screens put this adapter in their
 * ConcatAdapter and hand it each ad view their loader delivers.
 */
class AdsAdapter(private val onUpgradeSelected: () -> Unit) :
    RecyclerView.Adapter<AdsAdapter.AdViewHolder>() {

    private var adView: View? = null

    /** Shows view as the ad, in place of the one shown before. */
    fun showAd(view: View) {
        val replacing = adView != null
        adView = view
        if (replacing) notifyItemChanged(0) else notifyItemInserted(0)
    }

    /** Takes the ad row away. */
    fun hideAd() {
        if (adView == null) return
        adView = null
        notifyItemRemoved(0)
    }

    /** Lets go of the ad view, taking it out of the row it sits in. */
    fun destroy() {
        adView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        hideAd()
    }

    override fun getItemCount(): Int = if (adView != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder =
        AdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ads_adapter, parent, false))

    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        adView?.let { holder.bind(it) }
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: FrameLayout = itemView.findViewById(R.id.ads_container)

        init {
            itemView.findViewById<View>(R.id.btn_remove_ads).setOnClickListener { onUpgradeSelected() }
        }

        fun bind(view: View) {
            if (view.parent === container) return
            (view.parent as? ViewGroup)?.removeView(view)
            container.removeAllViews()
            container.addView(view)
        }
    }
}
