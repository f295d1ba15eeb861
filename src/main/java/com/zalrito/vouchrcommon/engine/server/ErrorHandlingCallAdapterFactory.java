package com.zalrito.vouchrcommon.engine.server;

import com.zalrito.vouchrcommon.engine.task.ErrorUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

/**
 * RxJava call adapter whose observables subscribe on the given scheduler and report server
 * failures as the server's own Error: an HTTP error whose body holds an "error" object reaches
 * onError as that parsed Error (see ErrorUtil.parseResponseError). Any other failure passes
 * through unchanged.
 */
public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private final RxJavaCallAdapterFactory original;

    private ErrorHandlingCallAdapterFactory(Scheduler scheduler) {
        original = RxJavaCallAdapterFactory.createWithScheduler(scheduler);
    }

    public static CallAdapter.Factory create(Scheduler scheduler) {
        return new ErrorHandlingCallAdapterFactory(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final CallAdapter<?, ?> delegate = original.get(returnType, annotations, retrofit);
        if (delegate == null) {
            return null;
        }
        return new RxCallAdapterWrapper(delegate);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final CallAdapter<R, ?> wrapped;

        RxCallAdapterWrapper(CallAdapter<R, ?> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            Object adapted = wrapped.adapt(call);
            // The services here only return Observables; Single and Completable pass unchanged.
            if (adapted instanceof Observable) {
                return ((Observable) adapted).onErrorResumeNext(new Func1<Throwable, Observable>() {
                    @Override
                    public Observable call(Throwable throwable) {
                        return Observable.error(ErrorUtil.parseResponseError(throwable));
                    }
                });
            }
            return adapted;
        }
    }
}
