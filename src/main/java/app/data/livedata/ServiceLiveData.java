/*
 * Exposes the BlockchainService while it is observed. Binding starts in onActive and ends in
 * onInactive, and the value follows the connection callbacks.
 */
package app.data.livedata;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.lifecycle.LiveData;

import com.blockchain.android.service.BlockchainService;

public class ServiceLiveData extends LiveData<BlockchainService> implements ServiceConnection {

    public final Context context;

    public ServiceLiveData(Context context) {
        this.context = context;
    }

    @Override
    public void onActive() {
        // BIND_AUTO_CREATE creates the service if it is not already running.
        context.bindService(
            new Intent(context, BlockchainService.class),
            this,
            Context.BIND_AUTO_CREATE
        );
    }

    @Override
    public void onInactive() {
        context.unbindService(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only for a binder of type BlockchainService.LocalBinder.
        setValue(((BlockchainService.LocalBinder) service).getService());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Observers receive null after a disconnect and must handle it.
        setValue(null);
    }

}
