/*
 * Shows a dropdown filter where the user picks at most one of the first two sex options and
 * chooses ages in a three-column grid, and reports every change to the listener as it happens. The
 * constructor copies the caller's filters into a private ConfideHomeAllFiltersBean. bindData then
 * fills the private option and selection lists, updateSexViews labels, wires and paints the two
 * sex views, and initAdapter builds the age grid on those same lists. bindData must run first,
 * because the later steps dereference its lists with !!. A sex id of "-1" means no sex is
 * selected, and confirm or mask taps only dismiss the popup.
 */
package com.obtenia.confide.home.popwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.confide.R
import com.obtenia.confide.home.bean.ConfideHomeAllFiltersBean
import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean
import com.obtenia.confide.home.popwindow.adapter.ConfideHomeGoodAdapter
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.view.SpaceItemDecorator
import com.welreno.common.tools.DimenUtils

/**
 * 弹出框，筛选条件
 */
class ConfideHomeSexAgePopupWindow(context: Context,sexData:ArrayList<ConfideHomeFilterItemBean>,ageData:ArrayList<ConfideHomeFilterItemBean>,allFiltersBean: ConfideHomeAllFiltersBean) : PopupWindow(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    /**
     * The sex handlers change selectedSex's fields in place rather than passing a copy, so a
     * listener that keeps the sexBean reference will see it change on later taps.
     */
    interface OnFilterChangeListener {
        fun onChanged(
            sexBean: ConfideHomeFilterItemBean,
            ageBeans: ArrayList<ConfideHomeFilterItemBean>
        )

        fun onReset(
           sexBean: ConfideHomeFilterItemBean,
            ageBeans: ArrayList<ConfideHomeFilterItemBean>
        )
    }

    /**
     * When this is null, change and reset events are simply dropped.
     */
    var listener:OnFilterChangeListener? = null

    //性别选项
    private var sexOptions:ArrayList<ConfideHomeFilterItemBean>? = null
    //年龄选项
    private var ageOptions:ArrayList<ConfideHomeFilterItemBean>? = null


    //选择的性别
    private var selectedSex: ConfideHomeFilterItemBean? = null
    //选择的年龄
    private var selectedAgeOptions: ArrayList<ConfideHomeFilterItemBean>? = null

    /**
     * initAdapter builds this once during init, and it holds the same ageOptions and
     * selectedAgeOptions lists that this class keeps.
     */
    private var goodAdapter: ConfideHomeGoodAdapter? = null
    private var allFilters: ConfideHomeAllFiltersBean? = null


    /**
     * Reset and sex taps write into this private copy, so the caller's allFiltersBean object is
     * never reassigned.
     */
    init {
        val view=LayoutInflater.from(context).inflate(R.layout.confide_sexage_popup_window,null)
        contentView=view
        isFocusable=true
        setBackgroundDrawable(BitmapDrawable()) // 设置背景使得在外部点击时可以关闭
        isOutsideTouchable=true

        val rvAge= view.findViewById<RecyclerView>(R.id.rvAge)
        //性别的标题
        val tvSexTitle = view.findViewById<TextView>(R.id.tv_sexTitle)
        tvSexTitle.text = context.getString(R.string.platform_common_gender_filter)
        //年龄的标题
        val tvAgeTitle = view.findViewById<TextView>(R.id.tv_ageTitle)
        tvAgeTitle.text = context.getString(R.string.platform_common_age_filter)


        // The constructor runs this block once, and allFilters is still null at that point, so the
        // copy is always made.
        if (allFilters == null){
            allFilters = ConfideHomeAllFiltersBean("",allFiltersBean.selectSort,allFiltersBean.selectSex,allFiltersBean.selectAgeData,allFiltersBean.selectGoodData,allFiltersBean.selectFilterData)
        }

        // This must come before updateSexViews and initAdapter, which read sexOptions, ageOptions
        // and selectedAgeOptions with !!.
        bindData(sexData,ageData,allFilters!!)
        // 性别选择项
        updateSexViews(view,allFilters!!)
        //年龄选择adapter
        initAdapter(context,rvAge)


        inputMethodMode=PopupWindow.INPUT_METHOD_NEEDED
        val btnConfirm =view.findViewById<Button>(R.id.btnConfirm)
        val btnReset=view.findViewById<Button>(R.id.btnReset)
        val v_zhezhao=view.findViewById<View>(R.id.v_zhezhao)


        btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }

        btnReset.setOnClickListener {
            onResetClick(view,it)
        }


        v_zhezhao.setOnClickListener {
            onMaskClick(it)
        }
    }

    /**
     * Sets selectedSex to a new "-1" item that allFilters.selectSex also points to, so the two
     * stay in sync through later taps. Repainting then leaves both sex views unselected, unless an
     * option's id is itself "-1".
     */
    private fun onResetClick(view: View,v: View?) {
        // A fast repeated tap does nothing.
        if (ClickUtils.isFastDoubleClick()) return
        // 重置逻辑
        val item = ConfideHomeFilterItemBean()
        item.id="-1"
        item.name=""

        selectedSex = item
        allFilters!!.selectSex = selectedSex

        updateSexViews(view,allFilters!!)

        goodAdapter?.cleanSelectedGoods()

        listener?.onReset(selectedSex!!,selectedAgeOptions!!)
    }

    /**
     * Toggles the first option. For example, if selectedSex.id already equals sexOptions[0].id,
     * the id becomes "-1" and tvSex1 is shown unselected. Otherwise option 0's id and name are
     * copied in, tvSex1 is selected and tvSex2 is cleared.
     */
    private fun onSexOneClick(tvSex1: TextView, tvSex2: TextView, v: View?) {
        if (selectedSex!!.id == sexOptions!![0].id) {
            selectedSex!!.id="-1"
            selectedSex!!.name=""
            setSexViewSelected(tvSex1, false)
        } else {
            selectedSex!!.id=sexOptions!![0].id
            selectedSex!!.name=sexOptions!![0].name

            setSexViewSelected(tvSex1, true)
            setSexViewSelected(tvSex2, false)
        }

        listener?.onChanged(selectedSex!!,selectedAgeOptions!!)
    }

    private fun onSexTwoClick(tvSex1: TextView, tvSex2: TextView, v: View?) {
        // This is the mirror of onSexOneClick for sexOptions[1]; it is wired only when at least
        // two options exist.
        if (selectedSex!!.id == sexOptions!![1].id) {
            selectedSex!!.id="-1"
            selectedSex!!.name=""
            setSexViewSelected(tvSex2, false)
        } else {
            selectedSex!!.id=sexOptions!![1].id
            selectedSex!!.name=sexOptions!![1].name


            setSexViewSelected(tvSex1, false)
            setSexViewSelected(tvSex2, true)
        }

        listener?.onChanged(selectedSex!!,selectedAgeOptions!!)
    }

    /**
     * The null-adapter guard stops a second call from stacking another adapter and item
     * decoration.
     */
    private fun initAdapter(context: Context, rvAge: RecyclerView) {
        if (rvAge.adapter == null) {
            goodAdapter = ConfideHomeGoodAdapter(
                context,
                ageOptions!!,selectedAgeOptions!!
            )
            // This callback reports the list the adapter supplies, not selectedAgeOptions.
            goodAdapter!!.setMSelectGoodListener { selectAgeBeans ->
                listener?.onChanged(selectedSex!!,selectAgeBeans)
            }
            rvAge.adapter = goodAdapter
            rvAge.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            // The decorator's 3 matches the grid's span count of 3, with 8dp spacing.
            rvAge.addItemDecoration(SpaceItemDecorator(DimenUtils.dp2px(8f), 3))
        }
    }

    /**
     * allFilters.selectAgeData must be non-null. The lists are cleared and refilled rather than
     * replaced, so references that were already handed out stay valid.
     */
    private fun bindData(sexOptions:ArrayList<ConfideHomeFilterItemBean>,ageOptions:ArrayList<ConfideHomeFilterItemBean>,allFilters: ConfideHomeAllFiltersBean) {
        if (selectedSex == null) {
            selectedSex=ConfideHomeFilterItemBean()
            selectedSex!!.id="-1"
            selectedSex!!.name=""
        }

        // The id and name are copied rather than the reference, so later toggles don't alter
        // allFilters.selectSex's object until reset links the two.
        if(allFilters.selectSex != null){
            selectedSex!!.id = allFilters.selectSex!!.id
            selectedSex!!.name = allFilters.selectSex!!.name
        }

        if (this.sexOptions==null){
            this.sexOptions= ArrayList()
        }else{
            this.sexOptions!!.clear()
        }
        this.sexOptions!!.addAll(sexOptions)


        if (this.ageOptions==null){
            this.ageOptions= ArrayList()
        }else{
            this.ageOptions!!.clear()
        }
        this.ageOptions!!.addAll(ageOptions)

        if (this.selectedAgeOptions==null){
            this.selectedAgeOptions= ArrayList()
        }else{
            this.selectedAgeOptions!!.clear()
        }
        this.selectedAgeOptions!!.addAll(allFilters.selectAgeData!!)

    }

    /**
     * Only the first two sex options get views. Any beyond index 1 are ignored, and a view is left
     * unlabelled and without a listener when its option is missing.
     */
    private fun updateSexViews(view:View,allFilters: ConfideHomeAllFiltersBean) {
        val tvSex1=view.findViewById<TextView>(R.id.tvSex1)
        val tvSex2=view.findViewById<TextView>(R.id.tvSex2)
        // 设置性别文本
        if (sexOptions != null && sexOptions!!.size > 0) {
            tvSex1.text = sexOptions!![0].name
            tvSex1.setOnClickListener { onSexOneClick(tvSex1, tvSex2, it) }
        }
        if (sexOptions != null && sexOptions!!.size > 1) {
            tvSex2.text = sexOptions!![1].name
            tvSex2.setOnClickListener { onSexTwoClick(tvSex1, tvSex2, it) }
        }

        // 性别选中状态
        if(sexOptions!=null&&allFilters.selectSex!=null){
            if(sexOptions!!.size>0&&allFilters.selectSex!!.id==sexOptions!![0].id){
                setSexViewSelected(tvSex1,true)
            }else if(sexOptions!!.size>1&&allFilters.selectSex!!.id==sexOptions!![1].id){
                setSexViewSelected(tvSex2,true)
            }else{
                setSexViewSelected(tvSex1, false)
                setSexViewSelected(tvSex2, false)
            }
        }
    }

    /**
     * The selected state uses the _sel background with green text, and the unselected state uses
     * the _nor background with grey text.
     */
    private fun setSexViewSelected(view: TextView, selected: Boolean) {
        if (selected) {
            view.setBackgroundResource(R.drawable.confide_filter_select_sel)
            view.setTextColor(Color.parseColor("#54CD9F"))
        } else {
            view.setBackgroundResource(R.drawable.confide_filter_select_nor)
            view.setTextColor(Color.parseColor("#6a6a6a"))
        }

    }

    //确认点击
    private fun onConfirmClick(v: View?) {
        // Confirming only dismisses the popup, because every change has already been sent through
        // the listener.
        dismiss()
    }

    //蒙层点击
    private fun onMaskClick(v: View?) {
        // Tapping the mask dims nothing further and just dismisses the popup, the same as confirm.
        dismiss()
    }


}
