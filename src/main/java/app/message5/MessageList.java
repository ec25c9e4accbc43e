/*
 * Message list model whose toMap nests each entity's own map under "messageList" and adds the
 * update count.
 */
package app.message5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util8.BaseModel;

/**
 * 消息列表
 */
public class MessageList extends BaseModel {

    private List<MessageEntity> messages;

    private long updateNum;

    /**
     * Method reference target for the mapping call in toMap, so each entity is serialized by its
     * own toMap.
     */
    private static Map toMessageMap(MessageEntity message) {
        return message.toMap();
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        // messages is passed as stored, so no null check happens here.
        map.put("messageList", map(messages, MessageList::toMessageMap));
        map.put("mUpdateNum", updateNum);
        return map;
    }

    public List<MessageEntity> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageEntity> messages) {
        this.messages = messages;
    }
}
