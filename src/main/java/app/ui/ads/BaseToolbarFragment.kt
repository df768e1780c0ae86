/*
 * A base fragment that inflates a layout supplied by a subclass. When the host activity implements
 * ToolbarSetup, it hands that host the layout's toolbar and collapsing toolbar once the view
 * exists. The host is captured in onAttach and cleared in onDetach, so the toolbar hookup only
 * happens while the fragment is attached. It also exposes an injected currency preferences store,
 * a Firebase Analytics instance and a typed accessor for the host activity.
 */
package app.ui.ads

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import app.currency.store.CurrencyPreferences
import com.blockchain.explorer.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import javax.inject.Inject

abstract class BaseToolbarFragment : BaseInjectedFragment() {

    @Inject
    lateinit var sharedPreferencesRepository: CurrencyPreferences
    val analytics: FirebaseAnalytics = Firebase.analytics

    protected var toolbarSetup: ToolbarSetup? = null

    /**
     * requireActivity throws when the fragment is detached, and the cast throws when the host is
     * not a BaseLocalizedActivity.
     */
    val requireToolbarHost: BaseLocalizedActivity
        get() = requireActivity() as BaseLocalizedActivity

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        toolbarSetup?.let { setup ->
            view.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
                setup.setupToolbar(
                    toolbar,
                    view.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarSetup) {
            toolbarSetup = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subclass hook onFragmentReady runs here, after the view has been torn down.
        onFragmentReady()
    }

    override fun onDetach() {
        super.onDetach()
        toolbarSetup = null
    }

    open fun onFragmentReady() {

    }
}
