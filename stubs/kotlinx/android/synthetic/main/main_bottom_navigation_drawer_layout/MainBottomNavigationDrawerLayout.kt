// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// main_bottom_navigation_drawer_layout (no plugin works under Maven): a findViewById of the id of
// the same name.
package kotlinx.android.synthetic.main.main_bottom_navigation_drawer_layout

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.stubviews.ExpandableLayout
import com.blockchain.explorer.R
import com.google.android.material.navigation.NavigationView

val Fragment.drawer_navigation_view: NavigationView get() = requireView().findViewById(R.id.drawer_navigation_view)
val Fragment.header_navigation_view: NavigationView get() = requireView().findViewById(R.id.header_navigation_view)
val Fragment.expandable_profile: ExpandableLayout get() = requireView().findViewById(R.id.expandable_profile)
val Fragment.header_subtitle: TextView get() = requireView().findViewById(R.id.header_subtitle)
