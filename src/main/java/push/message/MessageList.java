/*
 * Wraps a list of PushMessage objects and converts it to and from a map that keeps the list under
 * the key "messageList". fromMap turns each element map into a PushMessage through parseMessage,
 * and toMap reverses this through messageToMap.
 */
package push.message;

import app.util8.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageList extends BaseModel {

    private List<PushMessage> messages;


    // Getters and Setters
    public List<PushMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<PushMessage> messages) {
        this.messages = messages;
    }

    public static MessageList fromMap(Map<String, Object> map) {
        MessageList obj = new MessageList();
        // A missing key and a key mapped to null both yield an empty list rather than null.
        obj.messages = map.containsKey("messageList") && map.get("messageList") != null ?
                BaseModel.map((List<Map>) map.get("messageList"), MessageList::parseMessage) :
                new ArrayList<>();
        return obj;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // Unlike fromMap there is no null check: a list left null by setMessages(null) is handed
        // to BaseModel.map as is.
        map.put("messageList", BaseModel.map(messages, MessageList::messageToMap));
        return map;
    }

    private static PushMessage parseMessage(Map item) {
        return PushMessage.fromMap((Map<String, Object>) item);
    }

    private static Map messageToMap(PushMessage message) {
        return message.toMap();
    }
}
