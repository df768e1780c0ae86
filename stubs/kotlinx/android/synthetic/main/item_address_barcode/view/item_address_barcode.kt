// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// item_address_barcode on a View (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.item_address_barcode.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.blockchain.explorer.R

val View.imgQr: AppCompatImageView get() = findViewById(R.id.imgQr)
