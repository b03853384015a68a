/*
 * Lets the user compose a post and sends it in one chain. initDataAndEvent reads the "bundle"
 * extra into args, fills in any planet, topic and link it carries, and wires every tap.
 * onActivityResult appends picked photos to images and replaces planetId or topicId with what the
 * picker screens return. publish checks the text, builds the JSON body from that state and
 * visibleRange, uploads the pictures one by one, then posts. It relies on args, so it can run only
 * after initDataAndEvent has set it.
 */
package com.welreno.dynamic.publishTrend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.netease.nim.uikit.common.media.picker.PickImageHelper
import com.netease.nim.uikit.common.media.picker.model.PickerContract
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.ui.ParcelableImage
import com.obtenia.ydlnet.ApiFactory
import com.welreno.dynamic.R
import com.welreno.dynamic.activity.PushQuestionSuccessActivity
import com.welreno.dynamic.activity.PushTrendSuccessActivity
import com.welreno.dynamic.activity.SelectPlanetActivity
import com.welreno.dynamic.activity.SelectTopicActivity
import com.welreno.dynamic.common.net.NetApiStore
import com.welreno.dynamic.dialog.DynamicVisibleRangeDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import listener.SelectionListener
import model.VisibleRangeItem
import observer.ApiObserver2
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import toast.ToastUtil3
import yi.Album
import java.io.File
import java.io.IOException

/**
 * Publishes a voice, or a question when the "bundle" extra holds dynamic_question 2, in a planet
 * and a topic (given by the opener or picked here) and for the chosen readers, with the pictures
 * picked from the album (uploaded first, sent as its albums). A link shared from
 * a test, FM or article page (Test_url, Test_cover, Test_title) goes along with the text.
 */
@Route(path = "/trend/publish")
class PublishTrendActivity : BaseActivity() {

    /**
     * The request codes are only passed to the screens started here. onActivityResult checks
     * REQUEST_IMAGE by code, but it tells planet and topic results apart by their "type" extra.
     */
    companion object {
        private const val REQUEST_PLANET = 1
        private const val REQUEST_TOPIC = 2
        private const val REQUEST_IMAGE = 3
        /**
         * The sent visibleRange is a label's index plus one, e.g. the second label gives 2; the
         * default 1 is the first label.
         */
        private val RANGES = listOf("公开", "仅关注我的人可见", "仅自己可见")

        /**
         * The link extras are nested in a "bundle" extra, which initDataAndEvent reads as args.
         * There is no dynamic_question, so the page opens for a voice post.
         */
        @JvmStatic
        fun newIntent(activity: Activity, url: String, cover: String, title: String): Intent =
            Intent(activity, PublishTrendActivity::class.java).putExtra("bundle", Bundle().apply {
                putString("Test_url", url)
                putString("Test_cover", cover)
                putString("Test_title", title)
            })

        /**
         * The "bundle" extra was just put by newIntent, so the non-null assertion holds; link_type
         * is sent as linkType.
         */
        @JvmStatic
        fun newIntentForFm(activity: Activity, url: String, cover: String, title: String, type: Int): Intent =
            newIntent(activity, url, cover, title).apply { getBundleExtra("bundle")!!.putInt("link_type", type) }

        /**
         * Articles are sent with link type 2. A plain newIntent has no link_type, so Bundle.getInt
         * gives 0 for it in publish.
         */
        @JvmStatic
        fun newIntentForArticle(activity: Activity, url: String, cover: String, title: String): Intent =
            newIntent(activity, url, cover, title).apply { getBundleExtra("bundle")!!.putInt("link_type", 2) }
    }

    /**
     * Set in initDataAndEvent and read again in publish for the link fields.
     */
    private lateinit var args: Bundle
    private var planetId: String? = null
    private var topicId: String? = null
    /**
     * One-based index into RANGES, sent as visibleRange.
     */
    private var visibleRange = 1
    /** The add placeholder ("default"), then the pictures picked. */
    private val images = mutableListOf(ParcelableImage("default"))
    /**
     * Built on the same list that publish and onActivityResult read directly.
     */
    private val imageAdapter by lazy { DynamicPublishImageAdapter(images, this) }

    override fun layoutResId(): Int = R.layout.dynamic_publish_trend_activity

    override fun initDataAndEvent() {
        // An empty Bundle makes every getString null and getInt 0: no planet or topic chosen, not
        // a question, no link.
        args = intent.getBundleExtra("bundle") ?: Bundle()
        // Only 2 selects question mode, which shows the title field, requires a title and posts
        // through postAnswer.
        val question = args.getInt("dynamic_question") == 2
        planetId = args.getString("planet_id")
        topicId = args.getString("topic_id")
        // showChoice keeps the layout's default label when the title is null or empty.
        showChoice(R.id.tv_planet, args.getString("planet_title"))
        showChoice(R.id.tv_topic, args.getString("topic_title"))
        findViewById<View>(R.id.et_title).visibility = if (question) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_link).apply {
            text = args.getString("Test_title")
            // The same Test_url key decides in publish whether link fields are sent, so the row is
            // shown exactly when a link will go out.
            visibility = if (args.getString("Test_url").isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<View>(R.id.iv_close).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_planet).setOnClickListener {
            startActivityForResult(Intent(this, SelectPlanetActivity::class.java), REQUEST_PLANET)
        }
        findViewById<View>(R.id.tv_topic).setOnClickListener {
            startActivityForResult(Intent(this, SelectTopicActivity::class.java), REQUEST_TOPIC)
        }
        findViewById<View>(R.id.tv_visible).setOnClickListener {
            // Marks the current choice, e.g. with visibleRange 2 only the second item is selected.
            val items = RANGES.mapIndexed { index, item -> VisibleRangeItem(item, index + 1 == visibleRange) }
            DynamicVisibleRangeDialog(items, object : SelectionListener {
                override fun onSelected(item: String) {
                    // Turns the label back into its number; a label not in RANGES would give 0.
                    visibleRange = RANGES.indexOf(item) + 1
                    findViewById<TextView>(R.id.tv_visible).text = item
                }
            }).show(supportFragmentManager, "visible_range")
        }
        // question is fixed at setup and passed on, so the mode cannot change while the page is
        // open.
        findViewById<View>(R.id.tv_publish).setOnClickListener { publish(question) }
        imageAdapter.setOnAddClickLister(object : DynamicPublishImageAdapter.OnAddClickListener {
            // Photos chosen in the picker come back through onActivityResult with REQUEST_IMAGE.
            override fun onAddClick(view: View, position: Int) =
                PickImageHelper.pickImage(this@PublishTrendActivity, REQUEST_IMAGE, PickImageHelper.PickImageOption())

            override fun onAddLongClick(view: View, position: Int) {}
        })
        imageAdapter.setOnDeleteClickLister(object : DynamicPublishImageAdapter.OnDeleteClickListener {
            override fun onDeleteClick(view: View, position: Int) = imageAdapter.deleteData(position)

            override fun onDeleteLongClick(view: View, position: Int) {}
        })
        findViewById<RecyclerView>(R.id.rv_image).adapter = imageAdapter
    }

    private fun showChoice(id: Int, title: String?) {
        if (!title.isNullOrEmpty()) findViewById<TextView>(id).text = title
    }

    private fun publish(question: Boolean) {
        // Trimming makes text that is only whitespace count as empty.
        val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
        val title = findViewById<EditText>(R.id.et_title).text.toString().trim()
        // A voice post needs content; a question needs both content and title, and the toast text
        // differs by mode.
        if (content.isEmpty() || (question && title.isEmpty())) {
            ToastUtil3.show(if (question) "请输入问题和描述" else "请输入内容")
            return
        }
        // planetId and topicId are left out while null, e.g. when neither the opener nor a picker
        // gave one.
        val params = JsonObject().apply {
            addProperty("content", content)
            if (question) addProperty("title", title)
            planetId?.let { addProperty("planetId", it) }
            topicId?.let { addProperty("topicId", it) }
            addProperty("visibleRange", visibleRange)
            // Link fields go only when Test_url is set; linkType is 0 when no link_type was put.
            args.getString("Test_url")?.let {
                addProperty("linkUrl", it)
                addProperty("linkTitle", args.getString("Test_title"))
                addProperty("linkCover", args.getString("Test_cover"))
                addProperty("linkType", args.getInt("link_type"))
            }
        }
        val api = ApiFactory.create(NetApiStore::class.java)
        // the pictures go up one after another; the post carries their URLs
        Observable.fromIterable(images.drop(1).map { File(it.path!!) })
            .concatMap { api.uploadFile(MultipartBody.Part.createFormData("file", it.name, RequestBody.create(MediaType.parse("image/*"), it))) }
            .map { it.data ?: throw IOException(it.msg) }
            .toList().toObservable()
            .flatMap { urls ->
                if (urls.isNotEmpty()) params.add("albums", Gson().toJsonTree(urls.map { Album(it, it) }))
                if (question) api.postAnswer(params) else api.publishVoiceList(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver2<Any>() {
                // The disposable joins the activity's mDisposables, and the progress dialog shows
                // as soon as the chain starts.
                override fun onSubscribe(d: Disposable) {
                    mDisposables.add(d)
                    showProgressDialog()
                }

                override fun onSuccess(data: Any?) {
                    dismissProgressDialog()
                    // The success screen opened depends on the mode, and this page then closes.
                    if (question) PushQuestionSuccessActivity.start(this@PublishTrendActivity)
                    else PushTrendSuccessActivity.start(this@PublishTrendActivity)
                    finish()
                }

                // The page stays open with the typed text, so a retry uploads every picture again.
                override fun onError(errorMsg: String) {
                    dismissProgressDialog()
                    ToastUtil3.show(errorMsg)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each photo is added at images.size, i.e. after the placeholder and any earlier picks.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            PickerContract.getPhotos(data)?.forEach { imageAdapter.addData(images.size, ParcelableImage(it.absolutePath)) }
        }
        val bundle = data?.getBundleExtra("bundle")
        // Picker results without a "bundle" extra, or cancelled ones, stop here.
        if (resultCode != RESULT_OK || bundle == null) return
        when (data.getStringExtra("type")) {
            "type_planet_select" -> {
                // planetId takes the returned value even when it is null; the label keeps its old
                // text then, since showChoice skips empty titles.
                planetId = bundle.getString("type_planetid")
                showChoice(R.id.tv_planet, bundle.getString("type_planettitle"))
            }
            "topic_select" -> {
                // As with the planet, a null id clears topicId while the old label stays.
                topicId = bundle.getString("topic_id")
                showChoice(R.id.tv_topic, bundle.getString("topic_title"))
            }
        }
    }
}
