/*
 * Wraps one ad web view so callers can register named JavaScript handlers, run scripts and push
 * events into the page. The constructor builds the view through AdWebViewFactory and tells Android
 * it does no drawing of its own. Scripts go through runOnMainThread. The emit methods turn their
 * arguments into JSON or text and pass them, with this wrapper, to EventScripts. createRegistry
 * puts a ListenerRegistryWebView on top of the wrapper, which records the listeners added through
 * it.
 */
package ads.mediation.bridge;

import android.content.Context;
import android.view.View;

import ads.common.util.EventScripts;

import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.zzbbq;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdWebViewWrapper
    implements WebViewListener, EventListener {

  public final AdWebView webView;

  public AdWebViewWrapper(Context context, zzbbq versionInfoParcel)
      throws WebViewCreationException {
    zzs.zzd();
    webView = AdWebViewFactory.create(
        context,
        AdSizeProvider.get(),
        "",
        false,
        false,
        null,
        null,
        versionInfoParcel,
        null,
        null,
        null,
        new AdQueryBuilder(),
        null,
        null);
    ((View) webView).setWillNotDraw(true);
  }

  /**
   * Runs the task inline when the checker reports the main thread; otherwise posts it through
   * zzr.zza instead of running it on the calling thread.
   */
  public static final void runOnMainThread(Runnable task) {
    if (ClientSingletons.instance.threadChecker.isMainThread()) {
      task.run();
    } else {
      zzr.zza.post(task);
    }
  }

  @Override
  public void addListener(String name, WebViewCallback<? super AdWebViewCore> callback) {
    // Each registration wraps the callback in a new AdWebViewWrapperListener that also holds this
    // wrapper.
    webView.addHandler(name, new AdWebViewWrapperListener(this, callback));
  }

  @Override
  public void removeListener(String name, WebViewCallback<? super AdWebViewCore> listener) {
    webView.removeHandler(name, new JsListenerAdapter(listener));
  }

  @Override
  public void executeJs(String js) {
    // A call from a worker thread therefore queues the script rather than touching the view off
    // the main thread.
    runOnMainThread(new ScriptRunnable(this, js));
  }

  @Override
  public void emitMapEvent(String event, Map args) {
    JSONObject argsJson;
    try {
      // If the map cannot be converted, a warning is logged and no event is sent.
      argsJson = zzs.zzc().zzf(args);
    } catch (JSONException ex) {
      AdLogger.logWarning("Could not convert parameters to JSON.");
      return;
    }
    emitJsonEvent(event, argsJson);
  }

  @Override
  public void emitStringEvent(String event, String args) {
    EventScripts.sendStringEvent(this, event, args);
  }

  @Override
  public void emitJsonEvent(String event, JSONObject args) {
    EventScripts.sendJsonEvent(this, event, args);
  }

  @Override
  public void emitJsonStringEvent(String event, JSONObject args) {
    // Unlike emitJsonEvent, this serialises the JSON to text first and sends it through the string
    // path.
    EventScripts.sendStringEvent(this, event, args.toString());
  }

  @Override
  public void destroy() {
    webView.destroy();
  }

  @Override
  public boolean isDestroyed() {
    return webView.isDestroyed();
  }

  @Override
  public ListenerRegistryWebView createRegistry() {
    // Each call returns a new registry with its own empty listener set, delegating to this
    // wrapper.
    return new ListenerRegistryWebView(this);
  }
}
