/*
 * Profile message type on ProtoMessage, holding a ProfileData and an int flag word. The static
 * block registers the shared DEFAULT_INSTANCE that ProfileBuilder and case 5 of dynamicMethod hand
 * out, and the parser is created lazily on first request.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.profiles.ProfileData;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Profile extends ProtoMessage<Profile, Profile.ProfileBuilder> implements MessageLiteOrBuilder {
    public static final Profile DEFAULT_INSTANCE;
    private static volatile Parser2<Profile> PARSER;
    public int bitField0;
    public ProfileData data;
    private byte memoizedIsInitialized;
    
    static {
        DEFAULT_INSTANCE = new Profile();
        ProtoMessage.registerDefaultInstance(Profile.class, Profile.DEFAULT_INSTANCE);
    }
    
    private Profile() {
        super();
        // The initial 2 stays until case 1 writes 0 or 1, so case 0 returns 2 for an instance that
        // case 1 never touched.
        this.memoizedIsInitialized = 2;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Subtracting 1 maps n = 4 to case 3 (a new empty Profile) and n = 5 to case 4 (a new
        // builder); unknown codes throw.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return Profile.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProfileBuilder();
            }
            case 3: {
                return new Profile();
            }
            case 2: {
                Object[] object = { "", "" };
                return ProtoMessage.newMessageInfo(Profile.DEFAULT_INSTANCE, "", object);
            }
            case 1: {
                this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6: {
                Object o2 = Profile.PARSER;
                if (o2 == null) {
                    // The second read under the class lock stops two threads that both saw null
                    // from each creating a parser.
                    synchronized (Profile.class) {
                        o2 = Profile.PARSER;
                        if (o2 == null) {
                            o2 = new DefaultInstanceParser(Profile.DEFAULT_INSTANCE);
                            Profile.PARSER = (Parser2<Profile>)o2;
                        }
                    }
                }
                return o2;
            }
        }
    }
    
    /**
     * The constructor is package-private, so builders come only from case 4 or from code in this
     * package.
     */
    public static final class ProfileBuilder extends GeneratedBuilder<Profile, ProfileBuilder> implements MessageLiteOrBuilder
    {
        ProfileBuilder() {
            super(Profile.DEFAULT_INSTANCE);
        }
    }
}
