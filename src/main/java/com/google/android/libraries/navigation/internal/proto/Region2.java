/*
 * Region2 is a lite protocol-buffer message that holds a bit field, a RegionData value and a
 * repeated list of Route messages. Its dispatch method a answers the framework's numbered
 * requests. It keeps a cached initialization flag, supplies schema info that names Route as the
 * list's message type, and builds its parser once under the class lock.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.Internal.ProtobufList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.regiondata.RegionData;

public final class Region2 extends GeneratedMessageLite<Region2, Region2.RegionBuilder> implements MessageLiteOrBuilder {
	private static volatile Parser<Region2> PARSER;
	public static final Region2 DEFAULT_INSTANCE;
	public int bitField0_;
	public RegionData regionData_;
	/**
	 * The flag starts at 2 and changes only through the store branch of a.
	 */
	private byte memoizedIsInitialized = 2;
	/**
	 * New instances share one empty list instead of allocating their own. The cast through the raw
	 * ProtobufList type lets that shared list be viewed as a list of Route.
	 */
	public ProtobufList<Route> routes_ = (ProtobufList<Route>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

	private Region2(){
	}

	@Override // com.google.android.libraries.navigation.internal.style.GeneratedMessageLite
	protected final Object a(int method, Object arg){
		switch(method - 1){
		case 0:
			return memoizedIsInitialized;
		case 1:
			this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
			return null;
		case 2:
			// Route.class gives the message type of the elements of the repeated routes_ field.
			return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Route.class, ""});
		case 3:
			return new Region2();
		case 4:
			return new RegionBuilder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6: {
			Parser<Region2> parser2 = PARSER;
			if(parser2 == null){
				synchronized(Region2.class){
					parser2 = PARSER;
					if(parser2 == null){
						// The parser is built on DEFAULT_INSTANCE; because the field is volatile,
						// later callers skip the lock.
						parser2 = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						PARSER = parser2;
					}
				}
			}
			return parser2;
		}
		default:
			throw new UnsupportedOperationException();
		}
	}

	public static final class RegionBuilder extends GeneratedMessageLite.Builder<Region2, RegionBuilder> implements MessageLiteOrBuilder {
		RegionBuilder(){
			super(Region2.DEFAULT_INSTANCE);
		}
	}

	static {
		Region2 region2 = new Region2();
		DEFAULT_INSTANCE = region2;
		GeneratedMessageLite.registerDefaultInstance(Region2.class, region2);
	}
}
