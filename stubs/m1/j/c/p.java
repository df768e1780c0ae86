// Stand-in for androidx.core.app.ShareCompat.IntentBuilder under its obfuscated name: b = the share
// intent (the library's own), c = the chooser title, d = startChooser.
package m1.j.c;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.ShareCompat;

public class p extends ShareCompat.IntentBuilder {
    public final Intent b;
    public CharSequence c;

    public p(Context context) {
        super(context);
        this.b = getIntent();
    }

    public void d() {
        setChooserTitle(c);
        startChooser();
    }
}
