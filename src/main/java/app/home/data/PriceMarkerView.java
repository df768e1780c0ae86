/*
 * Chart marker that shows the highlighted entry's y value as a price: the fiat symbol followed by
 * the value formatted for the default locale with exactly decimalPlaces fraction digits. getOffset
 * places the marker above the point and shifted left.
 */
package app.home.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.blockchain.explorer.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.NumberFormat;
import java.util.Locale;

public final class PriceMarkerView extends d.f.a.a.c.e {
    public PriceMarkerView(Context context, int layoutResource, String fiatSymbol, int decimalPlaces) {
        super(context, layoutResource);
        this.fiatSymbol = fiatSymbol;
        this.decimalPlaces = decimalPlaces;
        // The layout given to the constructor must contain a TextView with id price. It is looked
        // up once here and reused for every highlight.
        priceView = (TextView) findViewById(R.id.price);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void a(Entry entry, Highlight highlight) {
        String fiat = this.fiatSymbol;
        TextView priceView = this.priceView;
        i0.y.c.k.d(priceView, "price");
        // Minimum and maximum fraction digits are both set to the same count. With 2 places,
        // 1234.5 becomes "1,234.50" in an English locale, shown as "$1,234.50" when the symbol is
        // "$".
        NumberFormat instance = NumberFormat.getNumberInstance(Locale.getDefault());
        instance.setMaximumFractionDigits(this.decimalPlaces);
        instance.setMinimumFractionDigits(this.decimalPlaces);
        priceView.setText(fiat + instance.format((double) entry.getY()));
        super.a(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The negative offsets move the marker up by its full height and left by 74% of its width,
        // so for a 200-pixel-wide marker x is -148.
        return new MPPointF(((float) (-getWidth())) * 0.74f, (float) (-getHeight()));
    }

    public final String fiatSymbol;
    public final TextView priceView;
    public final int decimalPlaces;
}
