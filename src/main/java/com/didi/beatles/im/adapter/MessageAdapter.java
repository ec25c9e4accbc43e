package com.didi.beatles.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.beatles.im.access.style.custom.IMCustomContext;
import com.didi.beatles.im.api.entity.IMComplainMsgInfo;
import com.didi.beatles.im.api.entity.IMConfig;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.module.entity.IMSession;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The chat page's message list, oldest first. History pages go on top, new messages at the
 * bottom; a message that is listed already is not listed twice. Each row shows the message's
 * text; a long press starts picking messages (for a complaint), and while picking a tap picks or
 * unpicks a row.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

    /** What the list asks of its page. */
    public interface AdapterCallback {
        void onResend(IMMessage message);

        void onMultiSelectStart();

        void onAddCommonWord(String dynamicId, String eggsSkinUrl, String eggsJumpUrl, int skinId);

        void onShowEggs(IMConfig.EggsInfo data);

        boolean interceptUrl(String jumpUrl);
    }

    private final List<IMMessage> messages = new ArrayList<>();
    private final Set<Long> selectedIds = new LinkedHashSet<>();
    private final Context context;
    private final AdapterCallback callback;
    private final int pageSize;
    private final int businessId;
    private final IMSession session;
    private final IMCustomContext customContext;
    private boolean multiSelectMode;
    private boolean moreHistory = true;
    private boolean showPeerAvatar;
    private boolean supportReadStatus;
    private boolean supportTranslate;
    private long sessionId;
    private String orderId;
    private String source;

    public MessageAdapter(Context context, AdapterCallback callback, int pageSize, int businessId,
                          IMSession session, IMCustomContext customContext) {
        this.context = context;
        this.callback = callback;
        this.pageSize = pageSize;
        this.businessId = businessId;
        this.session = session;
        this.customContext = customContext;
    }

    public void setShowPeerAvatar(boolean showPeerAvatar) {
        this.showPeerAvatar = showPeerAvatar;
    }

    public void setSupportFlags(boolean supportReadStatus, boolean supportTranslate) {
        this.supportReadStatus = supportReadStatus;
        this.supportTranslate = supportTranslate;
    }

    public void setSessionInfo(long sessionId, String orderId, String source) {
        this.sessionId = sessionId;
        this.orderId = orderId;
        this.source = source;
    }

    /**
     * Lists a batch. New messages (isLoad) go below the list, a history page above it; a history
     * page shorter than a page, or none, means no older messages remain. Returns what was listed.
     */
    public List<IMMessage> addMessages(List<IMMessage> batch, boolean isLoad) {
        List<IMMessage> added = new ArrayList<>();
        if (batch != null) {
            for (IMMessage message : batch) {
                if (message != null && indexOf(message) < 0 && indexIn(added, message) < 0) {
                    added.add(message);
                }
            }
        }
        if (!isLoad && (batch == null || batch.size() < pageSize)) {
            moreHistory = false;
        }
        if (added.isEmpty()) {
            return added;
        }
        if (isLoad) {
            int start = messages.size();
            messages.addAll(added);
            notifyItemRangeInserted(start, added.size());
        } else {
            messages.addAll(0, added);
            notifyItemRangeInserted(0, added.size());
        }
        return added;
    }

    /** New messages below the list. */
    public void appendMessages(List<IMMessage> batch) {
        addMessages(batch, true);
    }

    /** The listed copies of these messages take their new state. */
    public void updateMessages(List<IMMessage> batch) {
        if (batch == null) {
            return;
        }
        for (IMMessage message : batch) {
            replaceMessage(message);
        }
    }

    public void replaceMessage(IMMessage message) {
        int index = message == null ? -1 : indexOf(message);
        if (index >= 0) {
            messages.set(index, message);
            notifyItemChanged(index);
        }
    }

    /** Redraws the row of the message with this id, if it is listed. */
    public void refreshByMessageId(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (String.valueOf(messages.get(i).getMsgId()).equals(messageId)) {
                notifyItemChanged(i);
            }
        }
    }

    /** Takes the message with this unique id off the list, if it is listed. */
    public void removeMessage(long uniqMsgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getUniqMsgId() == uniqMsgId) {
                messages.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public void clearData() {
        messages.clear();
        selectedIds.clear();
        multiSelectMode = false;
        notifyDataSetChanged();
    }

    /** The plain rows show no expiry mark, so there is none to hide. */
    public void hideExpiredStatus() {
    }

    /** The plain rows need nothing when they scroll into view. */
    public void onVisibleRangeChanged(int first, int last) {
    }

    public IMMessage getMessage(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    public IMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The newest listed message's id, 0 while the list is empty. */
    public long getLatestMessageId() {
        return messages.isEmpty() ? 0L : messages.get(messages.size() - 1).getMsgId();
    }

    /** The oldest listed message's id, 0 while the list is empty. */
    public long getOldestMessageId() {
        return messages.isEmpty() ? 0L : messages.get(0).getMsgId();
    }

    public boolean hasMoreHistory() {
        return moreHistory;
    }

    /** The listed messages of one type (196608: pictures), in list order. */
    public List<IMMessage> getMessagesByType(int type) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getType() == type) {
                result.add(message);
            }
        }
        return result;
    }

    public boolean isMultiSelectMode() {
        return multiSelectMode;
    }

    /** The picked messages' ids, in the order they were picked; null when none is picked. */
    public List<Long> getSelectedMessageIds() {
        return selectedIds.isEmpty() ? null : new ArrayList<>(selectedIds);
    }

    /** Ends picking; returns the picked messages for a complaint, null when none was picked. */
    public ArrayList<IMComplainMsgInfo> finishMultiSelect() {
        ArrayList<IMComplainMsgInfo> picked = null;
        if (!selectedIds.isEmpty()) {
            picked = new ArrayList<>();
            for (Long id : selectedIds) {
                IMComplainMsgInfo info = new IMComplainMsgInfo();
                info.id = String.valueOf(id);
                picked.add(info);
            }
        }
        selectedIds.clear();
        multiSelectMode = false;
        notifyDataSetChanged();
        return picked;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getType();
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setTextColor(Color.BLACK);
        return new MessageHolder(row);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        IMMessage message = messages.get(position);
        holder.text.setText(message.getContent());
        boolean picked = selectedIds.contains(message.getMsgId());
        holder.text.setBackgroundColor(picked ? Color.rgb(0xFF, 0xE0, 0xB2) : Color.TRANSPARENT);
        holder.text.setOnLongClickListener(v -> {
            if (multiSelectMode) {
                return false;
            }
            multiSelectMode = true;
            selectedIds.add(message.getMsgId());
            notifyDataSetChanged();
            if (callback != null) {
                callback.onMultiSelectStart();
            }
            return true;
        });
        holder.text.setOnClickListener(v -> {
            if (multiSelectMode) {
                if (!selectedIds.remove(message.getMsgId())) {
                    selectedIds.add(message.getMsgId());
                }
                notifyItemChanged(holder.getBindingAdapterPosition());
            }
        });
    }

    private int indexOf(IMMessage message) {
        return indexIn(messages, message);
    }

    /** The same message has the same server id, or, before it has one, the same store key. */
    private static int indexIn(List<IMMessage> list, IMMessage message) {
        for (int i = 0; i < list.size(); i++) {
            IMMessage listed = list.get(i);
            if (message.getMsgId() != 0 ? listed.getMsgId() == message.getMsgId()
                    : listed.getMsgId() == 0 && listed.getMsgKey() == message.getMsgKey()) {
                return i;
            }
        }
        return -1;
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView text;

        MessageHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
