/*
 * Wraps an AdWebViewCore, passing listener and script calls to the delegate while recording each
 * name and callback pair added here. Events are built as in AdWebViewWrapper, but EventScripts is
 * given this registry, so the resulting scripts reach the delegate through executeJs.
 */
package ads.mediation.bridge;

import ads.common.util.EventScripts;

import com.google.android.gms.ads.internal.zzs;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ListenerRegistryWebView
    implements EventListener, AdWebViewCore {

  /**
   * Name and callback pairs added through this object. SimpleEntry equality covers both key and
   * value, so removeListener can find an entry with a newly built pair, and adding the same pair
   * twice keeps one entry.
   */
  public final HashSet<AbstractMap.SimpleEntry<String, WebViewCallback<? super AdWebViewCore>>> listeners;
  public final AdWebViewCore delegate;

  public ListenerRegistryWebView(AdWebViewCore delegate) {
    this.delegate = delegate;
    listeners = new HashSet<>();
  }

  @Override
  public void addListener(String name, WebViewCallback<? super AdWebViewCore> callback) {
    // The delegate is called first; if it throws, nothing is recorded.
    delegate.addListener(name, callback);
    listeners.add(new AbstractMap.SimpleEntry<>(name, callback));
  }

  @Override
  public void removeListener(String name, WebViewCallback<? super AdWebViewCore> listener) {
    delegate.removeListener(name, listener);
    // Removal matches by equals on both name and callback, so the caller must pass the same
    // callback object or an equal one.
    listeners.remove(new AbstractMap.SimpleEntry<>(name, listener));
  }

  @Override
  public void executeJs(String js) {
    delegate.executeJs(js);
  }

  @Override
  public void emitMapEvent(String event, Map args) {
    JSONObject argsJson;
    try {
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
    EventScripts.sendStringEvent(this, event, args.toString());
  }
}
