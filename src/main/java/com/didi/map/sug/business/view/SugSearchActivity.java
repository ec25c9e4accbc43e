package com.didi.map.sug.business.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.data.PoiBaseInfo;
import com.didi.map.sug.business.data.QueryAddress;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.business.data.SugResult;
import com.didiglobal.driver.R;

import java.util.ArrayList;
import java.util.List;

import app.rpc.RpcResultCallback;
import app.search.MapTracker;
import app.search.PoiJson;
import app.store.MapSugPrefs;
import sug.search.GeoInfoFetcher;
import sug.search.SearchAddressService;

/**
 * The map's address search page. The typed text is searched on the address server
 * (SearchAddressService, for the driver the launch hands in) and the places found are listed, the
 * answer to the latest text only; while the text is empty, the last places picked (PoiJson's history,
 * newest first) are listed. A tapped place is picked and kept first in the history. Each answer and
 * each tap is tracked (MapTracker). A picked place goes to the listener set before the launch,
 * which then decides whether to close the page with it (setResultPoi); when the page was launched
 * to return the pick directly, or no listener is set, the page closes at once with the place as
 * its result ("params_poi").
 */
public class SugSearchActivity extends Activity {

    public static final String PARAMS_DRIVER_INFO = "params_driver_info";
    public static final String PARAMS_RETURN_DIRECTLY = "params_return_directly";
    public static final String PARAMS_POI = "params_poi";

    public interface OnPoiPickedListener {
        void onPoiPicked(SugResult result);
    }

    private static OnPoiPickedListener onPoiPickedListener;

    private final List<POI> places = new ArrayList<>();
    private ArrayAdapter<POI> adapter;
    private SearchAddressService searchService;
    private MapSugPrefs prefs;
    private List<POI> history;
    private String query = "";

    public static void setOnPoiPickedListener(OnPoiPickedListener listener) {
        onPoiPickedListener = listener;
    }

    public static void launch(Fragment host, SugDriverInfo driverInfo, boolean returnDirectly, int requestCode) {
        Intent intent = new Intent(host.requireContext(), SugSearchActivity.class);
        intent.putExtra(PARAMS_DRIVER_INFO, driverInfo);
        intent.putExtra(PARAMS_RETURN_DIRECTLY, returnDirectly);
        host.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sug_search);
        searchService = new GeoInfoFetcher(this);
        prefs = new MapSugPrefs(this);
        history = PoiJson.parsePoiList(prefs.getHistoryPoi());
        for (POI poi : history) {
            // the history keeps a place's name as poiName only
            poi.displayName = poi.poiName;
            poi.name = poi.poiName;
        }
        adapter = new ArrayAdapter<POI>(this, android.R.layout.simple_list_item_2, android.R.id.text1, places) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(places.get(position).displayName);
                ((TextView) row.findViewById(android.R.id.text2)).setText(places.get(position).address);
                return row;
            }
        };
        ListView list = findViewById(R.id.sug_search_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (query.isEmpty()) {
                MapTracker.trackRecommend(this, position, places.get(position));
            } else {
                MapTracker.trackSuggest(this, query, position, places.get(position));
            }
            onPoiPicked(places.get(position));
        });
        places.addAll(history);
        ((EditText) findViewById(R.id.sug_search_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    private void search(final String keyword) {
        query = keyword;
        if (keyword.isEmpty()) {
            show(null);
            return;
        }
        SugDriverInfo driverInfo = (SugDriverInfo) getIntent().getSerializableExtra(PARAMS_DRIVER_INFO);
        final long askedAt = System.currentTimeMillis();
        searchService.search(this, driverInfo, keyword, new RpcResultCallback<QueryAddress>() {
            @Override
            public void onResult(QueryAddress result) {
                MapTracker.trackQuery(SugSearchActivity.this, result, keyword,
                        String.valueOf(System.currentTimeMillis() - askedAt));
                if (keyword.equals(query)) {
                    show(result);
                }
            }

            @Override
            public void onError(Throwable th) {
                if (keyword.equals(query)) {
                    show(null);
                }
            }
        });
    }

    private void show(QueryAddress result) {
        places.clear();
        if (query.isEmpty()) {
            places.addAll(history);
        } else if (result != null && result.errno == 0 && result.result != null) {
            for (PoiBaseInfo info : result.result) {
                POI poi = info.toPoi();
                poi.searchId = result.searchID;
                places.add(poi);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A place was picked on this page.
     */
    public void onPoiPicked(POI poi) {
        if (history != null) {
            PoiJson.addToHistory(history, poi);
            prefs.setHistoryPoi(PoiJson.poiListToJson(history));
        }
        OnPoiPickedListener listener = onPoiPickedListener;
        if (listener != null && !getIntent().getBooleanExtra(PARAMS_RETURN_DIRECTLY, true)) {
            listener.onPoiPicked(new SugResult(this, poi));
            return;
        }
        setResultPoi(poi);
        finish();
    }

    public void setResultPoi(POI poi) {
        Intent data = new Intent();
        data.putExtra(PARAMS_POI, poi);
        setResult(RESULT_OK, data);
    }
}
