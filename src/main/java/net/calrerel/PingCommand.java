/*
 * Builds a ping command line as a DiagnosticCommand. buildCommand starts from getCommandPrefix,
 * appends the count, size and timeout options only when each is positive, then appends the host.
 * Instances come from Builder.build, which copies the builder's values into a new command.
 */
package net.calrerel;

import android.content.Context;
import android.text.TextUtils;

public class PingCommand extends DiagnosticCommand {

    private String host;
    private int count;
    private int size;
    private int timeout; //单位 秒

    @Override
    public String buildCommand() {
        // An empty host throws just as a null one does, despite the message, so a command built
        // without setHost fails here.
        if(TextUtils.isEmpty(host)) {
            throw new IllegalArgumentException("host must not be null");
        }

        StringBuilder sb = new StringBuilder();
        sb.append(getCommandPrefix());
        // Zero or negative values leave the option out. For example, count 4, timeout 2 and host
        // example.com give the prefix followed by " -c 4 -W 2 example.com".
        if(count > 0) {
            sb.append(" ");
            sb.append("-c ");
            sb.append(count);
        }
        if(size > 0) {
            sb.append(" ");
            sb.append("-s ");
            sb.append(size);
        }
        if(timeout > 0) {
            sb.append(" ");
            sb.append("-W ");
            sb.append(timeout);
        }
        sb.append(" ");
        sb.append(host);
        return sb.toString();
    }

    protected PingCommand(Context context) {
        super(context);
    }

    @Override
    protected String getCommandName() {
        return "ping";
    }


    public static class Builder {
        private int count;
        private int size;
        private boolean numeric;
        private int timeout; //单位 秒
        private String host;

        /**
         * Each call creates a new command. Builder fields that were never set stay 0, false or
         * null, so their options are left out, and a missing host fails in buildCommand.
         */
        public PingCommand build(Context context) {
            PingCommand command = new PingCommand(context);
            command.host = host;
            command.numeric = numeric;
            command.count = count;
            command.size = size;
            command.timeout = timeout;
            return command;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setNumeric(boolean numeric) {
            this.numeric = numeric;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        //单位 秒
        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

    }
}
