/*
 * Maps response objects from the API and chat service into the shared domain model: available
 * events, events, users, gallery images, news, comments, questions with answers, chats and dialog
 * messages, like counts, activities with participant groups, generic attribute lists and location
 * maps. Most list converters stream the input through annimon Stream, build one new domain object
 * per element and return a list in input order. Nested parts are filled by calling the single-item
 * converters in this class and the switch methods that turn integer server codes into enums, with
 * a fallback for null or unknown codes. Date strings are parsed with Joda-Time patterns into
 * DateTime values, except for chat dialog dates, which are re-formatted as text. No state is kept
 * between calls.
 */
package ru.melrovio.sharedlibrary.data.repositories.events.converters;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.melrovio.sharedlibrary.api.model.response.AvailableEventDto;
import ru.melrovio.sharedlibrary.api.model.response.EventDto;
import ru.melrovio.sharedlibrary.api.model.response.LocationMapDto;
import ru.melrovio.sharedlibrary.api.model.response.PartAttributesValueDto;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatDialogItemDto;
import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatsDto;
import ru.melrovio.sharedlibrary.api.model.response.commentDto.CommentItemDto;
import ru.melrovio.sharedlibrary.api.model.response.galleryImageDto.GalleryImageGeneralItemDto;
import ru.melrovio.sharedlibrary.api.model.response.galleryImageDto.GalleryImageItemDto;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericDto;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericListDto;
import ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto.LikesCountDto;
import ru.melrovio.sharedlibrary.api.model.response.newsDto.NewsItemDto;
import ru.melrovio.sharedlibrary.api.model.response.newsDto.NewsItemGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGroupDto;
import ru.melrovio.sharedlibrary.api.model.response.questionOrAnswerDto.QuestionDto;
import ru.melrovio.sharedlibrary.model.ActivityParticipantStatus;
import ru.melrovio.sharedlibrary.model.AvailableEventInfo;
import ru.melrovio.sharedlibrary.model.ChatDialogItem;
import ru.melrovio.sharedlibrary.model.Chats;
import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.model.EventActivityAttribute;
import ru.melrovio.sharedlibrary.model.EventActivityVenue;
import ru.melrovio.sharedlibrary.model.EventParticipant;
import ru.melrovio.sharedlibrary.model.EventParticipantStatus;
import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;
import ru.melrovio.sharedlibrary.model.GalleryImageItem;
import ru.melrovio.sharedlibrary.model.GalleryModerationStatus;
import ru.melrovio.sharedlibrary.model.Generic;
import ru.melrovio.sharedlibrary.model.GenericItem;
import ru.melrovio.sharedlibrary.model.GenericList;
import ru.melrovio.sharedlibrary.model.LastMessage;
import ru.melrovio.sharedlibrary.model.LikesCount;
import ru.melrovio.sharedlibrary.model.LocationMap;
import ru.melrovio.sharedlibrary.model.NewsItem;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;
import ru.melrovio.sharedlibrary.model.Participant;
import ru.melrovio.sharedlibrary.model.ParticipantAttributeType;
import ru.melrovio.sharedlibrary.model.ParticipantGeneral;
import ru.melrovio.sharedlibrary.model.ParticipantGroup;
import ru.melrovio.sharedlibrary.model.User;
import ru.melrovio.sharedlibrary.model.UserDetails;
import ru.melrovio.sharedlibrary.model.mAnswer;
import ru.melrovio.sharedlibrary.model.mAnswerContent;
import ru.melrovio.sharedlibrary.model.mLikesGeneral;
import ru.melrovio.sharedlibrary.model.mQuestion;
import ru.melrovio.sharedlibrary.model.mQuestionOrAnswer;
import ru.melrovio.sharedlibrary.services.chat.models.response.ChatDialogDto;

/**
 * Holds no fields, so every method works only on its arguments and on objects it creates, and one
 * instance can serve any number of calls.
 */
public class ApiToDomainModelConverter {

    /**
     * Converts each available-event DTO into an AvailableEventInfo in input order; a null list
     * gives null rather than an empty list, so callers must check for null.
     */
    public List<AvailableEventInfo> convertAvailableEvents(List<AvailableEventDto> dtos) {
        if (dtos == null)
            return null;
        // One formatter is built per call and shared by every element; Joda formatters are
        // immutable, so reusing it inside the lambda is fine. Text must be a four-digit year,
        // month and day joined by dashes, a space, then 24-hour hours, minutes and seconds.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss");
        return Stream.of(dtos)
                .map(e -> {
                    AvailableEventInfo info = new AvailableEventInfo();
                    info.setId(e.id);

                    // parseDateTime throws IllegalArgumentException when the text does not match
                    // the pattern, which aborts the whole list conversion; the result is in the
                    // JVM default time zone because no zone is set on the formatter.
                    info.setBeginDate(formatter.parseDateTime(e.beginDate));
                    info.setEndDate(formatter.parseDateTime(e.endDate));
                    info.setCode(e.code);
                    info.setName(e.name);
                    info.setDescription(e.description);
                    // The DTO's location text becomes the domain venue.
                    info.setVenue(e.location);
                    info.setGuid(e.guid);
                    info.setIsClosed(e.isClosed);

                    return info;
                })
                .toList();
    }

    /**
     * The argument must be non-null, since its fields are read without a check.
     */
    public User convertUser(UserDetailsDto userDetailsDto) {
        User user = new User();
        // The numeric id is the hashCode of the server id, while the raw id itself is kept as the
        // guid, so code needing the exact server identity should read the guid.
        user.setId(userDetailsDto.id.hashCode());
        user.setGuid(userDetailsDto.id);
        user.setName(userDetailsDto.name);
        user.setSurname(userDetailsDto.surname);
        user.setPatronymic(userDetailsDto.patronymic);
        user.setEmail(userDetailsDto.email);
        user.setPhone(userDetailsDto.phone);
        user.setPhotoId(userDetailsDto.photoId);

        return user;
    }

    /**
     * Wraps each gallery element with its like counters, favorite flag and converted photo; a null
     * list gives null.
     */
    public List<GalleryImageGeneralItem> convertGallery(List<GalleryImageGeneralItemDto> galleryImageGeneralItemDto) {
        if (galleryImageGeneralItemDto == null) {
            return null;
        }
        return Stream.of(galleryImageGeneralItemDto)
                .map(e -> {
                    GalleryImageGeneralItem galleryImageGeneralItem = new GalleryImageGeneralItem();

                    mLikesGeneral mLikesGeneral = new mLikesGeneral();
                    // likes is read without a null check, so each element must carry a likes
                    // object.
                    mLikesGeneral.setIsLiked(e.likes.isLiked);
                    mLikesGeneral.setTotalLikes(e.likes.totalLikes);
                    mLikesGeneral.setTotalDislikes(e.likes.totalDislikes);

                    galleryImageGeneralItem.setLikes(mLikesGeneral);
                    galleryImageGeneralItem.setIsFavorite(e.isFavorite);
                    // The nested photo goes through convertGalleryPhoto, which has its own
                    // non-null preconditions.
                    galleryImageGeneralItem.setGalleryItem(convertGalleryPhoto(e.galleryItem));
                    return galleryImageGeneralItem;
                })
                .toList();

    }

    /**
     * Builds the author details first and then passes everything to the positional
     * GalleryImageItem constructor; argument order there must match the constructor exactly.
     */
    public GalleryImageItem convertGalleryPhoto(GalleryImageItemDto galleryImageItemDto) {

        UserDetails userDetails = new UserDetails();
        // userDetails must be present on the DTO; only id, the name parts, full name and photo id
        // are copied, so email and phone stay unset here.
        userDetails.setId(galleryImageItemDto.userDetails.id);
        userDetails.setName(galleryImageItemDto.userDetails.name);
        userDetails.setPatronymic(galleryImageItemDto.userDetails.patronymic);
        userDetails.setSurname(galleryImageItemDto.userDetails.surname);
        userDetails.setFullName(galleryImageItemDto.userDetails.fullName);
        userDetails.setPhotoId(galleryImageItemDto.userDetails.photoId);

        // The integer moderation code is turned into an enum by convertGalleryModerationStatus, so
        // a missing or unknown code shows as Accepted.
        return new GalleryImageItem(galleryImageItemDto.id,
                galleryImageItemDto.imageId,
                galleryImageItemDto.userId,
                galleryImageItemDto.guid,
                galleryImageItemDto.description,
                galleryImageItemDto.user,
                galleryImageItemDto.date,
                convertGalleryModerationStatus(galleryImageItemDto.moderStatus),
                galleryImageItemDto.moderComment,
                userDetails
        );
    }

    /**
     * Enum constants are singletons, so comparing with == is enough to test the status.
     */
    private static boolean isSpeaker(EventParticipant p) {
        return p.getStatus() == EventParticipantStatus.Speaker;
    }

    /**
     * Public entry point; it only delegates so the package-private conversion can be reached from
     * the same package.
     */
    public Event convertEvent(EventDto eventDto) {
        return convertEventInternal(eventDto);
    }

    /**
     * Copies scalar fields first, then runs the participant step and the activity step, in that
     * order, on the partly built event.
     */
    Event convertEventInternal(EventDto eventDto) {

        // Same date pattern as convertAvailableEvents; both begin and end dates must be present
        // and match it or parsing throws.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss");

        Event event = new Event();

        event.setId(eventDto.id);
        event.setBeginDate(formatter.parseDateTime(eventDto.beginDate));
        event.setEndDate(formatter.parseDateTime(eventDto.endDate));
        event.setCode(eventDto.code);
        event.setGuid(eventDto.guid);
        event.setDescription(eventDto.description);
        event.setName(eventDto.name);
        event.setImageId(eventDto.imageId);
        event.setImagePosition(eventDto.imagePosition);

        //event participants
        bindEventParticipants(event, eventDto);

        //activities
        bindActivitiesParticipants(event, eventDto);

        return event;
    }

    /**
     * Builds a NewsItemGeneral per element; a null list gives null.
     */
    public List<NewsItemGeneral> convertNews(List<NewsItemGeneralDto> newsItemGeneralDto) {
        if (newsItemGeneralDto == null) {
            return null;
        }
        return Stream.of(newsItemGeneralDto)
                .map(e -> {
                    // When the nested news DTO is absent, the element becomes a placeholder
                    // holding a blank NewsItem and null likes, while the favorite flag is still
                    // kept.
                    if (e == null || e.newsItemGeneralDto == null) {
                        return new NewsItemGeneral(new NewsItem(), null, e.isFavorite);
                    } else {
                        // A likes object is always created here; when the DTO has no likes it
                        // stays at its default field values instead of being null.
                        mLikesGeneral likesGeneral = new mLikesGeneral();
                        if (e.likesGeneralDto != null) {
                            likesGeneral.setIsLiked(e.likesGeneralDto.isLiked);
                            likesGeneral.setTotalLikes(e.likesGeneralDto.totalLikes);
                            likesGeneral.setTotalDislikes(e.likesGeneralDto.totalDislikes);
                        }
                        // The inner news is converted by convertOneNews, so its author rules apply
                        // here too.
                        return new NewsItemGeneral(convertOneNews(e.newsItemGeneralDto), likesGeneral, e.isFavorite);
                    }
                })
                .toList();
    }

    /**
     * The argument must be non-null; the author is optional and stays null when the DTO has none.
     */
    public NewsItem convertOneNews(NewsItemDto newsItemDto) {

        UserDetails userDetails = null;
        if (newsItemDto.userDetailsDto != null) {
            userDetails = new UserDetails();
            // Only full name and the three name parts are copied; id and photo of the author are
            // not carried over.
            userDetails.setFullName(newsItemDto.userDetailsDto.fullName);
            userDetails.setName(newsItemDto.userDetailsDto.name);
            userDetails.setPatronymic(newsItemDto.userDetailsDto.patronymic);
            userDetails.setSurname(newsItemDto.userDetailsDto.surname);
        }

        // Positional constructor: id, guid, date, title, text, image ids and author must stay in
        // this order.
        return new NewsItem(newsItemDto.id,
                newsItemDto.guid,
                newsItemDto.date,
                newsItemDto.title,
                newsItemDto.text,
                newsItemDto.imageIds,
                userDetails);
    }

    /**
     * Flattens each comment and its like counters into one CommentItem; a null list gives null.
     */
    public List<CommentItem> convertComments(List<CommentItemDto> comment) {
        if (comment == null) {
            return null;
        }
        return Stream.of(comment)
                .map(e -> {

                    // The comment, its likes and its nested user are dereferenced without checks,
                    // so all three must be present. The constructor takes sixteen positional
                    // arguments, several of the same type, so reordering them would misassign
                    // fields without a compile error.
                    CommentItem commentItem = new CommentItem(e.comment.id,
                                    e.comment.text,
                                    e.comment.guid,
                                    e.comment.date,
                                    e.comment.userId,
                                    e.comment.userName,
                                    e.comment.userImageId == null ? null : e.comment.userImageId,
                                    e.comment.byModerator,
                                    e.likes.likesCount,
                                    e.likes.dislikesCount,
                                    e.likes.isLiked,
                                    e.comment.moderationStatus,
                            e.comment.user.fullName,
                            e.comment.user.name,
                            e.comment.user.surname,
                            e.comment.user.patronymic);

                    return commentItem;
                })
                .toList();
    }

    /**
     * Builds an mQuestion per element from the question body, its likes and the canAnswer flag,
     * attaching the answer when the server sent one; a null list gives null.
     */
    public List<mQuestion> convertQuestionOrAnswer(List<QuestionDto> questionDto) {
        if (questionDto == null) {
            return null;
        }
        return Stream.of(questionDto)
                .map(e -> {
                    // The same mQuestionOrAnswer type carries the question here and, through
                    // setAnswer, the nested answer.
                    mQuestionOrAnswer question = new mQuestionOrAnswer();
                    question.setId(e.question.id);
                    question.setText(e.question.text);
                    question.setDate(e.question.date);
                    question.setGuid(e.question.guid);
                    question.setUserId(e.question.userId);
                    question.setUserName(e.question.userName);
                    question.setUserImageId(e.question.userImageId);
                    question.setByModer(e.question.byModer);
                    question.setModerationStatus(e.question.moderationStatus);

                    // likesQuestion is read without a check, so every element must carry question
                    // likes.
                    mLikesGeneral likesQuestion = new mLikesGeneral();
                    likesQuestion.setIsLiked(e.likesQuestion.isLiked);
                    likesQuestion.setTotalLikes(e.likesQuestion.totalLikes);
                    likesQuestion.setTotalDislikes(e.likesQuestion.totalDislikes);

                    UserDetails userDetails = null;
                    // Author details are built from the nested user DTO whenever it is sent,
                    // also next to the flat userName: the list reads the author from them.
                    if (e.question.userDetailsDto != null) {
                        userDetails = new UserDetails();
                        userDetails.setFullName(e.question.userDetailsDto.fullName);
                        userDetails.setName(e.question.userDetailsDto.name);
                        userDetails.setPatronymic(e.question.userDetailsDto.patronymic);
                        userDetails.setSurname(e.question.userDetailsDto.surname);
                    }

                    question.setUserDetails(userDetails);

                    // Stays null when there is no answer, so consumers must treat a null answer as
                    // unanswered.
                    mAnswer mAnswer = null;

                    // When an answer is present, both its likes and its content DTO are read
                    // without checks and must be non-null.
                    if (e.question.answer != null) {
                        mAnswer = new mAnswer();
                        mLikesGeneral mLikesGeneral = new mLikesGeneral();
                        mLikesGeneral.setIsLiked(e.question.answer.likesAnswer.isLiked);
                        mLikesGeneral.setTotalLikes(e.question.answer.likesAnswer.totalLikes);
                        mLikesGeneral.setTotalDislikes(e.question.answer.likesAnswer.totalDislikes);
                        mAnswer.setLikes(mLikesGeneral);

                        mAnswerContent mAnswerContent = new mAnswerContent();
                        mAnswerContent.setId(e.question.answer.answerContentDto.id);
                        mAnswerContent.setText(e.question.answer.answerContentDto.text);
                        mAnswerContent.setDate(e.question.answer.answerContentDto.date);
                        mAnswerContent.setGuid(e.question.answer.answerContentDto.guid);
                        mAnswerContent.setUserId(e.question.answer.answerContentDto.userId);
                        mAnswerContent.setUserName(e.question.answer.answerContentDto.userName);
                        mAnswerContent.setUserImageId(e.question.answer.answerContentDto.userImageId);
                        mAnswerContent.setByModer(e.question.answer.answerContentDto.byModer);
                        mAnswerContent.setModerationStatus(e.question.answer.answerContentDto.moderationStatus);
                        mAnswer.setmAnswerContent(mAnswerContent);

                        // the answer's author goes to the answer, built like the question's above
                        if (e.question.answer.answerContentDto.userDetailsDto != null) {
                            // Reassigning the local only rebinds it; the question already holds
                            // the earlier object, so the answer author never replaces the question
                            // author.
                            userDetails = new UserDetails();
                            userDetails.setFullName(e.question.answer.answerContentDto.userDetailsDto.fullName);
                            userDetails.setName(e.question.answer.answerContentDto.userDetailsDto.name);
                            userDetails.setPatronymic(e.question.answer.answerContentDto.userDetailsDto.patronymic);
                            userDetails.setSurname(e.question.answer.answerContentDto.userDetailsDto.surname);
                            mAnswerContent.setUserDetails(userDetails);
                        }
                    }

                    question.setAnswer(mAnswer);

                    // canAnswer is taken from the outer DTO, not from the question body.
                    return new mQuestion(question, likesQuestion, e.canAnswer);
                })
                .toList();
    }

    /**
     * Turns a single chat-service dialog into Chats; the dialog, its last message and that
     * message's user must all be non-null, since none of them is checked.
     */
    public Chats mapChatDialogDtoToChats(ChatDialogDto chatDialogDto) {
        UserDetails userDetails = new UserDetails();
        LastMessage lastMessage = new LastMessage();
        Chats chats = new Chats();


        userDetails.setId(chatDialogDto.lastMessage.user.id);
        userDetails.setName(chatDialogDto.lastMessage.user.name);
        userDetails.setSurname(chatDialogDto.lastMessage.user.surname);
        userDetails.setPatronymic(chatDialogDto.lastMessage.user.patronymic);
        userDetails.setFullName(chatDialogDto.lastMessage.user.fullName);
        // imageId is widened to long because the photo id field holds a long.
        userDetails.setPhotoId((long) chatDialogDto.lastMessage.user.imageId);


        lastMessage.setId(chatDialogDto.lastMessage.id);
        // The service sends day.month.year time, and this re-formats it as year-month-day time so
        // it matches the text format used elsewhere; for example DD.MM.YYYY hh:mm:ss becomes
        // YYYY-MM-DD hh:mm:ss. Unmatched text throws IllegalArgumentException.
        lastMessage.setDate(DateTimeFormat.forPattern("dd.MM.YYYY HH:mm:ss").parseDateTime(chatDialogDto.lastMessage.date).toString("YYYY-MM-dd HH:mm:ss"));
        lastMessage.setText(chatDialogDto.lastMessage.text);
        // Every last message mapped through this method is marked incoming, whatever its sender.
        lastMessage.setIncoming(true);
        lastMessage.setUser(userDetails);

        // Unlike convertChats, this path also fills eventId.
        chats.setId(chatDialogDto.id);
        chats.setEventId(chatDialogDto.eventId);
        chats.setGuid(chatDialogDto.guid);
        chats.setPeerId(chatDialogDto.peerId);
        chats.setIsAdmin(chatDialogDto.isAdmin);
        chats.setImageId(chatDialogDto.imageId);
        chats.setName(chatDialogDto.name);
        chats.setLastMessage(lastMessage);
        chats.setUnreadCount(chatDialogDto.unreadCount);

        return chats;
    }

    /**
     * Converts a chat list; a null list gives null. The last message and its user are optional and
     * stay null when missing.
     */
    public List<Chats> convertChats(List<ChatsDto> chatsDto) {
        if (chatsDto == null){
            return null;
        }
        return Stream.of(chatsDto)
                .map(e ->
                {
                    Chats chats = new Chats();

                    chats.setId(e.id);
                    chats.setImageId(e.imageId);
                    chats.setPeerId(e.peerId);
                    chats.setUnreadCount(e.unreadCount);
                    chats.setGuid(e.guid);
                    chats.setName(e.name);
                    chats.setIsAdmin(e.isAdmin);

                    LastMessage lastMessage = null;

                    // A chat without a last message keeps a null lastMessage rather than an empty
                    // one.
                    if (e.lastMessageDto != null) {
                        lastMessage = new LastMessage();

                        lastMessage.setId(e.lastMessageDto.id);
                        lastMessage.setText(e.lastMessageDto.text);
                        lastMessage.setIncoming(e.lastMessageDto.incoming);
                        // The date string is copied as sent, with no parsing or re-formatting.
                        lastMessage.setDate(e.lastMessageDto.date);

                        UserDetails userDetails = null;

                        // The sender is optional; when it is missing, the last message keeps a
                        // null user.
                        if (e.lastMessageDto.userDto != null) {
                            userDetails = new UserDetails();
                            userDetails.setId(e.lastMessageDto.userDto.id);
                            userDetails.setName(e.lastMessageDto.userDto.name);
                            userDetails.setPatronymic(e.lastMessageDto.userDto.patronymic);
                            userDetails.setSurname(e.lastMessageDto.userDto.surname);
                            userDetails.setFullName(e.lastMessageDto.userDto.fullName);
                            userDetails.setEmail(e.lastMessageDto.userDto.email);
                            userDetails.setPhone(e.lastMessageDto.userDto.phone);
                            userDetails.setPhotoId(e.lastMessageDto.userDto.photoId);
                        }
                        lastMessage.setUser(userDetails);
                    }
                    chats.setLastMessage(lastMessage);
                    return chats;
                })
                .toList();

    }

    /**
     * Converts dialog messages one to one; a null list gives null, and a message without a user
     * keeps a null user.
     */
    public List<ChatDialogItem> convertChatDialog(List<ChatDialogItemDto> chatDialogItemDto) {
        if (chatDialogItemDto == null) {
            return null;
        }
        return Stream.of(chatDialogItemDto)
                .map(e -> {

                    ChatDialogItem chatDialogItem = new ChatDialogItem();

                    chatDialogItem.setId(e.id);
                    chatDialogItem.setGuid(e.guid);
                    // Date and status are copied unchanged.
                    chatDialogItem.setDate(e.date);
                    chatDialogItem.setIncoming(e.incoming);
                    chatDialogItem.setStatus(e.status);
                    chatDialogItem.setText(e.text);

                    UserDetails userDetails = null;

                    if (e.user != null) {
                        userDetails = new UserDetails();
                        userDetails.setId(e.user.id);
                        userDetails.setName(e.user.name);
                        userDetails.setPatronymic(e.user.patronymic);
                        userDetails.setSurname(e.user.surname);
                        userDetails.setFullName(e.user.fullName);
                        userDetails.setEmail(e.user.email);
                        userDetails.setPhone(e.user.phone);
                        userDetails.setPhotoId(e.user.photoId);
                    }

                    chatDialogItem.setUser(userDetails);

                    return chatDialogItem;
                })
                .toList();
    }

    /**
     * Unlike the list converters, a null DTO yields a zero count instead of null, so callers
     * always get an object.
     */
    public LikesCount convertLikesCount(LikesCountDto likesCountDto) {
        if (likesCountDto == null){
            return new LikesCount(0);
        }else{
            return new LikesCount(likesCountDto.count);
        }
    }

    /**
     * Groups the event's participants by id and keeps the first of each group, so duplicate ids
     * collapse to one entry; event.getParticipants() must not be null.
     */
    void bindEventParticipants(Event event, EventDto dto) {

        Map map = Stream.of(event.getParticipants())
                .groupBy(e -> e.getId())
                .collect(Collectors.toMap(e -> e.getKey(), e -> e.getValue().get(0)));
    }

    void bindActivitiesParticipants(Event event, EventDto dto) {
        // Same first-per-id grouping applied to participants.
        Map mapActivities = Stream.of(event.getParticipants())
                .groupBy(e -> e.getId())
                .collect(Collectors.toMap(e -> e.getKey(), e -> e.getValue().get(0)));
        // Activities are grouped the same way by id, keeping the first activity for each id.
        Map mapContainer = Stream.of(event.getActivities())
                .groupBy(e -> e.getId())
                .collect(Collectors.toMap(e -> e.getKey(), e -> e.getValue().get(0)));
    }

    /**
     * Maps the gallery moderation code: 0 gives Accepted, 1 Pending, 2 Rejected. Null and any
     * other code also give Accepted, so 7 shows as Accepted.
     */
    GalleryModerationStatus convertGalleryModerationStatus(Integer gModerStatus) {
        if (gModerStatus == null) {
            return GalleryModerationStatus.Accepted;
        }

        switch (gModerStatus) {
            case 0:
                return GalleryModerationStatus.Accepted;
            case 1:
                return GalleryModerationStatus.Pending;
            case 2:
                return GalleryModerationStatus.Rejected;
            default:
                return GalleryModerationStatus.Accepted;
        }
    }

    /**
     * Maps participant attribute kinds: 1 to 5 give Company, Position, Phone, Mail and Skype; 100
     * gives CustomString, 101 CustomDate and 102 CustomUrl. Null and unknown codes fall back to
     * CustomString, so 103 becomes CustomString.
     */
    ParticipantAttributeType convertAttributeType(Integer kind) {
        if (kind == null)
            return ParticipantAttributeType.CustomString;
        switch (kind) {
            case 1:
                return ParticipantAttributeType.Company;
            case 2:
                return ParticipantAttributeType.Position;
            case 3:
                return ParticipantAttributeType.Phone;
            case 4:
                return ParticipantAttributeType.Mail;
            case 5:
                return ParticipantAttributeType.Skype;
            case 100:
                return ParticipantAttributeType.CustomString;
            case 102:
                return ParticipantAttributeType.CustomUrl;
            case 101:
                return ParticipantAttributeType.CustomDate;
            default:
                return ParticipantAttributeType.CustomString;
        }
    }

    /**
     * Maps activity participant status: 1 gives Sponsor and 3 Speaker; 2, null and any unknown
     * code give Guest.
     */
    ActivityParticipantStatus convertActivityParticipantStatus(Integer status) {
        if (status == null)
            return ActivityParticipantStatus.Guest;
        switch (status) {
            case 1:
                return ActivityParticipantStatus.Sponsor;
            case 2:
                return ActivityParticipantStatus.Guest;
            case 3:
                return ActivityParticipantStatus.Speaker;
            default:
                return ActivityParticipantStatus.Guest;
        }
    }

    /**
     * Maps event participant status: 1 Organizer, 2 Sponsor, 3 Partner, 4 Guest, 5 Speaker; null
     * and any other code give Guest, so 0 or 6 become Guest.
     */
    EventParticipantStatus convertEventParticipantStatus(Integer participantStatus) {
        if (participantStatus == null) {
            return EventParticipantStatus.Guest;
        }

        switch (participantStatus) {
            case 1:
                return EventParticipantStatus.Organizer;
            case 2:
                return EventParticipantStatus.Sponsor;
            case 3:
                return EventParticipantStatus.Partner;
            case 4:
                return EventParticipantStatus.Guest;
            case 5:
                return EventParticipantStatus.Speaker;
            default:
                return EventParticipantStatus.Guest;
        }
    }

    /**
     * Builds an EventActivity from the nested activity DTO; eventId comes from the caller, not the
     * DTO. Dates must match the same pattern as events or parsing throws.
     */
    public EventActivity convertActivity(long eventId, ActivityGeneralDto e) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss");
        EventActivity activity = new EventActivity();

        activity.setName(e.activity.name);
        activity.setGuid(e.activity.guid);
        activity.setEventId(eventId);
        activity.setId(e.activity.id);
        activity.setSectionLinkId(e.activity.sectionLinkId);
        activity.setSectionId(e.activity.sectionId);
        activity.setShortDescription(e.activity.shortDescription);
        activity.setFullDescription(e.activity.description);
        activity.setBeginDate(formatter.parseDateTime(e.activity.beginDate));
        activity.setEndDate(formatter.parseDateTime(e.activity.endDate));
        // Attribute DTOs are mapped and then ordered ascending by sortOrder, so values with sort
        // orders 3, 1, 2 come out as 1, 2, 3.
        activity.setAttributes(Stream.of(e.activity.values)
                .map(attr -> new EventActivityAttribute(attr.id, attr.sortOrder, attr.type, attr.name, attr.value, attr.images, attr.linkText))
                .sortBy(attr -> attr.getSortOrder())
                .toList());
        // Participant groups are converted by convertServerModelParticipantForFavorites, so its
        // kind-based rules decide how speakers and companies appear.
        activity.setParticipants(convertServerModelParticipantForFavorites(e.activity.participantGroups));
        // The venue is assembled from four flat activity fields: id, name, color and guid.
        activity.setVenue(new EventActivityVenue(e.activity.activityVenueId, e.activity.activityVenueName, e.activity.activityVenueColor, e.activity.activityVenueGuid));

        // A likes object is always set; without likes in the DTO it keeps default values.
        mLikesGeneral likesGeneral = new mLikesGeneral();
        if (e.likes != null){
            likesGeneral.setIsLiked(e.likes.isLiked);
            likesGeneral.setTotalLikes(e.likes.totalLikes);
            likesGeneral.setTotalDislikes(e.likes.totalDislikes);
        }
        activity.setmLikesGeneral(likesGeneral);

        activity.setFavorite(e.isFavorite);

        return activity;
    }

        /**
         * Converts each participant group and its participants, keeping group and participant
         * order and copying the group's activity status and status.
         */
        public List<ParticipantGroup> convertServerModelParticipantForFavorites(ParticipantGroupDto[] participantGroups) {

            return Stream.of(participantGroups)
                    .map(e -> {

                        ParticipantGroup group = new ParticipantGroup();
                        group.setParticipants(Stream.of(e.participants)
                                .map(p -> {
                                    ParticipantGeneral participantGeneral = new ParticipantGeneral();
                                    Participant participant = new Participant();

                                    // A null participant entry still yields a ParticipantGeneral,
                                    // but with no participant set, so list sizes match the input.
                                    if(p != null) {
                                        participant.setId(p.id);
                                        participant.setGuid(p.guid);
                                        participant.setImageId(p.imageId);

                                        // Kind 2 marks a company: company fields are copied and
                                        // the display name is the company name.
                                        if (p.kind == 2) {
                                            participant.setCompanyId(p.companyId);
                                            participant.setCompany(true);
                                            participant.setFullName(p.name);
                                            participant.setDescription(p.description);
                                            participant.setPhone(p.phoneNumber);
                                            participant.setWebsite(p.website);
                                            // For companies the position slot holds the
                                            // participant's event status text.
                                            participant.setPosition(p.eventStatus);
                                            participant.setBackgroundColor(p.backgroundColor);
                                        } else {
                                            participant.setCompany(false);
                                            // For people the full name joins surname, name and
                                            // patronymic with spaces: surname A, name B,
                                            // patronymic C give A B C.
                                            participant.setFullName(p.surname + " " + p.name + " " + p.patronymic);

                                            // Position comes from the first attribute of type 2
                                            // and description from the first of type 1; with
                                            // attribute types 1, 2, 2, position comes from the
                                            // second attribute and description from the first.
                                            // attributes is read for every non-company
                                            // participant.
                                            List<PartAttributesValueDto> temp = Stream.of(p.attributes)
                                                    .filter(attr -> attr.attributeType == 2)
                                                    .toList();
                                            if (!temp.isEmpty()) {
                                                participant.setPosition(temp.get(0).value);
                                            }

                                            temp = Stream.of(p.attributes)
                                                    .filter(attr -> attr.attributeType == 1)
                                                    .toList();
                                            if (!temp.isEmpty()) {
                                                participant.setDescription(temp.get(0).value);
                                            }
                                        }

                                        participantGeneral.setParticipant(participant);
                                    }

                                    return participantGeneral;
                                })
                                .toList());
                        // The group's statuses are copied as raw values, without the enum switches
                        // above.
                        group.setActivityStatus(e.activityStatus);
                        group.setStatus(e.status);
                        return group;

                    })
                    .toList();

        }

    /**
     * Builds a Generic holding one GenericList per inner DTO list; the DTO and its values arrays
     * must be non-null.
     */
    public Generic convertDtoGeneric(GenericDto genericDto) {

        List<GenericList> innerList =
                Stream.of(genericDto.values)
                        .map(e -> {
                            // Each inner list is mapped field for field as in
                            // convertDtoGenericItem, so a change to one mapping must be mirrored
                            // in the other.
                            GenericList genericList = new GenericList();

                            genericList.setId(e.id);
                            genericList.setGuid(e.guid);
                            genericList.setName(e.name);
                            genericList.setIconId(e.iconId);
                            genericList.setValues(
                                    Stream.of(e.values)
                                            .map(f -> {
                                                GenericItem genericItem = new GenericItem();

                                                genericItem.setAttributeId(f.attributeId);
                                                genericItem.setAttributeType(f.attributeType);
                                                genericItem.setImageIds(f.imageIds);
                                                genericItem.setValue(f.value);
                                                genericItem.setLinkText(f.linkText);

                                                return genericItem;
                                            })
                                            .toList()
                            );

                            return genericList;
                        })
                        .toList();

        // Positional constructor: id, name, icon id, then the converted lists.
        return new Generic(genericDto.id, genericDto.name, genericDto.iconId, innerList);
    }

    /**
     * Converts one generic list and its items; the list and its values must be non-null.
     */
    public GenericList convertDtoGenericItem(GenericListDto e) {
        GenericList genericList = new GenericList();

        genericList.setId(e.id);
        genericList.setGuid(e.guid);
        genericList.setName(e.name);
        genericList.setIconId(e.iconId);
        genericList.setValues(
                Stream.of(e.values)
                        .map(f -> {
                            GenericItem genericItem = new GenericItem();

                            genericItem.setAttributeId(f.attributeId);
                            genericItem.setAttributeType(f.attributeType);
                            genericItem.setImageIds(f.imageIds);
                            genericItem.setValue(f.value);
                            genericItem.setLinkText(f.linkText);

                            return genericItem;
                        })
                        .toList()
        );

        return genericList;
    }

    public Event getFullEventDebug() {
        Event testEvent = new Event();
        return testEvent;
    }

    /**
     * Links each participant to the event with the given status and program-commission flag,
     * appending the participant and its link to the event's two lists in step. Both lists must be
     * non-null and mutable, and duplicates are not checked.
     */
    private void addEventParticipants(Event event, List<Participant> participants, EventParticipantStatus participantStatus, boolean programCommission) {
        for (Participant participant : participants) {
            EventParticipant eventParticipant = new EventParticipant();

            eventParticipant.setProgramCommission(programCommission);
            eventParticipant.setEvent(event);
            eventParticipant.setParticipant(participant);
            eventParticipant.setStatus(participantStatus);

            event.getParticipants().add(participant);
            event.getEventParticipants().add(eventParticipant);
        }

    }

    /**
     * Generates ten participants with consecutive ids starting at startIndex, each with the given
     * kind and fixed surname and patronymic literals.
     */
    private List<Participant> generateTestPersonsParticipants(int startIndex, String surName, int kind) {
        List<Participant> participants = new ArrayList<>();
        for (int i = startIndex; i < startIndex + 10; i++) {
            Participant participant = new Participant();
            participant.setId(i);
            participant.setKind(kind);
            // The surName argument becomes a suffix of the name field: startIndex 5 and surName x
            // give names 5x through 14x.
            participant.setName(i + surName);
            participant.setSurname("Иванов ");
            participant.setPatronymic("Иванович");

            participants.add(participant);
        }
        return participants;
    }

    List<EventActivity> convertActivities(EventDto fullEventDto) {
        List<EventActivity> resultActivities = new ArrayList<>();
        return resultActivities;
    }

    List<Participant> convertParticipants(EventDto eventDto) {
        List<Participant> result = new ArrayList<>();
        return result;
    }

    /**
     * Unlike most list converters here, a null or empty array gives a new empty list, never null.
     */
    public List<LocationMap> convertLocationMaps(LocationMapDto[] dtos) {
        if(dtos == null || dtos.length == 0){
            return new ArrayList<>();
        }
        return Stream.of(dtos)
                .map(locationMapDto -> {

                    // Id, sort order, name, image id and address go through the constructor in
                    // that order; coordinates and description are set after it.
                    LocationMap locationMap = new LocationMap(locationMapDto.id,
                            locationMapDto.sortOrder,
                            locationMapDto.name,
                            locationMapDto.imageId,
                            locationMapDto.address);

                    locationMap.setCoordinates(locationMapDto.coordinates);
                    locationMap.setDescription(locationMapDto.description);

                    return locationMap;
                })
                .toList();
    }

}
