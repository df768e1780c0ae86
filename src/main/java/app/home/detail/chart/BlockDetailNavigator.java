/*
 * Opens the block detail screen for a given block hash from the asset detail sheet. It is a
 * one-argument Kotlin function object, so a click handler can call it with the hash. Each call
 * builds two named arguments: the asset's network ticker under "type" and the hash under "hash".
 * These go to navigate for the nav_block_detail destination.
 */
package app.home.detail.chart;

import android.support.v4.media.session.MediaSessionCompat;

import com.blockchain.android.ui.home.detail.AssetDetailSheetFragment;
import com.blockchain.explorer.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BlockDetailNavigator extends Lambda<Unit> implements Function1<String, Unit> {
    public final AssetDetailSheetFragment fragment;

    public BlockDetailNavigator(AssetDetailSheetFragment assetDetailSheetFragment) {
        super(1);
        this.fragment = assetDetailSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String hash) {
        Pair[] pairs = new Pair[2];
        AssetDetailSheetFragment assetDetailSheetFragment = this.fragment;
        pairs[0] = new Pair<>("type", assetDetailSheetFragment.getAsset().getNetworkTicker());
        pairs[1] = new Pair<>("hash", hash);
        MediaSessionCompat.H(this.fragment).navigate(R.id.nav_block_detail, MediaSessionCompat.g(pairs), null, null);
        return Unit.INSTANCE;
    }
}
