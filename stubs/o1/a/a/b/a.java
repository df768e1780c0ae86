// Stand-in for dagger.hilt.android.components.ActivityRetainedComponent under its obfuscated name
// (a marker).
package o1.a.a.b;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface a extends ActivityRetainedComponent {
}
