// Stand-in for retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory under its obfuscated name:
// ctor(scheduler, isAsync). Hands every call type on to the library's factory; where the declared
// return type is an obfuscated stand-in (p1.a.p.b.h Observable, p1.a.p.b.b Completable) it asks for
// the library type and wraps the result, and it hands HttpException on as w1.j.
package w1.g0.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class h extends CallAdapter.Factory {
    public final RxJava3CallAdapterFactory factory;

    public h(Scheduler scheduler, boolean isAsync) {
        // With isAsync set, the scheduler is ignored here, while the library's own constructor
        // given both would still subscribe on it.
        if (isAsync) {
            factory = RxJava3CallAdapterFactory.create();
        } else if (scheduler == null) {
            factory = RxJava3CallAdapterFactory.createSynchronous();
        } else {
            factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler);
        }
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        Type libraryType = returnType;
        if (raw == p1.a.p.b.h.class) {
            libraryType = observableOf(returnType);
        } else if (raw == p1.a.p.b.b.class) {
            libraryType = Completable.class;
        }
        CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) factory.get(libraryType, annotations, retrofit);
        if (adapter == null) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object result = adapter.adapt(call);
                if (result instanceof Observable) {
                    Observable<?> observable = ((Observable<?>) result).onErrorResumeNext(e -> Observable.error(wrap(e)));
                    return raw == p1.a.p.b.h.class ? p1.a.p.b.h.of(observable) : observable;
                }
                if (result instanceof Completable) {
                    Completable completable = ((Completable) result).onErrorResumeNext(e -> Completable.error(wrap(e)));
                    return raw == p1.a.p.b.b.class ? new p1.a.p.b.b(completable) : completable;
                }
                if (result instanceof Single) {
                    return ((Single<?>) result).onErrorResumeNext(e -> Single.error(wrap(e)));
                }
                if (result instanceof Maybe) {
                    return ((Maybe<?>) result).onErrorResumeNext(e -> Maybe.error(wrap(e)));
                }
                if (result instanceof Flowable) {
                    return ((Flowable<?>) result).onErrorResumeNext(e -> Flowable.error(wrap(e)));
                }
                return result;
            }
        };
    }

    private static Throwable wrap(Throwable error) {
        return error instanceof HttpException && !(error instanceof w1.j) ? new w1.j((HttpException) error) : error;
    }

    private static Type observableOf(Type returnType) {
        if (!(returnType instanceof ParameterizedType)) {
            return Observable.class;
        }
        Type[] arguments = ((ParameterizedType) returnType).getActualTypeArguments();
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return arguments.clone();
            }

            @Override
            public Type getRawType() {
                return Observable.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
