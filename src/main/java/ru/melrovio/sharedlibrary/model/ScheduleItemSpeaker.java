/*
 * Speaker summary fixed by its constructor, with getters for the name parts, image id, position
 * and company. The id and guid are stored but cannot be read. The name comes in three separate
 * parts, so the caller has to put together any display name.
 */
package ru.melrovio.sharedlibrary.model;

/**
 * The speaker shown on a program row. Position and company are the values of the speaker's
 * attributes of type 2 (Position) and 1 (Company).
 */
public class ScheduleItemSpeaker {

    private long id;

    private String name;

    private String surname;

    private String patronymic;

    private String guid;

    /**
     * Boxed, so a speaker without a photo carries null here.
     */
    private Long imageId;

    private String position;

    private String company;

    public ScheduleItemSpeaker(long id, String name, String surname, String patronymic, String guid,
                               Long imageId, String position, String company) {
        this.id = id;
        this.name = name;
        this.surname = surname;
        this.patronymic = patronymic;
        this.guid = guid;
        this.imageId = imageId;
        this.position = position;
        this.company = company;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public Long getImageId() {
        return imageId;
    }

    public String getPosition() {
        return position;
    }

    public String getCompany() {
        return company;
    }
}
