/*
 * Makes markdown images in a TextView tappable. process walks the image spans in the view's text
 * and, over each one not already covered by a ClickableSpan, lays an ImageClickableSpan that opens
 * the image's destination in PhotoViewerActivity. It must run after the text is set, since it
 * works on the Spannable the view holds at that moment.
 */
package ru.melrovio.csis.services.markdownConfig;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableSpan;

import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerActivity;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerPresenter;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class MarkdownImageProcessor {

    public abstract void process(TextView textView);

    /**
     * @see MarkdownImageProcessor.Impl
     */
    public static MarkdownImageProcessor create() {
        return new Impl();
    }

    /**
     * Makes images in the text clickable by adding own ClickableSpans over image spans
     * that are not already covered by a clickable span.
     *
     * @see ImageClickableSpan
     */
    static class Impl extends MarkdownImageProcessor {
        @Override
        public void process(TextView textView) {
            final Spannable spannable = spannable(textView);
            // Text that is not Spannable, such as a plain String, cannot take spans, so the view
            // is left unchanged.
            if (spannable == null) {
                return;
            }

            final int length = spannable.length();

            final AsyncDrawableSpan[] spans = spannable.getSpans(0, length, AsyncDrawableSpan.class);
            if (spans == null || spans.length == 0) {
                return;
            }

            for (AsyncDrawableSpan span : spans) {

                final int start = spannable.getSpanStart(span);
                final int end = spannable.getSpanEnd(span);
                // A negative start or end means the span is no longer attached to this text.
                if (start < 0 || end < 0) {
                    continue;
                }

                final ClickableSpan[] clickableSpans = spannable.getSpans(
                        start,
                        end,
                        ClickableSpan.class
                );
                // ImageClickableSpan is itself a ClickableSpan, so calling process again on the
                // same text finds it and adds no duplicate.
                if (clickableSpans == null || clickableSpans.length <= 0){
                    // no clickable span covers this image yet, so add our own
                    addImageClickSpan(textView, span);
                }
            }
        }

        private static Spannable spannable(TextView textView) {
            final CharSequence text = textView.getText();
            if (text instanceof Spannable) {
                return (Spannable) text;
            }
            return null;
        }

        private static void addImageClickSpan(TextView textView, AsyncDrawableSpan clickableSpan) {
            final Spannable spannable = spannable(textView);
            if (spannable == null) {
                return;
            }

            // The new span copies the image span's exact range, so a tap anywhere on the image
            // hits it.
            final int start = spannable.getSpanStart(clickableSpan);
            final int end = spannable.getSpanEnd(clickableSpan);

            if (start < 0 || end < 0) {
                return;
            }

            final AsyncDrawable asyncDrawable = clickableSpan.getDrawable();

            final ImageClickableSpan imageClickableSpan =
                    new ImageClickableSpan(asyncDrawable);

            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            spannable.setSpan(imageClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Opens the clicked image in the photo viewer.
         */
        @SuppressWarnings("WeakerAccess")
        public static class ImageClickableSpan extends ClickableSpan {

            private final AsyncDrawable imageDrawable;

            ImageClickableSpan(AsyncDrawable imageDrawable) {
                this.imageDrawable = imageDrawable;
            }

            /**
             * Time of the last handled click, used to ignore rapid repeated taps.
             */
            private long mLastClickTime = 0;

            @Override
            public void onClick(View widget) {

                if (imageDrawable == null) {
                    return;
                }
                // preventing double clicks, using threshold of 1200 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1200){
                    return;
                }

                // Each span keeps its own time. For example, a click at 5000 ms followed by one at
                // 5800 ms is dropped because 800 is below 1200, while one at 6300 ms opens the
                // viewer. The starting value of 0 lets the first click through unless the device
                // booted less than 1.2 s ago.
                mLastClickTime = SystemClock.elapsedRealtime();

                final Intent intent = new Intent(widget.getContext(), PhotoViewerActivity.class);
                // Only the image's destination is passed to the viewer, not the drawable itself.
                intent.putExtras(PhotoViewerPresenter.createMarkdownImageParam(imageDrawable.getDestination()));
                widget.getContext().startActivity(intent);
            }
        }
    }
}
