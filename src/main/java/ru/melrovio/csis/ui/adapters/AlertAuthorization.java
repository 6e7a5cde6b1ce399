/*
 * Declares one no-argument callback for implementers to react to.
 */
package ru.melrovio.csis.ui.adapters;

public interface AlertAuthorization {
    void needAuthorizationAlert();
}
