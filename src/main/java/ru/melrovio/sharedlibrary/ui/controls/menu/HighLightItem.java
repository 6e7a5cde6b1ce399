/*
 * Builds a highlight card from a server DTO. It copies the item's ids, image and reference, and
 * turns each DTO row into a HighlightRow at the same index.
 */
package ru.melrovio.sharedlibrary.ui.controls.menu;

import ru.melrovio.sharedlibrary.api.model.response.HighLightDto;

public class HighLightItem {
    public static final String ALIGN_LEFT = "left";
    public static final String ALIGN_RIGHT = "right";
    public static final String ALIGN_CENTER = "center";

    public static final String REF_TYPE_ACTIVITY = "Activity";
    public static final String REF_TYPE_GALLERY = "Gallery";
    public static final String REF_TYPE_PARTICIPANT = "ParticipantPerson";
    public static final String REF_TYPE_CHATS = "Chats";
    public static final String REF_TYPE_LOCATION = "Location";
    public static final String REF_TYPE_NEWS = "News";
    /**
     * The constructor does not cap rows at ROW_MAX_COUNT, so six DTO rows give six HighlightRows.
     */
    public static final int ROW_MAX_COUNT = 4;
    public int id;
    public String guid;
    public Long imageId;
    public Long reference;
    public String referenceType;
    public HighlightRow[] rows;

    public HighLightItem(int id, String guid, Long imageId, Long reference, String referenceType, HighLightDto.HighligtsRowDto[] dtoRows) {
        this.id = id;
        this.guid = guid;
        this.imageId = imageId;
        this.reference = reference;
        this.referenceType = referenceType;

        // rows has exactly dtoRows.length entries, so an empty DTO array gives an empty rows
        // array. dtoRows must not be null, or reading its length throws.
        rows = new HighlightRow[dtoRows.length];

        for (int i = 0; i < dtoRows.length; i++) {
            HighLightDto.HighligtsRowDto rowDto = dtoRows[i];

            rows[i] = new HighlightRow(rowDto.id, rowDto.size, rowDto.content, rowDto.color, rowDto.align, rowDto.order);
        }
    }
}
