/*
 * EmptyMessage is a lite protocol-buffer message that declares no fields of its own. EntryMap uses
 * its default instance as the value type of its map entries. Its dispatch method a answers
 * numbered framework requests with one of these: a constant initialization flag, schema info with
 * an empty object array, a new instance or builder, the default instance, or a parser created once
 * under a class lock. The static block registers the default instance that builders and the parser
 * start from.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class EmptyMessage extends GeneratedMessageLite<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<EmptyMessage> PARSER;
    public static final EmptyMessage DEFAULT_INSTANCE;

    private EmptyMessage() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.GeneratedMessageLite
    protected final Object a(int method, Object arg) {
        // Method numbers 1 to 7 map to branches 0 to 6; any other number throws.
        switch (method - 1) {
        	case 0:
        		return (byte) 1;
        	case 1:
        		return null;
        	case 2:
        		// The object array is empty because the class declares no data fields to list.
        		return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
        	case 3:
        		return new EmptyMessage();
        	case 4:
        		return new EmptyMessageBuilder();
        	case 5:
        		return DEFAULT_INSTANCE;
        	case 6: {
        		Parser<EmptyMessage> parser = PARSER;
        		// Once the parser exists, this fast path returns it without locking; only calls
        		// that arrive before it is set take the lock.
        		if (parser == null) {
        			synchronized (EmptyMessage.class) {
        				parser = PARSER;
        				if (parser == null) {
        					parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
        					PARSER = parser;
        				}
        			}
        		}
        		return parser;
        	}
        	default: {
        		throw new UnsupportedOperationException();
        	}
        }
    }

    public static final class EmptyMessageBuilder extends GeneratedMessageLite.Builder<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements MessageLiteOrBuilder {
        EmptyMessageBuilder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage.class, emptyMessage);
    }
}
