/*
 * View contract that adds a setData call taking the section information text.
 */
package ru.melrovio.csis.ui.screens.sectionInformation;

import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public interface SectionInformationView extends BaseDataStateView {
    public void setData(String info);
}
