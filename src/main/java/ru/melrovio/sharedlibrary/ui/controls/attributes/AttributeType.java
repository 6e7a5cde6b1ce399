/*
 * Defines two attribute kinds, ImageValue and NameValue.
 */
package ru.melrovio.sharedlibrary.ui.controls.attributes;

public enum AttributeType {
    ImageValue,
    NameValue
}
