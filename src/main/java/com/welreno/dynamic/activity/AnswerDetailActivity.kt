/*
 * Shows one answer with its comment list and lets the user like, collect, share and comment on it.
 * The refresh layout's listener requests both the answer detail and the first page of comments,
 * and observers on the three view models then fill the header, toolbar, bottom bar and list.
 * qaInfo and mCommentCount are the state these observers and click handlers share: like and
 * collect results patch qaInfo in place, and initState redraws the bottom bar from both fields.
 * The comment adapter sits inside a LoadMoreWrapper that fetches further pages, and small nested
 * classes hold the activity so that reply, delete and share-dialog results can update it. The page
 * is registered with EventBus from onCreate to onDestroy, so a login event can reload it.
 */
package com.welreno.dynamic.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.view.CenterImageSpan
import com.obtenia.ydlcommon.view.CollapsingToolbarWidthIconWithVGLayout
import com.obtenia.ydlcommon.view.loadMore.LoadMoreWrapper
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.CommentAdapter
import com.welreno.dynamic.databinding.ActivityAnswerDetailBinding
import com.welreno.dynamic.dialog.PublishCommentDialog
import com.welreno.dynamic.dialog.ShareDialog
import com.welreno.dynamic.fragment.CommentBlock
import com.welreno.dynamic.fragment.bindLikeAnimation
import com.welreno.dynamic.fragment.getTagBackgroundRes
import com.welreno.dynamic.fragment.startExpertChat
import com.welreno.dynamic.fragment.publishComment
import com.welreno.dynamic.viewmodel.AViewModel
import com.welreno.dynamic.viewmodel.CommentViewModel
import com.welreno.dynamic.viewmodel.CommunityViewModel
import de.greenrobot.event.EventBus
import bean.AnswerDetail
import entity.ClickState
import community.ClickType
import community.ShareContent
import callback.ActionCallback
import com.welreno.dynamic.navigation.DynamicNavigator
import event.EventMessage
import com.obtenia.ydlcommon.utils.StatusBarUtils
import lj.NumberUtils
import com.welreno.ydlcommon.utils.ViewUtils

/**
 * start() sets only "answerId", so a page opened through it reads "toComment" as false and never
 * auto-scrolls or opens the comment box.
 */
@Route(path = "/dynamic/AnswerDetailActivity")
class AnswerDetailActivity : BaseActivityWithViewBinding<ActivityAnswerDetailBinding>() {

	/**
	 * Each view model is created on first access through the provideViewModel factory and receives
	 * this activity. mAViewModel supplies the answer detail, mCommentViewModel supplies the paged
	 * comments, and mCommunityViewModel reports like and collect results.
	 */
	private val mAViewModel: AViewModel by viewModels {
		BaseViewModel.provideViewModel(AViewModel(this))
	}
	private val mCommentViewModel: CommentViewModel by viewModels {
		BaseViewModel.provideViewModel(CommentViewModel(this))
	}
	private val mCommunityViewModel: CommunityViewModel by viewModels {
		BaseViewModel.provideViewModel(CommunityViewModel(this))
	}

	companion object {
		fun start(context: Context, answerId: Int) {
			val intent = Intent(context, AnswerDetailActivity::class.java)
			intent.putExtra("answerId", answerId)
			context.startActivity(intent)
		}
	}

	override fun getViewBinding(): ActivityAnswerDetailBinding {
		return ActivityAnswerDetailBinding.inflate(LayoutInflater.from(this))
	}

	/**
	 * mCommentCount is reset from the detail's totalComments on each load, then changed by
	 * commentUI as comments are added or deleted. mToComment comes from the "toComment" extra and
	 * gates every postDelay block.
	 */
	private var mCommentCount = 0
	private var mToComment = false

	/**
	 * Adds add to the count, clamps it at zero, and rebuilds the header with the first two
	 * characters bold and the rest grey. For example, a count of 3 with add -5 gives -2, which is
	 * clamped to 0. The fixed span end of 2 relies on the label before the space being exactly two
	 * characters long.
	 */
	fun commentUI(add: Int) {
		mCommentCount += add
		if (mCommentCount < 0) {
			mCommentCount = 0
		}
		val commentCount = "评论 $mCommentCount"
		val spannableString = SpannableString(commentCount)
		spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 2, 0)
		spannableString.setSpan(
			ForegroundColorSpan(getColor(R.color.color_999999)),
			2,
			spannableString.length,
			0
		)
		binding.tvCommentCount.text = spannableString
	}

	/**
	 * Uses the second placeholder layout, include2, which is separate from the deleted-content
	 * placeholder. It runs when the server total is zero or when deletions bring the count to
	 * zero, and publishing a comment hides it again.
	 */
	fun emptyCommentUI() {
		binding.apply {
			ViewUtils.gone(recyclerView)
			ViewUtils.visible(include2.scrollView)
			include2.ivEmpty.setImageResource(R.drawable.icon_empty)
			include2.tvEmpty.text = "用文字鼓舞人心"
		}
	}

	/**
	 * Runs on ERROR or on a success with no data. Besides showing the first placeholder, it hides
	 * the refresh layout, the more button and the bottom bar cl, so no action can target the
	 * missing answer.
	 */
	private fun exceptionUI() {
		binding.apply {
			ViewUtils.visible(include1.scrollView)
			include1.ivEmpty.setImageResource(R.drawable.icon_delete)
			include1.tvEmpty.text = "内容已删除"

			ViewUtils.gone(srl)
			ViewUtils.gone(ivMore)
			ViewUtils.gone(cl)
		}
	}

	/**
	 * qaInfo stays null until the first successful detail load, and the like, collect and share
	 * handlers return early while it is null.
	 */
	var qaInfo: AnswerDetail? = null

	/**
	 * Redraws the bottom bar only from qaInfo and mCommentCount, so call it after any change to
	 * either. A count above zero shows the number, and anything else shows the text label. For
	 * example, 0 likes shows the label and 5 likes shows "5".
	 */
	fun initState() {
		if (qaInfo?.answer?.liked == true) {
			binding.dtWarm.setTopCompoundDrawablesWithIntrinsicBounds(
				ContextCompat.getDrawable(
					this, R.drawable.non_list_liked
				)
			)
			binding.dtWarm.setTextColor(this.resources.getColor(R.color.color_F0A4AD))
		} else {
			binding.dtWarm.setTopCompoundDrawablesWithIntrinsicBounds(
				ContextCompat.getDrawable(
					this, R.drawable.non_list_like
				)
			)
			binding.dtWarm.setTextColor(this.resources.getColor(R.color.platform_color_444444))
		}
		if (qaInfo?.answer?.collected == true) {
			binding.dtCollect.setTopCompoundDrawablesWithIntrinsicBounds(
				ContextCompat.getDrawable(
					this, R.drawable.non_list_collected
				)
			)
			binding.dtCollect.setTextColor(this.resources.getColor(R.color.color_F0A4AD))
		} else {
			binding.dtCollect.setTopCompoundDrawablesWithIntrinsicBounds(
				ContextCompat.getDrawable(
					this, R.drawable.non_list_collect
				)
			)
			binding.dtCollect.setTextColor(this.resources.getColor(R.color.platform_color_444444))
		}
		if (NumberUtils.orZero(qaInfo?.answer?.totalLikes) > 0) {
			binding.dtWarm.text = qaInfo?.answer?.totalLikes.toString()
		} else {
			binding.dtWarm.text = "点赞"
		}
		if (NumberUtils.orZero(qaInfo?.answer?.totalFavorites) > 0) {
			binding.dtCollect.text = qaInfo?.answer?.totalFavorites.toString()
		} else {
			binding.dtCollect.text = "收藏"
		}
		if (mCommentCount > 0) {
			binding.dtComment.text = mCommentCount.toString()
		} else {
			binding.dtComment.text = "评论"
		}
	}

	/**
	 * mAdapter is built on first access, when it is set on the RecyclerView, so binding must
	 * already exist by then. The inner CommentAdapter gets mBlock for reply and delete callbacks
	 * and mLoadMore pointing back to the wrapper. Observers reach it through innerAdapter casts.
	 */
	private val mAdapter by lazy {
		val adapter = CommentAdapter(
			binding.articlerl, this, this
		)
		adapter.mBlock = CommentScrollListener(this)
		LoadMoreWrapper(this, adapter).apply {
			(innerAdapter as? CommentAdapter)?.mLoadMore = this
			setCustomNoMoreView(LayoutInflater.from(this@AnswerDetailActivity).inflate(R.layout.community_foot_view, null, false))
			setOnLoadListener(LoadMoreListener(this@AnswerDetailActivity))
		}
	}

	// Runs the block after a short delay, only when the page was opened to jump to the comments
	private fun postDelay(block: () -> Unit) {
		if (!mToComment) {
			return
		}
		Handler(Looper.getMainLooper()).postDelayed({ block() }, 200L)
	}

	@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
	override fun initViewAndData(savedInstanceState: Bundle?) {

		// A missing extra reads as 0, and that 0 is then used for both the detail request and the
		// comment request.
		val answerId = intent.getIntExtra("answerId", 0)
		mToComment = intent.getBooleanExtra("toComment", false)

		// The status bar is immersive, so content is drawn beneath it. The fake bar is sized to
		// the status bar height, and the back and more buttons are pushed down by the same amount.
		// Only MarginLayoutParams can take a top margin, which is why each is type-checked.
		val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
		binding.fakeStatusBar.layoutParams.height = statusBarHeight
		val backIP = binding.ivBack.layoutParams
		if (backIP is ViewGroup.MarginLayoutParams) {
			backIP.topMargin = statusBarHeight
		}
		val moreIP = binding.ivMore.layoutParams
		if (moreIP is ViewGroup.MarginLayoutParams) {
			moreIP.topMargin = statusBarHeight
		}
		binding.ctwiwv.setPadding(0, statusBarHeight, 0, 0)
		// onOffsetRatio fades the fake status bar and the toolbar together as the header
		// collapses. onSubClick passes NumberUtils.orZero(qaInfo?.id), so it can run before the
		// detail has loaded.
		binding.ctwiwv.mBlock = object : CollapsingToolbarWidthIconWithVGLayout.ToolbarCallback {
			override fun onMainClick() {}
			override fun onSubClick() {
				QuestionDetailActivity.start(this@AnswerDetailActivity, NumberUtils.orZero(qaInfo?.id))
			}
			override fun onOffsetRatio(offsetRatio: Float) {
				binding.fakeStatusBar.alpha = offsetRatio
				binding.toolbar.alpha = offsetRatio
			}
		}

		// Collapses the app bar only when the page was opened toward the comments.
		postDelay {
			binding.appBar.setExpanded(false)
		}

		binding.recyclerView.adapter = mAdapter
		// The list observer clears the adapter when mPageNo is 1, so a refresh replaces the
		// comments instead of appending to them.
		binding.srl.autoRefresh()
		binding.srl.setOnRefreshListener {
			mAViewModel.getAnswerDetail(answerId)
			// Comment type 2 marks answer comments. The same value goes to publishComment and
			// the adapter, so they must match.
			mCommentViewModel.getCommentList(answerId, 2, true)
		}
		// The publish callback runs after a comment is sent: it shows the list, scrolls to the
		// comment header, hides the empty placeholder and adds one to the count. The detail
		// observer can also trigger this listener through performClick.
		binding.tvEdit.setOnClickListener {
			publishComment(this, commentType = 2, entityId = answerId, adapter = mAdapter) {
				ViewUtils.visible(binding.recyclerView)
				binding.scrollView.smoothScrollTo(0, binding.tvCommentCount.top)
				ViewUtils.gone(binding.include2.scrollView)
				commentUI(1)
			}
			EventTracker.onEvent(
				"common_click", hashMapOf(
					"part" to "post_detail_$answerId",
					"position" to "foot_column",
					"element" to "comment",
				)
			)
		}
		val articleRl =
			binding.articlerl
		// The lambda reads liked from qaInfo each time it is called, so the animation sees the
		// latest state rather than the value at bind time.
		binding.dtWarm.bindLikeAnimation(articleRl) {
			qaInfo?.answer?.liked == true
		}
		// Calls unFavrite when the answer is already liked and favrite otherwise. The ClickState
		// carries the current flags plus CLICK_WARM so the whetherSuccess observer knows which
		// button the result is for. qaInfo itself changes only when that observer receives
		// SUCCESS.
		binding.dtWarm.setOnClickListener {
			if (qaInfo == null) {
				return@setOnClickListener
			}
			if (qaInfo?.answer?.liked == true) {
				mCommunityViewModel.unFavrite(
					NumberUtils.orZero(qaInfo?.answer?.id), 14,
					ClickState(
						followed = qaInfo?.followed ?: false,
						blockState = qaInfo?.answer?.answerer?.blacked ?: false,
						deleteState = false,
						collected = qaInfo?.answer?.collected ?: false,
						isLiked = qaInfo?.answer?.liked ?: false,
						isClickedType = ClickType.CLICK_WARM
					)
				)
			} else {
				mCommunityViewModel.favrite(
					NumberUtils.orZero(qaInfo?.answer?.id), 14,
					ClickState(
						followed = qaInfo?.followed ?: false,
						blockState = qaInfo?.answer?.answerer?.blacked ?: false,
						deleteState = false,
						collected = qaInfo?.answer?.collected ?: false,
						isLiked = qaInfo?.answer?.liked ?: false,
						isClickedType = ClickType.CLICK_WARM
					)
				)
			}
		}
		binding.dtComment.setOnClickListener {
			binding.appBar.setExpanded(false)
			binding.scrollView.smoothScrollTo(0, binding.tvCommentCount.top)
		}

		// Follows the same pattern as the like button but uses CLICK_COLLECT and a different
		// numeric type.
		binding.dtCollect.setOnClickListener {
			if (qaInfo == null) {
				return@setOnClickListener
			}
			if (qaInfo?.answer?.collected == true) {
				mCommunityViewModel.unFavrite(
					NumberUtils.orZero(qaInfo?.answer?.id), 24, ClickState(
						followed = qaInfo?.followed ?: false,
						blockState = qaInfo?.answer?.answerer?.blacked ?: false,
						deleteState = false,
						collected = qaInfo?.answer?.collected ?: false,
						isLiked = qaInfo?.answer?.liked ?: false,
						isClickedType = ClickType.CLICK_COLLECT
					)
				)
			} else {
				mCommunityViewModel.favrite(
					NumberUtils.orZero(qaInfo?.answer?.id), 24,
					ClickState(
						followed = qaInfo?.followed ?: false,
						blockState = qaInfo?.answer?.answerer?.blacked ?: false,
						deleteState = false,
						collected = qaInfo?.answer?.collected ?: false,
						isLiked = qaInfo?.answer?.liked ?: false,
						isClickedType = ClickType.CLICK_COLLECT
					)
				)
			}
		}

		// On SUCCESS, isClickedType chooses which flag to copy back, and the matching total moves
		// one step in the direction of the new flag. For example, liked false with totalLikes 4
		// and a result with isLiked true gives liked true and totalLikes 5, and initState then
		// shows "5". Any other status leaves the button as it was.
		mCommunityViewModel.whetherSuccess.observe(this) {
			if (it == null) {
				return@observe
			}
			when (it.status) {
				ApiRequestStatus.SUCCESS -> {
					val data = it.data
					if (data != null) {
						if (data.isClickedType == ClickType.CLICK_WARM) {
							qaInfo?.answer?.liked = data.isLiked
							if (qaInfo?.answer?.liked == true) {
								qaInfo?.answer?.totalLikes = qaInfo?.answer?.totalLikes?.plus(1)
							} else {
								qaInfo?.answer?.totalLikes = qaInfo?.answer?.totalLikes?.minus(1)
							}
						} else if (data.isClickedType == ClickType.CLICK_COLLECT) {
							qaInfo?.answer?.collected = data.collected
							if (qaInfo?.answer?.collected == true) {
								qaInfo?.answer?.totalFavorites = qaInfo?.answer?.totalFavorites?.plus(1)
							} else {
								qaInfo?.answer?.totalFavorites = qaInfo?.answer?.totalFavorites?.minus(1)
							}
						}
					}
					initState()
				}
				else -> {
				}
			}
		}

		binding.ivBack.setOnClickListener {
			finish()
		}

		binding.ivMore.setOnClickListener {
			if (qaInfo == null) {
				return@setOnClickListener
			}
			EventTracker.onEvent(
				"common_click", hashMapOf(
					"part" to "post_detail_${qaInfo?.answer?.id}",
					"position" to "top_column",
					"element" to "share",
				)
			)
			// 1: answered by the logged-in user, 2: anonymous, 3: anyone else
			val userType = if (qaInfo?.answer?.answerer?.loginUser == true) {
				1
			} else if (qaInfo?.anonymous == true) {
				2
			} else {
				3
			}
			// The second field is ClickType.VOICE_QA's string form followed directly by the
			// question id, and the third is the answer total followed by a suffix.
			val shareContent = ShareContent(
				qaInfo?.content.toString(),
				"${ClickType.VOICE_QA}${qaInfo?.id}",
				"${qaInfo?.totalAnswers}个回答"
			)
			// The dialog reports back through CommentStateCallback, and uid falls back to 0 when
			// there is no poster.
			showFragment(
				ShareDialog(
					showType = userType,
					favriteState = qaInfo?.followed == true,
					blockState = qaInfo?.blacked == true,
					targetId = NumberUtils.orZero(qaInfo?.id),
					uid = qaInfo?.poster?.uid ?: 0,
					bean = shareContent,
					deleteType = 4,
					listener = CommentStateCallback(this),
				), "share"
			)
		}

		// A success with data stores qaInfo, redraws the bar, reveals the layouts and builds the
		// toolbar and header. A success with null data and an ERROR both go to exceptionUI, and
		// other statuses are ignored.
		mAViewModel.mAnswerLiveData.observe(this) {
			if (it == null) {
				return@observe
			}
			when (it.status) {
				ApiRequestStatus.SUCCESS -> {
					val answerDetail = it.data
					if (answerDetail != null) {
						qaInfo = answerDetail
						initState()
						ViewUtils.visible(binding.cLayout)
						ViewUtils.visible(binding.cl)
						// When the page was opened toward the comments, this simulates a tap on
						// the comment box after the delay and scrolls to the comment header.
						postDelay {
							binding.tvEdit.performClick()
							binding.scrollView.smoothScrollTo(0, binding.tvCommentCount.top)
						}
						binding.toolbar.title =
							SpannableString(answerDetail.title).apply {
								setSpan(StyleSpan(Typeface.BOLD), 0, length, 0)
							}

						// The "?" is a placeholder that a CenterImageSpan replaces with the enter
						// icon. For example, 3 answers and 120 views give "3 个回答 ?     120 次阅读":
						// the first dark span covers "3 ", the icon covers "?", and the second
						// dark span covers the spaces and "120 " up to "次".
						val text = "${NumberUtils.orZero(answerDetail.totalAnswers)} 个回答 ?     ${answerDetail.totalViews} 次阅读"
						var enterDraw2 = SpannableString(text)
						val enterDraw = ResourcesCompat.getDrawable(this.resources, R.drawable.icon_enter_gray, null)
						enterDraw?.let {
							it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
							val drawableSpan = CenterImageSpan(it)
							enterDraw2.setSpan(
								drawableSpan, enterDraw2.indexOf("?"), enterDraw2.indexOf("?") + 1, 1
							)
						}
						enterDraw2.setSpan(ForegroundColorSpan(getColor(R.color.color_333333)), 0, enterDraw2.indexOf("个"), 0)
						enterDraw2.setSpan(ForegroundColorSpan(getColor(R.color.color_333333)), enterDraw2.indexOf("?") + 1, enterDraw2.indexOf("次"), 0)
						binding.toolbar.subtitle = enterDraw2

						Glide.with(this).load(answerDetail.answer?.answerer?.avatar).into(binding.ivIcon)
						// Experts open an H5 page at expertHost followed by their doctorId, and
						// everyone else opens PersonalDetailActivity with their uid.
						binding.ivIcon.setOnClickListener {
							if (answerDetail.answer?.answerer?.expert == true) {
								NewH5Activity.start(this, H5Params(DynamicNavigator.expertHost + answerDetail.answer?.answerer?.doctorId.toString(), ""))
							} else {
								ARouter.getInstance().build("/dynamic/PersonalDetailActivity").withInt(
									"uid", NumberUtils.orZero(answerDetail.answer?.answerer?.uid)
								).navigation()
							}
						}
						binding.tvName.text = answerDetail.answer?.answerer?.nickName
						// Uses createTimeDesc and falls back to the raw createTime when
						// createTimeDesc is null or empty, followed by the IP field.
						binding.tvInfo.text =
							"${if (answerDetail.answer?.createTimeDesc.isNullOrEmpty()) answerDetail.answer?.createTime else answerDetail.answer?.createTimeDesc}  IP:${answerDetail.answer?.ipAddress}"
						// Only the first tag is shown. A missing tag list or a blank tag hides the
						// view, but its text and background are still set.
						val firstLabel =
							answerDetail.answer?.answerer?.tags?.getOrNull(0) ?: ""
						if (firstLabel.isBlank()) {
							binding.tvLabel1.visibility = View.GONE
						} else {
							binding.tvLabel1.visibility = View.VISIBLE
						}
						binding.tvLabel1.text = firstLabel
						binding.tvLabel1.setBackgroundResource(getTagBackgroundRes(firstLabel))
						binding.tvLabel2.visibility =
							if (answerDetail.answer?.isQuality == true) View.VISIBLE else View.GONE
						binding.tvContent.text = answerDetail.answer?.content
						binding.tvChat.visibility =
							if (answerDetail.answer?.answerer?.showChat == true) View.VISIBLE else View.GONE
						binding.tvChat.setOnClickListener {
							startExpertChat(this, answerDetail.answer?.answerer?.uid.toString())
						}

						// The server total replaces any local adjustments to the count, and
						// commentUI(0) only redraws the header. The answerer is then handed to the
						// adapter as mPoster, and the whole list is rebound.
						mCommentCount = NumberUtils.orZero(answerDetail.answer?.totalComments)
						commentUI(0)
						(mAdapter.innerAdapter as? CommentAdapter)?.let { adapter ->
							answerDetail.answer?.answerer?.let {
								adapter.mPoster = it
								mAdapter.notifyDataSetChanged()
							}
						}

					} else {
						exceptionUI()
					}
				}
				ApiRequestStatus.ERROR -> {
					exceptionUI()
				}
				else -> {
				}
			}
		}

		// The refresh indicator is stopped first, even when the value is null or has failed. If
		// the adapter or the list is null, the observer returns before clearing. A total of zero
		// shows the empty placeholder and skips setting the load state. For example, with a total
		// of 25 and 20 comments held, the footer offers more; once 25 are held, it shows load
		// complete.
		mCommentViewModel
			.mListLiveData
			.observe(this) {
				if (binding.srl.isRefreshing) {
					binding.srl.finishRefresh()
				}
				if (it == null) {
					return@observe
				}
				when (it.status) {
					ApiRequestStatus.SUCCESS -> {
						val data = it.data
						if (data != null) {
							initState()
							val adapter = (mAdapter.innerAdapter) as? CommentAdapter
							val list = data.list
							if (adapter == null || list == null) return@observe
							if (mCommentViewModel.mPageNo == 1) {
								adapter.clear()
							}
							val total = NumberUtils.orZero(data.total)
							if (total == 0) {
								emptyCommentUI()
								return@observe
							}

							ViewUtils.visible(binding.recyclerView)
							adapter.mEntityId = answerId
							adapter.mCommentType = 2
							adapter.addCommentList(list)
							if (adapter.mCommentList.size >= NumberUtils.orZero(data.total)) {
								mAdapter.showLoadComplete()
							} else {
								mAdapter.showLoadMore()
							}
						}
					}
					else -> {
					}
				}
			}

		// Two page_visit events are logged with the same part, and the second also carries an
		// empty position and element.
		EventTracker.onEvent(
			"page_visit", hashMapOf(
				"part" to "post_detail_$answerId",
			)
		)
		EventTracker.onEvent(
			"page_visit", hashMapOf(
				"part" to "post_detail_$answerId",
				"position" to "",
				"element" to "",
			)
		)
	}

	override fun turnOnImmersiveStatusBar(): Boolean {
		return true
	}

	override fun setStatusBarBlackFont(): Boolean {
		return true
	}

	/**
	 * onLoadMore calls getCommentList with no arguments, unlike the refresh listener, which passes
	 * the answer id, 2 and true. onRetry does nothing.
	 */
	private class LoadMoreListener(private val activity: AnswerDetailActivity) : LoadMoreWrapper.OnLoadListener {
		override fun onLoadMore() {
			activity.mCommentViewModel.getCommentList()
		}

		override fun onRetry() {

		}
	}

	private class CommentScrollListener(
		private val activity: AnswerDetailActivity
	) : CommentBlock {
		/**
		 * best_count is used as an item position. If that item is laid out, the outer scroll moves
		 * by its inner list's height minus total. Otherwise only the placeholder and the count are
		 * updated.
		 */
		override fun onReplyPublished(best_count: Int, total: Int) {
			val realLayout =
				activity.binding.recyclerView.layoutManager?.findViewByPosition(best_count)
			if (realLayout != null) {
				val innerRv =
					realLayout.findViewById<RecyclerView>(R.id.recyclerView)
				activity.binding.scrollView.scrollBy(0, innerRv.height - total)
			}
			ViewUtils.gone(activity.binding.include2.scrollView)
			activity.commentUI(1)
		}

		/**
		 * For example, with a count of 3 and a deletion reporting a total of 3, the count drops to
		 * 0 and the empty placeholder is shown.
		 */
		override fun onCommentDeleted(total: Int) {
			activity.commentUI(-total)
			if (activity.mCommentCount == 0) {
				activity.emptyCommentUI()
			}
		}
	}

	/**
	 * greenrobot EventBus of this package delivers events to methods named onEvent, so
	 * registration here is what lets onEvent receive login messages until onDestroy unregisters
	 * the page.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		EventBus.getDefault().register(this)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Removes the value stored under PublishCommentDialog's last-input key from the default
		// MMKV store when the page is destroyed.
		MMKV.defaultMMKV().removeValueForKey(PublishCommentDialog.getLastInputCommentKey())
		EventBus.getDefault().unregister(this)
	}

	fun onEvent(event: EventMessage) {
		if ("login" == event.type) {
			// autoRefresh runs the refresh listener again, which reloads both the detail and the
			// first page of comments.
			binding.srl.autoRefresh()
		}
	}

	private class CommentStateCallback(
		val activity: AnswerDetailActivity
	) : ActionCallback {
		/**
		 * followed and blacked are not drawn by initState; they are read the next time the share
		 * dialog is built. When deleteState is true, the page closes.
		 */
		override fun stateIsSuccess(bean: ClickState) {
			activity.qaInfo?.followed = bean.followed
			activity.qaInfo?.blacked = bean.blockState
			activity.initState()
			if (bean.deleteState) {
				activity.finish()
			}
		}
	}

}
