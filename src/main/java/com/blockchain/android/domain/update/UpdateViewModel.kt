/*
 * Turns the manager's update flow into observable state and, when invokeUpdate runs, maps the
 * latest status to one-shot events that the UI collects through events. A failure in the status
 * flow becomes a toast event rather than an error. invokeUpdate reads updateStatus.value, so it
 * acts on whichever status the LiveData last delivered. Each outcome is sent from a coroutine in
 * viewModelScope.
 */
package com.blockchain.android.domain.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.market.event.MarketEvent
import d.g.b.d.g0.b2
import d.g.b.e.a.a.b
import d.g.b.e.a.f.c
import d.g.b.e.a.f.requestUpdateFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UpdateViewModel(private val manager: b) : ViewModel() {

    /**
     * buffer(0, DROP_OLDEST) behaves like conflate: a slow observer gets only the newest status,
     * never a backlog.
     */
    val updateStatus: LiveData<c> = manager.requestUpdateFlow()
        .buffer(0, BufferOverflow.DROP_OLDEST)
        .catch { _events.send(MarketEvent.ToastEvent("Update info not available")) }
        .asLiveData()

    /**
     * A Channel rather than LiveData delivers each event once, to one collector. BUFFERED lets
     * send return while space remains, even with no collector.
     */
    private val _events = Channel<MarketEvent>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    fun invokeUpdate() {
        val manager = manager.b() // we will ask for status once more
        if (!manager.h()) {
            x1.a.a.d_5.c("Not open update: invokeUpdate")
        }
        // Before the first emission the value is null, which matches no branch and reaches else.
        when (val status = updateStatus.value) {
            c.d_2 -> {
                viewModelScope.launch { _events.send(MarketEvent.ToastEvent("No update available")) }
            }
            is c.a -> {
                val updateInfo = status.b
                // update type 1: immediate, update type 0: flexible
                if (updateInfo.j(d.g.b.e.a.a.c.c(1)) != null) {
                    // Immediate mode is chosen when e() is above 7 (null counts as 0) or p() is
                    // above 4. For example, e()=8 sends StartUpdateEvent(info, true) and returns
                    // before the flexible check.
                    if ((updateInfo.e() ?: 0) > 7 ||
                        updateInfo.p() > 4
                    ) {
                        viewModelScope.launch {
                            _events.send(
                                MarketEvent.StartUpdateEvent(
                                    updateInfo, true
                                )
                            )
                        }
                        return
                    }
                }
                if (updateInfo.j(d.g.b.e.a.a.c.c(0)) != null) {
                    viewModelScope.launch {
                        _events.send(
                            MarketEvent.StartUpdateEvent(
                                updateInfo, false
                            )
                        )
                    }
                } else if (updateInfo.l() == 3) {
                    viewModelScope.launch {
                        _events.send(
                            MarketEvent.ToastEvent("Installation is in progress.")
                        )
                    }
                } else {
                    viewModelScope.launch {
                        _events.send(
                            MarketEvent.ToastEvent("Sorry, Google Play Services is not supported by your device")
                        )
                    }
                }
            }
            is c.c_2 -> {
                viewModelScope.launch {
                    _events.send(MarketEvent.ToastEvent("Update already in progress"))
                }
            }
            is c.b -> {
                viewModelScope.launch {
                    status.a.a().b2()
                }
            }
            else -> Unit
        }
    }
}
