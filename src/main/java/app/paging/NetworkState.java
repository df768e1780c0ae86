/*
 * Status of a load plus an optional message. Success and running are shared constants with null
 * messages, published under several alias names. Failures are created fresh with their message
 * through Companion.failed or the static failed that forwards to it. Equality and hashing use
 * status and message together, so two failures with the same text are equal.
 */
package app.paging;

import java.util.Objects;

/** Status of a network load with an optional message */
public final class NetworkState {

    public static final Companion Companion = new Companion();
    public static final NetworkState successState = new NetworkState(NetworkStatus.SUCCESS);
    public static final NetworkState runningState = new NetworkState(NetworkStatus.RUNNING);
    // The same two states under the names other callers read.
    public static final NetworkState RUNNING = runningState;
    /**
     * All four names point to the one success instance, so identity checks against any of them
     * agree.
     */
    public static final NetworkState SUCCESS = successState, LOADED = successState, loadedState = successState;

    public final NetworkStatus status;
    public final String msg;

    static {
        NetworkStatus emptyStatus = NetworkStatus.EMPTY;
    }

    public NetworkState(NetworkStatus status) {
        // The message defaults to null, which equals and hashCode treat as a value that matches
        // another null.
        this(status, null);
    }

    public NetworkState(NetworkStatus status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NetworkState) {
                NetworkState other = (NetworkState) o;
                if (Objects.equals(status, other.status) && Objects.equals(msg, other.msg)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A state with a null message hashes to status.hashCode() * 31.
        int result = (status != null ? status.hashCode() : 0) * 31;
        return result + (msg != null ? msg.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("NetworkState(status=").append(status).append(", msg=").append(msg).append(")")
                .toString();
    }

    /**
     * Companion.failed as Kotlin callers write it (NetworkState.failed(message)): Kotlin reads
     * NetworkState.Companion as the nested class, not as the instance that holds failed.
     */
    public static NetworkState failed(String message) {
        return Companion.failed(message);
    }

    public static final class Companion {
        /**
         * The private constructor leaves the outer Companion field as the only instance.
         */
        private Companion() {}

        public final NetworkState failed(String message) {
            return new NetworkState(NetworkStatus.FAILED, message);
        }
    }
}
