/*
 * Callbacks for a checkbox toggle, which passes its new state, and for a tap on the personal-data
 * consent item.
 */
package ru.melrovio.csis.ui.screens.signPhone.fragments;

public interface UiClickListener {
    void clickedCheckBox(boolean isActivated);
    void clickedConsentPersonalData();
}
