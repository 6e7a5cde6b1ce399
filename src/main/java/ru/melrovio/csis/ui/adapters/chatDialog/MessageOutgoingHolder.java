/*
 * Draws an outgoing message row: text, time, a delivery status icon, a bubble background and
 * margins that follow the neighbouring rows, plus an optional day label. The bubble and margin
 * rules mirror the incoming holder but use the outgoing drawables. getStatusIcon exposes the icon
 * so the adapter can attach a resend listener to failed messages.
 */
package ru.melrovio.csis.ui.adapters.chatDialog;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.ChatDialogItem;
import ru.melrovio.sharedlibrary.utils.UIUtil;

import melrovio.sib_events_res.Component;

public class MessageOutgoingHolder extends ChatDialogHolder {

    @BindView(R.id.tv_date_sending)
    TextView date;
    @BindView(R.id.imageStatus)
    ImageView imageStatus;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.constraint_layout2)
    ConstraintLayout root;

    MessageOutgoingHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    void addMessage(ChatDialogItem item, Boolean previousMessageIncoming, Boolean nextMessageIncoming, Boolean active, Boolean currentDate) {
        // Status 2 shows the error icon and 1 the sending icon, both with the inactive text color;
        // null or 0 hides the icon and uses the normal chat text color. Any other value leaves the
        // icon and color as an earlier bind of this recycled row set them.
        if (item.getStatus() != null && !item.getStatus().equals(0)) {
            if (item.getStatus().equals(2)) {
                imageStatus.setImageDrawable(imageStatus.getContext().getResources().getDrawable(R.drawable.error_sending));
                imageStatus.setVisibility(View.VISIBLE);
                content.setTextColor(imageStatus.getContext().getResources().getColor(R.color.colorInactiveIcon));
            } else if (item.getStatus().equals(1)) {
                imageStatus.setImageDrawable(imageStatus.getContext().getResources().getDrawable(R.drawable.status_sending));
                imageStatus.setVisibility(View.VISIBLE);
                content.setTextColor(imageStatus.getContext().getResources().getColor(R.color.colorInactiveIcon));
            }

        } else {
            imageStatus.setVisibility(View.GONE);
            content.setTextColor(imageStatus.getContext().getResources().getColor(Component.colorChatMessage));
        }

        content.setText(item.getText());
        time.setText(UIUtil.getTime(item.getDate()));
        // The stacked background appears only when the next row is also outgoing and active, the
        // next row's day flag from the adapter, is false.
        if (nextMessageIncoming != null && nextMessageIncoming == item.getIncoming()) {
            if (!active) {
                root.setBackground(root.getContext().getDrawable(R.drawable.message_item_outgoing_stack));
            } else {
                root.setBackground(root.getContext().getDrawable(R.drawable.message_item_outgoing));
            }

        } else {
            root.setBackground(root.getContext().getDrawable(R.drawable.message_item_outgoing));
        }

        // Natural-width measurement for the comparison below.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ViewGroup.MarginLayoutParams layoutParamsContent = (ViewGroup.MarginLayoutParams)content.getLayoutParams();
        // Text wider than the maximum gets a 12dp end margin, otherwise 48dp; unlike the incoming
        // holder, a width exactly equal to the maximum takes 48dp.
        if(content.getMeasuredWidth() > content.getMaxWidth()){
            layoutParamsContent.setMargins(0, UIUtil.dpToPx(8, content.getContext()), UIUtil.dpToPx(12, content.getContext()), UIUtil.dpToPx(8, content.getContext()));
        } else {
            layoutParamsContent.setMargins(0, UIUtil.dpToPx(8, content.getContext()), UIUtil.dpToPx(48, content.getContext()), UIUtil.dpToPx(8, content.getContext()));
        }
        // Marks the view for re-layout so the new margins take effect.
        content.forceLayout();

        ViewGroup.MarginLayoutParams layoutParamsRoot = (ViewGroup.MarginLayoutParams)root.getLayoutParams();
        // A 4dp top margin applies only for a same-direction previous row when this row does not
        // open a new day; every other case, including the first row, gets 8dp.
        if (previousMessageIncoming != null && previousMessageIncoming == item.getIncoming()) {
            if (!currentDate) {
                layoutParamsRoot.setMargins(0, UIUtil.dpToPx(4, content.getContext()), UIUtil.dpToPx(8, content.getContext()),0);
            } else {
                layoutParamsRoot.setMargins(0, UIUtil.dpToPx(8, content.getContext()), UIUtil.dpToPx(8, content.getContext()),0);
            }
        } else {
            layoutParamsRoot.setMargins(0, UIUtil.dpToPx(8, content.getContext()), UIUtil.dpToPx(8, content.getContext()),0);
        }
        root.forceLayout();
    }
    @Override
    void addOutgoingMessage(ChatDialogItem item) {
        // Fills the row without neighbour context: a non-null status shows the sending icon and a
        // null one the error icon, and the text is always in the inactive color with the icon
        // visible.
        if (item.getStatus() != null) {
            imageStatus.setImageResource(R.drawable.status_sending);
        } else {
            imageStatus.setImageResource(R.drawable.error_sending);
        }
        content.setTextColor(imageStatus.getContext().getResources().getColor(R.color.colorInactiveIcon));
        content.setText(item.getText());
        time.setText(UIUtil.getTime(item.getDate()));
        imageStatus.setVisibility(View.VISIBLE);
    }
    @Override
    void showLabelDay(DateTime datetime) {
        date.setVisibility(View.VISIBLE);
        if (DateUtils.isToday(datetime)) {
            date.setText(R.string.chat_messages_today);
        } else {
            date.setText(datetime.toString("dd.MM.yy"));
        }
    }

    @Override
    void hideLabelDay() {
        date.setVisibility(View.GONE);
    }

    @Override
    public ImageView getStatusIcon() {
        // Bound to a required view, so the adapter can attach or clear a listener on every
        // outgoing row.
        return imageStatus;
    }
}
