/*
 * Maps a latest-block result to a request for 5 headers starting at that block's number, using the
 * api held by the given BlockPager; getNumber must parse as a long.
 */
package app.eth.blocks.paging;

import com.blockchain.android.model.blockchain.eth.EthLatestBlock;

public final class LatestBlockMapper<T, R> implements p1.a.p.e.g {

    public final BlockPager pager;

    public LatestBlockMapper(final BlockPager blockPager) {
        super();
        this.pager = blockPager;
    }

    @Override
    public final Object a(final Object ethLatestBlock) {
        final EthLatestBlock it = (EthLatestBlock) ethLatestBlock;
        return this.pager.api.getListEthBlock(5, Long.parseLong(it.getNumber()));
    }
}
