/*
 * Maps a best-block response to a request for the heights of that block and the four below it. A
 * null height yields the fixed p1.a.p.f.e.c.e.a value and no API call. Otherwise the five heights
 * are printed with the list's toString, passed through i0.d0.g.z with "[" and then with "]", and
 * sent with true to the repository API's getBlockHeights.
 */
package app.home.data;

import com.blockchain.android.model.blockchain.btc.BtcBestBlockResponse;

import java.util.ArrayList;
import java.util.List;

public final class BlockHeightMapper<T, R> implements p1.a.p.e.g<BtcBestBlockResponse, p1.a.p.b.h> {
    @Override
    public final p1.a.p.b.h a(BtcBestBlockResponse bestBlock) {
        p1.a.p.b.h result;
        if (bestBlock.getHeight() == null) {
            result = p1.a.p.f.e.c.e.a;
        } else {
            List<Long> blocks = new ArrayList<>();

            // The best block height and the four heights below it
            for (int i = 0; i <= 4; ++i) {
                Long height = bestBlock.getHeight();
                Long blockHeight;
                if (i == 0) {
                    blockHeight = height;
                } else {
                    blockHeight = height - (long) i;
                }

                blocks.add(blockHeight);
            }

            // For height 100 the list prints as "[100, 99, 98, 97, 96]" before the two i0.d0.g.z
            // passes, each given an empty string with its bracket.
            String heights = blocks.toString();
            heights = i0.d0.g.z(heights, "[", "", false, 4);
            String query = i0.d0.g.z(heights, "]", "", false, 4);
            result = this.source.getApi().getBlockHeights(query, true);
        }

        return result;
    }

    public BlockHeightMapper(HomeRepository source) {
        this.source = source;
    }

    public final HomeRepository source;
}
