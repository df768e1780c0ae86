/*
 * Reads a JSON array string from the flag registry and converts it, using the source's config,
 * into a Bundle wrapped in a ParsedBundle. An empty flag or malformed JSON gives null instead.
 */
package ads.mediation.bridge;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonBundleLoader
    implements Callable {

  public final BundleFactory source;

  public JsonBundleLoader(BundleFactory source) {
    this.source = source;
  }

  @Override
  public Object call() {
    String jsonString = FlagRegistry.instance.reader.read(AdFlags.JSON_ARRAY_FLAG);
    if (!TextUtils.isEmpty(jsonString)) {
      JSONArray jsonArray;
      try {
        jsonArray = new JSONArray(jsonString);
      } catch (JSONException ex) {
        // A parse error is logged and gives null rather than an exception from call.
        AdLogger.logError("JSON parsing error", ex);
        return null;
      }
      Bundle bundle = BundleFactory.toBundle(source.config, jsonArray);
      return new ParsedBundle(bundle);
    } else {
      return null;
    }
  }
}
