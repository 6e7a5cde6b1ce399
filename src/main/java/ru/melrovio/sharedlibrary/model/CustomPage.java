package ru.melrovio.sharedlibrary.model;

/**
 * A custom page: its content as markdown text.
 */
public class CustomPage {

    private String content;

    /**
     * Holds the markdown unparsed; rendering is left to the reader.
     */
    public CustomPage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
