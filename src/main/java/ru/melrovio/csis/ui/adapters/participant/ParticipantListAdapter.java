/*
 * A RecyclerView adapter that shows one row per participant of a ParticipantGroup and reports row
 * taps and favorite taps through RxJava subjects. setData wraps the group's ParticipantGeneral
 * objects in ParticipantItem entries without copying them, so a favorite flag changed through
 * either one is seen by both. onBindViewHolder fills in the name, description, position and
 * avatar. For an authorized user it also draws and toggles the favorite icon, checking the static
 * map on ParticipantList for pending flips. The RecyclerView passed in is used to map clicked row
 * views back to item indexes.
 */
package ru.melrovio.csis.ui.adapters.participant;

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

    private List<ParticipantItem> items = new ArrayList<>();
    private ParticipantGroup data = null;

    /**
     * Subscribers receive the tapped row's ParticipantGeneral: onItemTap on a row click,
     * onItemFavoritesTap on a favorite icon click.
     */
    public PublishSubject<ParticipantGeneral> onItemTap = PublishSubject.create();
    public PublishSubject<ParticipantGeneral> onItemFavoritesTap = PublishSubject.create();
    public PublishSubject<ParticipantGeneral> onItemNeedFavoritesInit = PublishSubject.create();
    private RecyclerView recyclerView;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private AuthorizationService authService;

    /**
     * The inflater is taken from the RecyclerView's context, so rows are inflated with that
     * context's theme.
     */
    ParticipantListAdapter(RecyclerView recyclerView, ImageLoader imageLoader, AuthorizationService authService) {
        this.recyclerView = recyclerView;
        this.inflater = LayoutInflater.from(recyclerView.getContext());
        this.imageLoader = imageLoader;
        this.authService = authService;
    }

    /**
     * Rebuilds the item list when data is null, a different group is passed or the participant
     * count changed; for the same group with an equal count the old items are kept and only redrawn.
     */
    public void setData(ParticipantGroup data) {
        // The old group is kept so that it can be compared by reference, not by equals, with the
        // new one.
        ParticipantGroup previous = this.data;
        this.data = data;

        if(data == null || data != previous || data.getParticipants().size()!=items.size())
        items = convertData(this.data);

        // Notified in both cases, so kept items are also redrawn with their current field values.
        notifyDataSetChanged();
    }

    void setItemIsFavorite(Participant participant, boolean isFavorite) {
        // The first participant with this GUID is updated, none found yields null; data must be
        // set before this is called.
        ParticipantGeneral pg = Stream.of(data.getParticipants())
                .filter(par -> par.getParticipant().getGuid().equals(participant.getGuid()))
                .findFirst().orElse(null);

        if(pg != null) {
            pg.setFavorite(isFavorite);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.participant_list_item, parent, false);

        view.setOnClickListener(v -> {
            // The layout position of the clicked child is used as the index into items; a click
            // while the position is unknown (NO_POSITION) is dropped.
            int position = recyclerView.getChildLayoutPosition(v);
            if (position == RecyclerView.NO_POSITION) return;

            ParticipantItem item = items.get(position);
            onItemTap.onNext(item.participant);
        });

        return new ParticipantListAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParticipantItem item = items.get(position);
        ParticipantListAdapter.ItemViewHolder ivh = (ParticipantListAdapter.ItemViewHolder) holder;

        // For an unauthorized user, neither the favorite icon nor its listener is touched here.
        if(authService.isUserAuthorized()) {
            ivh.favorite.setOnClickListener(v -> {

                ((ItemViewHolder) holder).favorite.setImageResource(!Boolean.TRUE.equals(item.participant.isFavorite()) ? R.drawable.favorite : R.drawable.no_favorite);
                onItemFavoritesTap.onNext(item.participant);
                items.get(position).participant.setFavorite(!Boolean.TRUE.equals(item.participant.isFavorite()));
            });

            // A null flag shows the empty icon without changing visibility; only a known flag
            // makes the icon visible.
            if (item.participant.isFavorite() == null) {
                ivh.favorite.setImageResource(R.drawable.no_favorite);
            } else {
                ivh.favorite.setVisibility(View.VISIBLE);
                ivh.favorite.setImageResource(item.participant.isFavorite() ? R.drawable.favorite : R.drawable.no_favorite);
            }

            // A pending favorite change for this participant flips its state once
            if(ParticipantList.ADD_FAVORITES_NEW_PARTICIPANT.get(item.participant.getParticipant().getGuid())!=null)
                if(ParticipantList.ADD_FAVORITES_NEW_PARTICIPANT.get(item.participant.getParticipant().getGuid())) {
                    // The entry is reset before flipping, so later rebinds of this row do not flip
                    // it again.
                    ParticipantList.ADD_FAVORITES_NEW_PARTICIPANT.put(item.participant.getParticipant().getGuid(), false);
                    ivh.favorite.setImageResource(item.participant.isFavorite()?R.drawable.no_favorite:R.drawable.favorite);
                    items.get(position).participant.setFavorite(!items.get(position).participant.isFavorite());
                }

        }

        ivh.item = item;
        // convertData leaves lastInGroup false, so every row built by it shows its separator.
        ivh.separator.setVisibility(item.lastInGroup ? View.GONE : View.VISIBLE);

        // Person names go through UIUtil.abbreviateFullName; company names are shown in full.
        String name = !item.participant.getParticipant().isCompany() ? UIUtil.
                        abbreviateFullName(item.participant.getParticipant().getFullName()) : item.participant.getParticipant().getFullName();

        String description = item.participant.getParticipant().getDescription();

        ivh.name.setText(UIUtil.getFixedText(name));

        // An empty or null description hides the view, so a recycled row does not keep the
        // previous participant's text.
        if(description!= null && !description.equals("")) {
            ivh.description.setText(UIUtil.getFixedText(description));
            ivh.description.setVisibility(View.VISIBLE);
        }
        else
            ivh.description.setVisibility(View.GONE);


        // The participant's position text goes into centeredName and follows the same
        // hide-when-empty rule as the description.
        if(item.participant.getParticipant().getPosition() != null && !item.participant.getParticipant().getPosition().equals("")) {
            ivh.centeredName.setText(UIUtil.getFixedText(item.participant.getParticipant().getPosition()));
            ivh.centeredName.setVisibility(View.VISIBLE);
        }
        else
            ivh.centeredName.setVisibility(View.GONE);

        // The default avatar passed to the image loader depends on whether the participant is a
        // company or a person.
        if(item.participant.getParticipant().isCompany())
            imageLoader.loadThumbImageParticipant(item.participant.getParticipant().getImageId(), ivh.avatar, R.drawable.default_company_avatar);
        else
            imageLoader.loadThumbImageParticipant(item.participant.getParticipant().getImageId(), ivh.avatar, R.drawable.default_person_avatar);
    }

    /**
     * Returns a new empty list for a null or empty group. Otherwise it builds one item per
     * participant, in the same order, each holding the same ParticipantGeneral object.
     */
    private List<ParticipantItem> convertData(ParticipantGroup data) {

        if (data == null || data.getParticipants().isEmpty())
            return new ArrayList<>();


        return Stream.of(data.getParticipants())
                .map(p  -> {
                    ParticipantItem pi = new ParticipantItem();
                    pi.participant = p;
                    return pi;
                })
                .toList();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item is a ParticipantItem, so the view type is always the ordinal of the only
        // kind, 0.
        return items.get(position).getKind().ordinal();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A holder for one row. Its view fields are filled by ButterKnife.bind in the constructor, and
     * item points at the entry that was last bound to it.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ParticipantItem item;

        @BindView(R.id.pli__background)
        View background;

        @BindView(R.id.pli__separator)
        View separator;

        @BindView(R.id.pli__avatar)
        CircleImageView avatar;

        @BindView(R.id.pli__name)
        TextView name;

        @BindView(R.id.pli__centered_name)
        TextView centeredName;

        @BindView(R.id.pli__position)
        TextView description;

        @BindView(R.id.favorite_image)
        ImageView favorite;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The single kind of row; its ordinal serves as the RecyclerView view type.
     */
    enum ParticipantListItemKind {
        Participant
    }

    public static abstract class ParticipantListItemBase {
        public abstract ParticipantListItemKind getKind();
    }

    /**
     * Wraps one ParticipantGeneral of the group as a list row.
     */
    static class ParticipantItem extends ParticipantListItemBase {
        ParticipantGeneral participant;
        boolean lastInGroup;

        @Override
        public ParticipantListItemKind getKind() {
            return ParticipantListItemKind.Participant;
        }
    }
}
