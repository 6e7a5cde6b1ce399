/*
 * Feeds a RecyclerView with a chat conversation held as a list of ChatDialogItem. For each item it
 * picks an incoming or outgoing holder and decides, on each bind, whether a day label shows and
 * how the bubble joins its neighbours. The list is shared state: updateData swaps it in,
 * addOutgoingMessage and addIncomingMessage append to it, and switchStatusOutgoingMessage updates
 * or moves an entry, each then calling notifyDataSetChanged to redraw all rows. onBindViewHolder
 * also writes each item's day-label flag back into the list, and neighbouring rows read that flag
 * later. Tapping the icon of a failed outgoing message hands the message to ChatDialogActivity for
 * resending.
 */
package ru.melrovio.csis.ui.adapters.chatDialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity;
import ru.melrovio.sharedlibrary.model.ChatDialogItem;
import ru.melrovio.sharedlibrary.model.Chats;
import ru.melrovio.sharedlibrary.model.User;
import ru.melrovio.sharedlibrary.model.UserDetails;
import ru.melrovio.sharedlibrary.services.chat.models.requests.ChatMessageData;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class ChatDialogAdapter extends RecyclerView.Adapter<ChatDialogHolder> {

    /**
     * Rows in display order; getItems hands out this same list object and updateData replaces it,
     * while onBindViewHolder writes the day-label flag back into its items.
     */
    private List<ChatDialogItem> chatDialog = new ArrayList<>();
    /**
     * Used only in the resend click handler, which acts only when this context is a
     * ChatDialogActivity.
     */
    private Context mContext;

    public ChatDialogAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ChatDialogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the layout its parent's layout
        // params but leaves attaching the view to the RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 (incoming, see getItemViewType) gets the incoming layout; 1 and any other value
        // fall through to the outgoing layout.
        switch (viewType) {
            case 0:
                View viewIncome = inflater.inflate(R.layout.item_chat_message_incomig, parent, false);
                return new MessageIncomingHolder(viewIncome);
            default:
            case 1:
                View viewOut = inflater.inflate(R.layout.item_chat_message_outgoing, parent, false);
                return new MessageOutgoingHolder(viewOut);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChatDialogHolder holder, int position) {
        ChatDialogItem item = chatDialog.get(position);
        Boolean nextDateIsShow;
        // Any exception thrown while reading or parsing the dates is logged and swallowed, so the
        // item's flag and the label keep whatever state they had.
        try {
            // A label opens a new day when the previous message's day-of-year is lower than this
            // one's. With previous day 45 and current day 46 the label shows the current date,
            // while 46 and 46 hides it. Position 0 lands in the else branch here and is made to
            // show at the end of this method.
            if (position != 0 && (UIUtil.getDate(chatDialog.get(position-1).getDate()).getDayOfYear() < UIUtil.getDate(chatDialog.get(position).getDate()).getDayOfYear())) {
                item.setDateIsShow(true);
                holder.showLabelDay(UIUtil.getDate(chatDialog.get(position).getDate()));
            } else {
                item.setDateIsShow(false);
                holder.hideLabelDay();
            }
        } catch (Exception e) {
            Log.d("ChatDialogAdapter", "Ошибка...");
            e.printStackTrace();
        }

        // whether the next message opens a new day
        if (position < chatDialog.size() - 1 && chatDialog.get(position + 1) != null) {
            // The next item's flag is whatever it got when it was last bound, and a null flag, as
            // on an item never bound, counts as false.
            nextDateIsShow = chatDialog.get(position + 1).getDateIsShow() != null && chatDialog.get(position + 1).getDateIsShow();
        } else {
            nextDateIsShow = false;
        }

        // Each neighbour's direction is passed only when that neighbour exists; at either end of
        // the list null is passed, and the holders treat null as a change of direction, giving a
        // full bubble and the wider top margin.
        if (position != 0 && chatDialog.get(position-1) != null) {
            if (position < chatDialog.size() - 1 && chatDialog.get(position+1) != null) {
                holder.addMessage(item,
                        chatDialog.get(position - 1).getIncoming(),
                        chatDialog.get(position + 1).getIncoming(),
                        nextDateIsShow,
                        chatDialog.get(position).getDateIsShow());
            } else {
                holder.addMessage(item,
                        chatDialog.get(position - 1).getIncoming(),
                        null,
                        nextDateIsShow,
                        chatDialog.get(position).getDateIsShow());
            }
        } else {
            if (position < chatDialog.size() - 1 && chatDialog.get(position+1) != null) {
                holder.addMessage(item,
                        null,
                        chatDialog.get(position + 1).getIncoming(),
                        nextDateIsShow,
                        chatDialog.get(position).getDateIsShow());
            } else {
                holder.addMessage(item,
                        null,
                        null,
                        nextDateIsShow,
                        chatDialog.get(position).getDateIsShow());
            }
        }

        // Only outgoing messages with status 2 (failed) get a tap-to-resend listener. The listener
        // is cleared for other outgoing messages (incoming ones have no status icon), so a recycled
        // view does not keep an earlier item's listener.
        if (item.getIncoming() != null && item.getStatus() != null && !item.getIncoming() && item.getStatus()==2) {
            // The handler captures this bind's item, so a tap resends the message that was shown
            // when the handler was set.
            holder.getStatusIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof ChatDialogActivity) {
                        // Setting status 1 and refreshing before resendMessage makes the row show
                        // the sending icon in place of the error icon at once.
                        item.setStatus(1);
                        notifyDataSetChanged();
                        ((ChatDialogActivity) mContext).resendMessage(item);
                    }
                }
            });
        } else if (holder.getStatusIcon() != null) {
            holder.getStatusIcon().setOnClickListener(null);
        }

        // The first row always shows its day label; this runs after addMessage, so the holder saw
        // the flag as false for this bind.
        if (position == 0) {
            item.setDateIsShow(true);
            holder.showLabelDay(UIUtil.getDate(chatDialog.get(position).getDate()));
        }
    }

    @Override
    public int getItemCount() {
        return chatDialog.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 selects the incoming holder and 1 the outgoing one, matching onCreateViewHolder.
        return chatDialog.get(position).getIncoming() ? 0 : 1;
    }

    public void updateData(List<ChatDialogItem> items) {
        // The caller's list itself is kept, not a copy, so later appends here also change that
        // list.
        chatDialog = items;
        notifyDataSetChanged();
    }

    public void addOutgoingMessage(ChatMessageData chatMessageData, User user) {
        ChatDialogItem chatDialogItem = new ChatDialogItem();
        // A new outgoing item has id -1 and status 1 (sending); switchStatusOutgoingMessage later
        // finds it by guid and text, not by id.
        chatDialogItem.setId(-1);
        chatDialogItem.setGuid(chatMessageData.guid);
        chatDialogItem.setDate(UIUtil.getCurrentDateByFromat("YYYY-MM-dd HH:mm:ss"));
        chatDialogItem.setIncoming(false);
        chatDialogItem.setStatus(Integer.valueOf(1));
        chatDialogItem.setText(chatMessageData.message.text);
        UserDetails userDetails = new UserDetails();
        userDetails.setId(String.valueOf(user.getId()));
        chatDialogItem.setUser(userDetails);
        chatDialog.add(chatDialogItem);
        notifyDataSetChanged();
    }

    /**
     * Finds outgoing items whose text and guid both equal the message data and returns the matched
     * item, the last one when several match, or null. A non-zero status is written to every match;
     * status 0 re-dates the first match to now, moves it to the end of the list and stops.
     */
    public ChatDialogItem switchStatusOutgoingMessage(ChatMessageData chatMessageData, Integer status) {
        ChatDialogItem dataItem = null;
        for (ChatDialogItem dialogItem : chatDialog) {
            if (!dialogItem.getIncoming()) {
                // indexOf returns the first element equal to dialogItem, and that index is then
                // used for get and remove.
                int index = chatDialog.indexOf(dialogItem);
                if (dialogItem.getText().equals(chatMessageData.message.text) && dialogItem.getGuid() != null && dialogItem.getGuid().equals(chatMessageData.guid)) {
                    dataItem = chatDialog.get(index);
                    if (status != 0) {
                        dataItem.setStatus(status);
                    } else {
                        dataItem.setDate(UIUtil.getCurrentDateByFromat("YYYY-MM-dd HH:mm:ss"));
                        dataItem.setStatus(status);
                        dataItem.setGuid(chatMessageData.guid);
                        // Moving the item to the end puts it after everything already listed; the
                        // break must follow at once, because changing the list inside a for-each
                        // loop makes the next iteration throw ConcurrentModificationException.
                        chatDialog.remove(index);
                        chatDialog.add(dataItem);
                        break;
                    }
                }
            }
        }
        // Runs even when nothing matched, redrawing every row.
        notifyDataSetChanged();
        return dataItem;
    }

    /**
     * Turns the chat's last message into an incoming item with status 0 and appends it only when
     * no listed item has the same id.
     */
    public void addIncomingMessage(Chats item) {
        ChatDialogItem chatDialogItem = new ChatDialogItem();
        chatDialogItem.setId(item.getLastMessage().getId());
        chatDialogItem.setDate(item.getLastMessage().getDate());
        chatDialogItem.setIncoming(true);
        chatDialogItem.setStatus(0);
        chatDialogItem.setText(item.getLastMessage().getText());
        chatDialogItem.setUser(item.getLastMessage().getUser());
        if (needAddNewMessage(chatDialogItem)) {
            chatDialog.add(chatDialogItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it reach the adapter's rows.
     */
    public List<ChatDialogItem> getItems() {
        return chatDialog;
    }

    /**
     * Linear scan that returns false as soon as a listed item has an equal id, and true for an
     * empty list or no match.
     */
    private boolean needAddNewMessage(ChatDialogItem chatDialogItem) {
        for (ChatDialogItem dialogItem : chatDialog) {
            if (dialogItem.getId().equals(chatDialogItem.getId())) {
                return false;
            }
        }
        return true;
    }
}
