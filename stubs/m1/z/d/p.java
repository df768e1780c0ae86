// Stand-in for androidx.recyclerview.widget.DiffUtil under its obfuscated name; the code names only
// p.e = DiffUtil.ItemCallback, with a = areItemsTheSame, b = areContentsTheSame.
package m1.z.d;

import androidx.recyclerview.widget.DiffUtil;

public final class p {
    private p() {}

    public abstract static class e<T> extends DiffUtil.ItemCallback<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return b(oldItem, newItem);
        }
    }
}
