package app.util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import m1.e0.t

/** The context of the holder's row view (the same helper app.extensions.context hands on to). */
val RecyclerView.ViewHolder.context: Context
    get() = t.w(this)
