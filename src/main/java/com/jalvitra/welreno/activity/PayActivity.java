/*
 * Shows the payment screen for a purchase or a recharge passed in as extras, and pays it from the
 * wallet balance, WeChat Pay or Alipay. For anything but a recharge, init loads the user's
 * balance, then setData compares it with the amount to choose which rows and button label to show.
 * click routes on the same comparison to pay(), wechatPay() or alipay(), or for a recharge
 * straight to wechatRecharge() or alipayRecharge(). WeChat and Alipay outcomes come back as
 * EventBus events, which onCreate subscribes to and onDestroy drops; on success the handlers close
 * the screen, post refresh events and open a success page or toast.
 */
package com.jalvitra.welreno.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.application.YDLApplication;
import com.jalvitra.welreno.data.Constant;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.event.AlipayResultEvent;
import com.jalvitra.welreno.event.ShowDoctor;
import com.jalvitra.welreno.event.ShowIntroduce;
import com.jalvitra.welreno.event.ThankReplyUpdateEvent;
import com.jalvitra.welreno.event.WXPayResultEvent;
import com.jalvitra.welreno.fragment.ProgressDialogFragment;
import com.jalvitra.welreno.fragment.ProgressDialogFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.AlipayHelper;
import com.jalvitra.welreno.tool.LoginHelper;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 选择付款方式页面 做了条件判断,列出不同的View
 */
@EActivity(R.layout.activity_pay)
public class PayActivity extends BaseActivity {

	/**
	 * Sent inside every ShowIntroduce event posted after a successful payment; stays -1 when the
	 * caller omits it.
	 */
	@Extra //要支付的页面回调时需要的id参数
	int answerId = -1;

	/**
	 * Page URL opened after a successful payment whose type starts with 微问诊 or 预约咨询; the default
	 * empty string means a toast is shown instead.
	 */
	@Extra
	String successPage = "";

	/**
	 * Must be supplied, since init and click call equals on it; only RECHARGE is compared exactly,
	 * the result handlers use startsWith prefixes.
	 */
	@Extra
	String type; //type表示的是现在的消费类型 ：微问诊，电话咨询、送感谢、充值（this.SEND_THX 等已定义）
	/**
	 * Parsed with Float.parseFloat in setData for non-recharge types, so it must be a plain
	 * decimal string there; a recharge passes it on unparsed.
	 */
	@Extra
	String needPay; //需要支付的金额
	/**
	 * Sent with the balance, WeChat and recharge commands; alipay() sends it only to fetch a
	 * recharge id and pays Alipay under that id instead.
	 */
	@Extra
	String payId; //微问诊、电话咨询的id，用于后续的微信、支付宝支付的具体ID
	public static String SEND_THX = "送感谢";
	public static String BUY_LISTEN = "电话倾诉";
	public static String RECHARGE = "充值";
	@ViewById
	JumpTextView jtv_type;
	@ViewById
	JumpTextView jtv_pay_money;
	@ViewById
	JumpTextView jtv_can_use_money;
	@ViewById
	JumpTextView jtv_should_pay;
	@ViewById
	LinearLayout ll_can_use_money;
	@ViewById
	LinearLayout ll_should_pay;
	@ViewById
	LinearLayout ll_select_pay;
	@ViewById
	RoundCornerButton rcb_pay;
	@ViewById
	ImageView iv_wechat;
	@ViewById
	ImageView iv_alipay;


	/**
	 * 0 is WeChat and 1 is Alipay; starting at 0 means WeChat is used unless the user taps the
	 * Alipay icon.
	 */
	int select = 0;//选择哪种支付方式  微信或者支付宝
	/**
	 * Worked example: needPay "30" and balance "12.5" give 17.5, shown as "17.50"; a balance above
	 * the amount makes it negative.
	 */
	float differ;//应付
	/**
	 * This and needPayNum stay 0 until setData runs; a recharge never calls setData and click
	 * branches on type before reading them.
	 */
	float canUserMoneyNum;//可用余额
	float needPayNum;//需要付的金额


	/**
	 * One dialog instance is reused for every network step, shown before a request and dismissed
	 * in callbacks or failed payment results.
	 */
	ProgressDialogFragment progressDialogFragment = ProgressDialogFragment_.builder().build();


	ResponseStruct.UserInfoData userInfoData;


	/**
	 * Filled in alipay()'s callback; its rechargeId, not payId, is the order id handed to Alipay.
	 */
	ResponseStruct.Recharge recharge;//充值的商品 由服务器返回充值的金额和一个充值的id
	@Override
	protected void onCreate(Bundle savedInstanceState) { //订阅微信付款成功或者支付宝付款结果
		super.onCreate(savedInstanceState);
		// Must stay paired with the unregister in onDestroy, or the bus keeps delivering payment
		// results to a finished activity.
		EventBus.getDefault().register(this);
		// YDLApplication.onCreate, which sets up msgApi, does not run under the current Application
		// (base/App), so the first pay screen sets it up.
		if (YDLApplication.msgApi == null) {
			// Created once with the application context, so it outlives this activity; wechatPay
			// and wechatRecharge dereference it without a null check.
			YDLApplication.msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
			YDLApplication.msgApi.registerApp("YOUR_WECHAT_APP_ID");
		}
	}
	@Override
	protected void onDestroy() {//取消对微信和支付宝结果的监听
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	//订阅微信的支付结果 无论成功还是失败 回传一个错误码  成功errCode==0
	public void onEvent(final WXPayResultEvent event) {
		// EventBus routes by the onEvent name and parameter type. finish() only schedules the
		// close, so posting events and starting the next screen afterwards still works.
		if (event.errCode == 0) {
			finish();
			// Refresh events for other screens; they are posted even when the payment was a
			// recharge.
			EventBus.getDefault().post(new ShowDoctor());

			EventBus.getDefault().post(new ThankReplyUpdateEvent());
			EventBus.getDefault().post(new ShowIntroduce(answerId));
			//如果是充值 则返回充值 成功界面
			if (Constant.payType.equals(RECHARGE)) {
				RechargeResultActivity_.intent(this).money(needPay).rechargeId(payId).start();
			}
			// Other non-recharge types get neither a page nor a toast here, while pay() toasts for
			// them.
			if(type.startsWith("微问诊")||type.startsWith("预约咨询")){
				if(!successPage.equals("")){
					H5ShowActivity_.intent(this).url(successPage).showUrlTitle(true).start();
				}else{
					ToastUtil.toastShort(PayActivity.this, "付款成功");
				}
			}
		} else {
			ToastUtil.toastImg(PayActivity.this, R.drawable.dialog_pay_not_success);
			progressDialogFragment.dismiss();
		}
	}

	//订阅支付宝 支付结果
	public void onEvent(final AlipayResultEvent event) {
		// Same flow as the WeChat handler; only the success code differs.
		if (event.errCode == 9000) { //支付宝支付成功
			finish();
			EventBus.getDefault().post(new ShowDoctor());
			EventBus.getDefault().post(new ThankReplyUpdateEvent());
			EventBus.getDefault().post(new ShowIntroduce(answerId));
			if (Constant.payType.equals(RECHARGE)) {
				RechargeResultActivity_.intent(this).money(needPay).rechargeId(payId).start();
			}
			if(type.startsWith("微问诊")||type.startsWith("预约咨询")){
				if(!successPage.equals("")){
					H5ShowActivity_.intent(this).url(successPage).showUrlTitle(true).start();
				}else{
					ToastUtil.toastShort(PayActivity.this, "付款成功");
				}
			}
		} else {//支付宝支付失败
			ToastUtil.toastImg(PayActivity.this, R.drawable.dialog_pay_not_success);
			progressDialogFragment.dismiss();
		}
	}


	@AfterViews
	void init() {
		if (this.type.equals(RECHARGE)) {//如果是充值 则隐藏 差值  可用余额  直接显示支付金额和可用的支付方式
			jtv_type.setRightText(type);
			jtv_pay_money.setRightText(needPay);
			ll_can_use_money.setVisibility(View.GONE);
			ll_should_pay.setVisibility(View.GONE);
			ll_select_pay.setVisibility(View.VISIBLE);
			rcb_pay.setText("确认");
		} else {//如果不是充值 显示一个progessDialog 联网请求获取 用户的可用余额
			// The dialog stays up until the user-info callback, which dismisses it first so it
			// closes even if parsing fails.
			progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());
			Command.GetUserInfo cmd = new Command.GetUserInfo("" + LoginHelper.getInstance().getUid());
			// The anonymous subclass keeps the generic type BaseResponse<UserInfoData> at runtime
			// so the response can be parsed into it. This local shadows the type field, which is
			// why the code above uses this.type.
			Type type = new BaseResponse<ResponseStruct.UserInfoData>() {
			}.getClass().getGenericSuperclass();
			RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
				@Override
				public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
					progressDialogFragment.dismiss();
					try {
						// A bad cast or an unparsable amount is only logged, leaving the layout as
						// the XML defined it.
						userInfoData = (ResponseStruct.UserInfoData)resp.data;
						setData();
					} catch (Exception e) {
						LogUtil.D(e.getMessage());
					}
					return false;
				}
			});
		}
	}

	private void setData() {
		canUserMoneyNum = Float.parseFloat(userInfoData.userInfo.available_money); //可用余额
		needPayNum = Float.parseFloat(needPay);//需要支付的钱
		// Example: needPay "8" and balance "20" give -12, which goes to the gap row; that row is
		// hidden in the balance-covers-it branch below.
		differ = needPayNum - canUserMoneyNum;//差值正的就要微信或者支付宝  负的直接从钱包扣
		jtv_should_pay.setRightText(String.format("%.2f", differ));
		jtv_type.setRightText(type);
		jtv_pay_money.setRightText(needPay);
		jtv_can_use_money.setRightText(userInfoData.userInfo.available_money);
		// Checked first, so a zero balance always hides the balance and gap rows, whatever the
		// amount. A negative balance (a debt) takes the last branch: the gap charged then holds
		// the debt as well, and both rows show it.
		if (canUserMoneyNum==0) {//可用余额0 用微信或者支付宝
			jtv_pay_money.setRighttextColor(0xffec7100);
			ll_can_use_money.setVisibility(View.GONE);
			ll_should_pay.setVisibility(View.GONE);
			ll_select_pay.setVisibility(View.VISIBLE);
			rcb_pay.setText("支付");
		} else if (canUserMoneyNum>=needPayNum) {//如果可用余额大于需要支付的   直接从余额里扣
			ll_can_use_money.setVisibility(View.VISIBLE);
			ll_should_pay.setVisibility(View.GONE);
			ll_select_pay.setVisibility(View.GONE);
			rcb_pay.setText("确认购买");
		} else if (canUserMoneyNum<needPayNum){//可用余额不够  正常购买流程 还要显示 可用余额  差值 和支付方式
			ll_can_use_money.setVisibility(View.VISIBLE);
			ll_should_pay.setVisibility(View.VISIBLE);
			ll_select_pay.setVisibility(View.VISIBLE);
			rcb_pay.setText("支付");
		}
	}


	@Click({R.id.rcb_pay, R.id.iv_wechat, R.id.iv_alipay})
	void click(View v) {
		switch (v.getId()) {
			case R.id.rcb_pay: //支付逻辑
				// Stored globally before dispatching so the result handlers can tell a recharge
				// apart after the payment app returns.
				Constant.payType = type; //为了支付之后跳转使用
				// A recharge ignores the balance and always goes to the selected third-party
				// payment.
				if (type.equals(RECHARGE)) { //充值
					if (select == 0) {//选择微信支付
						wechatRecharge();
					} else if (select == 1) {//选择支付宝支付
						alipayRecharge();
					}

				} else {//送感谢等付款
					// Same comparison as setData, so the action matches the rows shown; with a
					// short balance only the gap is paid externally.
					if (canUserMoneyNum>=needPayNum) {//余额里扣
						pay();
					}else if(canUserMoneyNum<needPayNum){
						if (select == 0) {//微信付
							wechatPay();
						} else if (select == 1) {//支付宝付
							alipay();
						}
					}
				}
				break;
			case R.id.iv_wechat://选择微信支付
				selectPayType(0);
				break;
			case R.id.iv_alipay://选择支付宝支付
				selectPayType(1);
				break;
		}
	}

	private void alipayRecharge() {
		// Unlike alipay(), no recharge id is fetched first; needPay and payId go straight to
		// AlipayHelper.
		progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());

		AlipayHelper helper = new AlipayHelper(PayActivity.this, type, type, needPay, payId);
		helper.pay();
	}

	private void wechatRecharge() {
		progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());
		// Asks the server for signed WeChat prepay parameters for the recharge identified by
		// payId.
		Command.GetWxRecharge cmd = new Command.GetWxRecharge("" + LoginHelper.getInstance().getUid(), payId);
		Type type = new BaseResponse<ResponseStruct.WxForRechage>() {
		}.getClass().getGenericSuperclass();
		RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
			@Override
			public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
				try {
					// The installed WeChat's reported API level is compared with a fixed
					// threshold; a missing app fails the check as well.
					boolean isPaySupported = YDLApplication.msgApi.getWXAppSupportAPI() >= 570425345;
					if (!isPaySupported) { //本地微信版本过低
						ToastUtil.toastShort(PayActivity.this, "目前您的微信版本过低或未安装微信，需要安装微信才能使用");
						progressDialogFragment.dismiss();
					} else {
						ResponseStruct.WxForRechage wxForRechage = (ResponseStruct.WxForRechage)resp.data;
						PayReq req = new PayReq();
						// appId and partnerId come from the global config, the per-order fields
						// from the server's signed response, and "Sign=WXPay" is the fixed package
						// value the WeChat Pay SDK expects for app payments.
						req.appId = Constant.globalInfo.info.wxappid;
						req.partnerId = Constant.globalInfo.info.wxmerchantid;
						req.prepayId = wxForRechage.option.prepayid;
						req.packageValue = "Sign=WXPay";
						req.nonceStr = wxForRechage.option.noncestr;
						req.timeStamp = wxForRechage.option.timestamp;
						req.sign = wxForRechage.option.sign;
						YDLApplication.msgApi.sendReq(req);
					}
				} catch (Exception e) {
					// On success the dialog stays open; it closes only when a failure result
					// arrives or the activity finishes.
					progressDialogFragment.dismiss();
					LogUtil.D(e.getMessage());
				}
				return false;
			}
		});
	}

	private void alipay() { //支付宝付款
		progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());
		Command.GetRecharge cmd = new Command.GetRecharge("" + LoginHelper.getInstance().getUid(), payId);
		Type type = new BaseResponse<ResponseStruct.Recharge>() {
		}.getClass().getGenericSuperclass();
		RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
			@Override
			public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
				try {
					recharge = (ResponseStruct.Recharge)resp.data;
					// PayActivity.this.type reaches the field because the local Type variable
					// shadows it; the amount is only the gap, formatted to two decimals.
					AlipayHelper helper = new AlipayHelper(PayActivity.this, PayActivity.this.type, PayActivity.this.type, String.format("%.2f", differ),recharge.rechargeId);
					helper.pay();
				} catch (Exception e) {
					progressDialogFragment.dismiss();
					LogUtil.D(e.getMessage());
				}
				return false;
			}
		});
	}

	private void selectPayType(int i) { //选择支付方式
		// Tapping the already chosen icon does nothing; otherwise both icons are reset before the
		// chosen one is highlighted.
		if (select != i) {
			select = i;
			iv_alipay.setImageResource(R.drawable.ok_n);
			iv_wechat.setImageResource(R.drawable.ok_n);
			switch (i) {
				case 0:
					iv_wechat.setImageResource(R.drawable.ok_h);
					break;
				case 1:
					iv_alipay.setImageResource(R.drawable.ok_h);
					break;
			}
		}
	}

	private void wechatPay() { //微信支付
		progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());
		// Non-recharge counterpart of wechatRecharge: it requests prepay data for payId with the
		// WXPay command and sends it to WeChat the same way.
		Command.WXPay cmd = new Command.WXPay("" + LoginHelper.getInstance().getUid(), payId);
		Type type = new BaseResponse<ResponseStruct.PayDate>() {
		}.getClass().getGenericSuperclass();
		RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
			@Override
			public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
				try {
					boolean isPaySupported = YDLApplication.msgApi.getWXAppSupportAPI() >= 570425345;
					if (!isPaySupported) {
						ToastUtil.toastShort(PayActivity.this, "目前您的微信版本过低或未安装微信，需要安装微信才能使用");
						progressDialogFragment.dismiss();
					} else {
						ResponseStruct.PayDate payDate = (ResponseStruct.PayDate)resp.data;
						PayReq req = new PayReq();
						req.appId = Constant.globalInfo.info.wxappid;
						req.partnerId = Constant.globalInfo.info.wxmerchantid;
						req.prepayId = payDate.option.prepayid;
						req.packageValue = "Sign=WXPay";
						req.nonceStr = payDate.option.noncestr;
						req.timeStamp = payDate.option.timestamp;
						req.sign = payDate.option.sign;
						YDLApplication.msgApi.sendReq(req);

					}
				} catch (Exception e) {
					LogUtil.D(e.getMessage());
					progressDialogFragment.dismiss();

				}
				return false;
			}
		});
	}

	private void pay() {//用户余额里扣钱
		// Charges the whole amount from the wallet on the server; no dialog is shown while it
		// runs.
		Command.Pay cmd = new Command.Pay(LoginHelper.getInstance().getUid() + "", payId);
		RequestManager.getInstance().request(cmd, new RequestManager.NetCallback() {
			@Override
			public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
				try {
					// Code 0 is success here; any other code shows an error image and leaves the
					// screen open for another try.
					if (resp.code == 0) {
						finish();
						EventBus.getDefault().post(new ShowDoctor());
						EventBus.getDefault().post(new ThankReplyUpdateEvent());
						EventBus.getDefault().post(new ShowIntroduce(answerId));
						if(type.startsWith("微问诊")||type.startsWith("预约咨询")){
							if(!successPage.equals("")){
								H5ShowActivity_.intent(PayActivity.this).url(successPage).showUrlTitle(true).start();
							}else{
								ToastUtil.toastShort(PayActivity.this, "付款成功");
							}
						}else{
							ToastUtil.toastShort(PayActivity.this, "付款成功");
						}
					} else {
						ToastUtil.toastImg(PayActivity.this, R.drawable.dialog_system_wrong);
					}
				} catch (Exception e) {
					LogUtil.D(e.getMessage());
				}
				return false;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng page statistics need onResume and onPause called in pairs on every screen.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
