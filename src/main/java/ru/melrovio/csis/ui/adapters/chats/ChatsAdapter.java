package ru.melrovio.csis.ui.adapters.chats;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.Chats;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.utils.UIUtil;

/**
 * The user's chats: avatar, name, the last message with its time and the unread counter. The
 * tapped chat is emitted on onItemTap.
 */
public class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.ViewHolder> {

    private List<Chats> data = new ArrayList<>();
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    private ImageLoader imageLoader;
    public PublishSubject<Chats> onItemTap = PublishSubject.create();

    public ChatsAdapter(RecyclerView recyclerView, ImageLoader imageLoader) {
        this.inflater = LayoutInflater.from(recyclerView.getContext());
        this.recyclerView = recyclerView;
        this.imageLoader = imageLoader;
    }

    /**
     * The list is kept by reference, as the presenter hands it over.
     */
    public void setData(List<Chats> chats) {
        this.data = chats;
        notifyDataSetChanged();
    }

    public List<Chats> getItems() {
        return data;
    }

    /**
     * Puts the chat with its new last message and counter at the top, in place of the same chat or,
     * for the administrator's chat, of the placeholder that stood for it.
     */
    public void updateChat(Chats chat) {
        for (int i = data.size() - 1; i >= 0; i--) {
            Chats item = data.get(i);
            boolean adminPlaceholder = chat.getIsAdmin() != null && chat.getIsAdmin() && item.getIsAdmin() && item.getLastMessage() == null;
            if (chat.getId().equals(item.getId()) || adminPlaceholder) {
                if (chat.getName() == null) {
                    chat.setName(item.getName());
                }
                data.remove(i);
            }
        }
        data.add(0, chat);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.chats_list_item, parent, false);
        view.setOnClickListener(tapped -> {
            int position = recyclerView.getChildLayoutPosition(tapped);
            if (position == RecyclerView.NO_POSITION) return;
            onItemTap.onNext(data.get(position));
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Chats chat = data.get(position);
        holder.name.setText(chat.getName());
        if (chat.getIsAdmin()) {
            holder.avatar.setImageResource(R.drawable.logo);
        } else {
            imageLoader.loadThumbImageParticipant(chat.getImageId(), holder.avatar, R.drawable.default_person_avatar);
        }
        // a chat without messages (date "0" in the cache) shows no preview
        if (chat.getLastMessage() != null && !"0".equals(chat.getLastMessage().getDate())) {
            holder.message.setText(chat.getLastMessage().getText());
            holder.time.setText(UIUtil.getTime(chat.getLastMessage().getDate()));
        } else {
            holder.message.setText("");
            holder.time.setText("");
        }
        if (chat.getUnreadCount() != null && chat.getUnreadCount() > 0) {
            holder.counter.setText(String.valueOf(chat.getUnreadCount()));
            holder.counter.setVisibility(View.VISIBLE);
        } else {
            holder.counter.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView message;
        TextView time;
        TextView counter;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.chats_item__avatar);
            name = itemView.findViewById(R.id.chats_item__name);
            message = itemView.findViewById(R.id.chats_item__message);
            time = itemView.findViewById(R.id.chats_item__time);
            counter = itemView.findViewById(R.id.chats_item__counter);
        }
    }
}
