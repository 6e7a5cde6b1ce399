/*
 * Mutable bean of the signed-in user's profile and tokens, with one plain getter and setter per
 * field and no logic. Every field is null until set except id, which is a primitive long and reads
 * 0.
 */
package ru.melrovio.sharedlibrary.model;

import ru.melrovio.sharedlibrary.api.model.response.SignInResult;

/**
 * The signed-in user. UserRepositoryImpl keeps it in the preferences as Gson JSON, so it holds
 * plain values only.
 */
public class User {

    /**
     * The hash code of the guid (see ApiToDomainModelConverter.convertUser).
     */
    private long id;

    /**
     * The user's id as the server gives it.
     */
    private String guid;

    private String name;

    private String surname;

    private String patronymic;

    private String email;

    private String phone;

    /**
     * Boxed Long, unlike id, so it stays null when no photo id has been set.
     */
    private Long photoId;

    private String authToken;

    /**
     * A nested object rather than a plain value, so Gson writes its fields as an object inside the
     * user's JSON.
     */
    private SignInResult modelToken;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * setGuid leaves id unchanged. A caller that changes the guid must also call setId to keep the
     * two in step.
     */
    public void setGuid(String guid) {
        this.guid = guid;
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

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public SignInResult getModelToken() {
        return modelToken;
    }

    public void setModelToken(SignInResult modelToken) {
        this.modelToken = modelToken;
    }
}
