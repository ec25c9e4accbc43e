/*
 * Text log entry assembled through its Builder. It fills a format template with arguments and,
 * when formatting is enabled, wraps the message in a bracketed header and a trailer holding the
 * level, date, file position, tag, extras, process id and sequence number. Raw bytes are not
 * supported.
 */
package app.logging3;

import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.didi.sdk.logging.Level;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.logutil.Context2;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FormattedLogEntry extends LogEntry {

    @Override
    public byte[] getBytes() {
        throw new UnsupportedOperationException();
    }

    /**
     * A null or empty tag is reported as "", although getMessage writes the tag field itself into
     * its header.
     */
    @Override
    public String getTag() {
        return TextUtils.isEmpty(tag) ? "" : tag;
    }

    /**
     * 获取消息
     *
     * @return 消息
     */
    @Override
    public String getMessage() {
        // With formatting disabled, the template is returned exactly as given, even when arguments
        // were set.
        String msg = template;
        if (formatEnabled && args != null && args.length > 0) {
            try {
                // If formatting fails, the exception is swallowed and the raw template is kept.
                // For example, "id=%d" with argument 7 gives "id=7", but with argument "x" the
                // result stays "id=%d".
                msg = String.format(Locale.getDefault(), template, args);
            } catch (Exception e) {
            }
        }

        // A null or empty message is returned without the header. Otherwise the result looks like
        // "[name][date][File.java:0][tag]||msg=id=7||" followed by the extras, if any, and then
        // "[pid-sequence]".
        if (formatEnabled && !TextUtils.isEmpty(msg)) {
            StringBuilder sb = new StringBuilder();
            sb.append("[")
                    .append(level.name)
                    .append("]")
                    .append("[")
                    .append(Context2.formatDate(time))
                    .append("]")
                    .append("[")
                    .append(fileName)
                    .append(":")
                    .append(lineNumber)
                    .append("]")
                    .append("[")
                    .append(tag)
                    .append("]")
                    .append("||msg=")
                    .append(msg)
                    .append("||");
            if (extras != null) {
                // Uses the map's own toString, which for standard maps gives a form like {k=v}.
                sb.append(extras.toString());
            }
            // Pairs the current process id with the entry's sequence number, so that entries from
            // different processes stay apart in the output.
            int pid = Process.myPid();
            sb.append("[")
                    .append(pid)
                    .append("-")
                    .append(sequence)
                    .append("]");
            msg = sb.toString();
        }
        return msg;
    }

    /**
     * Collects the fields for a FormattedLogEntry. Formatting is on by default here, whereas a
     * bare entry's formatEnabled field starts out false.
     */
    public static final class Builder {
        private int sequence;
        private String tag;
        private Date time;
        private String fileName;
        private int lineNumber;
        private String template;
        private Level level;
        private String category;
        private Object[] args;
        private boolean formatEnabled = true;
        private Map<?, ?> extras;

        public Builder setTime(Date time) {
            this.time = time;
            return this;
        }


        public Builder setFormatEnabled(boolean formatEnabled) {
            this.formatEnabled = formatEnabled;
            return this;
        }

        public Builder setExtras(Map<?, ?> extras) {
            this.extras = extras;
            return this;
        }

        public Builder setTemplate(String template) {
            this.template = template;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setArgs(Object[] args) {
            this.args = args;
            return this;
        }

        public Builder setSequence(int sequence) {
            this.sequence = sequence;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * Copies every builder field into a new entry. The args array and the extras map are
         * shared by reference, not copied.
         */
        public FormattedLogEntry build() {
            FormattedLogEntry entry = new FormattedLogEntry();
            entry.time = time;
            entry.level = level;
            entry.sequence = sequence;
            entry.template = template;
            entry.tag = tag;
            entry.category = category;
            entry.args = args;
            entry.formatEnabled = formatEnabled;
            entry.fileName = this.fileName;
            entry.lineNumber = this.lineNumber;
            entry.extras = this.extras;
            return entry;
        }
    }

    private String fileName = "";
    private int lineNumber;
    private int sequence;
    private String template;
    private String tag;
    private String category;
    private Object[] args;
    private boolean formatEnabled;
    private Date time;
    private Map<?, ?> extras;

}
