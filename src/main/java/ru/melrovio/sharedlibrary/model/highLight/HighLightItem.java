/*
 * Turns a highlight received from the API into a display model: the constructor copies the header
 * values as given and converts each HighligtsRowDto into a HighlightRow in the same array
 * position. The constants name reference kinds, text alignments and a row limit for callers.
 */
package ru.melrovio.sharedlibrary.model.highLight;

import ru.melrovio.sharedlibrary.api.model.response.HighLightDto;

public class HighLightItem {

    public static final String REF_TYPE_NEWS = "News";
    public static final String REF_TYPE_ACTIVITY = "Activity";
    public static final String REF_TYPE_LOCATION = "Location";
    public static final String REF_TYPE_CHATS = "Chats";
    public static final String REF_TYPE_PARTICIPANT = "ParticipantPerson";
    public static final String REF_TYPE_GALLERY = "Gallery";

    public static final String ALIGN_CENTER = "center";
    public static final String ALIGN_RIGHT = "right";
    public static final String ALIGN_LEFT = "left";

    public static final int ROW_MAX_COUNT = 4;

    public int id;
    public String guid;
    public Long imageId;
    public Long reference;
    public String referenceType;
    public HighlightRow[] rows;

    public HighLightItem(int id, String guid, Long imageId, Long reference, String referenceType, HighLightDto.HighligtsRowDto[] rows) {
        this.id = id;
        this.guid = guid;
        this.imageId = imageId;
        this.reference = reference;
        this.referenceType = referenceType;

        // The array is sized from the DTO array, so a null rows argument, or a null element read
        // below, throws NullPointerException, and an empty one yields an empty array; rows are not
        // sorted by order.
        this.rows = new HighlightRow[rows.length];
        for (int i = 0; i < rows.length; i++) {
            HighLightDto.HighligtsRowDto row = rows[i];

            this.rows[i] = new HighlightRow(row.id, row.size, row.content, row.color, row.align, row.order);
        }
    }

}
