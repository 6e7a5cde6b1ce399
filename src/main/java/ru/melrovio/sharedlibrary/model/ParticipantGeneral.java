package ru.melrovio.sharedlibrary.model;

/**
 * A participant with its likes and the user's favourite flag.
 */
public class ParticipantGeneral {

    private Participant participant;

    private mLikesGeneral mLikesGeneral;

    /**
     * Null when the server did not say.
     */
    private Boolean favorite;

    public Participant getParticipant() {
        return participant;
    }

    public void setParticipant(Participant participant) {
        this.participant = participant;
    }

    /**
     * The return type is fully qualified because the field named mLikesGeneral hides the type of
     * the same name inside this class.
     */
    public ru.melrovio.sharedlibrary.model.mLikesGeneral getmLikesGeneral() {
        return mLikesGeneral;
    }

    public void setmLikesGeneral(ru.melrovio.sharedlibrary.model.mLikesGeneral mLikesGeneral) {
        this.mLikesGeneral = mLikesGeneral;
    }

    /**
     * Returns the boxed value. Testing it in an if unboxes it and throws on null, so use
     * Boolean.TRUE.equals(isFavorite()).
     */
    public Boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }
}
