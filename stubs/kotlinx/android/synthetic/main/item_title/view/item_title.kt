// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// item_title on a View (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.item_title.view

import android.view.View
import android.widget.TextView
import com.blockchain.explorer.R

val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
