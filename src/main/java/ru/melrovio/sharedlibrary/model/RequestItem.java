/*
 * Meeting request record whose values are all fixed by the constructor: the text, the participants
 * involved, both companies' ids and names, an image, a status code, a location, a date-time
 * string, the direction type and a background colour. It has no getters or setters.
 */
package ru.melrovio.sharedlibrary.model;

import java.util.List;

/**
 * A meeting request between two companies. Type 1 is an incoming request, 2 an outgoing one.
 */
public class RequestItem {

    private Long id;

    private String text;

    private List<Participant> participants;

    private Long companyToId;

    private Long companyFromId;

    private String companyToName;

    private String companyFromName;

    private Long imageId;

    /**
     * Boxed, so a request built without a status holds null here.
     */
    private Integer status;

    private String location;

    /**
     * A plain string, unlike the Joda DateTime values that the program row types use.
     */
    private String dateTime;

    /**
     * Primitive, so it cannot be null and holds whatever int the caller passes.
     */
    private int type;

    private String backgroundColor;

    public RequestItem(Long id, String text, List<Participant> participants, Long companyToId,
                       Long companyFromId, String companyToName, String companyFromName, Long imageId,
                       Integer status, String location, String dateTime, int type,
                       String backgroundColor) {
        this.id = id;
        this.text = text;
        // The participant list is kept as passed, not copied.
        this.participants = participants;
        this.companyToId = companyToId;
        this.companyFromId = companyFromId;
        this.companyToName = companyToName;
        this.companyFromName = companyFromName;
        this.imageId = imageId;
        this.status = status;
        this.location = location;
        this.dateTime = dateTime;
        this.type = type;
        this.backgroundColor = backgroundColor;
    }
}
