/*
 * A compound view that inflates participant_list into itself and shows a participant group in a
 * RecyclerView driven by a ParticipantListAdapter. setData hands the group to the adapter and then
 * shows the no-data label if the group is missing or empty. Favorite changes are passed on to the
 * adapter. The static map is shared by all instances and is read by the adapter while it binds
 * rows.
 */
package ru.melrovio.csis.ui.adapters.participant;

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
    /**
     * Keyed by participant GUID. A true value makes the adapter flip that row's favorite state
     * once on its next bind and then reset the entry to false. Because it is static, every list
     * and adapter shares it.
     */
    public static Map<String, Boolean> ADD_FAVORITES_NEW_PARTICIPANT = new HashMap<>();

    @BindView(R.id.part_list__participants)
    RecyclerView listView;

    @BindView(R.id.part_list__no_data)
    TextView noDataLabel;
    @BindView(R.id.part_list__layout)
    ConstraintLayout list_layout;

    private ParticipantListAdapter adapter;
    LinearLayoutManager layoutManager;

    ParticipantGroup data;

    public ParticipantList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, because binding looks up the child views
        // that this call adds to this layout.
        LayoutInflater.from(context).inflate(R.layout.participant_list, this, true);
        ButterKnife.bind(this);

        // The adapter gets the RecyclerView so its click listener can turn a tapped row view into
        // an item position.
        adapter = new ParticipantListAdapter(listView, App.getInstance().getImageLoader(), App.getInstance().getAuthService());
        layoutManager = new LinearLayoutManager(context);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
    }

    /**
     * False both for a null group and for a group with no participants; setData uses this to
     * decide whether the no-data label is shown.
     */
    public boolean hasData() {
        return this.data != null && !this.data.getParticipants().isEmpty();
    }

    public ParticipantListAdapter getAdapter(){
        return this.adapter;
    }

    public void setData(ParticipantGroup data) {
        ADD_FAVORITES_NEW_PARTICIPANT.put("",false);
        this.data = data;

        adapter.setData(data);

        noDataLabel.setVisibility(hasData() ? GONE : VISIBLE);
    }

    public void setItemIsFavorite(Participant participant, boolean isFavorite) {
        adapter.setItemIsFavorite(participant, isFavorite);
    }
}
