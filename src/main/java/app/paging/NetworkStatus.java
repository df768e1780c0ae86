/*
 * The four load states; NetworkState carries one, and failures use FAILED.
 */
package app.paging;

public enum NetworkStatus {
    RUNNING,
    SUCCESS,
    FAILED,
    EMPTY
}
