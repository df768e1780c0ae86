/*
 * Builds the address list for an ImportedAddressesLiveData from its wallet's imported keys and
 * posts it. b makes a fresh action for the same owner with a new completion. Both p and u read
 * owner.wallet, pass each key with AppConstants.NETWORK_PARAMETERS to d0.z, and post the resulting
 * list.
 */
package app.data.livedata;

import app.di.AppConstants;

import i0.w.i.a;

import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.wallet.Wallet;

@i0.w.j.a.e(c = "com.blockchain.android.data.ImportedAddressesLiveData$loadAddresses$1", f = "ImportedAddressesLiveData.kt", l = {}, m = "invokeSuspend")
public final class ImportedAddressesLoadAction extends i0.w.j.a.h implements i0.y.b.o {
    // The live data whose wallet field is read and whose value is posted; every copy made by b
    // shares it.
    public final ImportedAddressesLiveData owner;

    public ImportedAddressesLoadAction(ImportedAddressesLiveData importedAddressesLiveData,
                                       i0.w.d_2 completion) {
        super(2, completion);
        this.owner = importedAddressesLiveData;
    }

    // The value argument is not used; only the owner and the given completion go into the new
    // action.
    @Override
    public final i0.w.d_2<i0.s> b(Object value, i0.w.d_2<?> completion) {
        i0.y.c.k.e(completion, "completion");
        return (i0.w.d_2<i0.s>) (i0.w.d_2) new ImportedAddressesLoadAction(this.owner, completion);
    }

    @Override
    public final Object p(Object receiver, Object continuation) {
        i0.w.d_2<? super i0.s> completion = (i0.w.d_2) continuation;
        i0.y.c.k.e(completion, "completion");
        ImportedAddressesLiveData importedAddressesLiveData = this.owner;
        completion.getContext();
        i0.s unit = i0.s.a;
        a suspended = a.COROUTINE_SUSPENDED;
        p1.a.p.i.a.a3(unit);
        Wallet wallet = importedAddressesLiveData.wallet;
        // A null wallet leaves keys null, and then nothing is posted at all, so observers keep the
        // previous list.
        List<ECKey> keys = wallet != null ? wallet.getImportedKeys() : null;
        if (keys != null) {
            p1.a.p.i.a.K2(keys);
        }
        if (keys != null) {
            // Presized to the key count and filled in key order, so the address at position i
            // comes from the key at position i.
            ArrayList arrayList = new ArrayList(keys.size());
            for (ECKey key : keys) {
                v1.b.a.d0 LegacyAddress = v1.b.a.d0.z(AppConstants.NETWORK_PARAMETERS, key);
                i0.y.c.k.d(LegacyAddress, "LegacyAddress.fromKey(\n \u2026key\n                    )");
                arrayList.add(LegacyAddress);
            }
            // postValue may be called from any thread; if several values are posted before the
            // main thread delivers them, observers see only the last.
            importedAddressesLiveData.postValue(arrayList);
        }
        return unit;
    }

    // Runs the same steps as p, with the result passed to a3 in place of unit. An empty key list
    // posts an empty list, whereas a null wallet posts nothing.
    public final Object u(Object result) {
        List<ECKey> keys;
        a suspended = a.COROUTINE_SUSPENDED;
        p1.a.p.i.a.a3(result);
        ImportedAddressesLiveData importedAddressesLiveData = this.owner;
        Wallet wallet = importedAddressesLiveData.wallet;
        if (wallet != null) {
            keys = wallet.getImportedKeys();
        } else {
            keys = null;
        }
        if (keys != null) {
            p1.a.p.i.a.K2(keys);
        }
        if (keys != null) {
            ArrayList arrayList = new ArrayList(keys.size());
            for (ECKey key : keys) {
                v1.b.a.d0 LegacyAddress = v1.b.a.d0.z(AppConstants.NETWORK_PARAMETERS, key);
                i0.y.c.k.d(LegacyAddress, "LegacyAddress.fromKey(\n \u2026key\n                    )");
                arrayList.add(LegacyAddress);
            }
            importedAddressesLiveData.postValue(arrayList);
        }
        return i0.s.a;
    }
}
