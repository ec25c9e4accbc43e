package settings;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * The sign-in screens' settings that the experiment results hand out. What deleting an account
 * affects, as the account deletion guide lists it, is the toggle login_delete_account_contents
 * (a name of this build's): its parameter contents, a JSON array of texts.
 */
public final class LoginSwitches {

    static final String DELETE_CONTENTS = "login_delete_account_contents";
    static final String CONTENTS = "contents";

    private LoginSwitches() {
    }

    /** The texts, in order; null when the toggle is off or gives none. */
    public static List<String> getDeleteContents() {
        ExperimentResult toggle = ExperimentManager.getToggle(DELETE_CONTENTS, false);
        String json = toggle.isAllowed() ? toggle.getParams().getString(CONTENTS, null) : null;
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<String> contents = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                contents.add(array.optString(i));
            }
            return contents;
        } catch (JSONException e) {
            return null;
        }
    }
}
