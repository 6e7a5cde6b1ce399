/*
 * A compound layout that inflates participant_list into itself and shows a group's participants in
 * a vertical RecyclerView. The list is driven by a ParticipantListAdapter built with the
 * application's image loader and authorization service. setData hands the group to the adapter and
 * shows the no-data label when there is nothing to list. The static ADD_FAVORITES_NEW_PARTICIPANT
 * map is shared with the adapter, which reads and resets its entries by participant guid while
 * binding rows.
 */
package ru.melrovio.csis.ui.controls.participantList;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import ru.melrovio.csis.App;
import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.Participant;
import ru.melrovio.sharedlibrary.model.ParticipantGroup;

public class ParticipantList extends ConstraintLayout {

    @BindView(R.id.part_list__participants) RecyclerView listView;
    @BindView(R.id.part_list__no_data) TextView noDataLabel;
    @BindView(R.id.part_list__layout) ConstraintLayout list_layout;


    private ParticipantListAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * This map is static, so every ParticipantList and adapter in the process shares it. A true
     * value under a guid makes the adapter flip that participant's favorite state once on the next
     * bind.
     */
    public static Map<String,Boolean> ADD_FAVORITES_NEW_PARTICIPANT = new HashMap<>();

    ParticipantGroup data;

    public ParticipantList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.participant_list, this, true);
        // Binding must come after inflation, because the bound views are the children inflated on
        // the line above.
        ButterKnife.bind(this);
        adapter = new ParticipantListAdapter(listView, App.getInstance().getImageLoader(), App.getInstance().getAuthService());
        layoutManager = new LinearLayoutManager(context);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
    }

    public boolean hasData() {
        // Returns false for a null group and for a group with an empty participant list.
        return this.data == null ? false : !this.data.getParticipants().isEmpty();
    }

    public ParticipantListAdapter getAdapter() {
        return adapter;
    }

    public void setData(ParticipantGroup data) {
        this.ADD_FAVORITES_NEW_PARTICIPANT.put("",false);
        this.data = data;
        // The adapter is updated before the label so that both reflect the same group.
        adapter.setData(this.data);
        noDataLabel.setVisibility(hasData() ? GONE : VISIBLE);
    }

    /**
     * The adapter looks the participant up by guid in the group last passed to setData.
     */
    public void setItemIsFavorite(Participant item, boolean isFavorite) {
        adapter.setItemIsFavorite(item, isFavorite);
    }
}
