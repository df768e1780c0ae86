/*
 * Declares a final class that has no fields or methods.
 */
package app.network.api;

public final class NetworkConstants {
}
