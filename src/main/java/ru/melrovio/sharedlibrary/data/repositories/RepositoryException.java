/*
 * An exception carrying an int for the user-facing text; BaseReferenceRepositoryImpl passes an
 * R.string resource id, and no detail message is given to the superclass.
 */
package ru.melrovio.sharedlibrary.data.repositories;

public class RepositoryException extends Exception {
    private int userFriendlyMessage;
    public RepositoryException(int userFriendlyMessage){
        super();
        this.userFriendlyMessage = userFriendlyMessage;
    }

    public int getUserFriendlyMessage() {
        return userFriendlyMessage;
    }
}
