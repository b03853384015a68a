package com.welreno.consultant

import com.obtenia.ydlcommon.utils.Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bean.ConsultTopAdBean
import bean.ExpertCategoryItem
import com.obtenia.ydlcommon.base.BaseMvpFragment
import com.obtenia.ydlcommon.ui.LogoLoadingView
import com.welreno.consultant.model.bean.SubItem
import com.welreno.consultant.modular.singlton.ConsultAssistantDialogUtils
import com.welreno.consultant.ui.view.ExpertSortPopupWindow
import dialog.ConsultSubPayDialog
import event.ExpertListRefreshEvent
import com.obtenia.ydl_image.config.ImageOptions
import imageloader.ImageLoader
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import listener.BjEventCallback
import listener.CityListener
import listener.FilterCallback
import listener.FilterCallback2
import listener.OnCitySelectListener
import model.BottomWordItem
import model.ExpertFilter
import model.PromptPaymentBean
import model.RecommendStoreBean
import toast.ToastUtil3

class ExpertListFragment : BaseMvpFragment<ExpertListView, ExpertSearchPresenter>(), View.OnClickListener,
    ExpertListView, CityListener,
    FilterCallback2, BjEventCallback, SwipeRefreshLayout.OnRefreshListener, OnCitySelectListener {

    var startTime = 0L
    var endTime = 0L
    var bottomWordDisposable: Disposable? = null
    private lateinit var mContext: Context
    private lateinit var mActivity: FragmentActivity
    var consultSubPayDialog: ConsultSubPayDialog? = null
    private var mDefaultSubItem: SubItem? = null


    var headerPage: String =""
    var headerPosition: String =""

    override fun layoutResId(): Int {
        return R.layout.fragment_expert_list
    }


    companion object {
        var needRefresh = true
    }


    var isShow = false

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isShow = isVisibleToUser
        // The stay-time clock starts only when the page is both visible and resumed. Any other
        // change reports the time since the last start, but only if a start was ever recorded.
        if (isShow && isResumed) {
            startTime = System.currentTimeMillis()
        } else {
            if (startTime != 0L) {
                endTime = System.currentTimeMillis()
                // reports how long the list page stayed visible
                Analytics.reportEvent(
                    "app_consult_list_page|ydl_user_consult_page_stay_visit",
                    (endTime - startTime).toString()
                )
            }
        }
        // A visibility change alone does not run the lifecycle's onResume, so it is called here
        // once the page is shown while already resumed.
        if (isShow && isResumed) {
            onResume()
        }
    }




    override fun showImage(imgUrl: String?, imgView: ImageView) {
        // Loading is skipped while the fragment is detached, since activity would then be null.
        if (isAdded)
            ImageLoader.loadImage(activity, imgUrl, imgView)
    }





    override fun initDataAndEventLazy() {
    }

	override fun onRecommendStore(recommendStoreBean: RecommendStoreBean?) {
	}

    @SuppressLint("CheckResult")
    override fun onFunctionWordFetched(wordBean: List<BottomWordItem>) {
    }


    override fun consultTopBannerBean(consultExpertListTopAdBean: ConsultTopAdBean) {
    }

    override fun localData() {
    }

    override fun createPresenter(): ExpertSearchPresenter {
        return ExpertSearchPresenter()
    }

    private fun showConsultAssistantDialog() {
        ConsultAssistantDialogUtils.getLazyInstance()
            .onOriginChanged(mActivity, "home_index")
    }

    private fun hideConsultAssistantDialog() {
        ConsultAssistantDialogUtils.getLazyInstance().dismissHomeDialog()
    }


    private var expertSortPopupWindow: ExpertSortPopupWindow? = null
    private val allFilter = ExpertFilter()

    override fun showImage(imgUrl: String?, imageView: ImageView, options: ImageOptions) {
        if (isAdded)
            ImageLoader.loadImageWithOps(activity, imgUrl, imageView, options)
    }

    override fun showImage(
        imgUrl: String?,
        imgView: ImageView,
        width: Int,
        height: Int,
        options: ImageOptions
    ) {
        if (isAdded)
            ImageLoader.loadImageWithSize(activity, imgUrl, imgView, width, height, options)
    }


    override fun showRefreshLayout() {}


    override fun showPromptPayment(promptPaymentBean: PromptPaymentBean) {
        // A zero toPayTime means there is nothing to prompt for, so no dialog is shown.
        if (promptPaymentBean.toPayTime != 0L) {
            consultSubPayDialog = activity?.let { ConsultSubPayDialog(it, promptPaymentBean) }
            consultSubPayDialog?.show()
            // Clearing the reference on dismiss lets the next prompt build a fresh dialog.
            consultSubPayDialog?.setOnDismissListener {
                consultSubPayDialog = null
            }
        }
    }

    fun showSortPopupWindow() {
        // The popup needs sort options to show. Without them the user is told to retry, and the
        // filter info is fetched again.
        if (allFilter.sortData != null && allFilter.sortData!!.children.isNotEmpty()) {
            // The window is built once and reused, so its callbacks are registered only once.
            if (expertSortPopupWindow == null) {
                expertSortPopupWindow = ExpertSortPopupWindow(
                    mContext,
                    allFilter.sortData!!.children
                )

                expertSortPopupWindow!!.setFilterCallback(object : FilterCallback {
                    override fun onFilterSelectCompleted(
                        resultList: ArrayList<ExpertCategoryItem>,
                        list: ArrayList<String>?
                    ) {
                        // This flag is read later by the dismiss listener to pick the sort view's
                        // state.
                        allFilter.sortData!!.hasConfirmedData = resultList.isNotEmpty()

                        handleSortViewLogic(
                            if (resultList.isNotEmpty())
                                1122
                            else
                                1121
                        )

                        refresh()
                    }

                    override fun onFilterReset() {
                    }
                })

                expertSortPopupWindow?.setOnDismissListener {
                    handleSortViewLogic(
                        if (allFilter.sortData?.hasConfirmedData == true)
                            1122
                        else
                            1121
                    )
                    // Dismissing undoes what opening did: it removes the dim and brings the
                    // assistant dialog back.
                    view!!.findViewById<View>(R.id.viewDim).visibility = View.GONE
                    showConsultAssistantDialog()
                }

                // This lets the popup extend past the screen edges instead of being clipped.
                expertSortPopupWindow?.isClippingEnabled = false
            }

            expertSortPopupWindow?.showAsDropDown(
                view!!.findViewById<View>(R.id.viewSep2)
            )
            handleSortViewLogic(1123)
            hideConsultAssistantDialog()
            view!!.findViewById<View>(R.id.viewDim).visibility = View.VISIBLE
            // This return skips the failure toast and refetch below.
            return
        }
        ToastUtil3.show("数据初始化失败，请重试")
        presenter.getSearchFilterInfo()
    }

    fun onEventMainThread(event: ExpertListRefreshEvent) {
        refresh(false, null)
    }

    override fun onRefresh() {
        // A swipe refresh keeps the default sub-item, while the refresh event and retry pass null.
        refresh(false, mDefaultSubItem)
    }

    private fun initNetLossView() {
        view!!.findViewById<LogoLoadingView>(R.id.v_loading)
            .setListener(object : LogoLoadingView.Listener {
                override fun onRetry() {
                    // Retry hides the list and the error panel and shows the loader before
                    // reloading.
                    view!!.findViewById<RecyclerView>(R.id.rvExperts).visibility = View.GONE
                    view!!.findViewById<LogoLoadingView>(R.id.v_loading).visibility =
                        View.VISIBLE
                    view!!.findViewById<LinearLayout>(R.id.ll_network_error).visibility =
                        View.GONE
                    view!!.findViewById<LogoLoadingView>(R.id.v_loading).showLoading(
                        1,
                        null
                    )
                    refresh(false, null)
                }

                override fun onCancel() {}
            })
    }
}
