package ru.melrovio.csis.ui.screens.sections;

import java.util.List;

import ru.melrovio.sharedlibrary.model.Sections;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

/**
 * View contract of the sections list.
 */
public interface SectionsView extends BaseDataStateView {
    void setData(List<Sections> sections);
}
