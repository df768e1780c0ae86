/*
 * Shows a bottom-sheet drawer whose two navigation views send each tapped item's id to the
 * activity-scoped MainViewModel as an Event on navigationEvent. The sheet opens fully expanded,
 * and the profile header's arrow follows its expanded state.
 */
package com.blockchain.android.ui.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import app.di.Event
import com.blockchain.explorer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.internal.NavigationMenuView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.android.synthetic.main.main_bottom_navigation_drawer_layout.*
import m1.e0.t

class MainBottomNavigationDrawer : BottomSheetDialogFragment() {
    /**
     * activityViewModels gives the same instance the hosting activity holds, so events set here
     * reach the activity's observers.
     */
    private val viewModel: MainViewModel by activityViewModels()

    private fun selectNavigationItem(item: MenuItem): Boolean {
        viewModel.navigationEvent.value = Event(item.itemId)
        // Returning true tells NavigationView to show the tapped item as selected.
        return true
    }
 override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.main_bottom_navigation_drawer_layout, container, false)

 override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        drawer_navigation_view.setNavigationItemSelectedListener {
            selectNavigationItem(
                it
            )
        }
        header_navigation_view.setNavigationItemSelectedListener {
            selectNavigationItem(
                it
            )
        }

        // hide the scrollbar of the header menu
        (header_navigation_view
            .getChildAt(0) as? NavigationMenuView)?.isVerticalScrollBarEnabled = false

        expandable_profile.setOnExpandChangeListener {
            val expandIconDrawable =
                if (it) R.drawable.ic_expand_less_18dp else R.drawable.ic_expand_more_18dp
            // Relative drawables place the arrow at the end side, which flips in right-to-left
            // layouts; 0 means no drawable there.
            header_subtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                expandIconDrawable,
                0
            )
        }

        t.k1(analytics, "MainBottomNavigationDrawer")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            BottomSheetBehavior.from(dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)).apply {
                isHideable = true
                // Expanding when shown skips the default collapsed peek height, so the whole
                // drawer is visible at once.
                this.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
    /**
     * Property initializers run at construction, so this is set before onViewCreated uses it,
     * despite appearing last.
     */
    private val analytics = Firebase.analytics

}
