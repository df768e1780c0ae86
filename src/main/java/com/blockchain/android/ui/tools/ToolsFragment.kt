/*
 * Drives the coin converter screen: the user picks BTC or BCH by tab, a unit from one popup and a
 * fiat currency from another. Each choice stores state on ToolViewModel and asks it to convert.
 * The exchangeRates observer then multiplies the typed amount by the fiat rate divided by the unit
 * multiplier and writes the formatted price. Pressing Done disables both fields until rates
 * arrive, and that observer re-enables the coin field. A small native ad loads when ad settings
 * arrive and is destroyed with the view.
 */
package com.blockchain.android.ui.tools

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.viewModels
import app.ads.AdLoader2
import app.ads.AdSize
import app.data.livedata.WalletState
import app.di.ViewIds
import app.tools.CoinPickerItemClickListener
import app.tools.CurrencyItemClickListener
import app.search.NativeAdEventListener
import app.tools.ToolsBannerListener
import app.ui.ads.BaseToolbarFragment
import app.di.Event
import app.di.EventObserver
import app.util.formatFiat
import app.util.hideKeyboard
import app.util.setInvisible
import app.util.setOnTabSelectedCallback
import app.util.setVisible
import com.blockchain.android.BlockchainApplication
import com.blockchain.android.model.ads.toolBannerNative
import com.blockchain.android.model.ads.useMediationAds
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.explorer.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.mopub.nativeads.AdapterHelper
import m1.e0.t
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ToolsFragment : BaseToolbarFragment() {
    override fun getLayoutResId(): Int = R.layout.fragment_tools
    private val nativeAdLoader = AdLoader2()
    val viewModel by viewModels<ToolViewModel>()

    companion object {
        const val DEFAULT_ARG = 0

        // Builds a modal ListPopupWindow as wide as its widest item. Each row is produced by the
        // adapter inside a throwaway FrameLayout parent and measured without constraints, so no
        // label is clipped. With an empty list the width stays 0. A background of 0 keeps the
        // style's own background.
        @JvmStatic
        fun createPopupWindow(
            fragment: ToolsFragment,
            ctx: Context, list: MutableList<String> = arrayListOf(), anchor: View,
            background: Int = 0,
            layout: Int = android.R.layout.simple_list_item_1, horizontalOffset: Int = 0,
            verticalOffset: Int = 0
        ): ListPopupWindow {
            val toolsAdapter = ArrayAdapter(ctx, layout, list)
            val popup = ListPopupWindow(ctx, null, R.attr.listPopupWindowStyle, 0)
            popup.setAdapter(toolsAdapter)

            // set content width
            var maxWidth = 0

            val tempOldView = FrameLayout(ctx)

            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            var oldView: View? = null
            var type = 0

            (0 until toolsAdapter.count).forEach {
                val positionType = toolsAdapter.getItemViewType(it)
                // Views are reused only between rows of the same view type. A type change drops
                // the previous view, so getView never receives a convert view of another layout.
                if (positionType != type) {
                    type = positionType
                    oldView = null
                }

                val view = toolsAdapter.getView(it, oldView, tempOldView)
                view.measure(widthMeasureSpec, heightMeasureSpec)

                oldView = view
                val itemWidth = view.measuredWidth

                if (itemWidth > maxWidth) maxWidth = itemWidth
            }

            popup.width = maxWidth

            // config ListPopupWindow
            popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.isModal = true
            popup.anchorView = anchor
            popup.horizontalOffset = horizontalOffset
            popup.verticalOffset = verticalOffset

            if (background != 0) {
                val dw = ctx.getDrawable(background)
                popup.setBackgroundDrawable(dw)
            }

            return popup
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds the date field with today's date in the device locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDateTime = sdf.format(Date())

        requireView().findViewById<AppCompatEditText>(ViewIds.editTextDate).setText(currentDateTime)

        // The date field is hidden while the time switch is checked and shown again when it is
        // unchecked.
        requireView().findViewById<SwitchMaterial>(ViewIds.switchTime).setOnClickListener {
            val timeSwitch = requireView().findViewById<SwitchMaterial>(ViewIds.switchTime)
            val editTextDate = requireView().findViewById<AppCompatEditText>(ViewIds.editTextDate)
            if (timeSwitch.isChecked) {
                editTextDate.setInvisible()
            } else {
                editTextDate.setVisible()
            }
        }

        // Ads load only when stored ad settings exist and the t.v0 check on the remote config
        // returns true.
        viewModel.forceUpdateAds.observe(viewLifecycleOwner, { forceUpdateAds ->
            if (forceUpdateAds != null &&
                t.v0((activity?.application as BlockchainApplication).firebaseRemoteConfig, context)
            ) {
                nativeAdLoader.loadNativeAds(
                    requireContext(), forceUpdateAds.toolBannerNative(), forceUpdateAds.useMediationAds(),
                    customAdListener = ToolsBannerListener(this), adType = AdSize.NATIVE_SMALL,
                    adapterHelper = AdapterHelper(requireContext(), 0, 2), moPubNativeEventListener = NativeAdEventListener()
                )
            }
        })

        // Example: a fiat rate of 30000 with unitMultiplier 1000 gives 30 per milli unit, so a
        // typed 2.5 shows 75.0, formatted for the fiat ticker. Null rates, or rates lacking the
        // ticker, clear the price. An empty amount leaves the price untouched but still re-enables
        // the coin field.
        viewModel.exchangeRates.observe(viewLifecycleOwner, {
            val fiatCurr = viewModel.fiatTicker
            val exchangeRate = it?.get(fiatCurr)
                ?.rate?.div(viewModel.unitMultiplier)
            val coinEditText = requireView().findViewById<AppCompatEditText>(ViewIds.edtCoin)
            val amount = coinEditText.text?.toString()
            if (amount != null) {
                if (amount.isNotEmpty()) {
                    val converted = exchangeRate?.let { amount.toDouble() * it }
                    val edtPrice = requireView().findViewById<AppCompatEditText>(ViewIds.edtPrice)
                    edtPrice.setText(converted?.let { formatFiat(it, fiatCurr) })
                    // The price field only displays results, so it stays disabled.
                    edtPrice.isEnabled = false
                }
                requireView().findViewById<AppCompatEditText>(ViewIds.edtCoin).isEnabled = true
            }
        })

        // Tab 0 selects BTC and any other index selects BCH. The ticker is stored and shown, then
        // rates are fetched for the current fiat ticker.
        viewModel.selectedTab.observe(viewLifecycleOwner, EventObserver<Int> {
            val coin = when (it) {
                0 -> CryptoCurrency.BTC
                else -> CryptoCurrency.BCH
            }.networkTicker
            viewModel.networkTicker = coin
            requireView().findViewById<TextView>(ViewIds.tvCoin).text = coin
            viewModel.convertCoin(coin, viewModel.fiatTicker)
        })

        // A fiat choice replaces fiatTicker with the state's storageKey and refetches rates for
        // the current coin.
        viewModel.coinType.observe(viewLifecycleOwner, {
            val fiatTicker = it.storageKey
            viewModel.fiatTicker = fiatTicker
            requireView().findViewById<TextView>(ViewIds.tvPrice).text = fiatTicker
            viewModel.convertCoin(viewModel.networkTicker, fiatTicker)
        })

        // Maps the picked unit row to a rate divisor: row 0 gives 1, row 1 gives 1000 and row 2
        // gives 1000000. For example, row 2 with a rate of 50000 yields 0.05 per unit. Unknown
        // indexes keep the current multiplier.
        viewModel.unitSelection.observe(viewLifecycleOwner, EventObserver<Int> {
            viewModel.unitMultiplier = when (it) {
                0 -> 1
                1 -> 1000
                2 -> 1000000
                3 -> 100000000
                else -> viewModel.unitMultiplier
            }

            viewModel.convertCoin(viewModel.networkTicker, viewModel.fiatTicker)
        })

        // Rows list every WalletState storageKey in enum order, so a row's position equals that
        // state's ordinal, and the current choice is preselected. Before any choice, the stored
        // fiatTicker must match a WalletState constant name, or valueOf throws.
        requireView().findViewById<View>(ViewIds.viewPrice).setOnClickListener { v: View ->
            val currencies = mutableListOf<String>()
            WalletState.values().forEach {
                currencies.add(it.storageKey)
            }
            val selectedIndex = (viewModel.coinType.value ?: WalletState.valueOf(viewModel.fiatTicker)).ordinal
            val coinPicker = createPopupWindow(
                this, requireContext(), currencies, v, R.drawable.bg_popup,
                R.layout.item_popup
            ).apply {
                anchorView = v
                setSelection(selectedIndex)
                setOnItemClickListener(CurrencyItemClickListener(this, this@ToolsFragment, v, selectedIndex))
            }

            coinPicker.show()
        }

        // Offers three unit rows for the current coin, in the order the unitSelection mapping
        // expects, with the last unit choice preselected, or row 0 before any choice.
        requireView().findViewById<View>(ViewIds.viewCoin).setOnClickListener { v: View ->
            val currencies = arrayListOf<String>()
            if (viewModel.networkTicker == CryptoCurrency.BTC.networkTicker) {
                currencies.add("BTC Bitcoin (BTC)")
                currencies.add("mBTC MilliBitcoin (BTC)")
                currencies.add("µBTC Bits (BTC)")
            } else {
                currencies.add("BCH Bitcoin Cash (BCH)")
                currencies.add("mBCH MilliBitcoin Cash (BCH)")
                currencies.add("µBCH Bits (BCH)")
            }

            val selectedIndex = viewModel.unitSelection.value?.content ?: 0
            val unitPicker = createPopupWindow(
                this, requireContext(), currencies, v,
                R.drawable.bg_popup, R.layout.item_popup
            ).apply {
                anchorView = v
                setSelection(viewModel.unitSelection.value?.content ?: 0)
                setOnItemClickListener(
                    CoinPickerItemClickListener(this, this@ToolsFragment, v, selectedIndex, currencies))
            }
            unitPicker.show()
        }

        // The tab index feeds the selectedTab observer, which switches the coin and refetches
        // rates.
        requireView().findViewById<TabLayout>(ViewIds.tab).setOnTabSelectedCallback {
            viewModel.selectedTab.value = Event(it)
        }

        // Done disables both fields, hides the keyboard and refetches. The exchangeRates observer
        // re-enables the coin field once the result arrives, whether it succeeded or failed. Other
        // IME actions return false and get the default handling.
        requireView().findViewById<AppCompatEditText>(ViewIds.edtCoin).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requireView().findViewById<AppCompatEditText>(ViewIds.edtPrice).isEnabled = false
                requireView().findViewById<AppCompatEditText>(ViewIds.edtCoin).run {
                    isEnabled = false
                    hideKeyboard()
                }
                viewModel.convertCoin(viewModel.networkTicker, viewModel.fiatTicker)
                true
            } else false
        }

        t.j1(this, "ToolsFragment")
    }

    /**
     * Ads loaded for this view are released before the view is torn down.
     */
    override fun onDestroyView() {
        nativeAdLoader.destroyAds()
        super.onDestroyView()
    }
}
