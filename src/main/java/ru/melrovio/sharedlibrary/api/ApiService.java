/*
 * Declares the app's REST calls as a Retrofit interface. Retrofit turns each annotated method into
 * an HTTP request and resolves its relative path against the client's base URL. Nearly all methods
 * return an RxJava Observable that sends the request when subscribed and emits the decoded
 * ResponseObject envelope. Most paths are scoped to one event through the eventId segment. @Path
 * values fill the template, @Query values are appended to the URL, and @Body objects are
 * serialized by the configured converter. Only the token refresh also exists as a Call.
 */
package ru.melrovio.sharedlibrary.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.melrovio.sharedlibrary.api.model.request.AddImageData;
import ru.melrovio.sharedlibrary.api.model.request.CommentContentData;
import ru.melrovio.sharedlibrary.api.model.request.MeetingRequestAddData;
import ru.melrovio.sharedlibrary.api.model.request.PhoneCodeVerificationData;
import ru.melrovio.sharedlibrary.api.model.request.PushRegistrationData;
import ru.melrovio.sharedlibrary.api.model.request.UserEditData;
import ru.melrovio.sharedlibrary.api.model.response.AddImageDto;
import ru.melrovio.sharedlibrary.api.model.response.AvailableEventDto;
import ru.melrovio.sharedlibrary.api.model.response.CustomPageDto;
import ru.melrovio.sharedlibrary.api.model.response.EventDto;
import ru.melrovio.sharedlibrary.api.model.response.EventMenuItemDto;
import ru.melrovio.sharedlibrary.api.model.response.FavoritesSyncResultDto;
import ru.melrovio.sharedlibrary.api.model.response.HighLightDto;
import ru.melrovio.sharedlibrary.api.model.response.LocationMapDto;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.SignInResult;
import ru.melrovio.sharedlibrary.api.model.response.UserAttributesValueDto;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatDialogItemDto;
import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatsDto;
import ru.melrovio.sharedlibrary.api.model.response.commentDto.CommentItemDto;
import ru.melrovio.sharedlibrary.api.model.response.galleryImageDto.GalleryImageGeneralItemDto;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericDto;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericListDto;
import ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto.GetDislikeDto;
import ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto.GetFavoritesDto;
import ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto.GetLikeDto;
import ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto.LikesCountDto;
import ru.melrovio.sharedlibrary.api.model.response.meetingDto.MeetingRequestDto;
import ru.melrovio.sharedlibrary.api.model.response.meetingDto.MeetingRequestListDto;
import ru.melrovio.sharedlibrary.api.model.response.newsDto.NewsItemGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGroupDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantStatusDto;
import ru.melrovio.sharedlibrary.api.model.response.questionOrAnswerDto.QuestionDto;
import ru.melrovio.sharedlibrary.api.model.response.sectionsDto.SectionsDto;

/**
 * Retrofit.create builds the implementation at run time. With the RxJava 2 call adapter, each
 * subscription sends a new request, and a non-2xx status arrives as an HttpException error rather
 * than as an envelope.
 */
public interface ApiService {



    /**
     * The phone number goes in the URL as the authPhone query parameter, not in a body, so the
     * POST carries an empty body. A null phone drops the parameter, because Retrofit omits null
     * query values.
     */
    @POST("auth/request")
    Observable<ResponseObject<Boolean>> requestPinForPhone(@Query("authPhone") String phone);

    /**
     * The verification data is serialized as the request body, and the SignInResult payload comes
     * back inside the envelope.
     */
    @POST("auth/login")
    Observable<ResponseObject<SignInResult>> loginWithPhoneCode(@Body PhoneCodeVerificationData verificationData);

    /**
     * Sends the same authPhone query parameter as requestPinForPhone, but to the accounts path.
     */
    @POST("accounts")
    Observable<ResponseObject<Boolean>> loginRequest(@Query("authPhone") String authPhone);

    /**
     * The refresh token is sent as a URL query parameter of a GET request.
     */
    @GET("auth/refresh")
    Observable<ResponseObject<SignInResult>> requestUpdateToken(@Query("refreshToken") String refreshToken);

    /**
     * Sends the same request as requestUpdateToken, but as a Retrofit Call. A Call can run
     * synchronously with execute() outside any Rx chain, or be queued with enqueue(). Each Call
     * instance runs only once, so use clone() to retry.
     */
    @GET("auth/refresh")
    Call<ResponseObject<SignInResult>> requestUpdateTokenCall(@Query("refreshToken") String refreshToken);

    /**
     * The Authorization header value is sent exactly as passed, with nothing added here. This is
     * the only method in the interface that takes a header parameter.
     */
    @GET("users")
    Observable<ResponseObject<UserDetailsDto>> getUser(@Header("Authorization") String authToken);

    /**
     * Sends the whole UserDetailsDto as the PUT body, the same type that getUser and this call
     * return as payload.
     */
    @PUT("users/edit")
    Observable<ResponseObject<UserDetailsDto>> updateUser(@Body UserDetailsDto userDetailsDto);

    // Push notifications
    @POST("push/device")
    Observable<ResponseObject<Boolean>> registerForPushNotifications(@Body PushRegistrationData pushRegistrationData);


    //получить список событий
    @GET("events/")
    Observable<ResponseObject<List<AvailableEventDto>>> getAvailableEvents();

    //получить событие по коду
    @GET("events/bycode/{eventCode}")
    Observable<ResponseObject<EventDto>> getEvent(@Path("eventCode") String eventCode);

    // Event Contents
    @GET("events/{eventId}/Activities")
    Observable<ResponseObject<ActivityGeneralDto[]>> getActivities(@Path("eventId") long eventId);

    /**
     * chatId is substituted as a path segment. Retrofit percent-encodes path values, so a slash
     * inside an id cannot add an extra segment.
     */
    @GET("events/{eventId}/Chats/{chatId}/Messages")
    Observable<ResponseObject<List<ChatDialogItemDto>>> getChatMessage(
            @Path("eventId") long eventId,
            @Path("chatId") String chatId);

    /**
     * Uses the same URL template as getChatMessage with a different placeholder name, so both
     * methods send identical requests for the same string.
     */
    @GET("events/{eventId}/Chats/{peerId}/Messages")
    Observable<ResponseObject<List<ChatDialogItemDto>>> getChatMessageForUserId(
            @Path("eventId") long eventId,
            @Path("peerId") String peerId);

    /**
     * Both ids are longs written in decimal into the path: event 7 and activity 42 give
     * events/7/Activities/42.
     */
    @GET("events/{eventId}/Activities/{id}")
    Observable<ResponseObject<ActivityGeneralDto>> getActivityById(@Path("eventId") long eventId, @Path("id") long activityId);

    @GET("events/{eventId}/Participants")
    Observable<ResponseObject<ParticipantGroupDto[]>> getParticipantGroups(@Path("eventId") long eventId);

    // Поиск и получение данных по участнику (по id участнику в событии)
    @GET("events/{eventId}/Participants/{id}")
    Observable<ResponseObject<ParticipantGeneralDto>> getParticipant(
            @Path("eventId") long eventId,
            @Path("id") long id);

    // Поиск и получение данных по участнику (по его guid)
    @GET("events/{eventId}/Participants/{userId}")
    Observable<ResponseObject<ParticipantGeneralDto>> getParticipantByGuid(
            @Path("eventId") long eventId,
            @Path("userId") String userId);

    @GET("events/{eventId}/Gallery")
    Observable<ResponseObject<List<GalleryImageGeneralItemDto>>> getGallery(@Path("eventId") long eventId);

    @GET("events/{eventId}/News")
    Observable<ResponseObject<List<NewsItemGeneralDto>>> getNews(@Path("eventId") long eventId);

    /**
     * The three MainScreen endpoints share the events/{eventId}/MainScreen prefix, and each
     * decodes an array payload.
     */
    @GET("events/{eventId}/MainScreen/menuitems")
    Observable<ResponseObject<EventMenuItemDto[]>> getMenuItems(@Path("eventId") long eventId);

    @GET("events/{eventId}/MainScreen/highlights")
    Observable<ResponseObject<HighLightDto[]>> getHighlights(@Path("eventId") long eventId);

    @GET("events/{eventId}/MainScreen/activities")
    Observable<ResponseObject<ActivityGeneralDto[]>> getMainScreenActivities(@Path("eventId") long eventId);

    /**
     * Fetches the event's Locations resource as an array of LocationMapDto.
     */
    @GET("events/{eventId}/Locations")
    Observable<ResponseObject<LocationMapDto[]>> getRoadData(@Path("eventId") long eventId);

    /**
     * The itemId segment is a number. getGenericItem below sends the literal segment Elements in
     * this position and passes its id as a query parameter instead.
     */
    @GET("events/{eventId}/Generics/{itemId}")
    Observable<ResponseObject<GenericDto>> getGenericData(@Path("eventId") long eventId, @Path("itemId") long itemId);

    // Endpoints для блоков повест дня. Начало
    @GET("events/{eventId}/Activities/Sections/{sectionId}")
    Observable<ResponseObject<SectionsDto>> getSectionProgram(@Path("eventId") long eventId, @Path("sectionId") long sectionId);

    /**
     * Without a sectionId, this returns every section as an array. getSectionProgram above adds
     * the id segment to fetch a single SectionsDto.
     */
    @GET("events/{eventId}/Activities/Sections")
    Observable<ResponseObject<SectionsDto[]>> getSectionsGroups(@Path("eventId") long eventId);
    // Endpoints для блоков повест дня. Конец


    @POST("Images/Add")
    Observable<ResponseObject<AddImageDto>> uploadImage(@Body RequestBody base64Image);


    /**
     * ResponseObject is declared without a type argument here, so any payload comes back untyped.
     * The same holds for most add, edit and remove calls below, except deleteGalleryItem, which
     * declares a Boolean payload.
     */
    @POST("events/{eventId}/Comments/Add/{reference}")
    Observable<ResponseObject> addComment(
            @Path("eventId") long eventId,
            @Path("reference") String reference,
            @Body CommentContentData commentContent
    );

    /**
     * Comments are fetched by a string guid in the path, while addComment posts them under a
     * reference string.
     */
    @GET("events/{eventId}/Comments/{guid}")
    Observable<ResponseObject<List<CommentItemDto>>> getComments(@Path("eventId") long eventId, @Path("guid") String guid);

    //обратная связь
    @GET("events/{eventId}/Participants/user")
    Observable<ResponseObject<ParticipantDto>> getCurrentCompanyProfile(@Path("eventId") long eventId);

    /**
     * Edit is a PUT with the participant id in the path. addParticipant below posts the same
     * UserEditData type without an id.
     */
    @PUT("events/{eventId}/Participants/edit/{id}")
    Observable<ResponseObject> editParticipant(@Path("eventId") long eventId, @Path("id") long id, @Body UserEditData userEditData);

    @POST("events/{eventId}/Participants/add")
    Observable<ResponseObject> addParticipant(@Path("eventId") long eventId, @Body UserEditData userEditData);

    //обратная связь конец

    //чат
    @GET("events/{eventId}/Chats")
    Observable<ResponseObject<List<ChatsDto>>> getDialogs(@Path("eventId") long eventId);
    //чат конец

    //встречи
    @POST("events/{eventId}/Meetings/Add")
    Observable<ResponseObject> addMeetingRequest(@Path("eventId") long eventId, @Body MeetingRequestAddData request);

    @GET("events/{eventId}/Meetings/{id}")
    Observable<ResponseObject<MeetingRequestDto>> getMeetingRequestById(@Path("eventId") long eventId, @Path("id") long requestId);

    @GET("events/{eventId}/Meetings/GetStatus/{participantId}")
    Observable<ResponseObject<ParticipantStatusDto>> getParticipantStatus(@Path("eventId") long eventId, @Path("participantId") long id);

    /**
     * Returns all of the event's meetings in one MeetingRequestListDto, not an array.
     */
    @GET("events/{eventId}/Meetings")
    Observable<ResponseObject<MeetingRequestListDto>> getRequests(@Path("eventId") long eventId);

    // Endpoint для аттрибутов участников. Начало
    @GET("events/{eventId}/Participants/AttrList")
    Observable<ResponseObject<UserAttributesValueDto[]>> getPossibleAttributes(@Path("eventId") long eventId);
    // Endpoint для аттрибутов участников. Конец

    //встречи конец

    //Красные точки (вопросы и лайки)
    @GET("events/{eventId}/Questions/{activityId}")
    Observable<ResponseObject<List<QuestionDto>>> getAllQuestion(
            @Path("eventId") long eventId,
            @Path("activityId") long activityId
    );

    /**
     * Reuses CommentContentData as the body, the same type that addComment and addAnswer send.
     */
    @POST("events/{eventId}/Questions/Add/{activityId}")
    Observable<ResponseObject> addQuestions(
            @Path("eventId") long eventId,
            @Path("activityId") long activityId,
            @Body CommentContentData commentContent
    );

    @PUT("events/{eventId}/Polls/EditQuestion")
    Observable<ResponseObject> editQuestions(@Path("eventId") long eventId,
                                             @Query("id") long id);

    /**
     * This DELETE puts the id in the path, unlike deleteGalleryItem, which passes its id as a
     * query parameter.
     */
    @DELETE("events/{eventId}/Questions/Remove/{id}")
    Observable<ResponseObject> removeQuestions(@Path("eventId") long eventId,
                                               @Path("id") long id);

    /**
     * The id is a boxed Integer. Retrofit rejects a null path value with IllegalArgumentException
     * before any request is sent.
     */
    @DELETE("events/{eventId}/Comments/Remove/{id}")
    Observable<ResponseObject> removeComment(@Path("eventId") long eventId,
                                             @Path("id") Integer id);

    /**
     * questionId selects the question the answer belongs to, and the answer text travels in the
     * CommentContentData body.
     */
    @POST("events/{eventId}/Questions/{questionId}/Answer")
    Observable<ResponseObject> addAnswer(@Path("eventId") long eventId,
                                         @Path("questionId") long questionId,
                                         @Body CommentContentData commentContentData);

    @DELETE("events/{eventId}/Questions/RemoveAnswer/{id}")
    Observable<ResponseObject> removeAnswer(@Path("eventId") long eventId,
                                            @Path("id") long id);

    //тоже вспомогательные для двух эндпоинтов
    @PUT("events/{eventId}/Meetings/Approve/{id}")
    Observable<ResponseObject> acceptedMeetingDetailsById(@Path("eventId") long eventId,
                                                          @Path("id") long id);


    /**
     * Approve, just above, and Deny here are PUTs with no body, so Retrofit sends an empty body.
     * Only the path tells the server which decision applies.
     */
    @PUT("events/{eventId}/Meetings/Deny/{id}")
    Observable<ResponseObject> refuseMeetingDetailsById(@Path("eventId") long eventId,
                                                        @Path("id") long id);

    //удалить запрос
    @DELETE("events/{eventId}/Meetings/Remove/{id}")
    Observable<ResponseObject> deleteMeetingDetailsById(@Path("eventId") long eventId,
                                                        @Path("id") long id);

    //лайки
    @GET("events/{eventId}/Likes/GetDislike")
    Observable<ResponseObject<GetDislikeDto>> getDislike(@Path("eventId") long eventId,
                                                         @Query("reference") String reference);

    /**
     * Like and dislike lookups pass the target's reference string as a query parameter. A null
     * reference is left out of the URL rather than sent as text.
     */
    @GET("events/{eventId}/Likes/GetLike")
    Observable<ResponseObject<GetLikeDto>> getLike(@Path("eventId") long eventId,
                                                   @Query("reference") String reference);

    /**
     * A POST with no body: apart from the event, the reference query parameter is the only input.
     */
    @POST("events/{eventId}/Likes/AddLike")
    Observable<ResponseObject> addLike(@Path("eventId") long eventId,
                                       @Query("reference") String reference);


    @POST("events/{eventId}/Likes/AddDislike")
    Observable<ResponseObject> addDislike(@Path("eventId") long eventId,
                                          @Query("reference") String reference);

    /**
     * A single DELETE removes by reference, without saying whether a like or a dislike is meant.
     */
    @DELETE("events/{eventId}/Likes/Remove")
    Observable<ResponseObject> removeLikes(@Path("eventId") long eventId,
                                           @Query("reference") String reference);

    /**
     * Likes and dislikes (next method) both return their totals as LikesCountDto, so the caller
     * must track which one it asked for.
     */
    @GET("events/{eventId}/Likes/GetAllLikes")
    Observable<ResponseObject<LikesCountDto>> getAllLikes(@Path("eventId") long eventId,
                                                          @Query("reference") String reference);

    @GET("events/{eventId}/Likes/GetAllDislikes")
    Observable<ResponseObject<LikesCountDto>> getAllDislikes(@Path("eventId") long eventId,
                                                             @Query("reference") String reference);

    //избранное
    @POST("events/{eventId}/Favorites/Add")
    Observable<ResponseObject> addFavorites(@Path("eventId") long eventId,
                                            @Query("reference") String reference);

    /**
     * Favorites work like likes: add and remove pass the reference as a query parameter on a
     * request with no body.
     */
    @DELETE("events/{eventId}/Favorites/Remove")
    Observable<ResponseObject> removeFavorites(@Path("eventId") long eventId,
                                               @Query("reference") String reference);

    /**
     * Returns all of the event's favorites in one FavoritesSyncResultDto rather than one reference
     * at a time.
     */
    @GET("events/{eventId}/Favorites")
    Observable<ResponseObject<FavoritesSyncResultDto>> getAllFavorites(@Path("eventId") long eventId);

    @GET("events/{eventId}/Favorites/IsFavorite")
    Observable<ResponseObject<GetFavoritesDto>> isFavorite(@Path("eventId") long eventId,
                                                           @Query("reference") String reference);

    @POST("events/{eventId}/Gallery/Add")
    Observable<ResponseObject> addImageToGallery(@Path("eventId") long eventId,
                                                 @Body AddImageData addImageData);

    /**
     * Unlike the other deletes, this passes the id as a query parameter and declares a Boolean
     * payload.
     */
    @DELETE("events/{eventId}/Gallery/Remove")
    Observable<ResponseObject<Boolean>> deleteGalleryItem(@Path("eventId") long eventId,
                                                          @Query("id") long id);

    //получение кастомной страницы
    @GET("events/{eventId}/CustomPages")
    Observable<ResponseObject<CustomPageDto>> getCustomPageInfo(
            @Path("eventId") long eventId,
            @Query("id") long id
    );

    //генерик елемент
    @GET("events/{eventId}/Generics/Elements")
    Observable<ResponseObject<GenericListDto>> getGenericItem(
            @Path("eventId") long id,
            @Query("id") long elementId
    );

}
