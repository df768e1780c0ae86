package app.ads

/**
 * The kind of native ad slot a load fills, which picks the layouts and the assets asked for.
 * TRANSACTION is the list item with a main image or media view and a star rating (the medium
 * size); TRANSACTION_DETAIL is the one-line banner with icon, title and text (the small size).
 * Screens name the slot by its size: NATIVE_MEDIUM and NATIVE_SMALL are the same two values.
 */
enum class AdSize {
    TRANSACTION,
    TRANSACTION_DETAIL;

    companion object {
        @JvmField
        val NATIVE_MEDIUM = TRANSACTION

        @JvmField
        val NATIVE_SMALL = TRANSACTION_DETAIL
    }
}

/** AdLoader2 names the slot kind by where it shows. */
typealias StatusSelector = AdSize
