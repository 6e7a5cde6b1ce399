/*
 * Pairs an answer's content with its like data through getter and setter pairs; both fields start
 * null and change only through the setters.
 */
package ru.melrovio.sharedlibrary.model;

public class mAnswer {

    private mLikesGeneral likesAnswer;

    private mAnswerContent mAnswerContent;

    public mLikesGeneral getLikes(){
        return likesAnswer;
    }

    public void setLikes(mLikesGeneral likesAnswer){
        this.likesAnswer = likesAnswer;
    }

    public ru.melrovio.sharedlibrary.model.mAnswerContent getmAnswerContent() {
        return mAnswerContent;
    }

    public void setmAnswerContent(ru.melrovio.sharedlibrary.model.mAnswerContent mAnswerContent) {
        this.mAnswerContent = mAnswerContent;
    }
}
