/*
 * Runs a one-to-one voice call screen. The layout is filled from call info held in the shared
 * conference state, and the mic, speaker, hang-up, floating-window and customer-service buttons
 * are wired to the view model. The view model calls back through the public update methods, which
 * refresh widgets and, for mic and speaker, forward the change to an optional host callback; the
 * remote-user and network methods only forward. While the view exists, back presses are swallowed
 * and the screen is kept on, and release undoes both. Call setConferenceParams before
 * joinConference, because joinConference reads the stored params at that moment.
 */
package com.tencent.cloud.tuikit.roomkit;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.cloud.tuikit.roomkit.common.utils.DrawOverlaysPermissionUtil;
import com.tencent.cloud.tuikit.roomkit.common.utils.ImageLoader;
import com.tencent.cloud.tuikit.roomkit.common.utils.TrtcCallBusinessUtil;
import com.tencent.cloud.tuikit.roomkit.model.data.CustomLogicData;
import com.tencent.cloud.tuikit.roomkit.model.data.OrderTimeInfo;
import com.tencent.cloud.tuikit.roomkit.model.data.TRTCCallInfo;
import com.tencent.cloud.tuikit.roomkit.model.manager.ConferenceController;
import com.tencent.cloud.tuikit.roomkit.viewmodel.ConfideTrtcViewModel;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.Map;

public class ConfideTrtcFragment extends Fragment {
    private static final String TAG = "ConfideTrtcFragment";

    /**
     * Host-side listener. Every direct call below is skipped while no callback is set, and
     * onCallConnected is never called from here; it is reached through the lambda registered in
     * setConfideTrtcCallback.
     */
    public interface ConfideTrtcCallback {
        void onCallConnected(int code);

        void onInternalHangUpClicked();

        void onLocalMicStateChanged(boolean isOn);

        void onRemoteMicStateChanged(boolean isOn);

        void onLocalSpeakerStateChanged(boolean isOn);

        void onRemoteUserEntered(Map<String, Object> userInfo);

        void onRemoteUserLeaved(Map<String, Object> userInfo);

        void onUserNetworkQualityChanged(Map<String, Object> networkQuality);

        void onCustomerServiceClicked();
    }

    /**
     * Set only in onCreateView once the fragment has an activity, and cleared by release, so
     * onDismiss after release skips finish().
     */
    private FragmentActivity              mActivity;
    /**
     * Non-null only between interceptBackPressed and release; release uses it as its
     * already-released flag.
     */
    private OnBackPressedCallback         mBackPressedCallback;
    /**
     * Owned instance; setConferenceParams copies fields into it instead of keeping the caller's
     * object.
     */
    private final ConferenceParams        mConferenceParams = new ConferenceParams();
    private ConfideTrtcViewModel          mViewModel;
    private ConfideTrtcCallback           confideTrtcCallback;

    private ImageView                     ivSmallWindow;
    private TextView                      tvCustomerService;
    private ImageView                     ivAvatar;
    private TextView                      tvUserName;
    private TextView                      tvTime;
    private TextView                      tvTotalDuration;
    private TextView                      tvAddNote;
    private TextView                      tvVisitArchives;
    private ImageView                     ivMuteOnOff;
    private TextView                      tvMicOnOff;
    private ImageView                     ivSpeakerOnOff;
    private TextView                      tvSpeakerOnOff;
    private ImageView                     ivHangUp;
    private ImageView                     ivRemoteMicStatus;

    /**
     * Stores the data in the singleton conference state before the view model is built, and
     * bindUserInfo later reads it back from there. The no-arg constructor leaves that state as it
     * was, so the screen shows whatever was stored last.
     */
    public ConfideTrtcFragment(CustomLogicData customLogicData) {
        ConferenceController.sharedInstance().getConferenceState().setCustomLogicData(customLogicData);
        mViewModel = new ConfideTrtcViewModel(this);
    }

    public ConfideTrtcFragment() {
        mViewModel = new ConfideTrtcViewModel(this);
    }

    /**
     * Finishes the host activity if one is still held, then releases. Because release guards
     * itself, a later onDestroyView does not release twice.
     */
    public void onDismiss() {
        if(mActivity != null) {
            mActivity.finish();
        }
        release();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confide_trtc, container, false);
        FragmentActivity activity = getActivity();
        // getActivity already returns a FragmentActivity, so this only bails out when it is null.
        // The bare layout is then returned unbound, and mBackPressedCallback stays null, so
        // release does nothing later.
        if (!(activity instanceof FragmentActivity)) return view;
        mActivity = activity;

        // bindViews must run first, because bindUserInfo and bindActions read the widget fields it
        // sets.
        bindViews(view);
        bindUserInfo();
        bindActions(view);
        initStatusBar();
        interceptBackPressed();
        keepScreenOn(true);

        // The activity is cached here, before init runs in onViewCreated.
        mViewModel.cacheCurrentActivity(activity);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after every widget is bound, so view-model callbacks triggered by init find their
        // views.
        mViewModel.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        release();
    }

    private void bindViews(View view) {
        ivSmallWindow = view.findViewById(R.id.iv_small_window);
        tvCustomerService = view.findViewById(R.id.tv_customer_service);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvTime = view.findViewById(R.id.tv_time);
        tvTotalDuration = view.findViewById(R.id.tv_totalDuration);
        tvAddNote = view.findViewById(R.id.tv_add_note);
        tvVisitArchives = view.findViewById(R.id.tv_visit_archives);
        ivMuteOnOff = view.findViewById(R.id.iv_mute_on_off);
        tvMicOnOff = view.findViewById(R.id.tv_mic_on_off);
        ivSpeakerOnOff = view.findViewById(R.id.iv_speaker_on_off);
        tvSpeakerOnOff = view.findViewById(R.id.tv_speaker_on_off);
        ivHangUp = view.findViewById(R.id.iv_hang_up);
        ivRemoteMicStatus = view.findViewById(R.id.iv_remote_mic_status);
        // The note and archive entries exist only on the callee side and are hidden otherwise.
        if (TrtcCallBusinessUtil.isConfideCalleeSide()) {
            tvAddNote.setVisibility(View.VISIBLE);
            tvVisitArchives.setVisibility(View.VISIBLE);
        } else {
            tvAddNote.setVisibility(View.GONE);
            tvVisitArchives.setVisibility(View.GONE);
        }
    }

    private void bindUserInfo() {
        TRTCCallInfo callInfo = getTrtcCallInfo();
        // Without call info, the layout's default name, avatar and duration stay as inflated.
        if(callInfo == null) return;
        if (!TextUtils.isEmpty(callInfo.getUserName())) {
            tvUserName.setText(callInfo.getUserName());
        }
        if (!TextUtils.isEmpty(callInfo.getUserIcon())) {
            ImageLoader.loadCircleImage(requireContext(), ivAvatar, callInfo.getUserIcon(), R.drawable.tuiroomkit_head);
        }
        OrderTimeInfo orderTimeInfo = callInfo.getOrderTimeRespDto();
        if (orderTimeInfo != null && orderTimeInfo.getTotalTime() > 0) {
            // Integer division truncates, so a total of 90 shows 1 and 3000 shows 50.
            tvTotalDuration.setText(getString(R.string.tuiroomkit_confide_total_duration_tip, orderTimeInfo.getTotalTime()/60));
            tvTotalDuration.setVisibility(View.VISIBLE);
        } else {
            tvTotalDuration.setVisibility(View.GONE);
        }
    }

    private void bindActions(View view) {
        // One listener is shared by icon and label, so tapping either one toggles the microphone.
        View.OnClickListener micClickListener = v -> mViewModel.toggleMicrophone();
        ivMuteOnOff.setOnClickListener(micClickListener);
        tvMicOnOff.setOnClickListener(micClickListener);
        View.OnClickListener speakerClickListener = v -> mViewModel.toggleSpeaker();
        ivSpeakerOnOff.setOnClickListener(speakerClickListener);
        tvSpeakerOnOff.setOnClickListener(speakerClickListener);
        // On the callee side, hang-up goes through a confirm dialog and cancelling does nothing.
        // On the other side it happens at once. Both paths call the view model's hangUp before
        // notifying the host.
        View.OnClickListener hangUpClickListener = v -> {
            if (TrtcCallBusinessUtil.isConfideCalleeSide()) {
                XPopup.Builder commonDialog = new XPopup.Builder(getContext());
                String title = "温馨提示";
                String content = "中途挂断可能会影响您在倾听专家榜的排名和曝光率，要谨慎选择哦！";
                String cancel = "点错了";
                String confirm = "挂断";
                commonDialog.asConfirm(title, content, cancel, confirm, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mViewModel.hangUp();
                        if (confideTrtcCallback != null) {
                            confideTrtcCallback.onInternalHangUpClicked();
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }, false).show();
            } else {
                mViewModel.hangUp();
                if (confideTrtcCallback != null) {
                    confideTrtcCallback.onInternalHangUpClicked();
                }
            }
        };
        ivHangUp.setOnClickListener(hangUpClickListener);
        view.findViewById(R.id.tv_hang_up).setOnClickListener(hangUpClickListener);
        // Enters the floating window without the overlay-permission check that the
        // customer-service button makes.
        ivSmallWindow.setOnClickListener(v -> mViewModel.enterFloatWindow(requireContext()));
        tvCustomerService.setOnClickListener(v -> {
            // Without overlay permission, the tap only requests it. The user must tap again after
            // granting it to enter the floating window and notify the host.
            if (!DrawOverlaysPermissionUtil.isGrantedDrawOverlays()) {
                //悬浮窗权限没开启时先请求开启
                DrawOverlaysPermissionUtil.requestDrawOverlays();
            } else {
                mViewModel.enterFloatWindow(requireContext());
                if (confideTrtcCallback != null) {
                    confideTrtcCallback.onCustomerServiceClicked();
                }
            }
        });
        // Both entries only show a toast; no other action is taken.
        tvAddNote.setOnClickListener(v -> ToastUtil.toastShortMessage("该来访对应渠道暂不支持"));
        tvVisitArchives.setOnClickListener(v -> ToastUtil.toastShortMessage("该来访对应渠道暂不支持"));
    }

    /**
     * The null check lets the view model push ticks before the view is bound or after it is gone
     * without crashing.
     */
    public void updateCountDownTime(int time) {
        if(tvTime == null) return;
        tvTime.setText(DateTimeUtil.formatSecondsTo00(time));
    }

    /**
     * Both views are shown or hidden together. If the small-window icon is unbound, the
     * customer-service label is left untouched as well.
     */
    public void updateSmallWindowVisible(boolean visible) {
        if(ivSmallWindow == null) return;
        ivSmallWindow.setVisibility(visible ? View.VISIBLE : View.GONE);
        if(tvCustomerService == null) return;
        tvCustomerService.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The host is notified only after the widgets update. When they are unbound, the early return
     * also skips the host callback. Text is white when the mic is open and red when it is closed.
     */
    public void updateMicState(boolean opened) {
        if(ivMuteOnOff == null || tvMicOnOff == null) return;
        ivMuteOnOff.setImageResource(opened ? R.drawable.ic_mic_open : R.drawable.ic_mic_close);
        tvMicOnOff.setText(getString(opened ? R.string.tuiroomkit_confide_mic_on : R.string.tuiroomkit_confide_mic_off));
        tvMicOnOff.setTextColor(opened ? 0xFFFFFFFF : 0xFFFF0000);
        if (confideTrtcCallback != null) {
            confideTrtcCallback.onLocalMicStateChanged(opened);
        }
    }

    /**
     * UI only; the host learns of remote mic changes separately through remoteMicStateChanged.
     */
    public void updateRemoteMicState(boolean opened) {
        if(ivRemoteMicStatus == null) return;
        ivRemoteMicStatus.setImageResource(opened ? R.drawable.ic_mic_on : R.drawable.ic_mic_off);
    }

    public void updateRemoteMicVisible(boolean visible) {
        if(ivRemoteMicStatus == null) return;
        ivRemoteMicStatus.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Like updateMicState, an unbound view also suppresses the host notification.
     */
    public void updateSpeakerState(boolean opened) {
        if(ivSpeakerOnOff == null || tvSpeakerOnOff == null) return;
        ivSpeakerOnOff.setImageResource(opened ? R.drawable.ic_speaker_open : R.drawable.ic_speaker_close);
        tvSpeakerOnOff.setText(getString(opened ? R.string.tuiroomkit_confide_speaker_on : R.string.tuiroomkit_confide_speaker_off));
        if (confideTrtcCallback != null) {
            confideTrtcCallback.onLocalSpeakerStateChanged(opened);
        }
    }

    /**
     * Passes the fragment's own params object as it stands now; later setConferenceParams calls do
     * not reach this join.
     */
    public void joinConference(String conferenceId) {
        mViewModel.joinConference(conferenceId, mConferenceParams);
    }

    /**
     * Returns at once unless the back callback is registered, so a second call, or a call after
     * onCreateView bailed out, is a no-op. The back handler is removed here, and the
     * keep-screen-on flag is cleared.
     */
    private void release() {
        if(mBackPressedCallback == null) return;
        mViewModel.release();
        mBackPressedCallback.remove();
        mBackPressedCallback = null;
        mActivity = null;
        keepScreenOn(false);
    }

    /**
     * requireActivity throws IllegalStateException when the fragment has no activity, so this must
     * run while the fragment is attached.
     */
    private void keepScreenOn(boolean isKeep) {
        Window window = requireActivity().getWindow();
        if (isKeep) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * The layout flags let content extend under the status bar. The status bar colour only applies
     * with translucency cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, hence the order here.
     */
    private void initStatusBar() {
        Window window = requireActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.tuiroomkit_conference_room_top_bar_bg));
    }

    /**
     * An enabled callback with an empty body consumes every back press, so the screen can only be
     * left by hanging up, by onDismiss, or by other host code.
     */
    private void interceptBackPressed() {
        mBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(mBackPressedCallback);
    }

    /**
     * A null argument is ignored. Fields are copied one by one, and the fragment is returned for
     * chaining.
     */
    public ConfideTrtcFragment setConferenceParams(ConferenceParams params) {
        if (params == null) {
            return this;
        }
        mConferenceParams.setMuteMicrophone(params.isMuteMicrophone());
        mConferenceParams.setOpenCamera(params.isOpenCamera());
        mConferenceParams.setSoundOnSpeaker(params.isSoundOnSpeaker());
        mConferenceParams.setName(params.getName());
        mConferenceParams.setEnableMicrophoneForAllUser(params.isEnableMicrophoneForAllUser());
        mConferenceParams.setEnableCameraForAllUser(params.isEnableCameraForAllUser());
        mConferenceParams.setEnableMessageForAllUser(params.isEnableMessageForAllUser());
        mConferenceParams.setEnableSeatControl(params.isEnableSeatControl());
        return this;
    }

    /**
     * The observer is cached in the view model; the fragment keeps no reference.
     */
    public ConfideTrtcFragment setConferenceObserver(ConferenceObserver observer) {
        mViewModel.cacheConferenceObserver(observer);
        return this;
    }

    /**
     * Also registers a forwarding lambda in the singleton state, or clears it when null, so the
     * most recent call replaces any earlier registration.
     */
    public void setConfideTrtcCallback(ConfideTrtcCallback callback) {
        this.confideTrtcCallback = callback;
        ConferenceController.sharedInstance().getConferenceState().setCallConnectedCallback(callback != null ? (code -> callback.onCallConnected(code)) : null);
    }

    /**
     * Plain forward to the host; nothing happens without a callback. The next three methods behave
     * the same way.
     */
    public void remoteUserEnterRoom(Map<String, Object> remoteUserInfo) {
        if (confideTrtcCallback != null) {
            confideTrtcCallback.onRemoteUserEntered(remoteUserInfo);
        }
    }

    public void remoteUserLeaveRoom(Map<String, Object> remoteUserInfo) {
        if (confideTrtcCallback != null) {
            confideTrtcCallback.onRemoteUserLeaved(remoteUserInfo);
        }
    }

    public void remoteMicStateChanged(boolean opened) {
        if (confideTrtcCallback != null) {
            confideTrtcCallback.onRemoteMicStateChanged(opened);
        }
    }

    public void userNetworkQualityChanged(Map<String, Object> networkQualityChangeInfo) {
        if (confideTrtcCallback != null) {
            confideTrtcCallback.onUserNetworkQualityChanged(networkQualityChangeInfo);
        }
    }

    /**
     * Returns null when no custom data has been stored in the shared state.
     */
    @Nullable
    private TRTCCallInfo getTrtcCallInfo() {
        CustomLogicData customLogicData = ConferenceController.sharedInstance().getConferenceState().getCustomLogicData();
        if (customLogicData == null) return null;
        return customLogicData.getTrtcCallInfo();
    }
}
