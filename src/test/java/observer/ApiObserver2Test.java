/*
 * Checks that ApiObserver2 turns a response envelope into onSuccess with its data or onError with
 * its message, and a stream error into onError with the exception's message.
 */
package observer;

import static org.junit.Assert.assertEquals;

import com.obtenia.ydlcommon.data.http.ApiResponse;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class ApiObserver2Test {

    /**
     * Builds an envelope directly through its public fields.
     */
    private static ApiResponse<String> reply(String code, String msg, String data) {
        ApiResponse<String> r = new ApiResponse<>();
        r.code = code;
        r.msg = msg;
        r.data = data;
        return r;
    }

    @Test
    public void envelopeGoesToSuccessOrError() {
        List<String> seen = new ArrayList<>();
        ApiObserver2<String> observer = new ApiObserver2<String>() {
            @Override
            public void onSuccess(String data) {
                seen.add("ok:" + data);
            }

            @Override
            public void onError(String errorMsg) {
                seen.add("error:" + errorMsg);
            }
        };
        // Code 200 delivers data a to onSuccess; code 500 delivers the message busy to onError.
        Observable.just(reply("200", null, "a"), reply("500", "busy", null)).subscribe(observer);
        Observable.<ApiResponse<String>>error(new IOException("offline")).subscribe(observer);
        // The IOException reaches onError as its message, offline.
        assertEquals("[ok:a, error:busy, error:offline]", seen.toString());
    }
}
