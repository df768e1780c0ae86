/*
 * When the service disconnects, clears the ServiceClient's connection and binder. The client is
 * held only by a weak reference, so it can still be garbage collected.
 */
package ads.mediation.bridge;

import android.content.ComponentName;

import java.lang.ref.WeakReference;

import m1.d.b.e;

public final class ServiceConnectionHolder
    extends e {

  public final WeakReference<ServiceClient> targetRef;

  public ServiceConnectionHolder(ServiceClient client, byte[] unused) {
    targetRef = new WeakReference<>(client);
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName) {
    ServiceClient client = targetRef.get();
    // If the client has already been collected, there is nothing to reset.
    if (client != null) {
      client.connection = null;
      client.binder = null;
    }
  }
}
