/*
 * Function bound to a HomeFragment that opens the asset detail screen for the CryptoCurrency it
 * receives, through MainActivity.NavigationHelper.openAssetDetail. A null currency returns without
 * navigating, while a null fragment makes Objects.requireNonNull throw. The function always
 * returns i0.s.a.
 */
package app.home.data;

import com.blockchain.android.MainActivity;
import com.blockchain.android.model.blockchain.CryptoCurrency;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ShowAssetSheetFunction extends i0.y.c.j implements Function1 {
    @Override
    public Object invoke(Object value) {
        CryptoCurrency currency = (CryptoCurrency) value;
        HomeFragment fragment = (HomeFragment) this.I;
        Objects.requireNonNull(fragment);
        if (currency != null) {
            MainActivity.NavigationHelper.openAssetDetail(fragment, currency);
        }
        return i0.s.a;
    }

    public ShowAssetSheetFunction(HomeFragment fragment) {
        super(1, fragment, HomeFragment.class, "showAssetSheet",
                "showAssetSheet(Lcom/blockchain/android/model/blockchain/CryptoCurrency;)V", 0);
    }
}
