// Stand-in for the obfuscated members of com.google.android.material.bottomsheet.BottomSheetBehavior
// (the class keeps its name, its members do not): H = from, J = the callbacks list, M = setState,
// c = BottomSheetCallback (b = onStateChanged, a = onSlide). Each hands on to the real behavior.
package d.g.b.d.q;

import android.view.View;

import java.util.ArrayList;

public final class BottomSheetBehavior {
    public static final int STATE_EXPANDED = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;
    public static final int STATE_COLLAPSED = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED;

    private final com.google.android.material.bottomsheet.BottomSheetBehavior<View> behavior;

    /** The callbacks added through this list, each added to or removed from the real behavior. */
    public final ArrayList<c> J = new ArrayList<c>() {
        @Override
        public boolean add(c callback) {
            behavior.addBottomSheetCallback(callback);
            return super.add(callback);
        }

        @Override
        public boolean remove(Object callback) {
            if (callback instanceof c) {
                behavior.removeBottomSheetCallback((c) callback);
            }
            return super.remove(callback);
        }
    };

    private BottomSheetBehavior(com.google.android.material.bottomsheet.BottomSheetBehavior<View> behavior) {
        this.behavior = behavior;
    }

    public static BottomSheetBehavior H(View view) {
        return new BottomSheetBehavior(com.google.android.material.bottomsheet.BottomSheetBehavior.from(view));
    }

    public void M(int state) {
        behavior.setState(state);
    }

    public abstract static class c extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback {
        public abstract void b(View bottomSheet, int newState);

        public abstract void a(View bottomSheet, float slideOffset);

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            b(bottomSheet, newState);
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            a(bottomSheet, slideOffset);
        }
    }
}
