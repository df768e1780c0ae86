// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// activity_main (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.blockchain.explorer.R

val Activity.container: CoordinatorLayout get() = findViewById(R.id.container)
