/*
 * Click handler for one paid-plan row. It starts PayCounterActivity with the row's price, code and
 * discount as extras. It then records a Umeng MobclickAgent event whose name depends on the
 * adapter's type.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import braberio.youshon.com.httpclient.entity.VipInfo;
import braberio.youshon.com.mine.ui.activity.PayCounterActivity;

class VipItemClickListener implements View.OnClickListener {
    final VipInfoAdapter adapter;
    final VipInfo vipInfo;

    VipItemClickListener(VipInfoAdapter adapter, VipInfo vipInfo) {
        this.adapter = adapter;
        this.vipInfo = vipInfo;
    }

    @Override
    public void onClick(View v) {
        // Uses the adapter's activity as the context, so the pay screen is launched from that
        // activity.
        Intent intent = new Intent(adapter.activity, PayCounterActivity.class);
        intent.putExtra("PAY_COUNTER_PRICE", vipInfo.price);
        intent.putExtra("PAY_COUNTER_CODE", vipInfo.code);
        intent.putExtra("PAY_COUNTER_DISCOUNT", vipInfo.discount);
        adapter.activity.startActivity(intent);
        // Type 1 logs "UV_MemberCenter" and any other type logs "PV_MemberCenter". The event is
        // sent after startActivity, which only queues the launch.
        if(adapter.type == 1){
        	MobclickAgent.onEvent(adapter.activity, "UV_MemberCenter");
        }else{
        	MobclickAgent.onEvent(adapter.activity, "PV_MemberCenter");
        }
        
    }
}
