package observer;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Hands each reply whole to onSuccess (the caller reads its code), and a failed request's
 * message to onError.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    public abstract void onSuccess(T response);

    public abstract void onError(String msg);

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T response) {
        onSuccess(response);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onError(e.getMessage() != null ? e.getMessage() : "网络异常");
    }

    @Override
    public void onComplete() {
    }
}
