// Stand-in for androidx.navigation.NavInflater under its obfuscated name: c = inflate. The library
// class is final, so this holds one.
package m1.v;

import android.content.Context;

import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;

public final class n {
    public final NavInflater inflater;

    public n(Context context, NavigatorProvider navigatorProvider) {
        this.inflater = new NavInflater(context, navigatorProvider);
    }

    public NavGraph c(int graphResId) {
        return inflater.inflate(graphResId);
    }
}
