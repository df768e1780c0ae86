package android.support.v4.media.session;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.LivePagedListBuilder;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app's calls to library top-level functions, under the names the compiled callers use
 * (the class shares its name with the media library's, which the app does not use).
 */
public final class MediaSessionCompat {
    private MediaSessionCompat() {}

    /** Transformations.switchMap */
    public static <X, Y> LiveData<Y> y0(LiveData<X> source, Function<X, LiveData<Y>> switchMap) {
        return Transformations.switchMap(source, switchMap);
    }

    /** Transformations.map */
    public static <X, Y> LiveData<Y> Y(LiveData<X> source, Function<X, Y> map) {
        return Transformations.map(source, map);
    }

    /** CursorUtil.getColumnIndexOrThrow */
    public static int J(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** toLiveData(config) on a data source factory, with the defaults for the other arguments. */
    public static <K, V> LiveData<m1.w.y<V>> A0(m1.w.e.b<K, V> factory, m1.w.y.c config, Object initialKey,
            Object boundaryCallback, Object fetchExecutor, int mask) {
        return Transformations.map(new LivePagedListBuilder<>(factory, config.config).build(), m1.w.y::new);
    }

    /** toLiveData(config) on a factory written against androidx.paging's own DataSource.Factory. */
    public static <K, V> LiveData<m1.w.y<V>> A0(androidx.paging.DataSource.Factory<K, V> factory, m1.w.y.c config,
            Object initialKey, Object boundaryCallback, Object fetchExecutor, int mask) {
        return Transformations.map(new LivePagedListBuilder<>(factory, config.config).build(), m1.w.y::new);
    }

    /** bundleOf */
    @SafeVarargs
    public static Bundle g(kotlin.Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    @SafeVarargs
    public static Bundle g(i0.k<String, ?>... pairs) {
        kotlin.Pair[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = pairs[i].pair;
        }
        return BundleKt.bundleOf(real);
    }

    /** View.findNavController */
    public static NavController G(View view) {
        return Navigation.findNavController(view);
    }

    /** Fragment.findNavController */
    public static NavController H(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** Room.databaseBuilder; the builder is handed back as DatabaseBuilder (b = build). */
    public static <T extends RoomDatabase> DatabaseBuilder<T> B(Context context, Class<T> type, String name) {
        return new DatabaseBuilder<>(Room.databaseBuilder(context, type, name));
    }

    /** RoomDatabase.Builder as the code calls it: b = build. */
    public static final class DatabaseBuilder<T extends RoomDatabase> {
        public final RoomDatabase.Builder<T> builder;

        public DatabaseBuilder(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public T b() {
            return builder.build();
        }
    }

    /** ViewModel.viewModelScope */
    public static CoroutineScope S(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** createViewModelLazy; the store producer may hand out the library's store or its m1.r.w0 holder. */
    public static <VM extends ViewModel> Lazy<VM> A(Fragment fragment, KClass<VM> type,
            Function0<?> storeProducer, Function0<ViewModelProvider.Factory> factoryProducer) {
        Function0<ViewModelStore> libraryStore = () -> {
            Object store = storeProducer.invoke();
            return store instanceof m1.r.w0 ? ((m1.r.w0) store).store : (ViewModelStore) store;
        };
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, type, libraryStore, factoryProducer);
    }
}
