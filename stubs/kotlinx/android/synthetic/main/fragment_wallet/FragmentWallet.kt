// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// fragment_wallet (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.fragment_wallet

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alrozo.wallet.ui.widget.CurrencyTextView
import com.blockchain.explorer.wallet.R

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)

val Fragment.viewBalanceBtc: CurrencyTextView get() = requireView().findViewById(R.id.viewBalanceBtc)

val Fragment.viewBalanceLocal: CurrencyTextView get() = requireView().findViewById(R.id.viewBalanceLocal)

val Fragment.viewBalanceWarning: TextView get() = requireView().findViewById(R.id.viewBalanceWarning)

val Fragment.viewBalanceClick: View get() = requireView().findViewById(R.id.viewBalanceClick)

val Fragment.viewProgress: TextView get() = requireView().findViewById(R.id.viewProgress)

val Fragment.messageView: TextView get() = requireView().findViewById(R.id.messageView)

val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)

val Fragment.btnSendBtc: View get() = requireView().findViewById(R.id.btnSendBtc)

val Fragment.btnRequestBtc: View get() = requireView().findViewById(R.id.btnRequestBtc)

val Fragment.btnScan: View get() = requireView().findViewById(R.id.btnScan)
