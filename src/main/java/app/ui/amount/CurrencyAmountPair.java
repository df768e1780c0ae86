/*
 * Links a bitcoin amount field with a fiat amount field, so that whichever one last changed to a
 * non-null amount drives the other's hint through an optional exchange rate. Each view gets its
 * own inner listener. That listener marks its side active and recomputes hints when its amount is
 * non-null, and forwards focus and change events to the optional outer listener. getCoinAmount
 * reads the active side and converts fiat to coins through the rate. updateHints also applies the
 * enabled flag and the rate's currency symbol.
 */
package app.ui.amount;

import android.view.View;

import com.alrozo.wallet.ui.widget.CurrencyAmountView;

import app.di.AppConstants;

import org.bitcoinj.core.Coin;

import v1.b.j.d_2;
import v1.b.j.f;

public final class CurrencyAmountPair {
    public CurrencyAmountView.Listener listener = null;
    public boolean enabled = true;
    /**
     * Null while no rate is known; in that state the fiat field is disabled and only a bitcoin
     * entry yields an amount.
     */
    public d_2 exchangeRate = null;
    /**
     * True when the bitcoin field is the source of the amount, false when the fiat field is.
     */
    public boolean aIsActive = true;
    public final CurrencyAmountView btcView;
    public final CurrencyAmountView fiatView;

    public final CurrencyAmountView.Listener listenerA = new CurrencyAmountView.Listener() {
        @Override
        public void focusChanged(boolean hasFocus) {
            if (listener != null) {
                listener.focusChanged(hasFocus);
            }
        }

        @Override
        public void changed() {
            if (btcView.getAmount() != null) {
                aIsActive = true;
                updateHints();
            } else {
                // Clearing the bitcoin amount clears the fiat hint but leaves aIsActive unchanged.
                fiatView.setHint(null);
            }
            if (listener != null) {
                listener.changed();
            }
        }
    };

    public final CurrencyAmountView.Listener listenerB = new CurrencyAmountView.Listener() {
        @Override
        public void focusChanged(boolean hasFocus) {
            if (listener != null) {
                listener.focusChanged(hasFocus);
            }
        }

        @Override
        public void changed() {
            if (fiatView.getAmount() != null) {
                aIsActive = false;
                updateHints();
            } else {
                btcView.setHint(null);
            }
            if (listener != null) {
                listener.changed();
            }
        }
    };

    public CurrencyAmountPair(CurrencyAmountView btcView, CurrencyAmountView fiatView) {
        this.btcView = btcView;
        btcView.setListener(listenerA);
        this.fiatView = fiatView;
        fiatView.setListener(listenerB);
        // Runs once so that the enabled state and the hints match the fields from the start.
        updateHints();
    }

    public View getActiveView() {
        return this.aIsActive ? this.btcView.getTextView() : this.fiatView.getTextView();
    }

    public Coin getCoinAmount() {
        if (this.aIsActive) {
            return (Coin) this.btcView.getAmount();
        }
        // With fiat active but no rate, no coin amount can be derived, so the method falls through
        // and returns null.
        if (this.exchangeRate != null) {
            f f = (f) this.fiatView.getAmount();
            if (f == null) {
                return null;
            }
            try {
                Coin coin = this.exchangeRate.b(f);
                // A converted amount below AppConstants.minimumAmount is treated like a failed
                // conversion and gives null.
                if (coin.isLessThan(AppConstants.minimumAmount)) {
                    throw new ArithmeticException();
                }
                return coin;
            } catch (ArithmeticException unused) {
            }
        }
        return null;
    }

    public final void updateHints() {
        this.btcView.setEnabled(this.enabled);
        CurrencyAmountView currencyAmountView = null;
        if (this.exchangeRate != null) {
            this.fiatView.setEnabled(this.enabled);
            this.fiatView.setCurrencySymbol(this.exchangeRate.b.I);
            if (this.aIsActive) {
                Coin coin = (Coin) this.btcView.getAmount();
                if (coin == null) {
                    // With no bitcoin amount there is nothing to convert, so the existing hints
                    // are left as they are.
                    return;
                }
                this.btcView.setHint(null);
                // The fiat amount is cleared so that the converted value appears only as its hint.
                this.fiatView.setAmount(null, false);
                try {
                    this.fiatView.setHint(this.exchangeRate.a(coin));
                    return;
                } catch (ArithmeticException unused) {
                    currencyAmountView = this.fiatView;
                }
            } else {
                f f = (f) this.fiatView.getAmount();
                if (f == null) {
                    return;
                }
                this.fiatView.setHint(null);
                this.btcView.setAmount(null, false);
                try {
                    Coin c = this.exchangeRate.b(f);
                    if (c.isLessThan(AppConstants.minimumAmount)) {
                        throw new ArithmeticException();
                    }
                    this.btcView.setHint(c);
                    return;
                } catch (ArithmeticException unused2) {
                    currencyAmountView = this.btcView;
                }
            }
        } else {
            this.fiatView.setEnabled(false);
            this.fiatView.setHint(null);
            currencyAmountView = this.btcView;
        }
        // Reached only when there is no rate or the conversion failed. It clears the hint of the
        // field that is not being typed into, or the bitcoin hint when there is no rate.
        currencyAmountView.setHint(null);
    }
}
