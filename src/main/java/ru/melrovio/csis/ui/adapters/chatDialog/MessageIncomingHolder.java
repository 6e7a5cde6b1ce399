/*
 * Draws an incoming message row: text, time, a bubble background and margins that depend on the
 * neighbouring rows, plus an optional day label. ButterKnife.bind fills the fields in the
 * constructor, so they are set before the adapter calls addMessage. There is no status icon;
 * getStatusIcon returns null, and the adapter checks for that before clearing a listener.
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

public class MessageIncomingHolder extends ChatDialogHolder {

    @BindView(R.id.tv_date_sending)
    TextView date;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.constraint_layout3)
    ConstraintLayout root;

    MessageIncomingHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    void addMessage(ChatDialogItem item, Boolean previousMessageIncoming, Boolean nextMessageIncoming, Boolean active, Boolean currentDate) {
        content.setText(item.getText());
        time.setText(UIUtil.getTime(item.getDate()));
        // The stacked background is used only when the next row has the same direction and does
        // not open a new day; active carries that next-row day flag from the adapter. A null next
        // direction, as on the last row, always gives the full bubble.
        if (nextMessageIncoming != null && nextMessageIncoming == item.getIncoming()) {
            if (!active) {
                root.setBackground(root.getContext().getDrawable(R.drawable.message_item_incoming_stack));
            } else {
                root.setBackground(root.getContext().getDrawable(R.drawable.message_item_incoming));
            }
        } else {
            root.setBackground(root.getContext().getDrawable(R.drawable.message_item_incoming));
        }

        // Measuring with UNSPECIFIED gives the text's natural single-line width, so it can be
        // compared with the view's maximum width.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ViewGroup.MarginLayoutParams layoutParamsContent = (ViewGroup.MarginLayoutParams)content.getLayoutParams();
        // Text that reaches the maximum width gets a 12dp end margin and shorter text gets 48dp;
        // top and bottom stay 8dp either way.
        if(content.getMeasuredWidth() >= content.getMaxWidth()){
            layoutParamsContent.setMargins(0, UIUtil.dpToPx(8, content.getContext()), UIUtil.dpToPx(12, content.getContext()), UIUtil.dpToPx(8, content.getContext()));
        } else {
            layoutParamsContent.setMargins(0, UIUtil.dpToPx(8, content.getContext()), UIUtil.dpToPx(48, content.getContext()), UIUtil.dpToPx(8, content.getContext()));
        }
        // forceLayout marks the view so the changed margins are applied on the next layout pass.
        content.forceLayout();

        ViewGroup.MarginLayoutParams layoutParamsRoot = (ViewGroup.MarginLayoutParams)root.getLayoutParams();
        // The top margin tightens to 4dp only when the previous row has the same direction and
        // this row does not open a new day; in every other case, including the first row, it is
        // 8dp.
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

    }
    @Override
    void showLabelDay(DateTime datetime) {
        date.setVisibility(View.VISIBLE);
        // Dates on the current day show the today string; any other date shows two-digit day,
        // month and year joined by dots.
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
        return null;
    }
}
