/*
 * Holds the request-parameter objects that ApiRequestUtil turns into form posts. Each nested class
 * is a plain holder with public fields, and most extend BaseCommand, which supplies uid and
 * accessToken, as the toString in SetChannelId shows. Constructors fill the needed fields and pin
 * fixed values such as the payment type. Anything left out stays null or zero unless the caller
 * assigns it later.
 */
package com.welreno.ydlcommon.http.api;

import com.welreno.ydlcommon.http.BaseCommand;

public class Command {
    public static class APPWillUp extends BaseCommand {
        public int ostype;

        public APPWillUp(int ostype) {
            this.ostype = ostype;
        }
    }
    //设置channel
    public static class SetChannelId extends BaseCommand {
        public String channelId;
        public String type;

        public SetChannelId(String channelId) {
            this.channelId = channelId;
            // Pinned to android, and the constructor offers no way to choose otherwise, though the
            // field is public.
            this.type = "android";
        }

        /**
         * Lists the inherited uid and accessToken along with this command's own two fields.
         */
        @Override
        public String toString() {
            return "SetChannelId{" +
                    "uid='" + uid + '\'' +
                    ", accessToken='" + accessToken + '\'' +
                    ", channelId='" + channelId + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    public static class GetGlobalInfo extends BaseCommand {
        public GetGlobalInfo() {
        }
    }

    public static class SubmitOrder extends BaseCommand {
        public String product_id; //*必填
        public String spec_id; //选择什么服务 如语音 还是 图文 *必填 字符串
        public String name; //姓名*必填
        public String age; //年龄*必填
        public String remark_user; //咨询的诉求*必填
        public String phone;

        /**
         * Neither constructor sets this or coupon_receive_id; assign both after construction when
         * a coupon is used.
         */
        public String coupon_id; // 优惠券id
        public String coupon_receive_id;
        public String schedule_id; // 预约Id   必填
        /**
         * A primitive int, so the no-arg constructor leaves it at 0 rather than null.
         */
        public int total_service_num;

        public SubmitOrder(String product_id, String spec_id, String name, String age, String remark_user, String phone, String schedule_id, int total_service_num) {
            super();
            this.product_id = product_id;
            this.spec_id = spec_id;
            this.name = name;
            this.age = age;
            this.remark_user = remark_user;
            this.phone = phone;
            this.schedule_id = schedule_id;
            this.total_service_num = total_service_num;
        }
        /**
         * Leaves every field null or 0, for callers that fill the order field by field.
         */
        public SubmitOrder() {
            super();
        }
    }

    public static class DownOrderData extends BaseCommand {
        public String product_id;

        public DownOrderData(String product_id) {
            this.product_id = product_id;
        }
    }

    public static class CouponsCommand extends BaseCommand {
        public String price;

        public CouponsCommand(String price) {
            this.price = price;
        }
    }

    public static class upLoadLoginStatus extends BaseCommand {
        public String apiurl;
        /**
         * Neither constructor changes this, so each instance sends 2 (web, per the comment) unless
         * os_type is assigned directly.
         */
        public int os_type = 2; //	手机类型，0为android，1为iPhone，2为web
        public int errorCode; //	错误码
        public String errorMsg; //	错误信息

        public upLoadLoginStatus(String apiurl, int errorCode, String errorMsg) {
            this.apiurl = apiurl;
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }
        public upLoadLoginStatus() {
        }
    }

    public static class RecentCmd extends BaseCommand{}

    public static class Pay extends BaseCommand {
        public String payId;

        public Pay(String payId) {
            this.payId = payId;
        }
    }

    /**
     * Unlike the other commands this does not extend BaseCommand, so it carries no uid or
     * accessToken.
     */
    public static class CheckPhonePass {
        public String passwd;

        public CheckPhonePass(String passwd) {
            this.passwd = passwd;
        }
    }

    public static class GetRecharge extends BaseCommand {
        public String payId;
        public String type; //支付方式：aliapp支付宝移动App支付;wxapp微信移动App支付iapp苹果支付（弃用）

        public GetRecharge(String payId) {
            this.payId = payId;
            // Fixed to aliapp; WXPay has the same two fields but fixes wxapp, and the two post to
            // different endpoints.
            this.type = "aliapp";
        }
    }

    public static class WXPay extends BaseCommand {
        public String payId;
        public String type; //支付方式：aliapp支付宝移动App支付;wxapp微信移动App支付iapp苹果支付（弃用）

        public WXPay(String payId) {
            this.payId = payId;
            this.type = "wxapp";
        }
    }

    public static class GetRechargeId extends BaseCommand {
        public String money; //充值金额

        public GetRechargeId(String money) {
            this.money = money;
        }
    }

    public static class GetWxRecharge extends BaseCommand {
        public String rechargeId;

        public GetWxRecharge(String rechargeId) {
            this.rechargeId = rechargeId;
        }
    }
}
