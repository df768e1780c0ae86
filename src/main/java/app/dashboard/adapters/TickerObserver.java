/*
 * Observes ticker values for one price card and only acts when the product id starts with "BTC".
 * It first adopts the view model's fiat currency if that currency is not blank. It then writes the
 * price, 24h high, low, open, best bid and best ask as fiat amounts in that currency. Next it
 * computes the relative change of price against the 24h open and shows it as a signed percentage
 * with a color. Last, it sets the title to "BTC-" plus the currency.
 */
package app.dashboard.adapters;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blockchain.android.model.trade.TickerResponse;
import com.blockchain.explorer.R;

import app.di.ViewIds;
import app.util.ViewExtensionsKt;

import kotlin.text.StringsKt;

import m1.e0.t;

public final class TickerObserver<T> implements Observer {
    /**
     * The holder whose cached views and fiatCurrency this observer writes on each ticker value.
     */
    public final PriceCardAdapter.PriceCardViewHolder viewHolder;

    @Override
    public void onChanged(Object value) {
        TickerResponse tickerResponse = (TickerResponse) value;
        String productId = tickerResponse.getProduct_id();
        // The check is case-sensitive, since ignoreCase is false. "BTC-USD" is handled, while
        // "btc-usd" or "ETH-USD" leaves the card unchanged.
        if (productId != null && StringsKt.startsWith(productId, "BTC", false)) {
            // A blank view-model currency keeps the holder's previous currency, so the amounts and
            // the title do not lose their unit.
            if (!StringsKt.isBlank(viewHolder.viewModel.fiatCurrency)) {
                viewHolder.fiatCurrency = viewHolder.viewModel.fiatCurrency;
            }

            TextView tvPrice = (TextView) viewHolder.findView(ViewIds.tvPrice);
            String price = tickerResponse.getPrice();
            // A missing field sets null text, which clears the view. A non-numeric value throws
            // NumberFormatException.
            tvPrice.setText(price != null
                    ? ViewExtensionsKt.formatFiat(Double.parseDouble(price), viewHolder.fiatCurrency) : null);

            TextView tvHigh = (TextView) viewHolder.findView(ViewIds.tvHigh);
            String high = tickerResponse.getHigh_24h();
            tvHigh.setText(high != null
                    ? ViewExtensionsKt.formatFiat(Double.parseDouble(high), viewHolder.fiatCurrency) : null);

            TextView tvLow = (TextView) viewHolder.findView(ViewIds.tvLow);
            String low = tickerResponse.getLow_24h();
            tvLow.setText(low != null
                    ? ViewExtensionsKt.formatFiat(Double.parseDouble(low), viewHolder.fiatCurrency) : null);

            TextView tvVolume = (TextView) viewHolder.findView(ViewIds.tvVolume);
            String bestBid = tickerResponse.getBest_bid();
            tvVolume.setText(bestBid != null
                    ? ViewExtensionsKt.formatFiat(Double.parseDouble(bestBid), viewHolder.fiatCurrency) : null);

            TextView tvAsk = (TextView) viewHolder.findView(ViewIds.tvAsk);
            String bestAsk = tickerResponse.getBest_ask();
            tvAsk.setText(bestAsk != null
                    ? ViewExtensionsKt.formatFiat(Double.parseDouble(bestAsk), viewHolder.fiatCurrency) : null);

            TextView tvOpen = (TextView) viewHolder.findView(ViewIds.tvOpen);
            String open = tickerResponse.getOpen_24h();
            tvOpen.setText(open != null
                    ? ViewExtensionsKt.formatFiat(Double.parseDouble(open), viewHolder.fiatCurrency) : null);

            // Relative change of the current price against the 24h open price
            String currentPrice = tickerResponse.getPrice();
            // The change stays 0 if the price is missing or the open is missing, because the ratio
            // is only taken when an open exists.
            double change = 0.0D;
            if (currentPrice != null) {
                double priceValue = Double.parseDouble(currentPrice);
                String openForDifference = tickerResponse.getOpen_24h();
                // For example, a price of 110 and an open of 100 give a difference of 10.
                double difference = priceValue
                        - (openForDifference != null ? Double.parseDouble(openForDifference) : 0.0D);
                String openForRatio = tickerResponse.getOpen_24h();
                if (openForRatio != null) {
                    // With the example above, 10 / 100 gives a change of 0.1. An open of "0" makes
                    // this double division return infinity or NaN instead of throwing.
                    change = difference / Double.parseDouble(openForRatio);
                }
            }

            TextView tvP = (TextView) viewHolder.findView(ViewIds.tvP);
            String changeText;
            // The plus sign is added only for a strictly positive change: 0.1 gives "+10.00%",
            // -0.05 gives "-5.00%" (the format supplies the minus), and 0 gives "0.00%".
            if (change > 0) {
                StringBuilder builder = new StringBuilder();
                builder.append('+');
                builder.append(viewHolder.percentFormat.format(change));
                changeText = builder.toString();
            } else {
                changeText = viewHolder.percentFormat.format(change);
            }
            tvP.setText(changeText);

            tvP = (TextView) viewHolder.findView(ViewIds.tvP);
            t.l1(tvP, change, R.color.dashboard_chart_positive, R.color.dashboard_chart_negative);
            // The title uses the currency after any update made above in this same call.
            TextView tvTitle = (TextView) viewHolder.findView(ViewIds.tvTitle);
            StringBuilder title = new StringBuilder();
            title.append("BTC-");
            title.append(viewHolder.fiatCurrency);
            tvTitle.setText(title.toString());
        }
    }

    public TickerObserver(PriceCardAdapter.PriceCardViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
