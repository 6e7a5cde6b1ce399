/*
 * Holds CustomPageDto objects in a HashMap with Long keys and carries no Gson annotations.
 */
package ru.melrovio.sharedlibrary.api.model.response;

import java.util.HashMap;

public class CustomPageMapDto {
	public HashMap<Long, CustomPageDto> mCustomPageMapDto;
}
