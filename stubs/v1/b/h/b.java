// Stand-in for org.bitcoinj.store.BlockStoreException under its obfuscated name: the library's
// exception, as the stand-in members of StoredBlock throw it (BlockMembers.kt).
package v1.b.h;

import org.bitcoinj.store.BlockStoreException;

public class b extends BlockStoreException {
    public b(Throwable cause) {
        super(cause);
    }
}
