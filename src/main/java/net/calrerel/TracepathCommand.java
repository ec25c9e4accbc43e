/*
 * Builds a tracepath command line: the prefix from getCommandPrefix, an optional hop limit, then
 * the host. Builder.build copies the host and hop limit into a new command, and buildCommand
 * rejects an empty host.
 */
package net.calrerel;

import android.content.Context;
import android.text.TextUtils;

public class TracepathCommand extends DiagnosticCommand {
    private int maxHops;
    private String host;

    @Override
    public String buildCommand() {
        if(TextUtils.isEmpty(host)) {
            throw new IllegalArgumentException("host must not be null");
        }
        StringBuilder sb = new StringBuilder(getCommandPrefix());
        // Only a positive value adds the option, with no space between the flag and the number.
        // For example, maxHops 30 and host example.com give the prefix plus " -m30 example.com".
        if(maxHops > 0) {
            sb.append(" ");
			sb.append("-m");
			sb.append(maxHops);
        }
        sb.append(" ");
        sb.append(host);
        return sb.toString();
    }

    protected TracepathCommand(Context context) {
        super(context);
    }

    @Override
    protected String getCommandName() {
        return "tracepath";
    }

    public static class Builder {
        private int maxHops;
        private String host;

        /**
         * A maxHops that was never set stays 0, so the hop option is left out of the built
         * command.
         */
        public TracepathCommand build(Context context) {
            TracepathCommand command = new TracepathCommand(context);
            command.host = host;
            command.maxHops = maxHops;
            return command;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setMaxHops(int maxHops) {
            this.maxHops = maxHops;
            return this;
        }
    }
}
