// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.MarkerView under its
// obfuscated name: a(Entry, Highlight) = refreshContent, which lays the marker out for its new
// content.
package d.f.a.a.c;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class e extends MarkerView {
    public e(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public void a(Entry entry, Highlight highlight) {
        super.refreshContent(entry, highlight);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        a(entry, highlight);
    }
}
