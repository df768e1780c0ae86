package app.service;

import java.util.Date;
import java.util.Set;

/**
 * The state of the block chain sync that the blockchain service posts: what it is doing, the time
 * of the last block it has, and what keeps it from going on.
 */
public final class SyncState {
    public enum Impediment {
        STORAGE, NETWORK
    }

    public final String status;
    public final Date lastBlockTime;
    public final boolean downloading;
    public final Set<Impediment> problems;

    public SyncState(String status, Date lastBlockTime, boolean downloading, Set<Impediment> problems) {
        this.status = status;
        this.lastBlockTime = lastBlockTime;
        this.downloading = downloading;
        this.problems = problems;
    }
}
