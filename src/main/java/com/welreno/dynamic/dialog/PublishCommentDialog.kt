/*
 * Runs a bottom-anchored dialog where the user types a comment with either the soft keyboard or an
 * emoji panel, then publishes it. newInstance packs the target and tracking labels into the
 * arguments bundle, and onViewCreated reads them back. The publish button sends the text through
 * CommentViewModel, and the observer hands the returned Comment to mBlock before clearing the
 * draft and closing. The nested CommentTextWatcher keeps a reference to the dialog, so on each
 * edit it can truncate the text, enable or disable publishing and rewrite the draft. The draft key
 * is a constant, so every instance shares one draft whatever its type or entity.
 */
package com.welreno.dynamic.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.tencent.mmkv.MMKV
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.utils.TextFormatUtil
import com.obtenia.ydlcommon.view.YDLDefaultProgressBar
import com.welreno.dynamic.R
import com.welreno.dynamic.common.emoji.EmojiSelectListener
import com.welreno.dynamic.databinding.DialogPublishCommentBinding
import com.welreno.dynamic.viewmodel.CommentViewModel
import com.welreno.user.api.service.IUserService
import cache.CommunityDataCache
import ext.gone
import ext.orZero
import ext.visible
import com.blankj.utilcode.util.KeyboardUtils
import model.Comment
import com.obtenia.ydlcommon.modular.ServiceLocator
import toast.ToastUtil3

class PublishCommentDialog : BaseDialogFragmentWithViewBinding<DialogPublishCommentBinding>() {
    /**
     * True while the window is stretched to full height; each tap on ivZoom flips it and swaps the
     * icon.
     */
    private var mIsZoomIn = false
    private val mCommentViewModel: CommentViewModel by viewModels {
        BaseViewModel.provideViewModel(CommentViewModel(this))
    }
    /**
     * Called only on a successful publish that returns non-null data. If it is left null, the new
     * comment is dropped, but the draft is still cleared and the dialog still closes.
     */
    var mBlock: ((Comment) -> Unit)? = null
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPublishCommentBinding =
        DialogPublishCommentBinding.inflate(inflater, container, false)

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setTheme(): Int {
        return R.style.softInputBottomUpDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These are null only when the fragment has no arguments bundle; newInstance always sets
        // one.
        val type = arguments?.getInt("type").orZero()
        val parentId = arguments?.getInt("parentId").orZero()
        val entity_id = arguments?.getInt("entityId").orZero()
        val hint = arguments?.getString("hint") ?: ""
        val position = arguments?.getString("position") ?: ""
        val element = arguments?.getString("element") ?: ""
        if (hint.isNotEmpty()) {
            binding.et.setHint(hint)
        }
        // Restore the draft left over from the last time the dialog was closed
        val lastInputComment = MMKV.defaultMMKV().getString(getLastInputCommentKey(), "")
        binding.et.setText(lastInputComment)
        if (!TextUtils.isEmpty(lastInputComment)) {
            binding.tvPublish.isEnabled = true
            binding.tvPublish.alpha = 1f
        }

        KeyboardUtils.showSoftInput(binding.et)

        binding.ivZoom.setOnClickListener {
            mIsZoomIn = !mIsZoomIn
            dialog?.window?.let {
                if (mIsZoomIn) {
                    it.attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.ivZoom.setImageResource(R.drawable.zoom_out)
                } else {
                    it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.ivZoom.setImageResource(R.drawable.zoom_in)
                }
                // Reassigning the attributes object makes the window apply the changed height;
                // editing the height field alone is not pushed to the window.
                it.attributes = it.attributes
            }
        }
        // Falls back to 10000 characters when the community cache holds no data.
        val maxCount = CommunityDataCache.mData?.contentMaxWordCount ?: 10000
        binding.et.addTextChangedListener(CommentTextWatcher(maxCount, this))

        binding.et.setOnFocusChangeListener { _, b ->
            if (b) {
                binding.emojiPv.gone()
            }
        }

        binding.tvPublish.setOnClickListener {
            // Ignores rapid repeat taps so one comment is not sent twice.
            if (ClickUtils.isFastClick()) return@setOnClickListener
            // Dismissed by the observer on the next emission of mPublishLiveData, whether it
            // succeeds, fails or is null.
            YDLDefaultProgressBar.showProgress(childFragmentManager, 2)
            mCommentViewModel.publishComment(type, parentId, entity_id, binding.et.text.toString())
            // Tracked at click time from the current text, before the publish result is known.
            val params = hashMapOf(
                "part" to "post_detail_$entity_id",
                "position" to position,
                "element" to element,
                "content" to binding.et.text.toString(),
                "publisher" to (ServiceLocator.get(IUserService::class.java).userInfo?.uid ?: "")
            )
            EventTracker.onEvent("content_click", params)

        }

        mCommentViewModel.mPublishLiveData.observe(viewLifecycleOwner) {
            // Dismisses before the null check, so the progress bar never stays on screen after a
            // null emission.
            YDLDefaultProgressBar.dismissCurrent()
            it ?: return@observe
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    it.data ?: return@observe
                    mBlock?.invoke(it.data!!)
                    // The draft is cleared only on success; on error the text and the stored draft
                    // stay, so the user can retry.
                    MMKV.defaultMMKV().removeValueForKey(getLastInputCommentKey())
                    dismiss()
                }
                ApiRequestStatus.ERROR -> ToastUtil3.show(it.errorMsg)
                else -> {}
            }
        }

        // Toggle between the emoji panel and the soft keyboard
        binding.ivEmoji.setOnClickListener {
            if (binding.emojiPv.getVisibility() == View.VISIBLE) {
                binding.emojiPv.gone()
                KeyboardUtils.showSoftInput(binding.et)
                binding.ivEmoji.setImageResource(R.drawable.dynamic_edict_ico_emoji)
            } else {
                binding.emojiPv.visible()
                KeyboardUtils.hideSoftInput(binding.et)
                binding.ivEmoji.setImageResource(R.drawable.dynamic_icon_keyboard_close)
            }
        }

        binding.emojiPv.setEmojiSelectListener(object : EmojiSelectListener {
            override fun onEmojiSelected(code: String?) {
                // The emoji panel sends "/DEL" for backspace, which is simulated here with a
                // key-down KEYCODE_DEL on the editor.
                if (code == "/DEL") {
                    binding.et.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                } else {
                    // Appending passes through CommentTextWatcher, so emoji input also counts
                    // toward the length limit and is saved to the draft.
                    binding.et.append(
                        TextFormatUtil.format(
                            context,
                            code,
                            binding.et.getTextSize().toInt()
                        )
                    )
                }
            }

            override fun onStickerSelected(categoryName: String?, stickerName: String?) {

            }
        })
    }

    companion object {
        private const val COMMUNITY_LAST_INPUT_COMMENT = "COMMUNITY_LAST_INPUT_COMMENT"
        /**
         * One fixed key shared by every dialog: the watcher overwrites it on each edit and a
         * successful publish removes it.
         */
        fun getLastInputCommentKey(): String {
            return COMMUNITY_LAST_INPUT_COMMENT
        }

        /**
         * Empty strings are stored as they are; onViewCreated treats an empty hint as meaning the
         * layout's own hint stays.
         */
        fun newInstance(
            type: Int,
            parentId: Int = -1,
            entityId: Int,
            hint: String = "",
            position: String = "",
            element: String = ""
        ): PublishCommentDialog {
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("parentId", parentId)
            args.putInt("entityId", entityId)
            args.putString("hint", hint)
            args.putString("position", position)
            args.putString("element", element)
            val fragment = PublishCommentDialog()
            fragment.arguments = args
            return fragment
        }
    }

    // Limits the comment length, toggles the publish button and saves the draft
    class CommentTextWatcher(private val maxCount: Int, private val dialog: PublishCommentDialog) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Example: with maxCount 500, a paste that brings the length to 520 shows the toast,
            // and the text is replaced by its first 500 characters, formatted again, with the
            // cursor at 500.
            if (s?.length.orZero() > maxCount) {
                ToastUtil3.show("字数最多${maxCount}字")
                // Detached during setText so that the replacement text does not re-enter this
                // method.
                dialog.binding.et.removeTextChangedListener(this)
                dialog.binding.et.setText(TextFormatUtil.format(dialog.context, s?.subSequence(0, maxCount)?.toString(), dialog.binding.et.getTextSize().toInt()))
                dialog.binding.et.setSelection(maxCount)
                dialog.binding.et.addTextChangedListener(this)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Trimming keeps the button disabled for whitespace-only input, e.g. "   " trims to
            // length 0.
            if (s?.trim()?.length.orZero() > 0) {
                dialog.binding.tvPublish.isEnabled = true
                dialog.binding.tvPublish.alpha = 1f
            } else {
                dialog.binding.tvPublish.isEnabled = false
                dialog.binding.tvPublish.alpha = 0.5f
            }
            // Saves the untrimmed text on every change, so an emptied field stores an empty draft.
            MMKV.defaultMMKV().putString(PublishCommentDialog.getLastInputCommentKey(), s.toString())
        }
    }
}
