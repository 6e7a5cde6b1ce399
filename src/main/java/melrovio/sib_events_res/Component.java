package melrovio.sib_events_res;

import ru.melrovio.csis.R;

/**
 * The per-event look: the colours and icons that vary from one event's build to another.
 * Resource ids where callers pass them to getColor / setBackgroundResource / setIcon, colour
 * values where they pass them straight to setTextColor or the Markwon theme.
 */
public final class Component {

    private Component() {
    }

    /** Text colour of the active "next" label on the sign-in screen. */
    public static final int colorTitle = R.color.colorAccent;

    /** Text colour of the search field on the toolbar. */
    public static final int colorSearch = R.color.colorSearchText;

    /** Text colour of a published question or comment. */
    public static final int colorQuestions = R.color.textColor;

    /** Text colour of a delivered outgoing chat message. */
    public static final int colorChatMessage = R.color.textColor;

    /** Background of the divider strip between the elements of a generic item. */
    public static final int colorBackgroundGeneric = R.color.editTexDivider;

    /** Text colour (ARGB) of a text attribute of a generic item. */
    public static final int colorGenericAttribute = 0xFF212121;

    /** Text colour (ARGB) of inline code and code blocks in Markdown. */
    public static final int colorMarkwonText = 0xFF37474F;

    /** Alpha the blurred gallery overlay fades to. */
    public static final float alphaInGallery = 0.6f;

    /** The favourite or the not-favourite icon. */
    public static int getIconFavorite(boolean isFavorite) {
        return isFavorite ? R.drawable.favorite : R.drawable.no_favorite;
    }
}
