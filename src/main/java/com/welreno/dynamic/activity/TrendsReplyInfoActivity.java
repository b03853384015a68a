/*
 * onCreate binds the views and calls load, which sends the reply_id and aid extras to the
 * reply-info request; a 200 answer with data goes to show. The pull-to-refresh and a sent comment
 * both call load again. show keeps the data in detail and fills the trend, the reply and a freshly
 * rebuilt list of sub-replies. onclick acts only once detail is set, except for back. zan sends
 * the like and redraws the count and state from the server's answer, and every request is kept in
 * one CompositeDisposable that onDestroy clears.
 */
package com.welreno.dynamic.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obtenia.ydl_router.manager.YDLRouterManager;
import com.obtenia.ydl_router.manager.YDLRouterParams;
import com.obtenia.ydlcommon.data.http.ApiResponse;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlnet.ApiFactory;
import com.welreno.dynamic.R;
import com.welreno.dynamic.api.IDynamicService;
import com.welreno.dynamic.common.net.NetApiStore;
import com.welreno.dynamic.dialog.PublishCommentDialog;
import com.welreno.dynamic.model.ZanResult;
import com.welreno.ydlcommon.view.FixRequestDisallowTouchEventPtrFrameLayout;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import trendmodel.TrendReplyDetail;

/**
 * One reply of a trend (回复详情): the trend it is on with its poster, the reply with its likes, and
 * the replies under it. The heads open the writers' pages, 私聊 a chat with the reply's writer, the
 * thumb likes the reply or takes the like back, share hands its text to another app, 回复 answers it;
 * pulled down the page loads again.
 */
public class TrendsReplyInfoActivity extends AppCompatActivity {

    /**
     * These serve both as intent extra keys and as request field names, so each extra goes to the
     * server under its own name.
     */
    private static final String EXTRA_REPLY_ID = "reply_id";
    private static final String EXTRA_AID = "aid";
    /** The kind of a reply for sq-active/zan. */
    private static final int ZAN_TYPE_REPLY = 3;
    /** The comment type of a reply on a trend (a voice). */
    private static final int COMMENT_TYPE_TREND = 1;

    ImageView imageBack;
    TextView tvCenterTitle;
    ImageView imageRight;
    RelativeLayout relaToolBar;
    ImageView itemRecommendTrendUserHead;
    ImageView imgSex;
    RelativeLayout itemTrendUserHead;
    TextView textUserName;
    TextView textTime;
    RelativeLayout itemRecommendTrendUserRel;
    TextView textContent;
    TextView itemRecommendTrendZannumTv;
    RecyclerView recyIcoList;
    TextView textTalkNum;
    ImageView itemRecommendTrendUserHeadIv;
    TextView textZixunshi;
    RelativeLayout itemTrendUserHeadRel;
    TextView textReplyUserName;
    ImageView comment_sex_iv;
    TextView textReplyTime;
    TextView textChat;
    TextView textCommentContent;
    ImageView ivShang;
    ImageView imgCommentZan;
    ImageView imgCommentShare;
    RelativeLayout itemRecommendTrendZanRel;
    TextView textRecver;
    LinearLayout linContent;
    FixRequestDisallowTouchEventPtrFrameLayout storeHousePtrFrame;
    ImageView imgTip;
    RelativeLayout relaNullTip;
    LinearLayout linComment;
    TextView tvNullTip;

    private Unbinder unbinder;
    /**
     * Created along with the activity object, before onCreate runs.
     */
    private final NetApiStore api = ApiFactory.create(NetApiStore.class);
    /**
     * Holds every load and like request so that onDestroy can dispose of them together.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Null until the first successful load; until then onclick ignores every tap except back.
     */
    private TrendReplyDetail detail;

    /**
     * Both ids travel as strings; the aid must be a number string, because the 回复 action parses
     * it.
     */
    public static Intent newIntent(Activity activity, String replyId, String aid) {
        return new Intent(activity, TrendsReplyInfoActivity.class).putExtra(EXTRA_REPLY_ID, replyId).putExtra(EXTRA_AID, aid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_activity_trends_reply_info);
        unbinder = ButterKnife.bind(this);
        tvCenterTitle.setText(R.string.dynamic_reply_info_title);
        // the thanks page that the reward opened is not in this version
        ivShang.setVisibility(View.GONE);
        // A pull calls the same load as the first show.
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load();
            }
        });
        // The first load runs without the pull animation; refreshComplete is still called when it
        // ends.
        load();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        // Read from the intent on every load; a missing extra puts null into the map.
        params.put(EXTRA_REPLY_ID, getIntent().getStringExtra(EXTRA_REPLY_ID));
        params.put(EXTRA_AID, getIntent().getStringExtra(EXTRA_AID));
        // Runs on the io scheduler and delivers on the main thread, since both branches touch
        // views.
        requests.add(api.trendsReplyInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Ends the refresh before the result is checked, so the spinner stops on
                    // success, on failure and on error alike.
                    storeHousePtrFrame.refreshComplete();
                    // "200".equals stays false for a null code instead of throwing.
                    if ("200".equals(response.code) && response.data != null) {
                        show(response.data);
                    } else {
                        // Any other code, or 200 with null data, shows the server's message and
                        // keeps whatever was shown before.
                        showToast(response.msg);
                    }
                }, error -> {
                    storeHousePtrFrame.refreshComplete();
                    // A network or parsing error shows the exception's message.
                    showToast(error.getMessage());
                }));
    }

    private void show(TrendReplyDetail detail) {
        // Kept so that onclick and zan act on the latest data.
        this.detail = detail;
        TrendReplyDetail.Trend trend = detail.trend;
        TrendReplyDetail.Reply reply = detail.reply;
        textUserName.setText(trend.name);
        showSex(imgSex, trend.sex);
        textTime.setText(trend.time);
        textContent.setText(trend.content);
        textTalkNum.setText(getString(R.string.dynamic_reply_talk_num, trend.reply_num));
        // expert 1 shows both textZixunshi and the head badge view; any other value hides them.
        boolean counsellor = trend.expert == 1;
        textZixunshi.setVisibility(counsellor ? View.VISIBLE : View.GONE);
        itemRecommendTrendUserHeadIv.setVisibility(counsellor ? View.VISIBLE : View.GONE);

        textReplyUserName.setText(reply.name);
        showSex(comment_sex_iv, reply.sex);
        textReplyTime.setText(reply.time);
        textCommentContent.setText(reply.content);
        // Count and like state come from the reply; zan redraws them through the same method.
        showZan(reply);

        // Cleared first, so a reload replaces the rows instead of adding to them.
        linComment.removeAllViews();
        for (TrendReplyDetail.Reply sub : detail.replies) {
            TextView row = new TextView(this);
            row.setText(getString(R.string.dynamic_reply_sub, sub.name, sub.content));
            // Raw pixels, 8 at the top and 8 at the bottom.
            row.setPadding(0, 8, 0, 8);
            linComment.addView(row);
        }
        // The empty tip shows only when there are no sub-replies.
        relaNullTip.setVisibility(detail.replies.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showSex(ImageView view, int sex) {
        // Only 1 and 2 show the icon; any other value hides it.
        view.setVisibility(sex == 1 || sex == 2 ? View.VISIBLE : View.GONE);
        // A plain colour: 1 gets color_6EC8F9, and any other value color_F0A4AD.
        view.setImageDrawable(new ColorDrawable(getResources().getColor(sex == 1 ? R.color.color_6EC8F9 : R.color.color_F0A4AD)));
    }

    private void showZan(TrendReplyDetail.Reply reply) {
        itemRecommendTrendZannumTv.setText(getString(R.string.dynamic_reply_zan_num, reply.zan_num));
        // Selected means liked; only is_zan 1 counts.
        imgCommentZan.setSelected(reply.is_zan == 1);
    }

    void onclick(View v) {
        int id = v.getId();
        // Back works even before any data has loaded.
        if (id == R.id.image_back) {
            finish();
            return;
        }
        // Every other action needs loaded data.
        if (detail == null) {
            return;
        }
        IDynamicService service = ServiceLocator.getService(IDynamicService.class);
        // The trend's head opens the poster's page, and the reply's head opens the reply writer's
        // page.
        if (id == R.id.item_trend_user_head) {
            startActivity(service.membersIntent(this, detail.trend.user_id));
        } else if (id == R.id.item_trend_user_head_rel) {
            startActivity(service.membersIntent(this, detail.reply.user_id));
        } else if (id == R.id.text_chat) {
            // Routes to a private chat with the reply's writer, passing userType "1".
            YDLRouterManager.router("ydl-user://chat/private", new YDLRouterParams().putExtra("toUid", detail.reply.user_id).putExtra("userType", "1"));
        } else if (id == R.id.img_comment_zan) {
            zan(detail.reply);
        } else if (id == R.id.img_comment_share) {
            // Shares only the reply's text, as plain text, through the system chooser.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, detail.reply.content);
            startActivity(Intent.createChooser(send, getString(R.string.dynamic_reply_share)));
        } else if (id == R.id.text_recver) {
            // Opens the comment dialog for this reply with comment type 1; the aid extra is parsed
            // as an int, so a missing or non-numeric aid throws NumberFormatException. The hint is
            // dynamic_reply_reply, a space and the writer's name.
            PublishCommentDialog dialog = PublishCommentDialog.Companion.newInstance(COMMENT_TYPE_TREND, detail.reply.id,
                    Integer.parseInt(getIntent().getStringExtra(EXTRA_AID)), getString(R.string.dynamic_reply_reply) + " " + detail.reply.name, "", "");
            // A sent comment reloads the whole page; Unit.INSTANCE is the value the Kotlin
            // callback must return from Java.
            dialog.setMBlock(comment -> {
                load();
                return Unit.INSTANCE;
            });
            dialog.show(getSupportFragmentManager(), "reply");
        }
    }

    /** Likes the reply, or takes the like back: status 1 liked, 2 taken back. */
    private void zan(TrendReplyDetail.Reply reply) {
        Map<String, String> params = new HashMap<>();
        // The reply's id, with type 3 marking a reply.
        params.put("id", String.valueOf(reply.id));
        params.put("type", String.valueOf(ZAN_TYPE_REPLY));
        requests.add(api.zanAction(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ApiResponse<ZanResult> response) -> {
                    if ("200".equals(response.code) && response.data != null) {
                        // Any status other than 1 clears is_zan; e.g. status 1 with num 5 draws
                        // the thumb selected and shows 5.
                        reply.is_zan = response.data.status == 1 ? 1 : 0;
                        // The count is taken from the server, not counted up or down here.
                        reply.zan_num = response.data.num;
                        showZan(reply);
                    } else {
                        // A failed answer leaves the shown state as it was.
                        showToast(response.msg);
                    }
                }, error -> showToast(error.getMessage())));
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // clear disposes of pending requests, so no result reaches the views once they are unbound
        // below.
        requests.clear();
        unbinder.unbind();
        super.onDestroy();
    }
}
