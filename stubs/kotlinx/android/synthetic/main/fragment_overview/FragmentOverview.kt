// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// fragment_overview (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.fragment_overview

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blockchain.explorer.R
import com.google.android.material.appbar.MaterialToolbar

val Fragment.toolbar: MaterialToolbar get() = requireView().findViewById(R.id.toolbar)

val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)

val Fragment.swipeRefresh: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefresh)
