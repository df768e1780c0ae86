package com.blockchain.android.ui.decoration

/**
 * Names the rows of the explorer lists that span the full width; isHeader tells a block's header
 * row from the other full-width rows.
 */
class HeaderDecoration {
    interface FullWidthItem {
        val isHeader: Boolean
    }
}
