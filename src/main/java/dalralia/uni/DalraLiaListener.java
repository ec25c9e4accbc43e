/*
 * Callback that receives one key string and one data string per report.
 */
package dalralia.uni;

public interface DalraLiaListener {
    public void onReport(String key, String data);

}
