// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// fragment_dashboard (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.fragment_dashboard

import androidx.fragment.app.Fragment
import com.blockchain.explorer.R
import me.ibrahimsn.lib.SmoothBottomBar

val Fragment.bottomBar: SmoothBottomBar get() = requireView().findViewById(R.id.bottomBar)
