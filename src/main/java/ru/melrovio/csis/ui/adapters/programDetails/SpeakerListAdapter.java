/*
 * Shows the speakers of an event as one flat list built from participant groups. setData keeps
 * only groups whose activity status equals the status_speaker string. It turns each of their
 * participants into a ParticipantItem tagged with the group title and counts them in size, which
 * getItemCount returns. onBindViewHolder fills name, description, position and avatar, shows a
 * group header where the title changes, and insets the separator between rows of the same group. A
 * tap on a row emits its ParticipantGeneral through onItemTap.
 */
package ru.melrovio.csis.ui.adapters.programDetails;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.ParticipantGeneral;
import ru.melrovio.sharedlibrary.model.ParticipantGroup;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class SpeakerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ParticipantItem> items = new ArrayList<>();

    private LayoutInflater inflater;

    // Позиции отступов
    public final static int MARGIN_LAST = 0;
    public final static int MARGIN = 56;

    private List<ParticipantGroup> data = new ArrayList<>();

    /**
     * Row count set by convertData; it matches items.size() because it grows once per mapped
     * participant.
     */
    private int size = 0;

    private RecyclerView recyclerView;
    private ImageLoader imageLoader;

    public SpeakerListAdapter(
            RecyclerView recyclerView,
            ImageLoader imageLoader
    ) {
        this.recyclerView = recyclerView;
        this.inflater = LayoutInflater.from(recyclerView.getContext());
        this.imageLoader = imageLoader;
    }

    public void setData(List<ParticipantGroup> data) {
        this.data = data;
        this.items = this.convertData(this.data);
        this.notifyDataSetChanged();
    }

    private List<ParticipantItem> convertData(List<ParticipantGroup> groups) {
        // Reset first, so a later setData counts from zero instead of adding to the old total.
        size = 0;

        List<ParticipantItem> result = new ArrayList<>();

        // Null groups give an empty list, with size left at 0.
        if (groups == null) {
            return new ArrayList<>();
        }

        for (ParticipantGroup group : groups) {
            // Отображем только записи для спикеров
            if (group.getActivityStatus().equals(recyclerView.getContext().getString(R.string.status_speaker))) {
                // The map runs once per participant during toList, so two speaker groups of 2 and
                // 3 participants give size 5.
                List<ParticipantItem> participants = Stream.of(group.getParticipants())
                        .map(participant -> {
                            ParticipantItem item = new ParticipantItem();
                            item.participant = participant;
                            item.groupTitle = group.getActivityStatus() != null ?
                                    group.getActivityStatus() : "";
                            size++;
                            return item;
                        })
                        .toList();

                result.addAll(participants);
            }

        }

        return result;
    }

    public PublishSubject<ParticipantGeneral> onItemTap = PublishSubject.create();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.speaker_list_item, parent, false);

        // The position is resolved when the tap happens, since the holder can be rebound to other
        // rows; taps at NO_POSITION are dropped.
        view.setOnClickListener(v -> {
            int pos = recyclerView.getChildLayoutPosition(v);
            if (pos == RecyclerView.NO_POSITION) return;
            onItemTap.onNext(items.get(pos).participant);
        });

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParticipantItem item = items.get(position);

        String name;

        String description;

        ItemViewHolder iHolder = (ItemViewHolder) holder;
        iHolder.item = item;

        name = item.participant.getParticipant().getFullName();

        // TYPE_EXPERT rows show the participant's position as description; other rows show the
        // description text.
        if (item.getKind() == ParticipantItem.TYPE_EXPERT) {
            description = item.participant.getParticipant().getPosition();
        } else {
            description = item.participant.getParticipant().getDescription();
        }

        iHolder.name.setText(UIUtil.getFixedText(name));

        // A null or empty description hides the field, and a non-empty one makes it visible again,
        // because the holder may be recycled from a row that hid it.
        if (description == null || description.isEmpty()) {
            iHolder.description.setVisibility(View.GONE);
        } else {
            iHolder.description.setText(UIUtil.getFixedText(description));
            iHolder.description.setVisibility(View.VISIBLE);
        }

        // centeredName shows the position only for non-expert rows with a non-empty position;
        // otherwise it is hidden.
        if (item.participant.getParticipant().getPosition() != null &&
                !item.participant.getParticipant().getPosition().isEmpty() &&
                !(item.getKind() == ParticipantItem.TYPE_EXPERT)) {
            iHolder.centeredName.setText(UIUtil.getFixedText(item.participant.getParticipant().getPosition()));
            iHolder.centeredName.setVisibility(View.VISIBLE);
        } else {
            iHolder.centeredName.setVisibility(View.GONE);
        }

        iHolder.avatar.setCircleBackgroundColor(iHolder.avatar.getContext().getResources().getColor(android.R.color.transparent));

        // The thumbnail falls back to default_person_avatar.
        imageLoader.loadThumbImage(
                item.participant.getParticipant().getImageId(),
                iHolder.avatar,
                R.drawable.default_person_avatar);

        // Отображаем заголовок группы
        if (position == 0 || (!item.groupTitle.equals(items.get(position - 1).groupTitle))) {
            // A header appears at position 0 and wherever the title differs from the row before.
            // Since convertData keeps only groups with the speaker status, all titles match and
            // only the first row gets a header.
            iHolder.groupTitleRoot.setVisibility(View.VISIBLE);
            iHolder.groupTitle.setText(item.groupTitle);
        } else {
            iHolder.groupTitleRoot.setVisibility(View.GONE);
        }

        // Корректируем разделитель
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                iHolder.separator.getLayoutParams();
        // The separator is inset by MARGIN dp when the next row has the same group title. It runs
        // full width before a new group or after the last row, so titles A, A, B give an inset
        // under row 0 and full width under rows 1 and 2.
        if (position != items.size() - 1 && (item.groupTitle.equals(items.get(position + 1).groupTitle))) {
            lp.setMarginStart(UIUtil.dpToPx(
                    MARGIN,
                    recyclerView.getContext()));
        } else {
            lp.setMarginStart(MARGIN_LAST);
        }
        iHolder.separator.setLayoutParams(lp);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the kind of the first row, or 0 when empty; onCreateViewHolder
        // ignores the type and always inflates one layout.
        if (items.size() == 0) {
            return 0;
        } else {
            return items.get(0).getKind();
        }
    }

    @Override
    public int getItemCount() {
        return size;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pli__background) View background;

        @BindView(R.id.pli__separator) View separator;

        @BindView(R.id.pli__avatar) CircleImageView avatar;

        @BindView(R.id.pli__name) TextView name;
        @BindView(R.id.pli__centered_name) TextView centeredName;

        @BindView(R.id.pli__position) TextView description;

        @BindView(R.id.group_title_root) RelativeLayout groupTitleRoot;
        @BindView(R.id.group_title) TextView groupTitle;

        ParticipantItem item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One list row: a participant plus the title of the group it came from, empty by default.
     */
    static class ParticipantItem {
        public final static int TYPE_SPEAKER = 1;
        public final static int TYPE_EXPERT = 2;

        ParticipantGeneral participant;
        String groupTitle = "";

        /**
         * Returns TYPE_SPEAKER for every item.
         */
        public int getKind() {
            return TYPE_SPEAKER;
        }
    }
}
