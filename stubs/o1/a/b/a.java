// Stand-in for dagger.hilt.internal.GeneratedComponent under its obfuscated name (a marker).
package o1.a.b;

import dagger.hilt.internal.GeneratedComponent;

public interface a extends GeneratedComponent {
}
