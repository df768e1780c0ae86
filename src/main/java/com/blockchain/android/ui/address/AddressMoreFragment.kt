/*
 * Bottom sheet listing either the inputs or the outputs of a transaction, passed in as a
 * parcelable list under the "input" or "out" argument key. onViewCreated configures the
 * RecyclerView, then picks InputsAdapter or OutputsAdapter by which key is present, setting its
 * currency from "type". onCreateDialog makes the sheet open fully expanded every time it is shown.
 */
package com.blockchain.android.ui.address

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.explorer.detail.adapter.InputsAdapter
import app.explorer.detail.adapter.OutputsAdapter
import app.util.applyItemAnimations
import com.blockchain.explorer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import m1.e0.t
import m1.z.d.q

class AddressMoreFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_address_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(q(context, LinearLayoutManager.VERTICAL))
            applyItemAnimations()
            // The RecyclerView is told that adapter changes do not alter its own size.
            setHasFixedSize(true)
        }

        val cryptoCurrency = arguments?.getString("type")
        val adapter =
            when {
                // "input" is checked before "out", so when both keys are present only the inputs
                // are shown.
                arguments?.containsKey("input") == true -> {
                    InputsAdapter(
                        expanded = true,
                        clickMore = { _, _ -> },
                        clickAddress = { mType, address ->
                            t.G0(
                                this,
                                mType,
                                address
                            )
                        }
                    ).apply {
                        // A missing "type" argument gives "BTC".
                        currency = cryptoCurrency ?: "BTC"
                        submitList(arguments?.getParcelableArrayList("input"))
                    }
                }
                arguments?.containsKey("out") == true -> {
                    OutputsAdapter(
                        expanded = true,
                        clickMore = { _, _ -> },
                        clickAddress = { mType, address ->
                            t.G0(
                                this,
                                mType,
                                address
                            )
                        }
                    ).apply {
                        currency = cryptoCurrency ?: "BTC"
                        submitList(arguments?.getParcelableArrayList("out"))
                    }
                }
                else -> null
            } ?: return

        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val frag = super.onCreateDialog(savedInstanceState)
        // The behavior is looked up in the show listener, once the dialog is displayed and its
        // design_bottom_sheet container can be found.
        frag.setOnShowListener {
            BottomSheetBehavior.from(frag.findViewById<FrameLayout>(R.id.design_bottom_sheet)).apply {
                // skipCollapsed makes a downward drag hide the sheet instead of stopping at the
                // collapsed height, and STATE_EXPANDED opens it at full height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return frag
    }
}
