// Stand-in for the CometChat chat SDK (com.cometchat.pro), which no registry serves. CometChat is a chat server
// that can't be had, so this class is the server too: it keeps users, groups and their members, messages, blocks,
// read marks, pins and muted groups in memory in this process, and answers the calls the app makes as the user who
// logged in. Results reach the callbacks on the main thread, as the SDK delivers them.
package com.cometchat.pro.core;

import android.os.Handler;
import android.os.Looper;

import com.cometchat.pro.exceptions.CometChatException;
import com.cometchat.pro.helpers.CometChatHelper;
import com.cometchat.pro.models.Action;
import com.cometchat.pro.models.Attachment;
import com.cometchat.pro.models.BaseMessage;
import com.cometchat.pro.models.Conversation;
import com.cometchat.pro.models.CustomMessage;
import com.cometchat.pro.models.Group;
import com.cometchat.pro.models.GroupMember;
import com.cometchat.pro.models.MediaMessage;
import com.cometchat.pro.models.TextMessage;
import com.cometchat.pro.models.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CometChat {
    public static final String RECEIVER_TYPE_USER = "user";
    public static final String RECEIVER_TYPE_GROUP = "group";

    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, Group> groups = new LinkedHashMap<>();
    private static final Map<String, Map<String, GroupMember>> members = new HashMap<>();
    private static final Map<String, Set<String>> banned = new HashMap<>();
    private static final Map<String, Set<String>> blocked = new HashMap<>();
    private static final List<BaseMessage> messages = new ArrayList<>();
    private static final Map<String, Integer> readUpTo = new HashMap<>();
    private static final Map<String, Set<Integer>> pins = new HashMap<>();
    private static final Map<String, Set<String>> mutedGroups = new HashMap<>();
    private static final Map<String, MessageListener> messageListeners = new LinkedHashMap<>();
    private static User loggedInUser;
    private static int lastMessageId;

    /** The outcome of one call: exactly one of the two methods runs, on the main thread. */
    public abstract static class CallbackListener<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(CometChatException e);
    }

    /** Hears messages that other users send to the logged-in user or to a group they belong to. */
    public abstract static class MessageListener {
        public void onTextMessageReceived(TextMessage message) {
        }

        public void onMediaMessageReceived(MediaMessage message) {
        }

        public void onCustomMessageReceived(CustomMessage message) {
        }

        public void onMessageDeleted(BaseMessage message) {
        }
    }

    // ---- delivery ----

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    static <T> void succeed(final CallbackListener<T> listener, final T result) {
        if (listener != null) post(() -> listener.onSuccess(result));
    }

    static void fail(CallbackListener<?> listener, String code, String message) {
        postError(listener, new CometChatException(code, message));
    }

    public static void postError(final CallbackListener<?> listener, final CometChatException e) {
        if (listener != null) post(() -> listener.onError(e));
    }

    /** The logged-in user, or null after failing [listener] with ERR_NOT_LOGGED_IN. */
    static synchronized User me(CallbackListener<?> listener) {
        if (loggedInUser == null) fail(listener, "ERR_NOT_LOGGED_IN", "Please log in to CometChat before calling this method");
        return loggedInUser;
    }

    // ---- users ----

    /** Registers a user with the server; the uid must be new. */
    public static void createUser(User user, String authKey, CallbackListener<User> listener) {
        // authKey is never read in this stub, so any key registers the user, whereas the CometChat
        // server refuses a request made with a wrong auth key.
        synchronized (CometChat.class) {
            if (user.getUid() == null || user.getUid().isEmpty()) { fail(listener, "ERR_UID_MISSING", "A user needs a uid"); return; }
            if (users.containsKey(user.getUid())) { fail(listener, "ERR_UID_ALREADY_EXISTS", "The uid " + user.getUid() + " already exists"); return; }
            users.put(user.getUid(), user.copy());
        }
        succeed(listener, viewOf(user.getUid()));
    }

    /** Logs [uid] in; a uid the server doesn't know yet is registered first, as the app's backend does on sign-up. */
    public static void login(String uid, String authKey, CallbackListener<User> listener) {
        synchronized (CometChat.class) {
            if (uid == null || uid.isEmpty()) { fail(listener, "ERR_UID_MISSING", "Login needs a uid"); return; }
            // Unlike the SDK, whose login fails when the server has no user with that uid, this
            // stub needs no createUser first; as in createUser, authKey is not checked here.
            if (!users.containsKey(uid)) users.put(uid, new User(uid, uid));
            loggedInUser = users.get(uid);
        }
        succeed(listener, viewOf(uid));
    }

    public static synchronized User getLoggedInUser() {
        return loggedInUser == null ? null : loggedInUser.copy();
    }

    /** The user [uid] as the logged-in user sees them (block flags both ways), or null. */
    static synchronized User viewOf(String uid) {
        User stored = users.get(uid);
        if (stored == null) return null;
        User user = stored.copy();
        if (loggedInUser != null) {
            user.setBlockedByMe(blockedSet(loggedInUser.getUid()).contains(uid));
            user.setHasBlockedMe(blockedSet(uid).contains(loggedInUser.getUid()));
        }
        return user;
    }

    private static Set<String> blockedSet(String uid) {
        Set<String> set = blocked.get(uid);
        if (set == null) blocked.put(uid, set = new LinkedHashSet<>());
        return set;
    }

    /** Users other than the logged-in one whose name or uid holds [keyword]; blocked ones left out when asked. */
    static synchronized List<User> findUsers(String keyword, boolean hideBlocked) {
        List<User> found = new ArrayList<>();
        for (User user : users.values()) {
            if (loggedInUser != null && user.getUid().equals(loggedInUser.getUid())) continue;
            if (keyword != null && !keyword.isEmpty() && !contains(user.getName(), keyword) && !contains(user.getUid(), keyword)) continue;
            User view = viewOf(user.getUid());
            if (hideBlocked && (view.isBlockedByMe() || view.isHasBlockedMe())) continue;
            found.add(view);
        }
        return found;
    }

    /** Users the logged-in user blocked ("blockedByMe"), who blocked them ("hasBlockedMe"), or both (any other). */
    static synchronized List<User> blockedUsers(String direction) {
        List<User> found = new ArrayList<>();
        if (loggedInUser == null) return found;
        for (User user : users.values()) {
            User view = viewOf(user.getUid());
            boolean byMe = view.isBlockedByMe(), ofMe = view.isHasBlockedMe();
            if ("blockedByMe".equals(direction) ? byMe : "hasBlockedMe".equals(direction) ? ofMe : byMe || ofMe) found.add(view);
        }
        return found;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword.toLowerCase());
    }

    public static void blockUsers(List<String> uids, CallbackListener<HashMap<String, String>> listener) {
        HashMap<String, String> result = new HashMap<>();
        synchronized (CometChat.class) {
            User me = me(listener);
            if (me == null) return;
            for (String uid : uids) {
                if (users.containsKey(uid) && !uid.equals(me.getUid())) { blockedSet(me.getUid()).add(uid); result.put(uid, "success"); }
                else result.put(uid, "fail");
            }
        }
        succeed(listener, result);
    }

    public static void unblockUsers(List<String> uids, CallbackListener<HashMap<String, String>> listener) {
        HashMap<String, String> result = new HashMap<>();
        synchronized (CometChat.class) {
            User me = me(listener);
            if (me == null) return;
            for (String uid : uids) result.put(uid, blockedSet(me.getUid()).remove(uid) ? "success" : "fail");
        }
        succeed(listener, result);
    }

    // ---- groups ----

    /** Creates a group owned by the logged-in user, who joins it as its admin. */
    public static void createGroup(Group group, CallbackListener<Group> listener) {
        synchronized (CometChat.class) {
            User me = me(listener);
            if (me == null) return;
            if (group.getGuid() == null || groups.containsKey(group.getGuid())) { fail(listener, "ERR_GUID_ALREADY_EXISTS", "The guid " + group.getGuid() + " is taken"); return; }
            Group stored = group.copy();
            stored.setOwner(me.getUid());
            groups.put(stored.getGuid(), stored);
            addMember(stored.getGuid(), me.getUid(), "admin");
        }
        succeed(listener, viewOfGroup(group.getGuid()));
    }

    private static void addMember(String guid, String uid, String scope) {
        Map<String, GroupMember> list = members.get(guid);
        if (list == null) members.put(guid, list = new LinkedHashMap<>());
        GroupMember member = new GroupMember(uid, scope);
        member.setJoinedAt(System.currentTimeMillis());
        list.put(uid, member);
    }

    private static Map<String, GroupMember> membersOf(String guid) {
        Map<String, GroupMember> list = members.get(guid);
        return list == null ? Collections.<String, GroupMember>emptyMap() : list;
    }

    /** The group as the logged-in user sees it (joined, own scope, member count), or null. */
    static synchronized Group viewOfGroup(String guid) {
        Group stored = groups.get(guid);
        if (stored == null) return null;
        Group group = stored.copy();
        group.setMembersCount(membersOf(guid).size());
        GroupMember mine = loggedInUser == null ? null : membersOf(guid).get(loggedInUser.getUid());
        group.setJoined(mine != null);
        group.setScope(mine == null ? null : mine.getScope());
        return group;
    }

    static synchronized List<Group> findGroups(String keyword, boolean joinedOnly) {
        List<Group> found = new ArrayList<>();
        for (String guid : groups.keySet()) {
            Group group = viewOfGroup(guid);
            if (joinedOnly && !group.isJoined()) continue;
            if (keyword != null && !keyword.isEmpty() && !contains(group.getName(), keyword)) continue;
            found.add(group);
        }
        return found;
    }

    static synchronized List<GroupMember> findMembers(String guid) {
        List<GroupMember> found = new ArrayList<>();
        for (GroupMember member : membersOf(guid).values()) {
            User user = viewOf(member.getUid());
            GroupMember view = new GroupMember(member.getUid(), member.getScope());
            view.setJoinedAt(member.getJoinedAt());
            if (user != null) {
                view.setName(user.getName());
                view.setAvatar(user.getAvatar());
                view.setRole(user.getRole());
                view.setBlockedByMe(user.isBlockedByMe());
                view.setHasBlockedMe(user.isHasBlockedMe());
            }
            found.add(view);
        }
        return found;
    }

    static synchronized boolean isMember(String guid) {
        return loggedInUser != null && membersOf(guid).containsKey(loggedInUser.getUid());
    }

    public static void getGroup(String guid, CallbackListener<Group> listener) {
        Group group = viewOfGroup(guid);
        if (group == null) fail(listener, "ERR_GUID_NOT_FOUND", "The group " + guid + " does not exist");
        else succeed(listener, group);
    }

    public static void joinGroup(String guid, String groupType, String password, CallbackListener<Group> listener) {
        synchronized (CometChat.class) {
            User me = me(listener);
            if (me == null) return;
            // groupType and password are never read, so any password joins a password-protected
            // group here, whereas the CometChat server checks the password of such a group before
            // it lets the user join.
            if (!groups.containsKey(guid)) { fail(listener, "ERR_GUID_NOT_FOUND", "The group " + guid + " does not exist"); return; }
            if (banned.containsKey(guid) && banned.get(guid).contains(me.getUid())) { fail(listener, "ERR_BANNED_GROUPMEMBER", "You are banned from this group"); return; }
            if (membersOf(guid).containsKey(me.getUid())) { fail(listener, "ERR_ALREADY_JOINED", "You have already joined this group"); return; }
            addMember(guid, me.getUid(), "participant");
            groupAction(guid, me, "joined", me.getName() + " joined");
        }
        succeed(listener, viewOfGroup(guid));
    }

    public static void leaveGroup(String guid, CallbackListener<String> listener) {
        synchronized (CometChat.class) {
            User me = me(listener);
            if (me == null) return;
            if (!membersOf(guid).containsKey(me.getUid())) { fail(listener, "ERR_NOT_A_MEMBER", "You are not a member of this group"); return; }
            membersOf(guid).remove(me.getUid());
            groupAction(guid, me, "left", me.getName() + " left");
        }
        succeed(listener, guid);
    }

    /** Runs [change] on the member [uid] of [guid] when the logged-in user is its admin or moderator. */
    private static void moderate(String uid, String guid, CallbackListener<String> listener, String action, String scope) {
        synchronized (CometChat.class) {
            User me = me(listener);
            if (me == null) return;
            if (!groups.containsKey(guid)) { fail(listener, "ERR_GUID_NOT_FOUND", "The group " + guid + " does not exist"); return; }
            GroupMember mine = membersOf(guid).get(me.getUid());
            if (mine == null || !("admin".equals(mine.getScope()) || "moderator".equals(mine.getScope()))) {
                fail(listener, "ERR_GROUP_PERMISSION", "Only admins and moderators may do this"); return;
            }
            GroupMember member = membersOf(guid).get(uid);
            if (member == null) { fail(listener, "ERR_NOT_A_MEMBER", "The user " + uid + " is not a member of this group"); return; }
            if (scope != null) member.setScope(scope);
            else membersOf(guid).remove(uid);
            if ("banned".equals(action)) {
                if (!banned.containsKey(guid)) banned.put(guid, new LinkedHashSet<String>());
                banned.get(guid).add(uid);
            }
            groupAction(guid, me, action, me.getName() + " " + action + " " + uid);
        }
        succeed(listener, uid);
    }

    public static void kickGroupMember(String uid, String guid, CallbackListener<String> listener) {
        moderate(uid, guid, listener, "kicked", null);
    }

    public static void banGroupMember(String uid, String guid, CallbackListener<String> listener) {
        moderate(uid, guid, listener, "banned", null);
    }

    public static void updateGroupMemberScope(String uid, String guid, String scope, CallbackListener<String> listener) {
        moderate(uid, guid, listener, "scopeChanged", scope);
    }

    private static void groupAction(String guid, User by, String action, String text) {
        store(new Action(guid, RECEIVER_TYPE_GROUP, action, text), by);
    }

    // ---- messages ----

    private static void store(BaseMessage message, User sender) {
        message.setId(++lastMessageId);
        message.setSender(sender.copy());
        message.setSentAt(System.currentTimeMillis() / 1000);
        if (RECEIVER_TYPE_GROUP.equals(message.getReceiverType())) {
            message.setReceiver(viewOfGroup(message.getReceiverUid()));
            message.setConversationId("group_" + message.getReceiverUid());
        } else {
            message.setReceiver(viewOf(message.getReceiverUid()));
            message.setConversationId(userConversationId(sender.getUid(), message.getReceiverUid()));
        }
        messages.add(message);
    }

    private static String userConversationId(String a, String b) {
        return a.compareTo(b) < 0 ? a + "_user_" + b : b + "_user_" + a;
    }

    /** Stores [message] from the logged-in user when its receiver exists and may be written to, then tells the listeners. */
    private static <T extends BaseMessage> void send(final T message, CallbackListener<T> listener) {
        synchronized (CometChat.class) {
            User me = me(listener);
            if (me == null) return;
            String to = message.getReceiverUid();
            if (RECEIVER_TYPE_GROUP.equals(message.getReceiverType())) {
                if (!groups.containsKey(to)) { fail(listener, "ERR_GUID_NOT_FOUND", "The group " + to + " does not exist"); return; }
                if (!membersOf(to).containsKey(me.getUid())) { fail(listener, "ERR_NOT_A_MEMBER", "Join the group to send messages"); return; }
            } else {
                if (!users.containsKey(to)) { fail(listener, "ERR_UID_NOT_FOUND", "The user " + to + " does not exist"); return; }
                if (blockedSet(me.getUid()).contains(to) || blockedSet(to).contains(me.getUid())) { fail(listener, "ERR_BLOCKED", "Messages between blocked users are not delivered"); return; }
            }
            if (message instanceof MediaMessage) attach((MediaMessage) message);
            store(message, me);
        }
        succeed(listener, message);
        // Every registered listener hears this message, even though the logged-in user sent it; in
        // the SDK a message listener hears only messages that other users send.
        for (final MessageListener each : listeners()) {
            post(() -> {
                if (message instanceof TextMessage) each.onTextMessageReceived((TextMessage) message);
                else if (message instanceof MediaMessage) each.onMediaMessageReceived((MediaMessage) message);
                else if (message instanceof CustomMessage) each.onCustomMessageReceived((CustomMessage) message);
            });
        }
    }

    private static void attach(MediaMessage message) {
        if (message.getAttachment() != null) return;
        File file = message.getFile();
        if (file == null) return;
        Attachment attachment = new Attachment();
        attachment.setFileName(file.getName());
        attachment.setFileUrl(file.toURI().toString());
        int dot = file.getName().lastIndexOf('.');
        attachment.setFileExtension(dot < 0 ? "" : file.getName().substring(dot + 1));
        attachment.setFileSize((int) file.length());
        message.setAttachment(attachment);
    }

    private static synchronized List<MessageListener> listeners() {
        return new ArrayList<>(messageListeners.values());
    }

    public static void sendMessage(TextMessage message, CallbackListener<TextMessage> listener) {
        if (message.getText() == null || message.getText().trim().isEmpty()) { fail(listener, "ERR_EMPTY_MESSAGE", "A text message needs text"); return; }
        send(message, listener);
    }

    public static void sendMediaMessage(MediaMessage message, CallbackListener<MediaMessage> listener) {
        if (message.getFile() == null && message.getAttachment() == null) { fail(listener, "ERR_FILE_MISSING", "A media message needs a file"); return; }
        send(message, listener);
    }

    public static void sendCustomMessage(CustomMessage message, CallbackListener<CustomMessage> listener) {
        send(message, listener);
    }

    /** Deletes a message the logged-in user sent, or any message of a group they moderate. */
    public static void deleteMessage(int id, CallbackListener<BaseMessage> listener) {
        final BaseMessage message;
        synchronized (CometChat.class) {
            User me = me(listener);
            if (me == null) return;
            message = byId(id);
            if (message == null || message.getDeletedAt() != 0) { fail(listener, "ERR_MESSAGE_NOT_FOUND", "No message " + id); return; }
            GroupMember mine = RECEIVER_TYPE_GROUP.equals(message.getReceiverType()) ? membersOf(message.getReceiverUid()).get(me.getUid()) : null;
            boolean moderator = mine != null && ("admin".equals(mine.getScope()) || "moderator".equals(mine.getScope()));
            if (!me.getUid().equals(message.getSender().getUid()) && !moderator) { fail(listener, "ERR_PERMISSION_DENIED", "You may only delete your own messages"); return; }
            message.setDeletedAt(System.currentTimeMillis() / 1000);
        }
        succeed(listener, message);
        for (final MessageListener each : listeners()) post(() -> each.onMessageDeleted(message));
    }

    /**
     * The server's own record of message [id], or null; for the backend stand-in, which writes poll votes into a
     * poll's data as the real backend does through CometChat's REST API.
     */
    public static synchronized BaseMessage getMessage(int id) {
        return byId(id);
    }

    static synchronized BaseMessage byId(int id) {
        for (BaseMessage message : messages) if (message.getId() == id) return message;
        return null;
    }

    /** Messages of the conversation with user [uid] or group [guid], oldest first, deleted ones left out. */
    static synchronized List<BaseMessage> conversationMessages(String uid, String guid) {
        List<BaseMessage> found = new ArrayList<>();
        if (loggedInUser == null) return found;
        String id = guid != null ? "group_" + guid : userConversationId(loggedInUser.getUid(), uid);
        for (BaseMessage message : messages) {
            if (message.getDeletedAt() == 0 && id.equals(message.getConversationId())) found.add(message);
        }
        return found;
    }

    /** Marks the conversation read up to [messageId] for the logged-in user. */
    public static void markAsRead(int messageId, String receiverId, String receiverType, String senderId) {
        // Only this process's read mark and the message's readAt change: receiverId, receiverType
        // and senderId are not read, and no read receipt goes out, whereas the SDK sends a receipt
        // to the message's sender.
        synchronized (CometChat.class) {
            if (loggedInUser == null) return;
            BaseMessage message = byId(messageId);
            if (message == null) return;
            String key = loggedInUser.getUid() + "|" + message.getConversationId();
            Integer before = readUpTo.get(key);
            if (before == null || before < messageId) readUpTo.put(key, messageId);
            if (message.getReadAt() == 0 && !loggedInUser.getUid().equals(message.getSender().getUid())) {
                message.setReadAt(System.currentTimeMillis() / 1000);
            }
        }
    }

    /** The logged-in user's conversations, latest first: one per user they exchanged messages with and per joined group. */
    static synchronized List<Conversation> conversations() {
        Map<String, Conversation> byId = new LinkedHashMap<>();
        if (loggedInUser == null) return new ArrayList<>();
        String me = loggedInUser.getUid();
        for (BaseMessage message : messages) {
            if (message.getDeletedAt() != 0) continue;
            boolean group = RECEIVER_TYPE_GROUP.equals(message.getReceiverType());
            if (group ? !isMember(message.getReceiverUid())
                    : !me.equals(message.getSender().getUid()) && !me.equals(message.getReceiverUid())) continue;
            Conversation conversation = byId.get(message.getConversationId());
            if (conversation == null) {
                conversation = new Conversation(message.getConversationId(), message.getReceiverType());
                String other = me.equals(message.getSender().getUid()) ? message.getReceiverUid() : message.getSender().getUid();
                conversation.setConversationWith(group ? viewOfGroup(message.getReceiverUid()) : viewOf(other));
                byId.put(message.getConversationId(), conversation);
            }
            conversation.setLastMessage(message);
            conversation.setUpdatedAt(message.getSentAt());
            Integer read = readUpTo.get(me + "|" + message.getConversationId());
            if (!me.equals(message.getSender().getUid()) && (read == null || read < message.getId())) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
        }
        List<Conversation> list = new ArrayList<>(byId.values());
        Collections.sort(list, (a, b) -> Integer.compare(b.getLastMessage().getId(), a.getLastMessage().getId()));
        return list;
    }

    public static void addMessageListener(String id, MessageListener listener) {
        synchronized (CometChat.class) {
            messageListeners.put(id, listener);
        }
    }

    public static void removeMessageListener(String id) {
        synchronized (CometChat.class) {
            messageListeners.remove(id);
        }
    }

    // ---- extensions ----

    /**
     * The server-side extensions the app calls: "pin-message" (POST /v1/pin, DELETE /v1/unpin with msgId,
     * GET /v1/fetch?receiverType=..&receiver=..), "reactions" (POST /v1/react with msgId and emoji, which
     * adds or takes back the user's reaction in the message's metadata) and "push-notification" (GET /v2/user-settings,
     * POST /v2/mute and /v2/unmute with guid). Answers are the JSON the extension would send.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void callExtension(String slug, String method, String endpoint, JSONObject body, CallbackListener listener) {
        JSONObject answer;
        try {
            synchronized (CometChat.class) {
                User me = me(listener);
                if (me == null) return;
                answer = extension(me, slug, method, endpoint, body == null ? new JSONObject() : body);
            }
        } catch (JSONException e) {
            fail(listener, "ERR_BAD_REQUEST", e.getMessage());
            return;
        } catch (IllegalArgumentException e) {
            fail(listener, "ERR_EXTENSION", e.getMessage());
            return;
        }
        succeed(listener, answer);
    }

    private static JSONObject extension(User me, String slug, String method, String endpoint, JSONObject body) throws JSONException {
        String path = endpoint.contains("?") ? endpoint.substring(0, endpoint.indexOf('?')) : endpoint;
        Map<String, String> query = new HashMap<>();
        if (endpoint.contains("?")) {
            for (String pair : endpoint.substring(endpoint.indexOf('?') + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        JSONObject data = new JSONObject();
        String route = slug + " " + method + " " + path;
        switch (route) {
            case "pin-message POST /v1/pin":
            case "pin-message DELETE /v1/unpin": {
                BaseMessage message = byId(body.optInt("msgId", -1));
                if (message == null) throw new IllegalArgumentException("No message to pin: " + body.opt("msgId"));
                Set<Integer> set = pinSet(message.getReceiverType(), pinReceiver(me, message));
                if (method.equals("POST")) set.add(message.getId());
                else set.remove(message.getId());
                data.put("success", true);
                break;
            }
            case "pin-message GET /v1/fetch": {
                JSONArray list = new JSONArray();
                for (Integer id : pinSet(query.get("receiverType"), query.get("receiver"))) {
                    BaseMessage message = byId(id);
                    if (message != null && message.getDeletedAt() == 0) list.put(CometChatHelper.toJson(message));
                }
                data.put("pinnedMessages", list);
                break;
            }
            case "reactions POST /v1/react": {
                BaseMessage message = byId(body.optInt("msgId", -1));
                String emoji = body.optString("emoji", "");
                if (message == null || emoji.isEmpty()) throw new IllegalArgumentException("A reaction needs msgId and emoji");
                JSONObject metadata = message.getMetadata() == null ? new JSONObject() : message.getMetadata();
                JSONObject injected = metadata.optJSONObject("@injected");
                if (injected == null) metadata.put("@injected", injected = new JSONObject());
                JSONObject extensions = injected.optJSONObject("extensions");
                if (extensions == null) injected.put("extensions", extensions = new JSONObject());
                JSONObject reactions = extensions.optJSONObject("reactions");
                if (reactions == null) extensions.put("reactions", reactions = new JSONObject());
                JSONObject users = reactions.optJSONObject(emoji);
                if (users == null) reactions.put(emoji, users = new JSONObject());
                if (users.has(me.getUid())) users.remove(me.getUid());
                else users.put(me.getUid(), new JSONObject().put("name", me.getName()));
                if (users.length() == 0) reactions.remove(emoji);
                message.setMetadata(metadata);
                data.put("success", true);
                break;
            }
            case "push-notification GET /v2/user-settings": {
                JSONObject muted = new JSONObject();
                Set<String> set = mutedGroups.get(me.getUid());
                if (set != null) for (String guid : set) muted.put(guid, "1");
                data.put("user-settings", new JSONObject().put("chat", new JSONObject().put("muted_guids", muted)));
                break;
            }
            case "push-notification POST /v2/mute":
            case "push-notification POST /v2/unmute": {
                if (!mutedGroups.containsKey(me.getUid())) mutedGroups.put(me.getUid(), new LinkedHashSet<String>());
                if (path.endsWith("/unmute")) mutedGroups.get(me.getUid()).remove(body.getString("guid"));
                else mutedGroups.get(me.getUid()).add(body.getString("guid"));
                data.put("success", true);
                break;
            }
            default:
                throw new IllegalArgumentException("The extension does not answer " + route);
        }
        return new JSONObject().put("data", data);
    }

    /** Pins of a one-to-one chat are kept under the other user, as the fetch asks for them. */
    private static String pinReceiver(User me, BaseMessage message) {
        if (RECEIVER_TYPE_GROUP.equals(message.getReceiverType())) return message.getReceiverUid();
        return me.getUid().equals(message.getSender().getUid()) ? message.getReceiverUid() : message.getSender().getUid();
    }

    private static Set<Integer> pinSet(String receiverType, String receiver) {
        String key = receiverType + ":" + receiver;
        Set<Integer> set = pins.get(key);
        if (set == null) pins.put(key, set = new LinkedHashSet<>());
        return set;
    }
}
