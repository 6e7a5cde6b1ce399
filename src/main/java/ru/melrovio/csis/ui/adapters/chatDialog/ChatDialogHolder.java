/*
 * Sets out what each chat row holder must offer the adapter: fill in a message using its
 * neighbours' directions and day-label flags, show or hide the day label, and expose a status
 * icon, which may be null.
 */
package ru.melrovio.csis.ui.adapters.chatDialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.joda.time.DateTime;

import ru.melrovio.sharedlibrary.model.ChatDialogItem;

abstract class ChatDialogHolder extends RecyclerView.ViewHolder {

    ChatDialogHolder(View itemView) {
        super(itemView);
    }

    abstract void addMessage(ChatDialogItem item, Boolean previousMessageIncoming, Boolean nextMessageIncoming, Boolean active, Boolean currentDate);

    abstract void addOutgoingMessage(ChatDialogItem item);

    abstract void showLabelDay(DateTime datetime);

    abstract ImageView getStatusIcon();

    abstract void hideLabelDay();
}
