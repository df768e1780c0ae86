package app.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A colour resource's value in this context's theme.
 */
@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

// resolveColorAttr is ViewExtensions.kt's, which is not in the build yet; this copy goes when
// that file joins.
/**
 * Pass tv in to reuse one TypedValue across several lookups.
 */
fun Context.resolveColorAttr(@AttrRes attr: Int, tv: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    theme.resolveAttribute(attr, tv, resolveRefs)
    return tv.data
}
