/*
 * Lists recent conversations in a RecyclerView with one extra footer row after the last entity,
 * and lets each conversation row be swiped left to pin it. Binding fills avatar, text, time,
 * unread count, VIP, location and free-chat markers. In delete mode it also shows a selection
 * icon. Clicks on a row or its delete text go through two shared listener objects that call back
 * into this adapter. The adapter maps the tapped view to its row item view and forwards it to
 * SwipeActionListener. Swipe results come back through onSwipeItem as pin or unpin actions that
 * update the entity and redraw the row.
 */
package braberio.youshon.com.inbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;

import java.util.ArrayList;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.utils.MessageTimeUtil;
import braberio.youshon.com.daobase.db.entity.RecentChatEntity;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.helper.EmojiSpanner;
import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.imageloader.image.DisplayOptions;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.inbox.AppResource;
import braberio.youshon.com.inbox.view.HitTestUtils;

public class RecentChatAdapter extends RecyclerView.Adapter
        implements SwipeableItemAdapter<RecentChatAdapter.RecentChatViewHolder> {

    private Context context;
    private ArrayList<RecentChatEntity> entities;
    private View.OnClickListener itemClickHandler;
    private View.OnClickListener deleteClickHandler;
    /**
     * Fraction of the row width a row may slide left; bindRecentChat negates it, so the default
     * allows -0.3.
     */
    private float swipeAmount = 0.3f;
    /**
     * Only read during binding, so the caller must refresh rows after toggling it.
     */
    private boolean deleteMode = false;
    /**
     * Receives clicks and pin events. While it is null, these are dropped.
     */
    private SwipeActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecentChat((RecentChatViewHolder) holder, position);
    }

    /**
     * Both click handlers are created once and shared by every row; they find the row from the
     * clicked view.
     */
    public RecentChatAdapter(ArrayList<RecentChatEntity> entities) {
        this.entities = entities;

        itemClickHandler = new RecentChatItemClickListener(this);
        deleteClickHandler = new RecentChatDeleteClickListener(this);
        // RecyclerView only allows this before any observer is registered, so it has to stay in
        // the constructor.
        setHasStableIds(true);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSwipeAmount(float swipeAmount) {
        this.swipeAmount = swipeAmount;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    public boolean isDeleteMode() {
        return this.deleteMode;
    }

    /**
     * Replaces the reference without notifying; the caller must refresh.
     */
    public void setEntities(ArrayList<RecentChatEntity> entities) {
        this.entities = entities;
    }

    /**
     * The library helper walks up from the clicked child to the row's item view, so listeners get
     * the whole row rather than the inner container.
     */
    void dispatchItemClick(View v) {
        if (this.listener != null) {
            this.listener.onItemClick(com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils.getParentViewHolderItemView(v));
        }
    }

    void dispatchDeleteClick(View v) {
        if (this.listener != null) {
            this.listener.onDeleteClick(com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils.getParentViewHolderItemView(v));
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever entries are inserted or removed
        // ahead of it.
        return position;
    }

    /**
     * With 3 entities, getItemCount is 4 and position 3 equals the size, so it returns 1 for the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        // the extra last row is the footer
        return ((entities != null && entities.size() == position)) ? 1 : 0;
    }

    /**
     * Type 0 uses the swipeable conversation layout; any other type uses the footer layout.
     */
    public RecentChatViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(AppResource.Layout.list_item_swipe_recent, parent, false);
            return new RecentChatViewHolder(view, viewType);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(AppResource.Layout.item_recetntcontant_footer, parent, false);
            return new RecentChatViewHolder(view, viewType);
        }
    }

    /**
     * The footer position is skipped, since its holder has none of these views. Entities cannot be
     * null here, because getItemCount is then 0 and nothing is bound.
     */
    public void bindRecentChat(RecentChatViewHolder holder, int position) {
        if ((entities == null || entities.size() != position)) {
            // In delete mode each row shows whether its entity is marked for deletion via
            // isDelSel.
            if(deleteMode){
                holder.deleteSelectIcon.setVisibility(View.VISIBLE);
                if(entities.get(position).isDelSel()){
                    holder.deleteSelectIcon.setBackgroundResource(AppResource.Mipmap.w_btn_xx_sel);
                }else{
                    holder.deleteSelectIcon.setBackgroundResource(AppResource.Mipmap.w_btn_xx_nor);
                }
            }else{
                holder.deleteSelectIcon.setVisibility(View.GONE);
            }
            // set avator
            ImageLoader.getInstance().display(holder.avatarView,
                    entities.get(position).getPhotoUrl(),
                    new DisplayOptions.Builder().setCornerRadius(DisplayUtil.dpToPx(holder.avatarView.getContext(), 10.0F)).build());
            // set content
            holder.messageText.setText(EmojiSpanner
                    .buildEmojiText(holder.messageText.getContext(), entities.get(position).getText()));

            // set time
            holder.timeText.setText(entities.get(position).getMsgTime());
            // set nickname
            holder.nicknameText.setText(entities.get(position).getNickName());

            // set unread
            if (entities.get(position).getUnreadcount() > 0) {
                holder.unreadText.setVisibility(View.VISIBLE);
                // Counts above 99 are capped, so 150 unread shows "99" and 7 shows "7".
                holder.unreadText.setText(entities.get(position).getUnreadcount() > 99 ? "99" : ("" + entities.get(position).getUnreadcount()));
            } else {
                holder.unreadText.setVisibility(View.GONE);
            }
            // set vip
            if (entities.get(position).getVip() == 1) {
                // VIP rows get the red nickname colour and others white. Both branches set it,
                // because recycled holders keep the last colour.
                holder.vipIcon.setVisibility(View.VISIBLE);
                holder.nicknameText.setTextColor(YouShonApplication.getInstance().getResources().getColor(AppResource.Color.colorCmRed));
            } else {
                holder.vipIcon.setVisibility(View.GONE);
                holder.nicknameText.setTextColor(YouShonApplication.getInstance().getResources().getColor(AppResource.Color.colorWhite));
            }

            //set location
            if (entities.get(position).getCity() == UserSession.getInstance().getLocatedCityId()
                    && entities.get(position).getProvince() == UserSession.getInstance().getLocatedProvinceId()
                    || entities.get(position).getUserType() == 5
                    && UserSession.getInstance().hasLocation()) {
                // Shown when the city and province both match the session's located ids, or when
                // the user type is 5 and the session has a location; && groups before ||.
                holder.locationIcon.setVisibility(View.VISIBLE);
            } else {
                holder.locationIcon.setVisibility(View.GONE);
            }
            if(entities.get(position).getFtype() == 2){
                holder.freeChatText.setVisibility(View.VISIBLE);
            }else{
                holder.freeChatText.setVisibility(View.GONE);
            }

            // Replaces the raw time text set earlier with the formatted one. "0" is passed as the
            // comparison time, the same value MessageAdapter uses for its last row.
            MessageTimeUtil.showMessageTime(holder.timeText, entities.get(position).getMsgTime(), "0");

            final RecentChatEntity item = entities.get(position);
            holder.container.setOnClickListener(itemClickHandler);
            holder.deleteText.setOnClickListener(deleteClickHandler);
            // Rows may slide left only, up to swipeAmount. Right swipes are limited to 0.
            holder.setMaxLeftSwipeAmount(-swipeAmount);
            holder.setMaxRightSwipeAmount(0);
            // Pinned rows are drawn already slid open by swipeAmount, so a rebind keeps them open.
            holder.setSwipeItemHorizontalSlideAmount(item.isPinned() ? -swipeAmount : 0);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the footer.
        return (entities == null) ? 0 : entities.size() + 1;
    }

    @Override
    public void onSetSwipeBackground(RecentChatViewHolder holder, int position, int type) {
    }

    @Override
    public int onGetSwipeReactionType(RecentChatViewHolder holder, int position, int x, int y) {
        // only a touch on the swipeable container starts a swipe
        if (HitTestUtils.isPointInView(holder.getSwipeableContainerView(), x, y)) {
            return SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H;
        } else {
            return 0;
        }
    }

    @Override
    public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction onSwipeItem(RecentChatViewHolder holder, int position, int result) {
        Log.d("MySwipeableItemAdapter", "onSwipeItem(position = " + position + ", result = " + result + ")");

        // A left swipe pins the row. Any other result unpins it, except at NO_POSITION, where no
        // action is returned.
        switch (result) {
            // The action keeps the position captured now, and the library runs it after the swipe
            // finishes.
            case SwipeableItemConstants.RESULT_SWIPED_LEFT:
                return new PinSwipeAction(this, position);
            default:
                if (position != RecyclerView.NO_POSITION) {
                    return new UnpinSwipeAction(this, position);
                } else {
                    return null;
                }
        }
    }

    public void setListener(SwipeActionListener listener) {
        this.listener = listener;
    }

    /**
     * The default result slides the row back. The entity is only unpinned and redrawn if it was
     * pinned, so a swipe back on an unpinned row changes nothing.
     */
    private static class UnpinSwipeAction extends com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault {
        private RecentChatAdapter adapter;
        private final int position;

        UnpinSwipeAction(RecentChatAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            final RecentChatEntity item = adapter.entities.get(position);

            if (item.isPinned()) {
                item.setPinned(false);
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // Drops the adapter reference once the library is done with this action.
            adapter = null;
        }
    }

    /**
     * This result keeps the row slid in the swipe direction. pinnedNow records whether this swipe
     * actually changed the pin state, so the listener is told only about real changes.
     */
    private static class PinSwipeAction extends com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection {
        private RecentChatAdapter adapter;
        private final int position;
        private boolean pinnedNow;

        PinSwipeAction(RecentChatAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            final RecentChatEntity item = adapter.entities.get(position);
            if (!item.isPinned()) {
                item.setPinned(true);
                adapter.notifyItemChanged(position);
                pinnedNow = true;
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();

            // Notification waits for the slide animation to end, and is skipped when the row was
            // already pinned.
            if (pinnedNow && adapter.listener != null) {
                adapter.listener.onItemPinned(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            adapter = null;
        }
    }

    /**
     * Footer holders (view type 1) look up no views, so all fields stay null and
     * getSwipeableContainerView() returns null for them.
     */
    public static class RecentChatViewHolder extends com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder {
        /**
         * The part that slides and takes swipe touches; onGetSwipeReactionType hit-tests against
         * it.
         */
        public FrameLayout container;
        public TextView deleteText;
        public TextView nicknameText;
        public TextView messageText;
        public TextView timeText;
        public LoaderImageView avatarView;
        public TextView unreadText;
        public ImageView vipIcon;
        public ImageView locationIcon;
        public TextView freeChatText;
        public ImageView deleteSelectIcon;

        /**
         * Only conversation rows (type 0) look up views.
         */
        public RecentChatViewHolder(View view, int viewType) {
            super(view);
            if (viewType == 0) {
                container = (FrameLayout) view.findViewById(AppResource.Id.isr_container);
                deleteText = (TextView) view.findViewById(AppResource.Id.isr_del_tv);
                nicknameText = (TextView) view.findViewById(AppResource.Id.irc_nickname_tv);
                messageText = (TextView) view.findViewById(AppResource.Id.irc_message_tv);
                timeText = (TextView) view.findViewById(AppResource.Id.irc_time_tv);
                avatarView = (LoaderImageView) view.findViewById(AppResource.Id.irc_avator_liv);
                unreadText = (TextView) view.findViewById(AppResource.Id.irc_unread_tv);
                vipIcon = (ImageView) view.findViewById(AppResource.Id.irc_vip_iv);
                locationIcon = (ImageView) view.findViewById(AppResource.Id.irc_loc_iv);
                freeChatText = (TextView) view.findViewById(AppResource.Id.icr_freechat_tv);
                deleteSelectIcon = (ImageView) view.findViewById(AppResource.Id.irc_del_sel_iv);
            }
        }

        @Override
        public View getSwipeableContainerView() {
            return container;
        }
    }

    /**
     * onItemClick and onDeleteClick receive the row's item view, not the tapped child;
     * onItemPinned gets the adapter position after the slide animation ends.
     */
    public interface SwipeActionListener {
        void onItemPinned(int position);

        void onItemClick(View itemView);

        void onDeleteClick(View deleteView);
    }
}
