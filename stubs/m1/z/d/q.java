// Stand-in for androidx.recyclerview.widget.DividerItemDecoration under its obfuscated name.
package m1.z.d;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

public class q extends DividerItemDecoration {
    public q(Context context, int orientation) {
        super(context, orientation);
    }
}
