/*
 * A serializable account record read through getters; only the default flag, the account and the
 * holder's name can be changed in place, so an edit screen can change the same instance a list
 * holds.
 */
package com.jalvitra.welreno.mine.bean;

import java.io.Serializable;

/**
 * A withdrawal account of the user. type: 1 Alipay, 2 WeChat, 3 bank card; isDefault is 1 for the
 * default account.
 */
public class AccountBean implements Serializable {
    private String id;
    private String account;
    private String cashName;
    private String remark;
    private String bankIcon;
    private String bankName;
    private int type;
    /**
     * Kept as an int flag, not a boolean.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getCashName() {
        return cashName;
    }

    public String getRemark() {
        return remark;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the raw flag, so callers compare it with 1 rather than testing it as a boolean.
     */
    public int isDefault() {
        return isDefault;
    }

    public void setDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCashName(String cashName) {
        this.cashName = cashName;
    }
}
