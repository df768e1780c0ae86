/*
 * Reads the owner's wallet, maps each issued receive address through b::of into a list and posts
 * it to the owning IssuedReceiveAddressesLiveData. b makes a new action for the same owner, and p
 * and u run the same steps.
 */
package app.data.livedata;

import i0.w.i.a;

import java.util.List;
import java.util.stream.Collectors;

import org.bitcoinj.wallet.Wallet;

@i0.w.j.a.e(
        c = "com.blockchain.android.data.IssuedReceiveAddressesLiveData$loadAddresses$1",
        f = "IssuedReceiveAddressesLiveData.kt",
        l = {},
        m = "invokeSuspend")
public final class IssuedReceiveAddressesLoadAction extends i0.w.j.a.h implements i0.y.b.o {
    public final IssuedReceiveAddressesLiveData owner;

    public IssuedReceiveAddressesLoadAction(IssuedReceiveAddressesLiveData issuedReceiveAddressesLiveData, i0.w.d_2 completion) {
        super(2, completion);
        this.owner = issuedReceiveAddressesLiveData;
    }

    @Override
    public final i0.w.d_2<i0.s> b(Object value, i0.w.d_2<?> completion) {
        i0.y.c.k.e(completion, "completion");
        return (i0.w.d_2<i0.s>) (i0.w.d_2) new IssuedReceiveAddressesLoadAction(this.owner, completion);
    }

    @Override
    public final Object p(Object receiver, Object continuation) {
        i0.w.d_2<? super i0.s> completion = (i0.w.d_2) continuation;
        i0.y.c.k.e(completion, "completion");
        IssuedReceiveAddressesLiveData issuedReceiveAddressesLiveData = this.owner;
        completion.getContext();
        i0.s unit = i0.s.a;
        a suspended = a.COROUTINE_SUSPENDED;
        p1.a.p.i.a.a3(unit);
        Wallet wallet = issuedReceiveAddressesLiveData.wallet;
        // Addresses keep the stream order of getIssuedReceiveAddresses; a null wallet gives null
        // instead of a list.
        List<v1.b.a.b> addresses = wallet != null ? wallet.getIssuedReceiveAddresses().stream().map(v1.b.a.b::of).collect(Collectors.toList()) : null;
        if (addresses != null) {
            p1.a.p.i.a.K2(addresses);
        }
        // Posted even when it is null, so a missing wallet sets the observed value to null. The
        // imported-address action posts nothing in that case.
        issuedReceiveAddressesLiveData.postValue(addresses);
        return unit;
    }

    public final Object u(Object result) {
        List<v1.b.a.b> addresses;
        a suspended = a.COROUTINE_SUSPENDED;
        p1.a.p.i.a.a3(result);
        IssuedReceiveAddressesLiveData issuedReceiveAddressesLiveData = this.owner;
        Wallet wallet = issuedReceiveAddressesLiveData.wallet;
        if (wallet != null) {
            addresses = wallet.getIssuedReceiveAddresses().stream().map(v1.b.a.b::of).collect(Collectors.toList());
        } else {
            addresses = null;
        }
        if (addresses != null) {
            p1.a.p.i.a.K2(addresses);
        }
        // Same as in p: a null list is posted rather than skipped.
        issuedReceiveAddressesLiveData.postValue(addresses);
        return i0.s.a;
    }
}
