package contact;

/**
 * 联系人列表里的一项（ContactItemFilter 据此决定是否过滤）
 */
public class ContactItem {
}
