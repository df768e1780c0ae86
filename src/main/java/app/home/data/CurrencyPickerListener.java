/*
 * Dialog click handler for the currency picker. It maps the tapped position to a WalletState and
 * posts it to the home view model's currencyMutable, then dismisses the dialog. selectedIndex is
 * the position current when the listener was built. Tapping that position again posts nothing, so
 * an unchanged choice never reaches currencyMutable.
 */
package app.home.data;

import android.content.DialogInterface;

import com.blockchain.android.ui.home.HomeDashBoardFragment;
import com.blockchain.android.ui.home.HomeViewModel;

import app.data.livedata.WalletState;

import java.util.Objects;

public final class CurrencyPickerListener implements DialogInterface.OnClickListener {
    public CurrencyPickerListener(HomeDashBoardFragment fragment, int selectedIndex) {
        this.fragment = fragment;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        WalletState selected;
        // When position equals selectedIndex the whole mapping is skipped, but the dismiss below
        // still runs.
        if (position != selectedIndex) {
            HomeViewModel homeViewModel = fragment.getHomeViewModel();
            // Positions 0 to 20 map in order to USD, AUD, BRL, CAD, CHF, CLP, CNY, DKK, EUR, GBP,
            // HKD, INR, ISK, JPY, KRW, NZD, PLN, RUB, SEK, SGD and THB. Reordering these cases
            // changes which currency each position selects.
            switch (position) {
                case 0:
                    selected = WalletState.USD;
                    break;
                case 1:
                    selected = WalletState.AUD;
                    break;
                case 2:
                    selected = WalletState.BRL;
                    break;
                case 3:
                    selected = WalletState.CAD;
                    break;
                case 4:
                    selected = WalletState.CHF;
                    break;
                case 5:
                    selected = WalletState.CLP;
                    break;
                case 6:
                    selected = WalletState.CNY;
                    break;
                case 7:
                    selected = WalletState.DKK;
                    break;
                case 8:
                    selected = WalletState.EUR;
                    break;
                case 9:
                    selected = WalletState.GBP;
                    break;
                case 10:
                    selected = WalletState.HKD;
                    break;
                case 11:
                    selected = WalletState.INR;
                    break;
                case 12:
                    selected = WalletState.ISK;
                    break;
                case 13:
                    selected = WalletState.JPY;
                    break;
                case 14:
                    selected = WalletState.KRW;
                    break;
                case 15:
                    selected = WalletState.NZD;
                    break;
                case 16:
                    selected = WalletState.PLN;
                    break;
                case 17:
                    selected = WalletState.RUB;
                    break;
                case 18:
                    selected = WalletState.SEK;
                    break;
                case 19:
                    selected = WalletState.SGD;
                    break;
                case 20:
                    selected = WalletState.THB;
                    break;
                // Every position not matched above falls here and selects TWD. That includes 21
                // and also any negative or larger value.
                default:
                    selected = WalletState.TWD;
                    break;
            }

            WalletState currency = selected;
            Objects.requireNonNull(homeViewModel);
            homeViewModel.currencyMutable.postValue(currency);
        }

        dialog.dismiss();
    }

    public final HomeDashBoardFragment fragment;
    /**
     * Position of the currency already in use. Each click is compared against it so the same
     * currency is not posted again.
     */
    public final int selectedIndex;
}
