/*
 * Fetches the latest asset prices for one base currency and posts a single summary notification.
 * doWork reads the "base" input (default USD) and runs the price request on the injected
 * dispatcher. On success, the first entry becomes the content text and up to ten entries become
 * inbox lines. Each amount is truncated and formatted with a DecimalFormat taken from the shared
 * cache, keyed by locale, currency and symbol flag. The notification is posted under a fixed id,
 * so each run replaces the previous one.
 */
package com.blockchain.android.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.currency.format.NumberFormatCache
import app.currency.format.NumberFormatKey
import app.market.socket.CoinbaseApi
import app.util.ApiResult
import app.util.safeApiCall
import com.blockchain.android.MainActivity
import com.blockchain.explorer.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

internal class WorkNotify(
        val context: Context,
        val parameters: WorkerParameters,
        val api: CoinbaseApi,
        val dispatcher: CoroutineDispatcher
) : CoroutineWorker(context, parameters) {
    /**
     * Returns failure only when a successful response has null data; a non-success API result
     * skips the notification but still returns success.
     */
    override suspend fun doWork(): Result {
        val base = parameters.inputData.getString("base") ?: "USD"
        val result = withContext(dispatcher) { safeApiCall { api.getAssetPrices(base, "all", "day") } }
        if (result is ApiResult.Success) {
            val data = result.value.data ?: return Result.failure()
            val currency = data[0].currency ?: "USD"
            val major = data[0].prices?.latest?.toBigDecimal() ?: BigDecimal.ZERO
            // Truncates to the currency's minor units, e.g. 43210.987 USD with 2 fraction digits
            // becomes 43210.98, and a 0-digit currency keeps only whole units.
            val amount = major.setScale(Currency.getInstance(currency).defaultFractionDigits, RoundingMode.DOWN)
            // Currency formats are cached per locale, currency and symbol setting
            val key = NumberFormatKey(Locale.getDefault(), currency, true)
            // The lambda runs only when the key is absent. With includeSymbol fixed to true, the
            // symbol-clearing branch below is never taken here.
            val priceFormat = NumberFormatCache.formatCache.getOrPut(key) {
                val currencyInstance = Currency.getInstance(key.currencyCode)
                // Cast so that symbols, fraction digits and rounding mode can be set on the
                // formatter.
                val format = NumberFormat.getCurrencyInstance(key.locale) as DecimalFormat
                val decimalFormatSymbols = format.decimalFormatSymbols
                // Binds the symbol to the fetched currency instead of the locale's own currency,
                // so an en_US locale formatting EUR shows the euro sign.
                decimalFormatSymbols.currency = currencyInstance
                if (!key.includeSymbol) {
                    decimalFormatSymbols.currencySymbol = ""
                }
                // getDecimalFormatSymbols returns a copy, so the edited symbols must be set back
                // or the changes are lost.
                format.decimalFormatSymbols = decimalFormatSymbols
                // Min and max are both pinned to the minor units, and rounding DOWN matches the
                // earlier setScale, so the output never rounds up past the truncated value.
                format.minimumFractionDigits = currencyInstance.defaultFractionDigits
                format.maximumFractionDigits = currencyInstance.defaultFractionDigits
                format.roundingMode = RoundingMode.DOWN
                format
            }
            val price = priceFormat.format(amount)
            val titleBaseBtc = "AVG PRICE: $price/BTC"
            val inbox = NotificationCompat.InboxStyle()
            // Each of the first ten entries adds one inbox line. Formatters are built the same way
            // as above and share the same cache entries.
            data.take(10).map {
                val itemCurrency = it.currency ?: "USD"
                val itemMajor = it.prices?.latest?.toBigDecimal() ?: BigDecimal.ZERO
                val itemAmount = itemMajor.setScale(
                        Currency.getInstance(itemCurrency).defaultFractionDigits,
                        RoundingMode.DOWN
                )
                val itemKey = NumberFormatKey(Locale.getDefault(), itemCurrency, true)
                val itemFormat = NumberFormatCache.formatCache.getOrPut(itemKey) {
                    val currencyInstance = Currency.getInstance(itemKey.currencyCode)
                    val format = NumberFormat.getCurrencyInstance(itemKey.locale) as DecimalFormat
                    val decimalFormatSymbols = format.decimalFormatSymbols
                    decimalFormatSymbols.currency = currencyInstance
                    if (!itemKey.includeSymbol) {
                        decimalFormatSymbols.currencySymbol = ""
                    }
                    format.decimalFormatSymbols = decimalFormatSymbols
                    format.minimumFractionDigits = currencyInstance.defaultFractionDigits
                    format.maximumFractionDigits = currencyInstance.defaultFractionDigits
                    format.roundingMode = RoundingMode.DOWN
                    format
                }
                val priceLong = itemFormat.format(itemAmount)
                inbox.addLine("${it.base} price: $priceLong")
            }
            // Channels exist only on Android O and later; older versions post without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = "Blockchain"
                val descriptionText = "Shows notifications whenever work starts"
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = android.app.NotificationChannel(CHANNEL_ID, name, importance).apply {
                    description = descriptionText
                    enableVibration(true)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    lightColor = Color.GRAY
                }
                val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
            }

            val notifyIntent = Intent(context, MainActivity::class.java)
            // Close any activities above an already running MainActivity
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once.
            val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    notifyIntent,
                    PendingIntent.FLAG_ONE_SHOT
            )
            inbox.setBigContentTitle("Event tracker details:")
            val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_notify)
                setContentTitle("Hello, See rates now on the Blockchain")
                setContentText(titleBaseBtc)
                setColor(ContextCompat.getColor(context, R.color.input))
                setPriority(NotificationCompat.PRIORITY_MAX)
                setAutoCancel(true)
                // The notification is its own group summary, grouped under the channel id string.
                setGroup(CHANNEL_ID)
                setGroupSummary(true)
                setStyle(inbox)
                setContentIntent(pendingIntent)
                // An empty pattern gives no vibration pattern on pre-O devices, while the channel
                // enables vibration on O and later.
                setVibrate(longArrayOf())
            }

            // The fixed id makes each successful run replace the notification posted by the
            // previous run.
            val notificationId = 2019
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(notificationId, builder.build())
        }

        return Result.success()
    }

    companion object {
        /**
         * Also used as the notification group key.
         */
        private const val CHANNEL_ID = "1989"
    }
}
