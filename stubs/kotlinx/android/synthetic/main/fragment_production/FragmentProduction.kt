// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// fragment_production (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.fragment_production

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blockchain.explorer.R

val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
