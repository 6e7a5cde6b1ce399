/*
 * Holds GenericDto objects keyed by Long; the map starts null.
 */
package ru.melrovio.sharedlibrary.api.model.response.genericDto;

import java.util.HashMap;

public class GenericMapDto {
    public HashMap<Long, GenericDto> mGenericMapDto;
}
