// Stand-in for androidx.lifecycle.LifecycleOwnerKt under its obfuscated name: b = lifecycleScope;
// the scope's i = launchWhenStarted.
package m1.r;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class n {
    private n() {}

    public static Scope b(LifecycleOwner owner) {
        return new Scope(LifecycleOwnerKt.getLifecycleScope(owner));
    }

    /** LifecycleCoroutineScope (its obfuscated class name does not appear in the code). */
    public static final class Scope {
        public final LifecycleCoroutineScope scope;

        public Scope(LifecycleCoroutineScope scope) {
            this.scope = scope;
        }

        public Job i(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
            return scope.launchWhenStarted(block);
        }
    }
}
