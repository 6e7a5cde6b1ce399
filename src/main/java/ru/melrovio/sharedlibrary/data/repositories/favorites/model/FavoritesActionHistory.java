/*
 * Holds a serializable log of favorite add and remove actions for one event and user. Each action
 * records an activity id, a kind code and a time. Gson uses the SerializedName values, so the
 * Action kind field appears in JSON as actionKind.
 */
package ru.melrovio.sharedlibrary.data.repositories.favorites.model;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class FavoritesActionHistory {

    public class ActionKind {
        /**
         * Kind codes stored in Action.kind: 0 means add and 1 means remove.
         */
        public static final int Add = 0,
                Remove = 1;
    }

    @Expose
    @SerializedName("eventId")
    public long eventId;

    @Expose
    @SerializedName("userId")
    public long userId;

    @Expose
    @SerializedName("timeStamp")
    public DateTime timeStamp;

    @Expose
    @SerializedName("activityActions")
    public List<Action> activityActions;

    public FavoritesActionHistory(long eventId, long userId) {
        // This constructor sets the timestamp to the creation time and starts the action list
        // empty rather than null.
        this.timeStamp = new DateTime();
        this.activityActions = new ArrayList<>();
        this.eventId = eventId;
        this.userId = userId;
    }

    public static class Action {
        @Expose
        @SerializedName("timeStamp")
        public DateTime timeStamp;

        @Expose
        @SerializedName("activityId")
        public long activityId;

        @Expose
        @SerializedName("actionKind")
        public int kind;

        public Action(long activityId, int kind, DateTime timeStamp) {
            this.activityId = activityId;
            this.kind = kind;
            this.timeStamp = timeStamp;
        }
    }

    @Override
    public String toString() {
        List<Action> actions = activityActions;
        // Lists only activity ids, joined by a comma and a space; ids 5 and 9 give "5, 9". Kinds
        // and times are left out.
        return Stream.of(actions)
                .map(action -> String.valueOf(action.activityId))
                .collect(Collectors.joining(", "));
    }
}
