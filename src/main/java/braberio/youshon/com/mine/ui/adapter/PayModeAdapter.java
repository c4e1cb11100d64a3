/*
 * Lists payment methods for the pay counter as single-choice rows, each with a name, an icon and a
 * check box that mirrors the mode's is_check flag. getView recycles rows through a view holder
 * kept in the tag and attaches a PayModeClickListener to each row. That listener calls
 * clearChecks, marks its own mode and asks for a redraw, so the check boxes are refreshed from the
 * PayMode objects.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.httpclient.entity.PayMode;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.ui.activity.PayCounterActivity;

public class PayModeAdapter extends BaseAdapter {

    private PayCounterActivity activity;
    /**
     * Package-visible so that PayModeClickListener can flag the chosen mode.
     */
    List<PayMode> payModes;
    public PayModeAdapter(PayCounterActivity activity,List<PayMode> payModes){
        this.activity = activity;
        this.payModes = payModes;
    }

    @Override
    public int getCount() {
        return payModes != null ? payModes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list yields null here, and getCount reports zero for it, so no rows are
        // requested.
        return payModes != null ? payModes.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PayModeViewHolder holder;
        if (convertView == null) {
            holder = new PayModeViewHolder();
            convertView = LayoutInflater.from(activity).inflate(
                    MineResources.layout.pay_type_list_itmes, null);
            holder.checkBox = (CheckBox) convertView.findViewById(MineResources.id.checkbox1);
            holder.nameText = (TextView) convertView
                    .findViewById(MineResources.id.pay_mode_name);
            holder.layout = (LinearLayout) convertView.findViewById(MineResources.id.pay_aliPay);
            holder.icon = (LoaderImageView) convertView.findViewById(MineResources.id.img_icn);
            convertView.setTag(holder);
        } else {
            holder = (PayModeViewHolder) convertView.getTag();
        }

        // The holder also keeps the bound mode, which is replaced on every call because rows are
        // reused.
        holder.mode = payModes.get(position);

        holder.nameText.setText(holder.mode.getPay_Name());
        // The check state is set on every bind, so a recycled row does not keep another mode's
        // tick.
        holder.checkBox.setChecked(holder.mode.is_check());

        // Four mode codes get a bundled image when no icon URL is given. Any mode that has a URL,
        // or any other code, goes to the image loader with whatever URL it has, including an empty
        // one.
        if (StringUtil.isEmpty(holder.mode.getPay_icn()) && holder.mode.getPay_mode() == 6) {
            // 支付宝icn为空的默认加载支付宝图片
            holder.icon.setImageResource(MineResources.mipmap.w_w_vip_zhifubao);
        } else if (StringUtil.isEmpty(holder.mode.getPay_icn()) && holder.mode.getPay_mode() == 7) {
            // 银联icn为空的默认加载银联图片
            holder.icon.setImageResource(MineResources.mipmap.w_w_vip_yinlian);
        } else if (StringUtil.isEmpty(holder.mode.getPay_icn()) && holder.mode.getPay_mode() == 2) {
            // 微信icn为空的默认加载微信图片
            holder.icon.setImageResource(MineResources.mipmap.w_w_vip_weixin);
        } else if (StringUtil.isEmpty(holder.mode.getPay_icn()) && holder.mode.getPay_mode() == 1) {
            // 支付宝icn为空的默认加载支付宝图片
            holder.icon.setImageResource(MineResources.mipmap.w_w_vip_zhifubao);
        } else {
            // 其他情况加载icn图片地址
            ImageLoader.getInstance().display(holder.icon, holder.mode.getPay_icn());
        }
        // The listener sits on the whole row layout, so a tap anywhere on the row selects the
        // mode.
        holder.layout.setOnClickListener(new PayModeClickListener(this,position));
        return convertView;
    }

    /**
     * Resets every mode before a new pick. It does not redraw on its own, so callers follow it
     * with notifyDataSetChanged.
     */
    public void clearChecks(){
        for(PayMode mode:payModes)
            mode.setIs_check(false);
    }
    class PayModeViewHolder {
        TextView nameText;
        LoaderImageView icon;
        LinearLayout layout;
        CheckBox checkBox;
        PayMode mode;
    }
}
