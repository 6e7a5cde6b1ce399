/*
 * Drives the chat dialog screen. onParseIntent reads the user and the chat id from the launch
 * intent, and handleRepositoryData then uses both to set the header, merge in messages kept
 * locally as unsent, and hand the list to the view. The intent must therefore be parsed before
 * data arrives. saveToCache turns view models back into DTOs for the repository. As the
 * participant lookup callback, the presenter stores the id that onParticipantTap needs to open
 * participant details.
 */
package ru.melrovio.csis.ui.screens.chatDialog;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseReferenceRepositoryPresenter;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatDialogItemDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGeneralDto;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.ChatDialogRepository;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.RequestParticipantByGuid;
import ru.melrovio.sharedlibrary.model.ChatDialogItem;
import ru.melrovio.sharedlibrary.model.UserDetails;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.ui.screen.ChatDialog.ChatDialogView;
import ru.melrovio.sharedlibrary.utils.LibUtil;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

public class ChatDialogPresenter extends BaseReferenceRepositoryPresenter<ChatDialogView,
        List<ChatDialogItem>, ChatDialogRepository> implements RequestParticipantByGuid {

    /**
     * Becomes -1 when the reference extra cannot be parsed as an integer; it is also part of the
     * unsent-message storage key.
     */
    private int chatId;
    UserDetailsDto userDto;
    /**
     * Zero marks that no participant id has been received yet.
     */
    private long NULL_ID = 0;
    /**
     * Written only by onResponse and checked by onParticipantTap.
     */
    public long participantId = NULL_ID;
    private ChatDialogRepository chatDialogRepository;
    /**
     * Local store from which unsent messages are read, keyed by chat id and event id.
     */
    private PreferenceDB notSendedDb;

    public ChatDialogPresenter(ChatDialogRepository interactor, AppServices appServices, PreferenceDB notSendedDb) {
        super(interactor, appServices);
        chatDialogRepository = interactor;
        this.notSendedDb = notSendedDb;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        // Without the USER_PARAM extra neither field changes, so userDto stays null and chatId
        // keeps its previous value.
        if(intent != null && intent.hasExtra("USER_PARAM")) {
            userDto = (UserDetailsDto) intent.getSerializableExtra("USER_PARAM");
            try {
                // A missing or non-numeric extra throws inside valueOf and lands in the catch,
                // e.g. "42" gives 42 but "abc" gives -1.
                chatId = Integer.valueOf(intent.getStringExtra("KEY_REFERENCE"));
            } catch (Exception e) {
                chatId = -1;
            }
        }
    }

    @Override
    protected boolean handleRepositoryData(List<ChatDialogItem> data) {

        // For cached data and non-admin users only, asks the repository for the participant id;
        // this presenter is the callback, so the answer comes back through onResponse or
        // onFailure.
        if(isCacheData && !userDto.isAdmin) {
            chatDialogRepository.getIdParticipant(userDto.id, this);
        }

        getView().setDialogId(chatId);

        // A name passed in the intent takes priority over anything derived from the message list.
        if(userDto.name != null){
            getView().setData(userDto);
        } else if (data != null && !data.isEmpty()) {
            // Falls back to the user of the last message; with an empty list the header is left
            // unset.
            getView().setData(convertUser(data.get(data.size()-1).getUser(), userDto.isAdmin));
        }

        //определяем неотправленные сообщения, которые хранятся в ПК
        List<ChatDialogItemDto> notSendeds = notSendedDb.getListChatDialogItems("chat_ns_" + chatId + "event_id_" + getAppServices().getAuthService().getEventId());
        List<ChatDialogItem> notSendedList = new ArrayList<>();
        // Stored entries come from the key chat_ns_<chatId>event_id_<eventId>, e.g. chat 42 in
        // event 7 reads chat_ns_42event_id_7; each DTO is copied field by field into a new
        // ChatDialogItem with its own UserDetails.
        if(notSendeds != null && notSendeds.size() > 0 ){
            for (ChatDialogItemDto chatDialogItemDto : notSendeds) {
                ChatDialogItem item = new ChatDialogItem();
                item.setId(chatDialogItemDto.id);
                item.setGuid(chatDialogItemDto.guid);
                item.setStatus(chatDialogItemDto.status);
                item.setText(chatDialogItemDto.text);
                item.setIncoming(chatDialogItemDto.incoming);
                item.setDate(chatDialogItemDto.date);
                UserDetails user = new UserDetails();
                user.setId(chatDialogItemDto.user.id);
                user.setName(chatDialogItemDto.user.name);
                user.setSurname(chatDialogItemDto.user.surname);
                user.setPatronymic(chatDialogItemDto.user.patronymic);
                user.setFullName(chatDialogItemDto.user.fullName);
                user.setPhotoId(chatDialogItemDto.user.photoId);
                user.setEmail(chatDialogItemDto.user.email);
                user.setPhone(chatDialogItemDto.user.phone);
                item.setUser(user);

                //проверяем есть ли сообщение, в общем списке сообщений
                ChatDialogItem inListMessageItem = findOutgoingMessageInListItems(data, item.getGuid());
                // A stored message whose guid already appears in the server list is skipped, so a
                // message that was sent later does not show twice.
                if(inListMessageItem == null){
                    notSendedList.add(item);
                }
            }
        }

        // When some unsent messages remain, they are joined with the server list and the result is
        // sorted by ascending date; otherwise the server list goes to the view unchanged.
        if(notSendedList.size() > 0){
            //Объединяем общий список сообщений с неотправленными
            List<ChatDialogItem> itemsList = LibUtil.concatenateLists(data, notSendedList);
            Collections.sort(itemsList, (item1, item2) -> item1.getDate().compareTo(item2.getDate()));
            getView().setDialogMessages(itemsList);
        } else {
            getView().setDialogMessages(data);
        }

        // The result depends only on the server list, so a dialog holding nothing but unsent
        // messages still returns false.
        if(data == null || data.size() == 0){
            return false;
        } else {
            return true;
        }
    }

    //Сообщение, которое было отправлено, но еще не пришло из БД
    private ChatDialogItem findOutgoingMessageInListItems(List<ChatDialogItem> serverChatDialogItemDtoList, String guid){
        // Returns the first item with the same guid; items whose guid is null never match, and a
        // null guid argument matches nothing.
        for (ChatDialogItem item : serverChatDialogItemDtoList) {
            if(item.getGuid() != null && item.getGuid().equals(guid)){
                return item;
            }
        }
        return null;
    }

    //Сообщение, которое было отправлено, но еще не пришло из БД
    ChatDialogItemDto findOutgoingMessageInListItemsDto(List<ChatDialogItemDto> serverChatDialogItemDtoList, String guid){
        // Same guid lookup as above, but over DTOs.
        for (ChatDialogItemDto item : serverChatDialogItemDtoList) {
            if(item.guid != null && item.guid.equals(guid)){
                return item;
            }
        }
        return null;
    }

    @Override
    public void onInit() {
        super.onInit();
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.ChatDialog;
    }

    /**
     * A null list is ignored. Otherwise each item is mapped back to a DTO with isAdmin forced to
     * false. The DTOs are wrapped in a ResponseObject marked successful with error code 0 and
     * passed to the repository along with the original items and sign.
     */
    void saveToCache(List<ChatDialogItem> items, String sign){
        if(items != null){
            ResponseObject<List<ChatDialogItemDto>> dto = new ResponseObject<>();
            List<ChatDialogItemDto> itemDtos = new ArrayList<>();
            for (ChatDialogItem item : items) {
                ChatDialogItemDto itemDto = new ChatDialogItemDto();
                itemDto.date = item.getDate();
                itemDto.id = item.getId();
                itemDto.guid = item.getGuid();
                itemDto.incoming = item.getIncoming();
                itemDto.status = item.getStatus();
                itemDto.text = item.getText();
                UserDetailsDto user = new UserDetailsDto();
                user.isAdmin = false;
                user.email = item.getUser().getEmail();
                user.fullName = item.getUser().getFullName();
                user.id = item.getUser().getId();
                user.name = item.getUser().getName();
                user.surname = item.getUser().getSurname();
                user.patronymic = item.getUser().getPatronymic();
                user.phone = item.getUser().getPhone();
                user.photoId = item.getUser().getPhotoId();
                itemDto.user = user;
                itemDtos.add(itemDto);
            }
            dto.errorCode = 0;
            dto.errorMessage = null;
            dto.success = true;
            dto.data = itemDtos;
            chatDialogRepository.initSaveToCache(dto, items, sign);
        }
    }

    int getChatId() {
        return chatId;
    }

    void setChatId(int chatId) {
        this.chatId = chatId;
    }

    /**
     * Opens participant details only once onResponse has stored a non-zero id, otherwise shows an
     * alert; the repository's disposables are cleared on both paths.
     */
    void onParticipantTap() {

        if (participantId != NULL_ID) {
            getNavigationService().navigateToParticipantDetails(getScreen(), participantId, false);
            chatDialogRepository.clearDisposable();
        } else {
            getView().showAlert(R.string.user_not_found_in_participant);
        }
        chatDialogRepository.clearDisposable();
    }

    /**
     * For an admin, the returned DTO carries only the localized administrator name and isAdmin;
     * the user argument is ignored. Otherwise both name and fullName take the user's full name,
     * and email and phone are not copied.
     */
    private UserDetailsDto convertUser(UserDetails user, boolean isAdmin){
        UserDetailsDto dto = new UserDetailsDto();
        if(isAdmin) {
            dto.name = getView().getString(R.string.administrator);
            dto.isAdmin = true;
            return dto;
        }
        dto.name = user.getFullName();
        dto.id = user.getId();
        dto.surname = user.getSurname();
        dto.photoId = user.getPhotoId();
        dto.patronymic = user.getPatronymic();
        dto.fullName = user.getFullName();
        return dto;
    }

    @Override
    public void onResponse(ParticipantGeneralDto response) {
        // Stores the looked-up id so a later header tap can navigate.
        participantId = response.participantDto.id;
    }

    /**
     * A failure leaves participantId as it was, so a tap shows the alert unless an earlier
     * response set an id.
     */
    @Override
    public void onFailure(boolean errorNotParticipant) {

    }
}
