/*
 * Collects string constants grouped by feature, nearly all of them key names under which values
 * are passed or stored. The class has no methods and no state beyond these static fields. Lookups
 * match the stored text, so two places exchange a value only if both use the same constant, and
 * editing a value's text changes the key itself.
 */
package ru.melrovio.sharedlibrary;

public class Constant {
    /**
     * Here the stored text equals the field name, but further down that is not always so. Always
     * compare against the constant rather than a literal.
     */
    public static final String TITLE_PARAM = "TITLE_PARAM";
    public static final String USER_PARAM = "USER_PARAM";

    public static final String ALLOW_BACK_PARAM = "ALLOW_BACK_PARAM";

    //контент
    public static final String GALLERY_TITLE_VALUE = "gallery_title_value";
    public static final String PROGRAM_TITLE_VALUE = "program_title_value";
    public static final String PART_GROUPS_TITLE_VALUE = "participant_groups_title_value";
    public static final String ROAD_DETAILS_TITLE_VALUE = "road_details_title_value";
    /**
     * Unlike its lowercase neighbours, this value is uppercase. String keys are case-sensitive, so
     * the case must match exactly.
     */
    public static final String KEY_TERMS = "KEY_TERMS";
    public static final String NEWS_TITLE_VALUE = "news_title_value";

    /**
     * The stored text is MESSAGE_TYPE, without the _PARAM suffix that the field name has.
     */
    public static final String MESSAGE_TYPE_PARAM = "MESSAGE_TYPE";
    //конец


    //components constants
    public static final String DIALOG_PARAMS = "DIALOG_PARAMS";
    public static final String DIALOG_TITLE_PARAM = "DIALOG_TITLE_PARAM";
    public static final String DIALOG_BODY_PARAM = "DIALOG_BODY_PARAM";
    //end component constants

    //EVENTS PARAMS
    public static final String IMAGE_URL_PARAM = "IMAGE_URL_PARAM";
    public static final String IMAGE_URI_PARAM = "IMAGE_URI_PARAM";
    public static final String IMAGE_ID_PARAM = "IMAGE_ID_PARAM";
    public static final String EVENT_ID_PARAM = "EVENT_ID_PARAM";
    //END EVENTS PARAMS

    //SERVER PARAMS
    public static final String CUSTOM_SERVER_URL_KEY = "CUSTOM_SERVER_URL_KEY";
    //END SERVER PARAMS

    //GENERAL PARAMS
    public static final String ACTIVITY_ID = "GUID_ACTIVITY";
    public static final String MENU_ITEM_NAME = "MENU_ITEM_NAME";
    public static final String MENU_ITEM_ID = "MENU_ITEM_ID";
    //END GENERAL PARAMS

    //GROUP PARAM (разделы)
    public static final String SectionId = "SectionID";
    //END GROUP PARAM (разделы)

    //participant PARAM (участники)
    public static final String IdParam = "IdParam";
    //END participant PARAM (участники)

    //PARTICIPANT GROUPS (участники по группам)
    public static final String NameGroupParam = "GroupIdParam";
    /**
     * The names and texts of these two fields are crossed: NameGroupParam stores GroupIdParam, and
     * GroupIdParam stores GroupInformation. A lookup by the text GroupIdParam therefore finds the
     * value keyed by NameGroupParam.
     */
    public static final String GroupIdParam = "GroupInformation";
    //END PARTICIPANT GROUPS (участники по группам)

    //PHOTOS (фотографии)
    public static String AlbumIndexParam = "AlbumIndexParam";
    /**
     * This field and its photo neighbours, except ImageIdParam, are not final, so they are not
     * compile-time constants. Readers load the current value at run time, any assignment changes
     * the key for every user, and these fields cannot be used as switch case labels.
     */
    public static String AlbumParam = "AlbumParam";
    public static String MarkdownImageParam = "MarkdownImageParam";
    public static final String ImageIdParam = "ImageIdParam";
    //END PHOTOS (фотографии)

    //PUSH
    public static final String IS_PUSH_NOTIFICATION_INTENT_PARAM = "IS_PUSH_NOTIFICATION_INTENT";
    public static final String NEED_SHOW_DIALOG_PARAM = "NEED_SHOW_DIALOG_PARAM";
    public static final String PUSH_NAVIGATION_PATH_PARAM = "PUSH_NAVIGATION_PATH_PARAM";
    //END PUSH

    //event (news)
    public static String DescriptionParam = "DescriptionParam";
    /**
     * These fields are not final either, so they behave at run time like the photo keys above.
     */
    public static String AuthorParam = "AuthorParam";
    public static String DateParam = "DateParam";
    //end event (news)

    //reference constant
    public static final String REFERENCE_CLEAR = "-1";
    /**
     * REFERENCE_CLEAR, just above, holds a value, the string -1, not a key name. It is a String,
     * so compare it with equals rather than as a number.
     */
    public static final String KEY_REFERENCE = "KEY_REFERENCE";
    public static final String KEY_REFERENCE_SWITCH = "KEY_REFERENCE_SWITCH";
    //end reference constant

    //chat
 public static final String KEY_LAST_DIALOG_CLICK = "KEY_LAST_DIALOG_CLICK";
    public static final String KEY_DIALOG_LIST_PUSH = "KEY_DIALOG_LIST_PUSH";
    public static final String KEY_ACTIVE_DIALOG = "KEY_ACTIVE_DIALOG";
    public static final String KEY_ACTIVE_CHAT_LIST = "KEY_ACTIVE_CHAT_LIST";
    public static final String KEY_PEER_GUID="KEY_PEER_GUID";
    //end chat


    public static final String STATUS_IS_FAVORITE = "STATUS_IS_FAVORITE";


    //result event & append
    public static final String RESULT_EVENT_ID ="RESULT_EVENT_ID" ;
    public static final String RESULT_EVENT_CODE ="RESULT_EVENT_CODE" ;
    public static final String RESULT_PARAM ="RESULT_PARAM" ;

}
