/*
 * Four-argument function that casts its arguments to the info, stats, news and summary responses,
 * in that order, and builds a ZipOverView from them. h lists its four api calls in this same
 * order. The super call passes 4, ZipOverView.class and a constructor descriptor naming the same
 * four types in the same order as m, so the descriptor and m must change together. One shared
 * INSTANCE is used.
 */
package app.coin.overview;

import com.blockchain.android.model.coinbase.CoinbaseInfoResponse;
import com.blockchain.android.model.coinbase.CoinbaseNewsResponse;
import com.blockchain.android.model.coinbase.CoinbaseStatsResponse;
import com.blockchain.android.model.coinbase.SummaryResponse;
import com.blockchain.android.model.coinbase.ZipOverView;

import i0.y.b.q;
import i0.y.c.j;
import i0.y.c.k;

public final class ZipOverViewFunction extends j implements q {

    public static final ZipOverViewFunction INSTANCE = new ZipOverViewFunction();

    public ZipOverViewFunction() {
        super(4, ZipOverView.class, "<init>", "<init>(Lcom/blockchain/android/model/coinbase/CoinbaseInfoResponse;Lcom/blockchain/android/model/coinbase/CoinbaseStatsResponse;Lcom/blockchain/android/model/coinbase/CoinbaseNewsResponse;Lcom/blockchain/android/model/coinbase/SummaryResponse;)V", 0);
    }

    @Override
    public Object m(Object p1, Object p2, Object p3, Object p4) {
        // An argument of the wrong type fails its cast here, before any ZipOverView is built.
        CoinbaseInfoResponse infoResponse = (CoinbaseInfoResponse) p1;
        CoinbaseStatsResponse statsResponse = (CoinbaseStatsResponse) p2;
        CoinbaseNewsResponse newsResponse = (CoinbaseNewsResponse) p3;
        SummaryResponse summaryResponse = (SummaryResponse) p4;
        k.e(infoResponse, "p1");
        k.e(statsResponse, "p2");
        k.e(newsResponse, "p3");
        k.e(summaryResponse, "p4");
        return new ZipOverView(infoResponse, statsResponse, newsResponse, summaryResponse);
    }
}
