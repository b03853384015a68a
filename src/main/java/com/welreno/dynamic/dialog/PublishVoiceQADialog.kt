/*
 * A dialog anchored to the bottom of the screen. It asks the view model for a planet list and
 * shows that list in a recycler once a successful, non-empty result arrives. It also offers two
 * entry points, a voice button and a Q&A button, that both go to the "/trend/publish" route. Each
 * one first checks the user's bind state through IUserService. It then forwards the planet and
 * topic ids and titles taken from this dialog's arguments, and dismisses the dialog.
 */
package com.welreno.dynamic.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.welreno.dynamic.adapter.PlanetAdapter
import com.welreno.dynamic.databinding.DialogVoiceQaBinding
import com.welreno.dynamic.viewmodel.VoiceFragViewModel
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.modular.ServiceLocator

/**
 *添加语音问答话题dialog
 */

class PublishVoiceQADialog : BaseDialogFragmentWithViewBinding<DialogVoiceQaBinding>() {
    /**
     * The owner producer `{ this }` scopes the view model to this dialog, and the factory wraps a
     * VoiceFragViewModel built with this fragment.
     */
    private val mVoiceViewModel: VoiceFragViewModel by viewModels(
            { this },
            factoryProducer = { BaseViewModel.provideViewModel(VoiceFragViewModel(this)) })
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogVoiceQaBinding {
        // The container passed in is ignored, so the binding is inflated without a parent.
        return DialogVoiceQaBinding.inflate(LayoutInflater.from(context))
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The request result comes back through mPlanetLiveData, which the observer registered
        // just below reads.
        mVoiceViewModel.getPlanetList()
        mVoiceViewModel.mPlanetLiveData.observe(viewLifecycleOwner) {
            it?.let { _planetApiResult ->
                when (_planetApiResult.status) {
                    ApiRequestStatus.SUCCESS -> {
                        if (!_planetApiResult.data.isNullOrEmpty()) {
                            binding.recyclePlanet.adapter = PlanetAdapter(_planetApiResult.data!!, true)
                        }
                    }
                    else -> {

                    }
                }
            }
        }
        // A missing argument yields null, and that null is copied into the outgoing bundle as is.
        val planetId = arguments?.getString("planet_id")
        val planetTitle = arguments?.getString("planet_title")
        val topicId = arguments?.getString("topic_id")
        val topicTitle = arguments?.getString("topic_title")
        binding.ibClose.setOnClickListener {
            dismiss()
        }
        binding.llVoice.setOnClickListener {
            ServiceLocator.getService(IUserService::class.java).let {
                // If the check returns false, the click ends here with no navigation and the
                // dialog stays open.
                if (!it.checkUserBindState(requireContext(), true)) {
                    return@setOnClickListener
                }
            }

            // Both buttons build the same route and use the same "bundle" key, so this extra
            // "publish_type" value is what marks the voice path.
            val bundle = Bundle().apply {
                putString("publish_type", "topic_publish")
                putString("planet_id", planetId)
                putString("planet_title", planetTitle)
                putString("topic_id", topicId)
                putString("topic_title", topicTitle)
            }
            ARouter.getInstance().build("/trend/publish").withBundle("bundle", bundle).navigation()
            // The dialog is dismissed only after the navigation call has been issued.
            dismiss()
        }
        binding.llQa.setOnClickListener {
            ServiceLocator.getService(IUserService::class.java).let {
                if (!it.checkUserBindState(requireContext(), true)) {
                    return@setOnClickListener
                }
            }
            val bundle = Bundle().apply {
                // The Q&A path is marked by this int extra instead of "publish_type".
                putInt("dynamic_question", 2)
                putString("planet_id", planetId)
                putString("planet_title", planetTitle)
                putString("topic_id", topicId)
                putString("topic_title", topicTitle)
            }
            ARouter.getInstance().build("/trend/publish").withBundle("bundle", bundle).navigation()
            dismiss()
        }

    }
}
