/*
 * Loads the chat list through a repository-backed base presenter and shows it with an
 * administrator chat always present. It also filters the list by search words and navigates to a
 * participant picker or a chat dialog. The list last handed to handleRepositoryData is kept in a
 * static field, so the static createNavParam can tell whether a conversation with a given peer
 * already exists; that method therefore sees chats only after handleRepositoryData has run.
 * saveToCache turns Chats back into DTOs wrapped in a successful response for the repository, and
 * addAdminDialog uses it to drop the placeholder administrator chat.
 */
package ru.melrovio.csis.ui.screens.chats;

import android.content.Intent;
import android.os.Bundle;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseRepositoryPresenter;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatsDto;
import ru.melrovio.sharedlibrary.api.model.response.chatDto.LastMessageDto;
import ru.melrovio.sharedlibrary.data.repositories.chats.ChatsRepository;
import ru.melrovio.sharedlibrary.model.Chats;
import ru.melrovio.sharedlibrary.model.main.MainMenuItem;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.chat.models.response.ChatDialogDto;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.ui.screen.Chats.ChatsView;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class ChatsPresenter extends BaseRepositoryPresenter<ChatsView, List<Chats>, ChatsRepository> {
    private ChatsRepository chatsRepository;
    /**
     * Static, so it is shared by every presenter instance; handleRepositoryData writes it and
     * createNavParam reads it.
     */
    private static List<Chats> listChats = new ArrayList<>();

    /**
     * Stays "" unless the intent carries a MENU_ITEM_NAME extra; addChatDialog sends the
     * participant name under that same key.
     */
    public String menuItemName = "";

    /**
     * Kept between calls so applySearchTo can read the words last passed to applySearchFilter.
     */
    private String searchText = "";

    public ChatsPresenter(ChatsRepository repository, AppServices services) {
        super(repository, services);

        this.chatsRepository = repository;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        // super runs first, and a null intent leaves menuItemName unchanged.
        if (intent == null) return;

        if (intent.hasExtra("MENU_ITEM_NAME")) {
            menuItemName = intent.getStringExtra("MENU_ITEM_NAME");
        }
    }

    @Override
    protected boolean handleRepositoryData(List<Chats> chats) {
        // A null list is stored as empty, so createNavParam always has a list to loop over.
        listChats = chats != null ? chats : new ArrayList<>();
        if (chats != null) {
            // checkChatAdmin appends to the same list object that listChats holds, so the stored
            // list also gains the administrator placeholder.
            getView().setChats(checkChatAdmin(listChats));
        }
        return (chats != null && chats.size() != 0);
    }

    @Override
    public void onInit() {
        super.onInit();
    }


    /**
     * Filters the cached list rather than listChats. A search text of "ann  pet" yields the tokens
     * "ann" and "pet".
     */
    public void applySearchFilter(String searchText) {
        this.searchText = searchText;
        List<Chats> listChats = chatsRepository.loadFromCache();
        List<Chats> filteredChats = applySearchTo(checkChatAdmin(listChats));
        getView().setFilteredChats(filteredChats);
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.Chats;
    }

    /**
     * The participant name comes from the view.
     */
    void addChatDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("DIALOG_PARAMS", 111);
        bundle.putString("MENU_ITEM_NAME", getView().getNameParticipant());

        getNavigationService().navigateToMenuItem(getScreen(), MainMenuItem.PARAM_MENU_PARTICIPANT, bundle, true);
    }

    /**
     * Builds the peer for the dialog. An administrator chat gets the localized administrator name
     * and id "-1", the value createNavParam tests for. A non-null peerId always overrides that id.
     * Otherwise a non-admin chat with a last message takes the id of that message's user.
     */
    void onDialogTap(Chats chats) {
        UserDetailsDto currentUser = new UserDetailsDto();
        currentUser.name = chats.getName();
        if (chats.getIsAdmin()) {
            currentUser.isAdmin = true;
            currentUser.name = getView().getString(R.string.administrator);
            currentUser.id = "-1";
        }
        if (chats.getPeerId() != null) {
            currentUser.id = chats.getPeerId();
        } else if (chats.getLastMessage() != null && !chats.getIsAdmin()) {
            currentUser.id = String.valueOf(chats.getLastMessage().getUser().getId());
        }
        currentUser.photoId = chats.getImageId();

        getNavigationService().navigateToChatDialog(getScreen(), currentUser);
    }

    /**
     * The search text is split on single spaces, then trimmed, and empty pieces are dropped. A
     * chat is kept if its name contains any token, ignoring case, and a null name never matches.
     * For example, "ivan PET" keeps both "Petrov" and "Ivanova". An empty search returns the input
     * list itself.
     */
    private List<Chats> applySearchTo(List<Chats> listChats) {
        if (UIUtil.isNullOrEmpty(searchText)) { return listChats; }

        List<String> searchTokens = Stream.of(searchText.split(" ")).map(String::trim).filter(t -> !UIUtil.isNullOrEmpty(t)).toList();

        List<Chats> filteredChats = Stream.of(listChats)
                .filter(worker ->
                        Stream.of(searchTokens).anyMatch(tk -> worker.getName() != null && worker.getName().toLowerCase().contains(tk.toLowerCase())))
                .toList();

        return filteredChats;
    }

    /**
     * Builds dialog navigation arguments. Every chat in the stored list is checked, so a later
     * match overwrites an earlier one. An existing conversation sets KEY_REFERENCE to the chat id
     * with switch 1. Otherwise the peer id is used with switch 2. bundle.id is dereferenced
     * whenever a chat has a last message.
     */
    public static Bundle createNavParam(UserDetailsDto bundle) {
        Bundle item = new Bundle();
        item.putString("KEY_REFERENCE", "-1");
        // если разговор с администратором начнется то referens будет -1
        for (Chats chat : listChats) {
            if ((chat.getLastMessage() != null && bundle.id.equals("-1") && chat.getIsAdmin())) {
                item.putString("KEY_REFERENCE", String.valueOf(chat.getId()));
                item.putInt("KEY_REFERENCE_SWITCH", 1);
            } else if ((chat.getLastMessage() != null && chat.getPeerId() != null && chat.getPeerId().equals(bundle.id) && !chat.getIsAdmin())) {
                item.putString("KEY_REFERENCE", String.valueOf(chat.getId()));
                item.putInt("KEY_REFERENCE_SWITCH", 1);
            }
            // если разговор существует то referens будет не -1
        }
        // "-1" here means no chat matched during the loop.
        if (item.getString("KEY_REFERENCE").equals("-1")) {
            item.putString("KEY_REFERENCE", bundle.id);
            item.putInt("KEY_REFERENCE_SWITCH", 2);
            // если разговор не существует то referens будет равен id участника с которым начнется диалог
        }
        item.putSerializable("USER_PARAM", bundle);
        item.putString("KEY_PEER_GUID", bundle.id);

        return item;
    }

    // если администратора нет в списке, добавляем его с флагом isAdmin
    private List<Chats> checkChatAdmin(List<Chats> listChats) {
        // Counts chats without the admin flag and renames the admin ones to the localized string.
        // If every chat is non-admin, a placeholder is appended to the passed list. For example,
        // three ordinary chats become four, and an empty list becomes one.
        int countCheck = 0;
        for (Chats chats : listChats) {
            if (!chats.getIsAdmin()) {
                countCheck++;
            } else {
                chats.setName(getView().getString(R.string.administrator));
            }
        }
        if (listChats.size() == countCheck) {
            listChats.add(getAdminChat());
        }
        return listChats;

    }

    /**
     * The null last message and admin flag are what addAdminDialog later uses to recognize and
     * remove this placeholder.
     */
    private Chats getAdminChat() {
        Chats chats = new Chats();
        chats.setGuid("");
        chats.setId(0);
        chats.setImageId(0L);
        chats.setIsAdmin(true);
        chats.setName(getView().getString(R.string.administrator));
        chats.setUnreadCount(0);
        chats.setLastMessage(null);
        return chats;
    }

    /**
     * A null list saves nothing.
     */
    void saveToCache(List<Chats> listChats) {
        if (listChats != null) {
            ResponseObject<List<ChatsDto>> chatsResponse = new ResponseObject<>();
            List<ChatsDto> chatsDtoList = new ArrayList<>();

            for (Chats chats : listChats) {
                ChatsDto chatsDto = new ChatsDto();

                chatsDto.id = chats.getId();
                chatsDto.guid = chats.getGuid();
                chatsDto.peerId = chats.getPeerId();
                chatsDto.imageId = chats.getImageId();
                chatsDto.name = chats.getName();
                chatsDto.unreadCount = chats.getUnreadCount();
                chatsDto.isAdmin = chats.getIsAdmin();

                LastMessageDto lastMessageDto = new LastMessageDto();
                // A chat with no last message, or with date "0", is stored with date "0" and no
                // user, matching how such chats are read back.
                if (chats.getLastMessage() != null && !chats.getLastMessage().getDate().equals("0")) {
                    lastMessageDto.date = chats.getLastMessage().getDate();
                    lastMessageDto.id = chats.getLastMessage().getId();
                    lastMessageDto.incoming = chats.getLastMessage().getIncoming();
                    lastMessageDto.text = chats.getLastMessage().getText();

                    UserDetailsDto userDetailsDto = new UserDetailsDto();
                    userDetailsDto.isAdmin = chats.getIsAdmin();

                    // getUser() is assumed non-null once a last message exists. Only non-null user
                    // fields are copied, so the others keep the DTO defaults.
                    if (chats.getLastMessage().getUser().getEmail() != null)
                        userDetailsDto.email = chats.getLastMessage().getUser().getEmail();
                    if (chats.getLastMessage().getUser().getFullName() != null)
                        userDetailsDto.fullName = chats.getLastMessage().getUser().getFullName();
                    if (chats.getLastMessage().getUser().getId() != null)
                        userDetailsDto.id = chats.getLastMessage().getUser().getId();
                    if (chats.getLastMessage().getUser().getName() != null)
                        userDetailsDto.name = chats.getLastMessage().getUser().getName();
                    if (chats.getLastMessage().getUser().getSurname() != null)
                        userDetailsDto.surname = chats.getLastMessage().getUser().getSurname();
                    if (chats.getLastMessage().getUser().getPatronymic() != null)
                        userDetailsDto.patronymic = chats.getLastMessage().getUser().getPatronymic();
                    if (chats.getLastMessage().getUser().getPhone() != null)
                        userDetailsDto.phone = chats.getLastMessage().getUser().getPhone();
                    if (chats.getLastMessage().getUser().getPhotoId() != null)
                        userDetailsDto.photoId = chats.getLastMessage().getUser().getPhotoId();
                    lastMessageDto.userDto = userDetailsDto;
                } else {
                    lastMessageDto.date = "0";
                }
                chatsDto.lastMessageDto = lastMessageDto;
                chatsDtoList.add(chatsDto);
            }

            // The list is wrapped as a successful response with error code 0, the same shape the
            // repository caches from a server reply.
            chatsResponse.errorCode = 0;
            chatsResponse.errorMessage = null;
            chatsResponse.success = true;
            chatsResponse.data = chatsDtoList;

            chatsRepository.initSaveToCache(chatsResponse);
        }
    }

    /**
     * Reloads the cache and finds the index of the last admin chat without a last message, which
     * is the placeholder. If indexes 2 and 5 both match, only 5 is removed by index; -1 means none
     * was found. The list is then saved back.
     */
    public void addAdminDialog(ChatDialogDto chat) {
        List<Chats> listChatsCache = chatsRepository.loadFromCache();
        int judge = -1;
        for (int i = 0; i < listChatsCache.size(); i++) {
            if (listChatsCache.get(i).getIsAdmin() && listChatsCache.get(i).getLastMessage() == null) {
                judge = i;
            }
        }
        if (judge > -1)
            listChatsCache.remove(judge);

        saveToCache(listChatsCache);

    }

}
