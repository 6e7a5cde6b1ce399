/*
 * Plain mutable bean of an author's profile, with one getter and setter per field and no logic.
 * Every field stays null until its setter is called.
 */
package ru.melrovio.sharedlibrary.model;

/**
 * A user as shown next to what they wrote: a message, a comment, a photo or a question.
 */
public class UserDetails {

    /**
     * A String here, while User.id is a long. Code moving between the two types must convert the
     * id, not copy it.
     */
    private String id;

    private String name;

    private String surname;

    private String patronymic;

    /**
     * Stored as given, not built from name, surname and patronymic. Changing those parts leaves
     * fullName as it was, so a caller that edits them must set it too.
     */
    private String fullName;

    private String email;

    private String phone;

    /**
     * Boxed Long, so it stays null when no photo id is known.
     */
    private Long photoId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }
}
