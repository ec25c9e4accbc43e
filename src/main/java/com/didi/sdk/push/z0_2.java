package com.didi.sdk.push;

/**
 * One request for the push connection: its message type and body, with a backup body that is sent
 * when the body is null.
 */
public class z0_2 {

    final int type;
    final byte[] body;
    final byte[] backup;

    private z0_2(a_2 builder) {
        this.type = builder.type;
        this.body = builder.body;
        this.backup = builder.backup;
    }

    public static class a_2 {

        private int type;
        private byte[] body;
        private byte[] backup;

        public a_2 h(int type) {
            this.type = type;
            return this;
        }

        public a_2 g(byte[] body) {
            this.body = body;
            return this;
        }

        public a_2 k(byte[] backup) {
            this.backup = backup;
            return this;
        }

        public z0_2 f() {
            return new z0_2(this);
        }
    }
}
