/*
 * The three directions a transaction list can be narrowed to. When filtering, RECEIVED and SENT
 * also drop key-rotation transactions.
 */
package app.wallet.ui.transactions;

public enum TransactionFilter {
  RECEIVED,
  SENT,
  ALL
}
