/*
 * Backs a list view of payout accounts, each row showing the account kind, an icon, the account
 * text and a remark, with a mark on the default account. The caller hands its list to setList and
 * the adapter keeps that same list, so deleteAccount and checkChoose change the caller's objects
 * in place before asking the view to redraw. checkChoose moves the default flag to the tapped row
 * and reports the whole list to OnChooseItemListener. It reports at once if the row was already
 * the default, and after a short delay otherwise. Each method first offers its call to PatchProxy
 * for an installed patch.
 */
package com.jalvitra.welreno.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.mine.bean.AccountBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AccountListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Null until setList runs; in that state getCount reports 0 and getData returns an empty list.
     */
    private List<AccountBean> list;
    private OnChooseItemListener listerner;

    public AccountListAdapter(Context context,OnChooseItemListener listerner){
        this.context=context;
        this.listerner=listerner;
    }

    /**
     * A null argument becomes a fresh empty list, so later calls find a list; notifyDataSetChanged
     * then redraws the rows.
     */
    public void setList(List<AccountBean> list){
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 411, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 411, new Class[]{List.class}, Void.TYPE);
        } else {
            this.list = list == null ? new ArrayList<>() : list;
            notifyDataSetChanged();
        }
    }

    /**
     * List.remove matches by equals. A null bean, or one not in the list, changes nothing and
     * skips the redraw.
     */
    public void deleteAccount(AccountBean bean){
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 412, new Class[]{AccountBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, 412, new Class[]{AccountBean.class}, Void.TYPE);
        } else if (bean!=null && list.contains(bean)){
            list.remove(bean);
            notifyDataSetChanged();
        };
    }

    @Override
    public int getCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 413, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 413, new Class[0], Integer.TYPE)).intValue() : list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    public List<AccountBean> getData(){
        // Returns the held list itself, not a copy, so the listener and other callers see and can
        // change the adapter's own data; before setList it returns a new empty list on each call.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 414, new Class[0], List.class) ? (List)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 414, new Class[0], List.class) : list != null ? list : new ArrayList();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 415, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 415, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        } else {
            ViewHolder holder;
            // Rows are recycled. A row is inflated and its child views cached in a ViewHolder tag
            // only when convertView is null; otherwise the tag is reused. Because a reused row
            // keeps its old content, each field below is set again on every call.
            AccountBean bean = list.get(position);
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_account_info,null);
                holder = new ViewHolder();
                holder.accountName = (TextView) convertView.findViewById(R.id.tv_account);
                holder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
                holder.info=(TextView) convertView.findViewById(R.id.tv_info_account);
                holder.choose = (ImageView) convertView.findViewById(R.id.iv_choose);
                holder.icon = convertView.findViewById(R.id.iv_icon);
                holder.tv_remark = convertView.findViewById(R.id.tv_remark);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.choose.setVisibility(bean.isDefault() == 1 ? View.VISIBLE : View.GONE);
            // With no bank icon, any pending Glide load on this reused image is cleared first, so
            // it cannot later overwrite the fixed Alipay drawable.
            if (!TextUtils.isEmpty( bean.getBankIcon()))
                GlideApp.with(context).load(bean.getBankIcon()).into(holder.icon);
            else {
                GlideApp.with(context).clear(holder.icon);
                holder.icon.setImageResource(R.drawable.ico_alipay_round);
            }
            // Type 1 shows the Alipay label, type 2 the WeChat label and type 3 the bank name
            // taken from the bean.
            if (bean.getType() == 1)
                holder.accountName.setText("支付宝");
            else if (bean.getType() == 2)
                holder.accountName.setText("微信");
            else if (bean.getType() == 3)
                holder.accountName.setText(bean.getBankName());
            holder.info.setText(bean.getAccount());
            holder.tv_remark.setText(bean.getRemark());
            return convertView;
        }
    }

    public void checkChoose(int position){
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 416, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 416, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Tapping the row that is already the default leaves the flags alone and notifies the
            // listener straight away.
            if (list.get(position).isDefault() == 1) {
                if (listerner != null) listerner.onChooseItemClick(getData());
            } else {
                // Exactly one row ends up as the default. For example, with three rows and
                // position 2, the flags become 0, 0, 1.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) list.get(position).setDefault(1);
                    else list.get(i).setDefault(0);
                }
                notifyDataSetChanged();
                // The 300 ms delay lets the new check mark show before the listener runs.
                // Observable.timer fires on RxJava's computation scheduler, so the result is
                // moved to the main thread before the listener is called.
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                    if (listerner != null) listerner.onChooseItemClick(getData());
                });
            }
        }
    }

    /**
     * Receives the adapter's full list after a choice, with the chosen row's isDefault set to 1.
     */
    public static interface OnChooseItemListener{
        void onChooseItemClick(List<AccountBean> list);
    }

    /**
     * Caches a row's child views so findViewById runs only once for each inflated row.
     */
    class ViewHolder{
        public TextView accountName,info,tv_remark;
        public LinearLayout ll_content;
        public ImageView choose,icon;
    }
}
