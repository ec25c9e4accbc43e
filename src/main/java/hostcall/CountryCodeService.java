package hostcall;

import java.util.Map;

/**
 * The host's service that takes the country Flutter's country picker chose (found at the path
 * "countryCode"): the picker's arguments as Flutter sent them.
 */
public interface CountryCodeService {

    /** callback: a reply for the caller; the picker's handler passes none (null). */
    void call(Map<String, Object> params, Object callback);
}
