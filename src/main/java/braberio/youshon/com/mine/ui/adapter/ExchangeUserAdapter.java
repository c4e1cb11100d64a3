/*
 * Feeds a list widget with user nicknames that repeat without end. The reported count is
 * Integer.MAX_VALUE, and every position is mapped back into the real list by modulo. Rows are
 * recycled through a view holder kept in the view's tag, and each row shows the nickname in square
 * brackets.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.httpclient.entity.ExchangeUserEntity;
import braberio.youshon.com.mine.MineResources;

public class ExchangeUserAdapter extends BaseAdapter
{

    private Activity activity;

    private ArrayList<ExchangeUserEntity> users;

    public ExchangeUserAdapter(Activity activity, ArrayList<ExchangeUserEntity> users)
    {
        this.activity = activity;
        this.users = users;
    }

    @Override public int getCount()
    {
        // This gives effectively endless scrolling over a cycled list. The list must not be empty,
        // because every lookup divides by its size.
        return Integer.MAX_VALUE;
    }

    @Override public Object getItem(int position)
    {
        // With 3 users, position 7 gives 7 % 3 = 1, which is the second user.
        return users.get(position % users.size());
    }

    @Override public long getItemId(int position)
    {
        // The id repeats every list length, so equal ids appear at many positions.
        return position % users.size();
    }

    @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        ExchangeUserViewHolder holder;
        if (convertView == null)
        {
            holder = new ExchangeUserViewHolder();
            convertView = LayoutInflater.from(activity).inflate(MineResources.layout.exchange_user_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(MineResources.id.username);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ExchangeUserViewHolder) convertView.getTag();
        }
        ExchangeUserEntity entity = users.get(position % users.size());

        // An empty nickname clears the row's text.
        if (!StringUtil.isEmpty(entity.getNickName()))
        {
            // For example, the nickname "abc" is shown as "[abc]".
            String markName = "[" + entity.getNickName() + "]";
            holder.nameView.setText(markName);
        }
        else
        {
            holder.nameView.setText("");
        }
        return convertView;
    }

    class ExchangeUserViewHolder
    {
        TextView nameView;
    }
}
