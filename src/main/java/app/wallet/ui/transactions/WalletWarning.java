/*
 * Kinds of wallet warning. A non-null value is shown as the first row of the transaction list.
 */
package app.wallet.ui.transactions;

public enum WalletWarning {
    BACKUP,
    STORAGE_ENCRYPTION,
    CHAIN_FORKING,
    NON
}
