// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// fragment_your_address (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.fragment_your_address

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blockchain.explorer.wallet.R

val Fragment.viewAds: View get() = requireView().findViewById(R.id.viewAds)

val Fragment.imgBarCode: ImageView get() = requireView().findViewById(R.id.imgBarCode)

val Fragment.labelView: TextView get() = requireView().findViewById(R.id.labelView)
