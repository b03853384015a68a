package observer;

import com.obtenia.ydlcommon.data.http.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Takes the server's envelope apart: code "200" hands the payload to onSuccess, any other code
 * hands the server's message to onError, and a failed request hands on the failure's message.
 */
public abstract class ApiObserver2<T> implements Observer<ApiResponse<T>> {

    static final String SUCCESS = "200";

    public abstract void onSuccess(T data);

    public abstract void onError(String errorMsg);

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull ApiResponse<T> response) {
        if (SUCCESS.equals(response.code)) {
            onSuccess(response.data);
        } else {
            onError(response.msg != null ? response.msg : "请求失败");
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onError(e.getMessage() != null ? e.getMessage() : "网络异常");
    }

    @Override
    public void onComplete() {
    }
}
