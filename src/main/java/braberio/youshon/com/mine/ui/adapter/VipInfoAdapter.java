/*
 * Adapter for a list of paid plans. Each row shows a duration title chosen from the month count,
 * the price as whole yuan, and an optional gift line whose text depends on type. Rows are reused
 * through a holder kept in the view tag. Each bound row gets a VipItemClickListener carrying its
 * VipInfo, which also reads this adapter's activity and type.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import braberio.youshon.com.httpclient.entity.VipInfo;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.util.StringUtil;

public class VipInfoAdapter extends BaseAdapter {
    Activity activity;
    private List<VipInfo> vips;
    /**
     * Type 1 shows mem after a fixed prefix; any other value formats advance into the give_month
     * string. VipItemClickListener also reads it to choose the analytics event name.
     */
    int type;

    public VipInfoAdapter(Activity activity, List<VipInfo> vips,int type) {
        this.activity = activity;
        this.vips = vips;
        this.type = type;
    }

    @Override
    public int getCount() {
        return vips == null ? 0 : vips.size();
    }

    @Override
    public Object getItem(int position) {
        // Not null-guarded like getCount; only call it with a position below getCount.
        return vips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	VipItemViewHolder viewHolder;
        if (convertView == null) {
        	viewHolder = new VipItemViewHolder();
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(MineResources.layout.open_vip_list_items, null);
            viewHolder.monthTitle = (TextView) convertView.findViewById(MineResources.id.order_monthly_img);
            viewHolder.dayPrice = (TextView) convertView.findViewById(MineResources.id.day_money);
            viewHolder.monthPrice = (TextView) convertView.findViewById(MineResources.id.month_money);
            viewHolder.giftText = (TextView) convertView.findViewById(MineResources.id.give_month);
            viewHolder.buyButton = (TextView) convertView.findViewById(MineResources.id.buy_but);
            convertView.setTag(viewHolder);
        } else {
        	viewHolder = (VipItemViewHolder) convertView.getTag();
        }
        // A null entry skips every setter, so a recycled row keeps the texts and click listener of
        // the item it showed before.
        VipInfo vipInfo = vips.get(position);
        if(vipInfo != null){
        	// Only 1, 3 and 6 have their own titles; any other month count, such as 12 or 24, gets
        	// the twelve-month title.
        	if(vipInfo.month == 1){
        		viewHolder.monthTitle.setText(activity.getString(MineResources.string.pay_one_moth));
        	}else if(vipInfo.month == 3){
        		viewHolder.monthTitle.setText(activity.getString(MineResources.string.pay_three_moth));
        	}else if(vipInfo.month == 6){
        		viewHolder.monthTitle.setText(activity.getString(MineResources.string.pay_six_moth));
        	}else{
        		viewHolder.monthTitle.setText(activity.getString(MineResources.string.pay_twelve_moth));
        	}
        	// The int cast truncates, so a price of 29.9 shows as ￥29.
        	viewHolder.monthPrice.setText("￥"+(int)vipInfo.price);
        	// Visibility is set in every branch, so a reused row never keeps a stale gift line.
        	if(type == 1){
        		if(!StringUtil.isEmpty(vipInfo.mem)){
        			viewHolder.giftText.setText("送"+vipInfo.mem);
        			viewHolder.giftText.setVisibility(View.VISIBLE);
        		}else{
        			viewHolder.giftText.setVisibility(View.GONE);
        		}
        	}else{
        		if(!StringUtil.isEmpty(vipInfo.advance)){
        			// advance is substituted into the give_month format string from resources.
        			viewHolder.giftText.setText(String.format(activity.getResources().getString(MineResources.string.give_month), vipInfo.advance));
        			viewHolder.giftText.setVisibility(View.VISIBLE);
        		}else{
        			viewHolder.giftText.setVisibility(View.GONE);
        		}
        	}
        	convertView.setOnClickListener(new VipItemClickListener(this, vipInfo));
        }
        return convertView;
    }
    class VipItemViewHolder{
    	TextView monthTitle;
    	TextView dayPrice;
    	TextView monthPrice;
    	TextView giftText;
    	TextView buyButton;
    }
}
