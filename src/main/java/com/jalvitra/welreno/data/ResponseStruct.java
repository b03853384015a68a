/*
 * Plain data holders, one nested static class per reply, filled by parsing the data part of each
 * old API response. Parsing matches fields by name, so renaming a field stops it from being
 * filled. Every class is Serializable, which lets it go into intents and bundles. That also needs
 * each field's own type to be serializable.
 */
package com.jalvitra.welreno.data;

import com.jalvitra.welreno.home.HomePagePic;

import java.io.Serializable;
import java.util.List;

/**
 * 旧版接口（v1_7）各回包 data 的结构，字段名即接口的字段名
 */
public class ResponseStruct {

    /** H5 页面经 JS 交给原生的指令 */
    public static class JsData implements Serializable {
        /**
         * Cmd is one flat set of fields for every instruction. A field the reply lacks stays null,
         * or 0 for id.
         */
        public String url;
        public Cmd cmd;

        public static class Cmd implements Serializable {
            public String url;
            public String title;
            public String login;
            /**
             * Unlike the other ids here this one is an int, and it is 0 when absent.
             */
            public int id;
            public String payId;
            public String money;
            public String succ;
            public String toUid;
            public String toName;
            public String docHead;
            public String listenerId;
            public String doctorId;
            public String orderStatus;
            public String orderId;
            public String orderContent;
            /**
             * Nested parameters, with a url and title of their own apart from Cmd's.
             */
            public Params params;
        }

        public static class Params implements Serializable {
            public String orderid;
            public String url;
            public String title;
            public String desc;
            public String cover;
        }
    }

    public static class UserInfoData implements Serializable {
        public UserInfo userInfo;

        public static class UserInfo implements Serializable {
            public String uid;
            /**
             * MineFragment stores this in the preferences and hides its order row when it is 2.
             */
            public int user_type;
            public String head;
            public String nick_name;
            /**
             * MineFragment passes this to the profile editor as a decimal string.
             */
            public int gender;
            public String birthday;
            /**
             * A string that MineFragment shows through a formatted resource string as the
             * account's amount.
             */
            public String available_money;

            /**
             * Prints only uid, nickname and head, leaving the other fields out of the text.
             */
            @Override
            public String toString() {
                return "UserInfo{uid='" + uid + "', nick_name='" + nick_name + "', head='" + head + "'}";
            }
        }
    }

    public static class LoginUser implements Serializable {
        public String uid;
        public String accessToken;
        public int firstLogin;
        public String hxpwd;
    }

    /** 消息首页的一行 */
    public static class MsgHome implements Serializable {
        public String type;
        public String title;
        public String content;
        public String head;
        public String time;
        public int is_read;
        public Orders orders;

        /**
         * Declaring the five-argument constructor removes Java's implicit no-argument one, so it
         * is written out to keep an empty row possible.
         */
        public MsgHome() {
        }

        /** 未登录时消息页自己放的一行（客服小壹） */
        public MsgHome(String head, String title, String content, String type, int is_read) {
            // time and orders stay null on a row built this way.
            this.head = head;
            this.title = title;
            this.content = content;
            this.type = type;
            this.is_read = is_read;
        }
    }

    public static class Orders implements Serializable {
        public String toUid;
        public String toName;
        public String docHead;
        public String doctorId;
        public String orderId;
        public String orderStatus;
        public String orderContent;
    }

    /**
     * One row of a message detail list, which MsgListAdapter binds to a MsgListItemView.
     */
    public static class MsgData implements Serializable {
        public String content;
        public String create_time;
        public int is_read;
    }

    public static class Recharge implements Serializable {
        public String rechargeId;
    }

    /**
     * Same three fields as HomePagerFM, but a distinct type, so one cannot stand in for the other.
     */
    public static class FM implements Serializable {
        public String id;
        public String name;
        public String image_url;
    }

    public static class HomePagerFM implements Serializable {
        public String id;
        public String name;
        public String image_url;
    }

    /**
     * One page of articles plus the tag list. ArticleListViewFragment treats a null or empty
     * articles list as an empty page.
     */
    public static class ArticlesData implements Serializable {
        public List<Article> articles;
        public List<ArticleTag> tags;
    }

    /**
     * id is a string, but opening an article parses it with Integer.parseInt, so it has to hold a
     * decimal int.
     */
    public static class Article implements Serializable {
        public String id;
        public String title;
        public String img_url;
        public String read_num;
        public String favorite;
    }

    public static class ArticleTag implements Serializable {
        public int tag_id;
        public String name;
    }

    public static class ArticleDetail implements Serializable {
        public String title;
        public String content;
        public String create_time;
        public String img_url;
        public String read_num;
        public String favorite;
        public String share_url;
        public int is_zan;
    }

    public static class ArticleZanState implements Serializable {
        public int status;
    }

    /** 电话倾诉的倾听者 */
    public static class TellData implements Serializable {
        public String id;
        public String head;
        public String real_name;
        public String title;
        public String content;
        public String status;
    }

    public static class MyTellData implements Serializable {
        public String head;
        public String real_name;
        public String call_long;
        public String create_time;
        public String status;
    }

    /**
     * The tag list arrives under the key array_name.
     */
    public static class TagArryList implements Serializable {
        public List<Tag> array_name;
    }

    public static class Tag implements Serializable {
        public int id;
        public String tag_name;
    }

    /** 一条烦恼 */
    public static class Worry implements Serializable {
        public String id;
        public String content;
        public String create_time;
    }

    public static class WorryDetailTag implements Serializable {
        public int tag_id;
        public String tag_name;
    }

    /**
     * money is a float here, unlike the string amounts in Cmd and Fund.
     */
    public static class SendThxWithMoney implements Serializable {
        public String payId;
        public float money;
    }

    public static class PhoneIsExist implements Serializable {
        public int isExist;
    }

    /** 微信支付的预支付单 */
    public static class PayDate implements Serializable {
        public WxOption option;
    }

    public static class WxForRechage implements Serializable {
        public WxOption option;
    }

    /**
     * The prepay order's fields under the names the WeChat pay request uses: prepay id, nonce
     * string, timestamp and signature, all as strings. PayDate and WxForRechage both wrap this
     * type.
     */
    public static class WxOption implements Serializable {
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }

    public static class HomepagePicData implements Serializable {
        /**
         * Serializing this class also serializes each HomePagePic, which must then be Serializable
         * itself.
         */
        public List<HomePagePic> list;
    }

    public static class GlobalInfo implements Serializable {
        /**
         * Kept in Constant.globalInfo once fetched. info is null if the reply lacks it.
         */
        public Info info;

        public static class Info implements Serializable {
            public String tel;
            public String work_time;
            public String wechatAccount;
            /** 电话倾诉每次的价格、时长，帮助页 */
            public float listen_fee;
            public String listen_time;
            public String listenHelp;
            public String wxappid;
            public String wxmerchantid;
        }
    }

    /** 账户流水 */
    public static class FundData implements Serializable {
        /**
         * Each Fund keeps money as a string, so amounts are shown as sent.
         */
        public List<Fund> fund;

        public static class Fund implements Serializable {
            public String money;
            public String title;
            public String create_time;
        }
    }

    public static class Coupon implements Serializable {
        public String couponMoney;
    }

    /** 电话倾诉连线的结果 */
    public static class ConnectData implements Serializable {
        public String call_id;
        public int needRecharge;
    }

    public static class BalanceData implements Serializable {
        /**
         * A float, unlike the string available_money of UserInfo.
         */
        public float balance;
    }

    public static class Version implements Serializable {
        public String ver;
    }
}
