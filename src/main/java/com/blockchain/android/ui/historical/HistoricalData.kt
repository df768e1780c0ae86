package com.blockchain.android.ui.historical

import androidx.lifecycle.viewModelScope
import app.api.holder.loadHistory
import kotlinx.coroutines.launch

/**
 * Asks for the daily OHLCV series of baseCurrency quoted in quoteCurrency between two Unix times in
 * seconds; the request lives as long as the view model.
 */
fun HistoricalViewModel.historicData(baseCurrency: String, quoteCurrency: String, startTime: Long, endTime: Long) {
    viewModelScope.launch {
        loadHistory(this@historicData, baseCurrency, quoteCurrency, startTime, endTime)
    }
}
