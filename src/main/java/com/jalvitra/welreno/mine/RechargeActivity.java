/*
 * Lets the user pick one of six preset amounts or type an amount. It then requests a recharge id
 * from the server and opens the shared pay screen with that id. charge_money is the shared state:
 * initGV sets it to the first preset, grid clicks set it to the chosen preset, the typed-amount
 * path sets it to zero, and judge parses typed text into it before getRechageId reads it. When the
 * pay screen returns RESULT_OK, the amount and recharge id go to RechargeResultActivity and this
 * screen finishes.
 */
package com.jalvitra.welreno.mine;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.AppDataManager;
import com.welreno.common.tools.ToastUtil;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.pay.PayParams;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.obtenia.ydlcommon.view.RoundCornerButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

/**
 * Describe 充值界面
 */
public class RechargeActivity extends BaseActivity {

    RechargeGridView recharge_rgv;//GridView
    TextView recharge_tv;
    EditText recharge_et;
    RoundCornerButton rcb_next;//下一步
    TextView recharge_design;//页面的说明文字

    /**
     * Same list object the grid returns, so index i is the button showing prices.get(i).
     */
    List<RoundCornerButton> mChild;
    /**
     * Amount to charge in yuan; 0 means no preset is selected, and judge then requires typed
     * input.
     */
    float charge_money;

    /**
     * Labels such as "50元"; the number is recovered by stripping 元 and parsing.
     */
    private List<String> prices = new ArrayList<>();
    private static final int REQUEST_PAY = 0;
    // 充值ID
    private String payId;

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, RechargeActivity.class);
    }

    public int layoutResId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initDataAndEvent() {
        recharge_rgv = (RechargeGridView) findViewById(R.id.recharge_rgv);
        recharge_design = (TextView) findViewById(R.id.recharge_design);
        recharge_tv = (TextView) findViewById(R.id.recharge_tv);
        recharge_et = (EditText) findViewById(R.id.recharge_et);

        rcb_next = (RoundCornerButton) findViewById(R.id.rcb_next);
        // judge both validates the input and, for typed input, stores the amount, so it must run
        // before the request reads charge_money.
        rcb_next.setOnClickListener(v -> {
            if (judge()) {
                getRechageId();
            }
        });
        init();
    }

    void init() {
        initGV();
        UMEventUtils.um_recharge(this);
        // Tapping this text once switches to custom-amount mode: it animates, clears every preset
        // highlight, sets charge_money to zero, then reveals the input field.
        recharge_tv.setOnClickListener(v -> {
            //点击后则不能继续点击了
            recharge_tv.setClickable(false);
            Animation animation = AnimationUtils.loadAnimation(RechargeActivity.this, R.anim.recharge_text);
            recharge_tv.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    for (int i = 0; i < mChild.size(); i++) {
                        mChild.get(i).setBg(0xffeeeeee);
                        mChild.get(i).setTextColor(0xff000000);
                    }
                    // Zero makes judge require typed text, since no preset is selected now.
                    charge_money = 0;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    recharge_et.setVisibility(View.VISIBLE);
                    recharge_et.requestFocus();
                    // A tap on the field also drops any preset chosen after the field appeared, so
                    // a typed amount and a preset are not both active.
                    recharge_et.setOnClickListener(v1 -> {
                        recharge_et.setCursorVisible(true);
                        for (int i = 0; i < mChild.size(); i++) {
                            mChild.get(i).setBg(0xffeeeeee);
                            mChild.get(i).setTextColor(0xff000000);
                        }
                        charge_money = 0;
                    });
                    // Screen position of the field's top-left corner, captured once when the
                    // animation ends.
                    final int[] local = new int[2];
                    recharge_et.getLocationOnScreen(local);
                    // After 500 ms a synthetic down/up pair is sent at that position from the
                    // timer's background thread, imitating a user tap on the field.
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            Instrumentation inst = new Instrumentation();
                            inst.sendPointerSync(MotionEvent.obtain(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, local[0], local[1], 0));
                            inst.sendPointerSync(MotionEvent.obtain(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, local[0], local[1], 0));
                        }
                    };
                    timer.schedule(task, 500);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        });
    }

    private void initGV() {
        // Builds six labels, 50元, 100元 … 300元 (50 + i*50), one for each grid button.
        for (int i = 0; i < 6; i++) {
            prices.add(String.valueOf(50 + i * 50) + "元");
        }
        recharge_rgv.setTexts(prices);
        // Starts with 50 as the amount, so pressing next without any choice charges 50.
        charge_money = Integer.valueOf(prices.get(0).replace("元", ""));
        mChild = recharge_rgv.getChildList();
        recharge_rgv.setItemClickListener((view, position) -> {
            // Choosing a preset clears typed text, so judge takes the preset path (nonzero
            // charge_money and an empty field).
            if (recharge_et.getVisibility() == View.VISIBLE) {
                recharge_et.setText("");
                recharge_et.setCursorVisible(false);
            }
            for (int i = 0; i < mChild.size(); i++) {
                mChild.get(i).setBg(0xffeeeeee);
                mChild.get(i).setTextColor(0xff000000);
            }
            // Example: position 2 gives "150元", which gives 150.
            charge_money = Integer.valueOf(prices.get(position).replace("元", ""));
            mChild.get(position).setBg(0xff1da1f2);
            mChild.get(position).setTextColor(0xffffffff);
        });
    }

    private void getRechageId() {
        showProgressDialog("");
        // charge_money + "" formats the float, so a preset of 100 is sent as "100.0".
        AppDataManager.INSTANCE.getHttp().getRechargeId(new RechargeParam(charge_money + ""))
                .compose(RxUtils.resultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recharge -> {
                    dismissProgressDialog();
                    PayParams payParams = new PayParams();
                    payParams.setTitle("充值");
                    payParams.setType(1);
                    payParams.setPayId(recharge.getRechargeId());
                    payParams.setNeedPay(charge_money);
                    payParams.setBtnPayText("（￥"+charge_money+"）确认付款");
                    // Kept so the result screen still has an id if the pay screen returns none.
                    payId = recharge.getRechargeId();
                    // The outcome arrives in onActivityResult under REQUEST_PAY.
                    YdlCommonOut.Companion.startPayActivity(this, payParams, REQUEST_PAY);
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String s) {
                        // The error message is shown and the user stays on this screen to try
                        // again.
                        dismissProgressDialog();
                        ToastHelper.Companion.show(s);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled payment, leaves this screen open with its current
        // amount.
        if (requestCode == REQUEST_PAY && resultCode == Activity.RESULT_OK) {
            // An id returned by the pay screen replaces the one from getRechargeId; an empty or
            // absent extra keeps the earlier one.
            if (data!=null && !TextUtils.isEmpty(data.getStringExtra("rechargeId"))) {
                payId = data.getStringExtra("rechargeId");
            }
            Intent intent = new Intent(RechargeActivity.this, RechargeResultActivity.class);
            // The amount is sent as float text, for example "100.0".
            intent.putExtra("money", String.valueOf(charge_money));
            intent.putExtra("rechargeId", payId);
            startActivity(intent);
            // Finishing removes this screen, so back navigation from the result skips it.
            finish();
        }
    }

    /**
     * Typed text is used when present; otherwise a nonzero charge_money means a preset is selected. Empty
     * input, or input starting with 0 such as "05" or "0.5", is rejected and the field is cleared.
     */
    private boolean judge() {//点击确定按钮 判断充值金额
        if (charge_money != 0 && TextUtils.isEmpty(recharge_et.getText())) {
            return true;
        } else {
            String tmp = recharge_et.getText().toString();
            if (TextUtils.isEmpty(tmp)) {
                ToastUtil.toastShort(this, "请输入金额");
                recharge_et.setText("");
                return false;
            } else {
                if (tmp.charAt(0) == '0') {
                    ToastUtil.toastShort(this, "金额不能以0开头");
                    recharge_et.setText("");
                    return false;
                }
                // The parsed value is kept in charge_money; a later press of next reads the
                // typed text again while it is present.
                try {
                    charge_money = Float.valueOf(tmp);
                } catch (NumberFormatException e) {
                    // Text that is not a number, such as "abc" or ".", is handled like empty
                    // input.
                    ToastUtil.toastShort(this, "请输入金额");
                    recharge_et.setText("");
                    return false;
                }
                return true;
            }

        }
    }
}
