/*
 * Binds a chat conversation into a RecyclerView. Each row uses a sent-side or received-side
 * layout, chosen by comparing the message's sender id with the logged-in user. Binding takes two
 * steps: updateContentVisibility shows the view for the message's numeric type code and wires
 * click tags, status icons, avatar and time, and then a per-type method fills in the content. The
 * adapter is itself the click listener for body, avatar and status views. It turns each tap into a
 * presenter call on the owning ChatActivity, using the position stored in the view's tag.
 */
package braberio.youshon.com.inbox.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.utils.MessageTimeUtil;
import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.helper.EmojiSpanner;
import braberio.youshon.com.imageloader.image.DisplayOptions;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.inbox.AppResource;
import braberio.youshon.com.inbox.ui.ChatActivity;
import braberio.youshon.com.inbox.view.MessageStatusView;

public class MessageAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Avatar URL shown on every received row; sent rows use the session user's photo instead.
     */
    private String otherAvatarUrl;
    private ChatActivity activity;
    /**
     * The list is held by reference, so the caller's later edits show through once it notifies the
     * adapter.
     */
    private ArrayList<Message> messages;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMessage((MessageViewHolder) holder, position);
    }

    public MessageAdapter(ArrayList<Message> messages, String avatarURL,ChatActivity activity) {
        this.messages = messages;
        this.otherAvatarUrl = avatarURL;
        this.activity = activity;
    }

    /**
     * Swaps the list without notifying, so the caller must trigger a refresh afterwards.
     */
    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 picks the send layout and type 2 the receiver layout in buildViewHolder; these
        // are the only two values returned.
        Message message = messages.get(position);
        // 1: sent by the logged-in user, 2: received
        if(message.getFromId() == UserSession.getInstance().getUserId()){
            return 1;
        }else{
            return 2;
        }
    }

    public MessageViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        MessageViewHolder holder = null;
        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(AppResource.Layout.item_chat_send, parent, false);
            holder = new SenderViewHolder(view);
        }else if(viewType == 2){
            View view = LayoutInflater.from(parent.getContext()).inflate(AppResource.Layout.item_chat_receiver, parent, false);
            holder = new ReceiverViewHolder(view);
        }
        return holder;
    }

    public void bindMessage(MessageViewHolder holder, int position) {
        // The type is stored as a string, so a value that is not a whole number makes parseInt
        // throw during binding.
        int contentType = Integer.parseInt(this.messages.get(position).getType());
        // Must run before the per-type binders: for voice messages it hides the red dot through
        // applyStatusIcon, and bindVoiceMessage then shows it again if the message is unread.
        updateContentVisibility(holder, contentType, position);
        // 1001 fills the text view, 5001 the image view and 5003 the voice status. For any other
        // code, no content is bound and visibility keeps whatever a previous bind of the recycled
        // holder left.
        if (contentType == 1001) {
            bindTextMessage(holder, position);
        } else if (contentType == 5001) {
            bindImageMessage(holder, position);
        } else if (contentType == 5003) {
            bindVoiceMessage(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Besides toggling the content views, this wires every click target and loads the avatar and
     * time. All per-row state that a recycled holder might carry over is therefore reset here.
     */
    private void updateContentVisibility(MessageViewHolder holder, int msgType, int position) {
        if (msgType == 1001) {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            holder.voiceIcon.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
        } else if (msgType == 5001) {
            holder.contentText.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.voiceIcon.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
        } else if (msgType == 5003) {
            holder.contentText.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
            holder.voiceIcon.setVisibility(View.VISIBLE);
            // Sent and received voice rows use separate playback animation backgrounds.
            if (holder instanceof SenderViewHolder) {
                holder.voiceIcon.setBackgroundResource(AppResource.Drawable.animation_play_voice_send);
            } else {
                holder.voiceIcon.setBackgroundResource(AppResource.Drawable.animation_play_voice_reivcer);
            }
            holder.statusView.setVisibility(View.VISIBLE);
        }
        // Only sent rows have a clickable status view, and their getMsgType value serves as the
        // send flag, for example 1, 2 or 4.
        if (holder instanceof SenderViewHolder) {
            holder.statusView.setTag(position);
            holder.statusView.setOnClickListener(this);
            updateStatusView(msgType, messages.get(position).getMsgType(), holder);
        }
        // The tag carries the adapter position so onClick can find the message without a holder
        // lookup.
        holder.bodyLayout.setTag(position);
        holder.bodyLayout.setOnClickListener(this);
        // Only received rows register the avatar click. A sent-row holder never reaches the else
        // branch, because getItemViewType uses the same id test.
        if(messages.get(position).getFromId() == UserSession.getInstance().getUserId()){
            ImageLoader.getInstance().display(holder.avatarView,
                    UserSession.getInstance().getUserInfo().getPhotoUrl(),
                    new DisplayOptions.Builder().setCornerRadius(DisplayUtil.dpToPx(holder.imageView.getContext(), 10.0F)).build());
        }else{
            ImageLoader.getInstance().display(holder.avatarView,
                    otherAvatarUrl,
                    new DisplayOptions.Builder().setCornerRadius(DisplayUtil.dpToPx(holder.imageView.getContext(), 10.0F)).build());
            holder.avatarView.setTag(position);
            holder.avatarView.setOnClickListener(this);
        }
        // Each message's time is shown relative to the next message's time. The last message has
        // no successor, so "0" is passed instead; with 5 messages, position 4 uses "0" and
        // position 3 compares against message 4.
        if (position == messages.size() - 1) {
            MessageTimeUtil.showMessageTime(holder.timeText, messages.get(position).getMsgTime(), "0");
        } else if (messages.size() > position + 1) {
            MessageTimeUtil.showMessageTime(holder.timeText, messages.get(position).getMsgTime(), messages.get(position + 1).getMsgTime());
        } else {
            MessageTimeUtil.showMessageTime(holder.timeText, messages.get(position).getMsgTime(), "0");
        }
    }

    /**
     * Text and image messages get a status without the voice indicator, and voice messages get one
     * with it. Any other code hides the status view.
     */
    private void updateStatusView(int msgType, int sendFlag, MessageViewHolder holder) {
        if (msgType == 1001 || msgType == 5001) {
            applyStatusIcon(sendFlag, false, holder);
        } else if (msgType == 5003) {
            applyStatusIcon(sendFlag, true, holder);
        } else {
            holder.statusView.setVisibility(View.GONE);
        }
    }

    /**
     * Flag 1 shows the sending indicator, 4 shows the failure marker, and 2 hides both. Any other
     * flag leaves those indicators as the recycled view had them.
     */
    private void applyStatusIcon(int sendFlag, boolean isVoice, MessageViewHolder holder) {
        if (sendFlag == 1) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.showSendStatus();
            holder.statusView.hideSendFail();
        } else if (sendFlag == 4) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.hideSendStatus();
            holder.statusView.showSendFail();
        } else if (sendFlag == 2) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.hideSendStatus();
            holder.statusView.hideSendFail();
        }
        if (isVoice) {
            holder.statusView.showVoice();
            holder.statusView.hideRedDot();
        } else {
            holder.statusView.hideVoice();
        }
    }

    private void bindTextMessage(MessageViewHolder holder, int position) {
        holder.contentText.setVisibility(View.VISIBLE);
        // EmojiSpanner turns the raw text into a styled sequence with emoji images, using the
        // activity as context.
        holder.contentText.setText(EmojiSpanner.buildEmojiText(this.activity, messages.get(position).getText()));
    }

    private void bindImageMessage(MessageViewHolder holder, int position) {
        ImageLoader.getInstance().display(holder.imageView, messages.get(position).getUrl());
    }

    private void bindVoiceMessage(MessageViewHolder holder, int position) {
        // Any isRead value other than 1, including 0, shows the unread red dot.
        if (messages.get(position).getIsRead() != 1) {
            holder.statusView.showRedDot();
        } else {
            holder.statusView.hideRedDot();
        }
        holder.statusView.setVoiceTimeLength(messages.get(position).getTimeLength());
    }

    /**
     * The view id decides the action. A received avatar opens the user page. A message body
     * resends a message whose flag is 4, otherwise plays voice or opens the image pager by type.
     * The sent-side status view only resends. Every branch checks that the tagged position is
     * still inside the list.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == AppResource.Id.ichatr_avatar_img){
            if(this.activity != null){
                this.activity.presenter.openUserPager();
            }
        }else if(view.getId() == AppResource.Id.ichats_msgbody_rl || view.getId() == AppResource.Id.ichatr_msgbody_rl){
            Object descObj = view.getTag();
            if(descObj != null && descObj instanceof Integer
                    && this.activity != null
                    && this.messages != null
                    && this.messages.size() > (int)descObj
                    && this.messages.get((int)descObj).getMsgType() == 4){
                this.activity.presenter.resendMessage(this.messages.get((int)descObj), (int)descObj);
            }else if(descObj != null && descObj instanceof Integer
                    && this.activity != null
                    && this.messages != null
                    && this.messages.size() > (int)descObj
                    && this.messages.get((int)descObj).getType().equals("5003")){
                this.activity.presenter.playVoice((int)descObj);
            }else if(descObj != null && descObj instanceof Integer
                    && this.activity != null
                    && this.messages != null
                    && this.messages.size() > (int)descObj
                    && this.messages.get((int)descObj).getType().equals("5001")){
                // collect image urls from newest to oldest and find the clicked one's index
                ArrayList<String> imgs = new ArrayList<>();
                // Worked example: with images at positions 1 and 3 and position 1 tapped, the loop
                // visits 3 and then 1, so imgs is [url3, url1] and position becomes 1.
                int position = 0;
                int index = 0;
                for(int i = this.messages.size()-1; i >= 0; i--){
                    if(this.messages.get(i).getType().equals("5001")){
                        imgs.add(this.messages.get(i).getUrl());
                        if(i == (int)descObj){
                            position = index;
                        }
                        index++;
                    }
                }
                this.activity.presenter.openImagePager(imgs,position);
            }
        }else if(view.getId() == AppResource.Id.ichats_status_msv){
            Object descObj = view.getTag();
            if(descObj != null && descObj instanceof Integer
                    && this.activity != null
                    && this.messages != null
                    && this.messages.size() > (int)descObj
                    && this.messages.get((int)descObj).getMsgType() == 4){
                this.activity.presenter.resendMessage(this.messages.get((int)descObj), (int)descObj);
            }
        }
    }

    /**
     * Both layouts fill the same field set, so the binding code works on either holder without
     * knowing its side.
     */
    public static abstract class MessageViewHolder extends RecyclerView.ViewHolder {
        public View bodyLayout;
        public TextView timeText;
        public TextView contentText;
        public LoaderImageView avatarView;
        public LoaderImageView imageView;
        public ImageView voiceIcon;
        public MessageStatusView statusView;

        public MessageViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Looks up the ichats_ views; onClick compares against ichats_msgbody_rl and ichats_status_msv
     * from this layout.
     */
    public static class SenderViewHolder extends MessageViewHolder {
        public SenderViewHolder(View view) {
            super(view);
            bodyLayout = view.findViewById(AppResource.Id.ichats_msgbody_rl);
            timeText = (TextView) view.findViewById(AppResource.Id.ichats_time_tv);
            contentText = (TextView) view.findViewById(AppResource.Id.ichats_text_tv);
            avatarView = (LoaderImageView) view.findViewById(AppResource.Id.ichats_avatar_img);
            imageView = (LoaderImageView) view.findViewById(AppResource.Id.ichats_img_iv);
            voiceIcon = (ImageView) view.findViewById(AppResource.Id.ichats_voice_img);
            statusView = (MessageStatusView) view.findViewById(AppResource.Id.ichats_status_msv);
        }
    }

    /**
     * Looks up the ichatr_ views; onClick's avatar and body checks match ichatr_avatar_img and
     * ichatr_msgbody_rl from this layout.
     */
    public static class ReceiverViewHolder extends MessageViewHolder {
        public ReceiverViewHolder(View view) {
            super(view);
            bodyLayout = view.findViewById(AppResource.Id.ichatr_msgbody_rl);
            timeText = (TextView) view.findViewById(AppResource.Id.ichatr_time_tv);
            contentText = (TextView) view.findViewById(AppResource.Id.ichatr_text_tv);
            avatarView = (LoaderImageView) view.findViewById(AppResource.Id.ichatr_avatar_img);
            imageView = (LoaderImageView) view.findViewById(AppResource.Id.ichatr_img_iv);
            voiceIcon = (ImageView) view.findViewById(AppResource.Id.ichatr_voice_img);
            statusView = (MessageStatusView) view.findViewById(AppResource.Id.ichatr_status_msv);
        }
    }
}
