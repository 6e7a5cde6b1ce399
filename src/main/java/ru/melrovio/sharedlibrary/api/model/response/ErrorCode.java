/*
 * Names the numeric error codes 1001 to 1005 as int constants; check a boxed Integer code for null
 * before comparing it, because unboxing null throws.
 */
package ru.melrovio.sharedlibrary.api.model.response;

public class ErrorCode {
	public static final int InvalidCode = 1001;
	public static final int DataNotFound = 1002;
	public static final int BadRequest = 1003;
	public static final int InvalidPin = 1004;
	public static final int InvalidToken = 1005;
}
