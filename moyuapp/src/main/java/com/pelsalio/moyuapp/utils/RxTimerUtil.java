package com.pelsalio.moyuapp.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** One shared timer on the main thread: a new timer() or interval() replaces the running one, cancel() stops it. */
public class RxTimerUtil {
    private static Disposable disposable;

    public interface IRxNext {
        void doNext(long number);
    }

    public static synchronized void timer(long ms, IRxNext next) {
        cancel();
        disposable = Observable.timer(ms, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> { if (next != null) next.doNext(n); });
    }

    /** Ticks 0, 1, 2, ... every ms milliseconds, the first after ms. */
    public static synchronized void interval(long ms, IRxNext next) {
        cancel();
        disposable = Observable.interval(ms, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> { if (next != null) next.doNext(n); });
    }

    public static synchronized void cancel() {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        disposable = null;
    }
}
