/*
 * Stateless helpers for lists, tabs, clipboard, keyboard, tinting and money text. Colors come from
 * resources or theme attributes, numbers go through DecimalFormat or FiatValue, and the visibility
 * setters accept null receivers.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.currency.format.FiatValue
import app.ui.ViewContainer
import com.blockchain.explorer.R
import com.google.android.material.tabs.TabLayout
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency
import m1.e0.t

/**
 * Durations are in milliseconds, with removals 20 ms shorter than the others; without an item
 * animator nothing changes.
 */
fun RecyclerView.applyItemAnimations() {
    itemAnimator?.apply {
        addDuration = 120
        moveDuration = 120
        changeDuration = 120
        removeDuration = 100
    }
}

fun RecyclerView.addDivider() {
    // GridLayoutManager extends LinearLayoutManager, so its branch must come before the Linear one
    // or horizontal grids would get dividers; a plain LinearLayoutManager gets one in either
    // orientation.
    val needDivider = when (layoutManager) {
        is StaggeredGridLayoutManager -> (layoutManager as StaggeredGridLayoutManager).orientation == LinearLayoutManager.VERTICAL
        is GridLayoutManager -> (layoutManager as GridLayoutManager).orientation == LinearLayoutManager.VERTICAL
        is LinearLayoutManager -> true
        else -> false
    }
    if (needDivider) {
        addItemDecoration(
            ViewContainer(
                resources.getDimensionPixelSize(R.dimen.keyline_1),
                0,
                t.S(context, com.mopub.mobileads.R.attr.colorControlHighlight)
            )
        )
    }
}

/**
 * Matching is exact and case-sensitive, so any other id, such as "Bitcoin", falls to grey_600.
 */
@ColorInt
fun getCoinColor(coin: String, context: Context) =
    context.getColor(
        when (coin) {
            "bitcoin-cash" -> R.color.color_bitcoin_cash_logo
            "bitcoin" -> R.color.color_bitcoin_logo
            "tether" -> R.color.color_pax_logo
            "ripple" -> R.color.color_stellar_logo
            "ethereum" -> R.color.color_ether_logo
            else -> R.color.grey_600
        }
    )

/**
 * The Boolean from resolveAttribute is ignored, so an unknown attribute returns whatever tv.data
 * held, 0 for a fresh TypedValue.
 */
fun Context.resolveColorAttr(@AttrRes attr: Int, tv: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    theme.resolveAttribute(attr, tv, resolveRefs)
    return tv.data
}

/**
 * When attachToRoot is true, LayoutInflater returns this ViewGroup rather than the inflated child.
 */
fun ViewGroup.inflateView(@LayoutRes resId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(this.context).inflate(resId, this, attachToRoot)

fun TabLayout.setOnTabSelectedCallback(callback: (Int) -> Unit) = addOnTabSelectedListener(object :
    TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    // Reports the layout's own selected position; reselecting the current tab calls nothing.
    override fun onTabSelected(tab: TabLayout.Tab?) {
        callback(selectedTabPosition)
    }
})

fun formatFiat(value: Double, currency: String): String {
    var number = value.toBigDecimal()
    // RoundingMode.DOWN truncates: 1.239 in USD (two fraction digits) becomes 1.23, 123.9 in JPY
    // becomes 123; an unknown code makes Currency.getInstance throw.
    number = number.setScale(Currency.getInstance(currency).defaultFractionDigits, RoundingMode.DOWN)

    return FiatValue.of(currency, number).format()
}

fun AppCompatTextView.tintByAddressType(type: String) {
    // An unlisted type returns early, leaving the current tint as it was.
    val color = when (type) {
        "unspent" -> R.color.unspent
        "spent" -> R.color.spent
        "input" -> R.color.input
        else -> return
    }

    setSupportCompoundDrawablesTintList(ColorStateList.valueOf(context.getColor(color)))
}

fun String.copyToClipboard(context: Context) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
        val clipData = ClipData.newPlainText("text", this)
        it.setPrimaryClip(clipData)
    }
}

fun String.formatCurrency(): String {
    val formatter = DecimalFormat("###,###,##0.00")
    return formatter.format(this.toDouble())
}

fun View?.setGone() {
    this?.visibility = View.GONE
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(this.windowToken, 0)
}

fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * Every view shares this one listener, which tells them apart by the View passed to onClick.
 */
fun View.OnClickListener.setClickListenerOnViews(vararg views: View) {
    views.forEach {
        it.setOnClickListener(this)
    }
}

fun View?.setVisible() {
    this?.visibility = View.VISIBLE
}

/**
 * inflateView's default-argument bridge under the form the Java callers use: mask bit 2 leaves
 * attachToRoot to its default (false).
 */
fun inflateView(parent: ViewGroup, @LayoutRes resId: Int, attachToRoot: Boolean, mask: Int): View =
    parent.inflateView(resId, if (mask and 2 != 0) false else attachToRoot)
