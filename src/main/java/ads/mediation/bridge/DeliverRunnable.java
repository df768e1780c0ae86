/*
 * Holds a zzym message and hands it to owner.host.handler.deliver only when run is called.
 */
package ads.mediation.bridge;

import com.google.android.gms.internal.ads.zzym;

public final class DeliverRunnable
    implements Runnable {

  public final MessageOwner owner;
  public final zzym message;

  public DeliverRunnable(MessageOwner owner, zzym message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public void run() {
    owner.host.handler.deliver(message);
  }
}
