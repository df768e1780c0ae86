// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// fragment_list (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.fragment_list

import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blockchain.explorer.wallet.R

val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)

val Fragment.viewGroup: ViewAnimator get() = requireView().findViewById(R.id.viewGroup)
