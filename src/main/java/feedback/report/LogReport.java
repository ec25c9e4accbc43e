/*
 * A report that can carry raw logcat bytes but keeps logcat and screenshots out of its JSON, while
 * leaving both in the field map.
 */
package feedback.report;

public class LogReport extends ReportBase {

    @Override
    public String serialize() {
        // 日志信息不序列化screenshots、logcat部分
        Object s = fields.remove("screenshots");
        Object l = fields.remove("logcat");
        String json = super.serialize();
        if (s != null) {
            fields.put("screenshots", s);
        }
        if (l != null) {
            fields.put("logcat", l);
        }
        return json;
    }

    public byte[] getLogcat() {
        return (byte[]) getField("logcat");
    }

    public void setLogcat(byte[] logcat) {
        putField("logcat", logcat);
    }
}
