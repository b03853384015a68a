package com.welreno.uikit.business.contact.core.item;

import java.io.Serializable;

import contact.ContactItem;

/**
 * 联系人选择接口，开发者可实现该接口来过滤联系人列表。
 */
public interface ContactItemFilter extends Serializable {
    /**
     * 是否过滤该联系人项
     *
     * @return true-过滤;false-不过滤
     */
    boolean filter(ContactItem item);
}
