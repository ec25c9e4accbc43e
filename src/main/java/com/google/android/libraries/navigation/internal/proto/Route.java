/*
 * Route is a lite protocol-buffer message that holds a bit field, a Page2 and a repeated list of
 * CacheInfo messages; Region2 keeps a list of Routes. Its dispatch method a stores and returns a
 * cached initialization flag and gives schema info with CacheInfo.class as the list's element
 * type. It also hands out new instances, builders, the default instance, or a single parser
 * created on first use.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.Internal.ProtobufList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;

public final class Route extends GeneratedMessageLite<Route, Route.RouteBuilder> implements MessageLiteOrBuilder {
	private static volatile Parser<Route> PARSER;
	public static final Route DEFAULT_INSTANCE;
	public int bitField0_;
	public Page2 page_;
	/**
	 * The flag holds 2 until a store; then it holds 0 for a null argument and 1 otherwise.
	 */
	private byte memoizedIsInitialized = 2;
	/**
	 * This is a shared empty list until the field gets its own. Viewing it as a list of CacheInfo
	 * takes a cast through the raw type.
	 */
	public ProtobufList<CacheInfo> cacheInfos_ = (ProtobufList<CacheInfo>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

	private Route(){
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
			return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", CacheInfo.class});
		case 3:
			return new Route();
		case 4:
			return new RouteBuilder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6: {
			Parser<Route> parser2 = PARSER;
			if(parser2 == null){
				// Only one thread at a time can create and store the parser.
				synchronized(Route.class){
					parser2 = PARSER;
					if(parser2 == null){
						parser2 = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						PARSER = parser2;
					}
				}
			}
			return parser2;
		}
		default:
			// Any method number outside 1 to 7 lands here.
			throw new UnsupportedOperationException();
		}
	}

	public static final class RouteBuilder extends GeneratedMessageLite.Builder<Route, RouteBuilder> implements MessageLiteOrBuilder {
		RouteBuilder(){
			super(Route.DEFAULT_INSTANCE);
		}
	}

	static {
		Route route = new Route();
		DEFAULT_INSTANCE = route;
		GeneratedMessageLite.registerDefaultInstance(Route.class, route);
	}
}
