package call

import android.content.Context
import com.google.gson.Gson
import com.obtenia.audioim.http.AudioNetAPi
import com.obtenia.ydlnet.ApiFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import toast.ToastUtil3

/**
 * 拨打前检测：查询与该倾听者之间是否有未结束的通话，结果（json）交给调用方
 */
object CallChecker {
    fun check(context: Context, listenerUid: String?, orderStart: Long, block: ((String) -> Unit)?) {
        ApiFactory.create(AudioNetAPi::class.java).checkCall(listenerUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    block?.invoke(Gson().toJson(it.data ?: CallInfo()))
                } else {
                    ToastUtil3.show(context, it.msg)
                }
            }, {
                ToastUtil3.show(context, "网络异常，请稍后重试")
            })
    }
}
