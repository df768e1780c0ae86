/*
 * Publishes the current Date once on activation and again on each ACTION_TIME_TICK broadcast,
 * which the system sends every minute while the receiver registered in onActive stays registered.
 */
package app.data.livedata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;

import app.di.BaseApplication;

import java.util.Date;

public class TimeTickLiveData extends LiveData<Date> {

    public final BaseApplication application;

    public TimeTickLiveData(BaseApplication application) {
        this.application = application;
    }

    /**
     * A receiver registered without a Handler gets onReceive on the main thread, so setValue can
     * be used here instead of postValue.
     */
    public final BroadcastReceiver tickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setValue(new Date());
        }
    };

    @Override
    public void onActive() {
        application.registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        // Set at once so observers get a time without waiting up to a minute for the first tick.
        setValue(new Date());
    }

    @Override
    public void onInactive() {
        // Must follow the registration in onActive; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        application.unregisterReceiver(tickReceiver);
    }
}
