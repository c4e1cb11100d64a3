/*
 * Makes one payment mode the only checked one: it clears all flags, sets the flag at this
 * position, then redraws the list so every check box shows the new state.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.view.View;

import braberio.youshon.com.httpclient.entity.PayMode;

class PayModeClickListener implements View.OnClickListener{
    final int position;
    final PayModeAdapter owner;
    PayModeClickListener(PayModeAdapter owner,int position){
        this.owner=owner;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // Clearing first keeps the choice single; doing the two steps in reverse order would leave
        // nothing checked.
        owner.clearChecks();
        owner.payModes.get(position).setIs_check(true);
        owner.notifyDataSetChanged();
    }
}
