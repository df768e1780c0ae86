package app.data.livedata

import android.view.View
import com.facebook.ads.NativeAdBase

/**
 * One row of a paged explorer list: a transaction (or record) of type T, the loaded native ad
 * view, an empty ad slot, or the loading row. The data sources build TransactionItem and
 * Transaction rows; the adapters read them as Items and the diff callbacks as Transaction, so
 * each is the other's subtype.
 */
sealed class DataSource<out T> {

    /** A row holding one value; `val (value) = row` reads it. */
    open class Items<out T>(@JvmField val value: T) : DataSource<T>() {
        operator fun component1(): T = value

        /** The row's value under the name the XLM list reads. */
        val item: T
            get() = value

        override fun equals(other: Any?): Boolean =
            this === other || (other is Items<*> && other.javaClass == javaClass && other.value == value)

        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun toString(): String = "${javaClass.simpleName}(value=$value)"
    }

    /** A transaction row; the diff callbacks compare rows by this value. */
    open class Transaction<out T>(@JvmField val transaction: T) : Items<T>(transaction)

    /** The row the paging sources add for each transaction they load. */
    class TransactionItem<out T>(item: T) : Transaction<T>(item)

    /** The loaded native ad, shown as its own row. */
    class AdsItemView(@JvmField val view: View) : DataSource<Nothing>() {
        val value: View
            get() = view

        override fun equals(other: Any?): Boolean = this === other || (other is AdsItemView && other.view == view)

        override fun hashCode(): Int = view.hashCode()

        override fun toString(): String = "AdsItemView(view=$view)"
    }

    /** A native ad row holding the ad itself; the adapters show it once it has loaded. */
    class AdsItem2(@JvmField val nativeAd: NativeAdBase?) : DataSource<Nothing>() {
        override fun equals(other: Any?): Boolean = this === other || (other is AdsItem2 && other.nativeAd == nativeAd)

        override fun hashCode(): Int = nativeAd?.hashCode() ?: 0

        override fun toString(): String = "AdsItem2(nativeAd=$nativeAd)"
    }

    /** An ad slot with nothing loaded into it; the adapters hide it. */
    object AdsItems : DataSource<Nothing>() {
        /** An empty slot holds no ad. */
        val value: Nothing?
            get() = null
    }

    /** The row shown while a page loads. */
    object Loading : DataSource<Nothing>()
}
