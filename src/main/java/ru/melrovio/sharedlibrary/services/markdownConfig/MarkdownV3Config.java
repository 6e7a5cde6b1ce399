/*
 * Declares how Markdown is shown in a TextView: two factory methods return Markwon renderers, and
 * two setMarkdown overloads put Markdown text into a view, one of them taking an explicit
 * renderer. MD_SAMPLE is a constant Markdown string shared by every implementation.
 */
package ru.melrovio.sharedlibrary.services.markdownConfig;

import android.widget.TextView;

import io.noties.markwon.Markwon;

public interface MarkdownV3Config {
    /**
     * Covers three heading levels, horizontal rules, bold and italic text, a numbered list, a
     * bulleted list and a link, each block separated by "---" lines.
     */
    String MD_SAMPLE = "# H1\n" +
            "## H2 \n" +
            "### H3 \n" +
            "---\n" +
            "Regular\n" +
            "**bold text** \n" +
            "*italicized text* \n" +
            "---\n" +
            "1. First Item\n" +
            "2. Second Item\n" +
            "3. Third Item\n" +
            "---\n" +
            "* First Item\n" +
            "* Second Item\n" +
            "* Third Item\n" +
            "---\n" +
            "[http://www.example.com](http://www.example.com)\n" +
            "---\n\n";


    Markwon getDefaultConfig();
    Markwon getGenericConfig();
    void setMarkdown(TextView textView, String markdownText);
    void setMarkdown(TextView textView, String markdownText, Markwon markwon);
}
