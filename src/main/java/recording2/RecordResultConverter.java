/*
 * Room type converter that turns a List of RecordResult into JSON text with Gson and back again.
 */
package recording2;

import androidx.room.TypeConverter;

import com.didi.sdk.audiorecorder.model.RecordResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RecordResultConverter {

    @TypeConverter
    public List<RecordResult> fromJson(String json) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds RecordResult
        // objects instead of plain maps.
        Type type = new TypeToken<List<RecordResult>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    @TypeConverter
    public String toJson(List<RecordResult> list) {
        return new Gson().toJson(list);
    }
}
