/*
 * A stateless shared INSTANCE that converts each Uri to its string form and passes that text to
 * x1.a.a.d_5.a.
 */
package app.wallet.ui.transactions;

import android.net.Uri;

public final class UriLogObserver<T> implements m1.r.h0 {
  public static final UriLogObserver INSTANCE = new UriLogObserver<>();

  @Override
  public final void d(Object uri) {
    Uri uri2 = (Uri) uri;
    String arg = uri2.toString();
    x1.a.a.d_5.a(arg, new Object[0]);
  }
}
