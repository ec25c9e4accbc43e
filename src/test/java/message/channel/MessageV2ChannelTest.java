package message.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import push.message.MessageList;

/**
 * Native messages go to the Dart side with the wish for an answer, and the Dart side's answer
 * comes back as a message list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageV2ChannelTest {

    @Test
    public void insertedMessagesReachDartAndItsAnswerComesBack() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        MessageV2Channel channel = new MessageV2Channel();
        channel.attach(engine.getDartExecutor());
        List<Object> toDart = new ArrayList<>();
        new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.MessageV2UniFlutter.insertData", new StandardMessageCodec())
                .setMessageHandler((message, reply) -> {
                    toDart.add(message);
                    reply.reply(Collections.singletonMap("messageList", Collections.emptyList()));
                });
        List<MessageList> answers = new ArrayList<>();
        MessageList list = new MessageList();
        list.setMessages(Collections.emptyList());

        channel.insertData(list, true, answers::add);

        assertEquals(1, toDart.size());
        Map<?, ?> sent = (Map<?, ?>) toDart.get(0);
        assertEquals(Boolean.TRUE, sent.get("needNativeCallBack"));
        assertEquals(Collections.singletonMap("messageList", Collections.emptyList()), sent.get("msgData"));
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).getMessages().isEmpty());
    }
}
