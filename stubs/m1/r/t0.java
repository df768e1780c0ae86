// Stand-in for androidx.lifecycle.ViewModel under its obfuscated name.
package m1.r;

public abstract class t0 extends androidx.lifecycle.ViewModel {
}
