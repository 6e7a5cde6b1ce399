/*
 * Mutable participant record filled through setters: identity, name parts, contact fields, company
 * link, image, two attribute lists, the activities the participant speaks at, and like counts.
 * getUserDto copies part of this state into a new UserDetailsDto for use as a chat peer. Several
 * fields, such as companyId, phone, website, country and backgroundColor, can be written but not
 * read back.
 */
package ru.melrovio.sharedlibrary.model;

import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;

/**
 * A person or a company taking part in the event. Kind 2 is a company, any other kind a person.
 */
public class Participant {

    /**
     * Primitive, so an unset id reads as 0 rather than null.
     */
    private long id;

    private String guid;

    private String userId;

    private int kind;

    /**
     * Stored apart from kind: setKind does not change it, so the two agree only if the caller sets
     * both.
     */
    private boolean company;

    private Long companyId;

    private String companyName;

    private String name;

    private String surname;

    private String patronymic;

    /**
     * Stored as given; it is not built here from name, surname and patronymic.
     */
    private String fullName;

    private String description;

    private String position;

    private String phone;

    private String website;

    private String country;

    private String backgroundColor;

    private Long imageId;

    /**
     * Typed ParticipantAttribute, unlike the Attribute rows in the next field; the two lists are
     * set and read separately and are not kept in step.
     */
    private List<ParticipantAttribute> attributes;

    private List<Attribute> attribute;

    private List<EventActivity> statements;

    private int likeCount;

    private int dislikeCount;

    /**
     * Any object kept with this participant, such as the participant it was converted from.
     */
    private Object tag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public boolean isCompany() {
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Long getImageId() {
        return imageId;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public List<ParticipantAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<ParticipantAttribute> attributes) {
        this.attributes = attributes;
    }

    /**
     * Rows for the participant's attribute list; null when none were given.
     */
    public List<Attribute> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<Attribute> attribute) {
        this.attribute = attribute;
    }

    /**
     * Activities the participant speaks at; null when none were given.
     */
    public List<EventActivity> getStatements() {
        return statements;
    }

    public void setStatements(List<EventActivity> statements) {
        this.statements = statements;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * The participant as a chat peer: the chat dialog is opened with the participant's user.
     */
    public UserDetailsDto getUserDto() {
        // Builds a new DTO on every call, so changes made to the result do not reach this
        // participant.
        UserDetailsDto user = new UserDetailsDto();
        // The DTO id is the participant's user id, not its numeric id, so a participant without a
        // userId gives a DTO whose id is null.
        user.id = userId;
        user.name = name;
        user.surname = surname;
        user.patronymic = patronymic;
        // Only the user id, name parts, full name and image are copied; the company, position,
        // attributes and other fields do not go into the DTO.
        user.fullName = fullName;
        // The participant's image id becomes the user's photo id, and a null image id stays null.
        user.photoId = imageId;
        return user;
    }
}
