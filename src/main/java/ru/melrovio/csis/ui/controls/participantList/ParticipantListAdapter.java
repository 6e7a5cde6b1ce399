/*
 * Turns a ParticipantGroup into one row per participant, showing name, position, description,
 * avatar and a favorite star. convertData wraps each ParticipantGeneral in a ParticipantItem that
 * points to the same object. Because of this, favorite flags changed by a star tap or by
 * setItemIsFavorite are also seen through the group. Row taps go to onItemTap and star taps go to
 * onItemFavoritesTap. The star appears only for authorized users, and the shared map in
 * ParticipantList can flip a participant's favorite state once when its row is bound.
 */
package ru.melrovio.csis.ui.controls.participantList;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.Participant;
import ru.melrovio.sharedlibrary.model.ParticipantGeneral;
import ru.melrovio.sharedlibrary.model.ParticipantGroup;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class ParticipantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    private List<ParticipantItem> items = new ArrayList<>();
    /**
     * setItemIsFavorite searches this group, so setData must have been given a non-null group
     * first.
     */
    private ParticipantGroup data = null;
    private ImageLoader imageLoader;
    private AuthorizationService authService;

    public PublishSubject<ParticipantGeneral> onItemTap;
    /**
     * A star tap emits the participant here before its stored favorite flag is toggled.
     */
    public PublishSubject<ParticipantGeneral> onItemFavoritesTap;

    public PublishSubject<ParticipantGeneral> onItemNeedFavoritesInit;

    public ParticipantListAdapter(RecyclerView recyclerView, ImageLoader imageLoader, AuthorizationService authService) {
        this.recyclerView = recyclerView;
        this.inflater = LayoutInflater.from(recyclerView.getContext());
        this.onItemTap = PublishSubject.create();
        this.onItemFavoritesTap = PublishSubject.create();
        this.onItemNeedFavoritesInit = PublishSubject.create();
        this.imageLoader = imageLoader;
        this.authService = authService;
    }

    /**
     * Rows are rebuilt from the group on every call; a null group gives an empty list.
     */
    public void setData(ParticipantGroup data) {
        this.data = data;

        this.items = convertData(this.data);
        notifyDataSetChanged();
    }

    public void setItemIsFavorite(Participant participant, boolean isFavorite) {
        // The first participant with a matching guid is updated; none found yields null.
        ParticipantGeneral item = Stream.of(this.data.getParticipants())
                .filter(i -> i.getParticipant().getGuid().equals(participant.getGuid()))
                .findFirst().orElse(null);

        // notifyDataSetChanged rebinds every row, and the matched object is shared with items, so
        // the star updates on the next bind.
        if(item != null) {
            item.setFavorite(isFavorite);
            notifyDataSetChanged();
        }
    }

    /**
     * lastInGroup is never set here, so it stays false for every row and every separator is shown.
     */
    private List<ParticipantItem> convertData(ParticipantGroup group) {
        return (group == null || group.getParticipants().isEmpty())
                ? new ArrayList<>()
                : Stream.of(group.getParticipants())
                .map(r -> {
                    ParticipantItem item = new ParticipantItem();
                    item.participant = r;
                    return item;
                }).toList();
    }

    /**
     * This enum has a single kind, so getItemViewType always returns ordinal 0.
     */
    enum ParticipantListItemKind {
        Participant
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int itemType) {
        final View view = inflater.inflate(R.layout.participant_list_item, parent, false);
        view.setOnClickListener((View v) -> {
            int position = recyclerView.getChildLayoutPosition(v);
            // A view with no layout position ignores the tap. Otherwise the row's current position
            // picks the item.
            if (position == RecyclerView.NO_POSITION) return;
            ParticipantItem item = items.get(position);
            onItemTap.onNext(item.participant);
        });
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ParticipantItem item = items.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        if(authService.isUserAuthorized()) {
            // The listener captures this bind's item and position. The icon is switched to the
            // opposite of the current flag, with null counted as not favorite. Subscribers are
            // notified while the flag still has its old value, and then the flag is toggled.
            itemViewHolder.favorite.setOnClickListener(v -> {
                ((ItemViewHolder) holder).favorite.setImageResource(Boolean.TRUE.equals(item.participant.isFavorite()) ? R.drawable.no_favorite : R.drawable.favorite);

                onItemFavoritesTap.onNext(item.participant);

                items.get(position).participant.setFavorite(!Boolean.TRUE.equals(item.participant.isFavorite()));
            });

            // A null flag shows the empty star. A non-null flag makes the star visible and shows
            // the icon for its value.
            if (item.participant.isFavorite() == null) {
                itemViewHolder.favorite.setImageResource(R.drawable.no_favorite);
            } else {
                itemViewHolder.favorite.setVisibility(View.VISIBLE);
                itemViewHolder.favorite.setImageResource(item.participant.isFavorite() ? R.drawable.favorite : R.drawable.no_favorite);
            }

            // When the shared map holds true for this guid, the entry is reset to false and the
            // favorite state is flipped once. Example: flag false and map true give the favorite
            // icon, flag true and map false, and later binds show the flag unchanged.
            if (ParticipantList.ADD_FAVORITES_NEW_PARTICIPANT.get(item.participant.getParticipant().getGuid()) != null && ParticipantList.ADD_FAVORITES_NEW_PARTICIPANT.get(item.participant.getParticipant().getGuid()) == true) {
                ParticipantList.ADD_FAVORITES_NEW_PARTICIPANT.put(item.participant.getParticipant().getGuid(), false);
                itemViewHolder.favorite.setImageResource(item.participant.isFavorite() ? R.drawable.no_favorite : R.drawable.favorite);
                items.get(position).participant.setFavorite(!items.get(position).participant.isFavorite());
            }
        } else {
            itemViewHolder.favorite.setVisibility(View.GONE);
        }

        itemViewHolder.item = item;
        itemViewHolder.separator.setVisibility(item.lastInGroup ? View.GONE : View.VISIBLE);
        // Companies show their full name, and people show the name passed through
        // UIUtil.abbreviateFullName.
        String name = (item.participant.getParticipant().isCompany()
                ? item.participant.getParticipant().getFullName()
                : UIUtil.abbreviateFullName(item.participant.getParticipant().getFullName()));

        String description = item.participant.getParticipant().getDescription();
        itemViewHolder.name.setText(UIUtil.getFixedText(name));
        // The participant's description goes into the description view (id pli__position) and is
        // hidden when null or empty.
        if(description != null && !description.equals("")) {
            itemViewHolder.description.setText(UIUtil.getFixedText(description));
            itemViewHolder.description.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.description.setVisibility(View.GONE);
        }
        // The position text goes into centeredName and is hidden when null or empty.
        if(item.participant.getParticipant().getPosition() != null && !item.participant.getParticipant().getPosition().equals("")) {
            itemViewHolder.centeredName.setText(UIUtil.getFixedText(item.participant.getParticipant().getPosition()));
            itemViewHolder.centeredName.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.centeredName.setVisibility(View.GONE);
        }
        // The avatar is loaded by image id, with a company or person placeholder chosen by the
        // same isCompany flag.
        if (item.participant.getParticipant().isCompany()) {
            imageLoader.loadThumbImageParticipant(item.participant.getParticipant().getImageId(),
                    itemViewHolder.avatar, R.drawable.default_company_avatar);
        }
        else {
            imageLoader.loadThumbImageParticipant(item.participant.getParticipant().getImageId(),
                    itemViewHolder.avatar, R.drawable.default_person_avatar);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getKind().ordinal();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each list row has a kind, which getItemViewType turns into a view type.
     */
    public abstract static class ParticipantListItemBase {
        public abstract ParticipantListItemKind getKind();
    }

    static class ParticipantItem extends ParticipantListItemBase {
        ParticipantGeneral participant;
        boolean lastInGroup;

        public ParticipantItem() {
        }

        @Override
        public ParticipantListItemKind getKind() {
            return ParticipantListItemKind.Participant;
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pli__background) View background;
        @BindView(R.id.pli__separator) View separator;
        @BindView(R.id.pli__avatar) CircleImageView avatar;
        @BindView(R.id.pli__name) TextView name;
        @BindView(R.id.pli__centered_name) TextView centeredName;
        @BindView(R.id.pli__position) TextView description;
        @BindView(R.id.favorite_image) ImageView favorite;

        /**
         * Set on every bind to the row's current item.
         */
        ParticipantItem item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
