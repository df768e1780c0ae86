/*
 * Builds the address set for AddressesToExcludeLiveData off the main thread. It reads the live
 * data's current wallet, turns its issued receive addresses and the addresses of its imported keys
 * into strings, and posts the set back to the same live data. p copies the loader through b and
 * then runs u. u does all the work in one pass and never suspends.
 */
package app.data.livedata;

import app.di.AppConstants;

import i0.w.i.a;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.ECKey;

import org.bitcoinj.wallet.Wallet;

@i0.w.j.a.e(c = "com.blockchain.android.data.AddressesToExcludeLiveData$loadAddressesToExclude$1", f = "AddressesToExcludeLiveData.kt", l = {}, m = "invokeSuspend")
public final class AddressesToExcludeLoader extends i0.w.j.a.h implements i0.y.b.o {
    public final AddressesToExcludeLiveData $addressesLiveData;

    public AddressesToExcludeLoader(AddressesToExcludeLiveData addressesToExcludeLiveData,
                                    i0.w.d_2 completion) {
        super(2, completion);
        $addressesLiveData = addressesToExcludeLiveData;
    }

    @Override
    public final i0.w.d_2<i0.s> b(Object value, i0.w.d_2<?> completion) {
        return (i0.w.d_2<i0.s>) (i0.w.d_2) new AddressesToExcludeLoader($addressesLiveData, completion);
    }

    @Override
    public final Object p(Object scope, Object completion) {
        return ((AddressesToExcludeLoader) b(scope, (i0.w.d_2<?>) completion)).u(i0.s.a);
    }

    @Override
    public final Object u(Object result) {
        a suspended = a.COROUTINE_SUSPENDED;
        p1.a.p.i.a.a3(result);
        Wallet wallet = $addressesLiveData.wallet;
        // Without a wallet nothing is posted, so observers keep the previous set.
        if (wallet != null) {
            List<Address> requests = wallet.getIssuedReceiveAddresses();
            List<ECKey> keys = wallet.getImportedKeys();
            // The sum is only a capacity hint, and a string that appears in both lists is kept
            // once.
            int size = requests.size() + keys.size();
            Set<String> hashSet = new HashSet<>(size);
            for (Address request : requests) {
                hashSet.add(request.toString());
            }
            for (ECKey key : keys) {
                String address = v1.b.a.d0.z(AppConstants.NETWORK_PARAMETERS, key).toString();
                hashSet.add(address);
            }
            // postValue hands the set over to the main thread, which is needed because u runs on
            // an IO thread.
            $addressesLiveData.postValue(hashSet);
        }
        return i0.s.a;
    }
}
