/*
 * Lets the user write and publish an answer to one question, whose id and text arrive as intent
 * extras from start. initViewAndData connects the input box to a live character counter, a publish
 * button that lights up at 20 characters, and a maximum length taken from CommunityDataCache.
 * Publishing goes through replyQuestion, which observes the view model's result before asking it
 * to send the answer. A success toast then closes the screen, while an error only shows its
 * message.
 */
package com.welreno.dynamic.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.TextFormatUtil
import com.welreno.dynamic.R
import com.welreno.dynamic.databinding.ActivityAnswerPublishBinding
import com.welreno.dynamic.viewmodel.AnswerPublishViewModel
import com.welreno.dynamic.viewmodel.CommunityViewModel
import cache.CommunityDataCache
import ext.orDefault
import toast.ToastUtil3

class AnswerPublishActivity: BaseActivityWithViewBinding<ActivityAnswerPublishBinding>(){
    private var mQuestionId: Int = 0
    private var mQuestionContent: String? = null
    companion object{
        const val QUESTION_CONTENT = "question_content"
        const val QUESTION_ID = "question_id"
        fun start(context: Context,questionId:Int,content:String){
            context.startActivity(Intent(context,AnswerPublishActivity::class.java).apply {
                putExtra(QUESTION_ID,questionId)
                putExtra(QUESTION_CONTENT,content)
            })
        }
    }

    /**
     * Both view models are built through BaseViewModel.provideViewModel with this activity passed
     * in; the answer one carries the publish result, and the community one is only asked to load
     * community data at the end of setup.
     */
    private val mAViewModel: AnswerPublishViewModel by viewModels { BaseViewModel.provideViewModel(AnswerPublishViewModel(this)) }
    private val mCViewModel: CommunityViewModel by viewModels{ BaseViewModel.provideViewModel(CommunityViewModel(this)) }
    @SuppressLint("SetTextI18n")
    override fun initViewAndData(bundle: Bundle?) {
       mQuestionId = intent.getIntExtra(QUESTION_ID,0)
        mQuestionContent = intent.getStringExtra(QUESTION_CONTENT)
        // An id of 0 means the extra was absent, so the user is told the question id doesn't exist
        // and the activity is asked to finish.
        if(mQuestionId == 0){
            ToastUtil3.show("问题id不存在" )
            finish()
        }
        binding.tvQuestion.setText(TextFormatUtil.format(this,mQuestionContent,binding.tvQuestion.textSize.toInt()))

        binding.ivClose.setOnClickListener {
            finish()
        }
        //设置输入框默认focus
        KeyboardUtils.showSoftInput(binding.etAnswer)


        //设置字数限制
        val limit = CommunityDataCache.mData?.answerMaxWordCount ?:10000
        // The limit is read once, from CommunityDataCache or as 10000 when nothing is cached, and
        // this captured value is used by the counter, the truncation and the publish toast below;
        // the counter starts at 0/limit.
        binding.tvCount.text = "0/$limit"

        binding.etAnswer.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvCount.text = "${s.toString().length}/$limit"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //先验证发布按钮的点亮
                if (s?.length.orDefault() >= 20) {
                    // With 20 or more characters the button gets the active background and white
                    // text, and below 20 it goes back to the dimmed look, so 19 characters show
                    // dimmed and 20 show active.
                    binding.tvPublish.background = getDrawable(R.drawable.dynamic_bg_publish_button)
                    binding.tvPublish.setTextColor(resources.getColor(R.color.dynamic_white))
                } else if (s?.length.orDefault() < 20) {
                    binding.tvPublish.background = getDrawable(R.drawable.bg_publish)
                    binding.tvPublish.setTextColor(resources.getColor(R.color.color_7fffffff))
                }


                // Text over the limit, for example 10005 characters pasted under the default
                // 10000, is cut to its first 10000 characters with the cursor at the end; the
                // watcher is removed around setText so the replacement does not re-enter
                // onTextChanged.
                if (s?.length.orDefault() > limit) {
                    ToastUtil3.show("字数最多${limit}字")
                    binding.etAnswer.removeTextChangedListener(this)
                    binding.etAnswer.setText(s?.subSequence(0, limit)?.toString())
                    binding.etAnswer.setSelection(limit)
                    binding.etAnswer.addTextChangedListener(this)
                }
            }
        })

        binding.tvPublish.setOnClickListener {
            // Same 20-character minimum as the button styling; shorter input only shows the
            // allowed range and sends nothing.
            if(binding.etAnswer.length() < 20) {
                ToastUtil3.show("请输入20~${limit}字")
                return@setOnClickListener
            }
            replyQuestion(findViewById<EditText>(R.id.et_answer).text.toString(),mQuestionId)
        }
        binding.ivCloseTip.setOnClickListener {
            binding.rlTip.visibility = View.GONE
        }
        // Tapping the title shakes the tip panel if it is showing, otherwise it brings the panel
        // back after the close icon hid it.
        binding.llTitle.setOnClickListener {
            if(binding.rlTip.visibility == View.VISIBLE){
                val shake: Animation = AnimationUtils.loadAnimation(this, R.anim.user_shake_input)
                binding.rlTip.startAnimation(shake)
            }else{
                binding.rlTip.visibility = View.VISIBLE
            }
        }
        mCViewModel.getCommunityData()
        // Focus is requested on the input again after a 300 ms delay, in addition to the
        // showSoftInput call above.
        binding. etAnswer.postDelayed({
            binding. etAnswer.requestFocus()
        },300)
    }

    override fun getViewBinding(): ActivityAnswerPublishBinding {
        return ActivityAnswerPublishBinding.inflate(LayoutInflater.from(this))
    }

    override fun turnOnImmersiveStatusBar(): Boolean  = true
    override fun setStatusBarBlackFont(): Boolean = true
    private fun replyQuestion(
        content:String,
        id:Int,
    ) {
        // The observer is tied to this activity's lifecycle and is registered before the request
        // is sent; null values and states other than SUCCESS and ERROR are ignored.
        mAViewModel.mAnswerPublishViewModel.observe(this) {
            if (it == null) return@observe
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    ToastUtil3.show("感谢你的回答" )
                    finish()
                }
                ApiRequestStatus.ERROR -> {
                    ToastUtil3.show(it.errorMsg)

                }
                else -> {
                }
            }
        }
        mAViewModel.replyQuestion(content,id)
    }

}
