/*
 * Writes the experiment id list into a JSON object under the key "eid" as a single comma-joined
 * string.
 */
package ads.mediation.bridge;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.zze;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentIdAppender
    implements JsonAppender<JSONObject> {

  public final List<String> experimentIds;

  public ExperimentIdAppender(List<String> experimentIds) {
    this.experimentIds = experimentIds;
  }

  @Override
  public void append(JSONObject receiver) {
    try {
      // For example, ids ["a","b"] give "a,b" and an empty list gives "". Any existing "eid" value
      // is replaced.
      receiver.put("eid", TextUtils.join(",", experimentIds));
    } catch (JSONException ex) {
      // A JSONException is logged and swallowed, so append never throws it.
      zze.zza("Failed putting experiment ids.");
    }
  }
}
