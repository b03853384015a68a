package com.jalvitra.welreno.data;

import java.io.Serializable;
import java.util.List;

/**
 * 旧版接口（v1_7）各回包 data 的结构
 */
public class ResponseStruct {
    public static class JsData implements Serializable {
    }

    public static class UserInfoData implements Serializable {
    }

    public static class LoginUser implements Serializable {
        public String uid;
        public String accessToken;
        public int firstLogin;
        public String hxpwd;
    }

    public static class MsgHome implements Serializable {
    }

    public static class Recharge implements Serializable {
    }

    public static class FM implements Serializable {
    }

    public static class ArticlesData implements Serializable {
    }

    public static class TellData implements Serializable {
    }

    public static class HomePagerFM implements Serializable {
    }

    public static class ArticleDetail implements Serializable {
    }

    public static class WxForRechage implements Serializable {
    }

    public static class TagArryList implements Serializable {
    }

    public static class Tag implements Serializable {
    }

    public static class SendThxWithMoney implements Serializable {
    }

    public static class PhoneIsExist implements Serializable {
    }

    public static class PayDate implements Serializable {
    }

    public static class HomepagePicData implements Serializable {
    }

    public static class GlobalInfo implements Serializable {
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

    public static class FundData implements Serializable {
    }

    public static class Coupon implements Serializable {
    }

    public static class ConnectData implements Serializable {
    }

    public static class BalanceData implements Serializable {
        public float balance;
    }

    public static class ArticleZanState implements Serializable {
    }

    public static class WorryDetailTag implements Serializable {
    }

    public static class Version implements Serializable {
    }

    public static class Article implements Serializable {
    }

    public static class Orders implements Serializable {
    }

    public static class MyTellData implements Serializable {
    }

    public static class MsgData implements Serializable {
    }

    public static class ArticleTag implements Serializable {
    }

}
