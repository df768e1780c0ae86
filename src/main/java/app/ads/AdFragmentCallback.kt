package app.ads

/**
 * What a screen hears of the full-screen ad that AdDisplayer loads for it.
 */
interface AdFragmentCallback {
    /** The ad was shown and the user closed it. */
    fun onAdClosed()

    /** No ad could be loaded. */
    fun onAdFailed()
}
