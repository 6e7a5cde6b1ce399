/*
 * Groups a question with its like data and a flag for whether it may be answered, all set in the
 * constructor and replaceable through setters.
 */
package ru.melrovio.sharedlibrary.model;

public class mQuestion {

    private mQuestionOrAnswer question;

    private mLikesGeneral likesQuestion;

    /**
     * Boxed, so it may hold null; unboxing getCanAnswer() into a boolean then throws
     * NullPointerException.
     */
    private Boolean canAnswer;

    public mQuestion(mQuestionOrAnswer question, mLikesGeneral likesQuestion, Boolean canAnswer){
        this.question = question;
        this.likesQuestion = likesQuestion;
        this.canAnswer = canAnswer;
    }

    public mQuestionOrAnswer getQuestion(){
        return question;
    }

    public void setQuestion(mQuestionOrAnswer questionOrAnswer){
        this.question = questionOrAnswer;
    }

    public mLikesGeneral getLikes(){
        return likesQuestion;
    }

    public void setLikes(mLikesGeneral likesQuestion){
        this.likesQuestion = likesQuestion;
    }

    public Boolean getCanAnswer(){
        return canAnswer;
    }

    public void setCanAnswer(Boolean canAnswer){
        this.canAnswer = canAnswer;
    }
}
