/*
 * Maps an arrival type and the model's roadPosition to a string resource for the notification or
 * the TTS. Positions 1 and 2 have their own strings, while 0 and any other value share the
 * default. A missing context, resources, model or type gives an empty string. For ALREADY_ARRIVED
 * both methods return the same three strings; for ALMOST_ARRIVE the TTS method uses a separate set
 * and fills in the eda.
 */
package com.didichuxing.map.quarovan.sdk.streetview;

import android.content.Context;

import androidx.annotation.StringRes;

import map.streetview.StreetViewHintModel;

public class StreetViewTextHelper {
    public static String getNotificationText(Context context,
                                             StreetViewHintModel driveInfo,
                                             IStreetViewStatusManager.ArrivedType type) {
        if (context == null || context.getResources() == null || driveInfo == null || type == null) {
            return "";
        }

        // default is grouped with case 0, so an unexpected roadPosition falls back to the first
        // string.
        if (type == IStreetViewStatusManager.ArrivedType.ALREADY_ARRIVED) {
            switch (driveInfo.roadPosition) {
                case 0:
                default: {
                    return getString(context, 2131824410);
                }

                case 1: {
                    return getString(context, 2131824411);
                }

                case 2: {
                    return getString(context, 2131824412);
                }
            }
        }

        if (type == IStreetViewStatusManager.ArrivedType.ALMOST_ARRIVE) {
            switch (driveInfo.roadPosition) {
                case 0:
                default: {
                    return getString(context, 2131824407);
                }

                case 1: {
                    return getString(context, 2131824408);
                }

                case 2: {
                    return getString(context, 2131824409);
                }
            }
        }

        return "";
    }

    public static String getTtsText(Context context,
                                    StreetViewHintModel driveInfo,
                                    IStreetViewStatusManager.ArrivedType type,
                                    int eda) {
        if (context == null || context.getResources() == null || driveInfo == null || type == null) {
            return "";
        }

        if (type == IStreetViewStatusManager.ArrivedType.ALREADY_ARRIVED) {
            switch (driveInfo.roadPosition) {
                case 0:
                default: {
                    return getString(context, 2131824410);
                }

                case 1: {
                    return getString(context, 2131824411);
                }

                case 2: {
                    return getString(context, 2131824412);
                }
            }
        }

        if (type == IStreetViewStatusManager.ArrivedType.ALMOST_ARRIVE) {
            String result;

            switch (driveInfo.roadPosition) {
                case 0:
                default: {
                    result = getString(context, 2131821861);
                    break;
                }

                case 1: {
                    result = getString(context, 2131821860);
                    break;
                }

                case 2: {
                    result = getString(context, 2131821859);
                    break;
                }
            }

            // Replaces every {{eda}} placeholder with the decimal eda, so eda 120 turns "{{eda}}"
            // into "120"; a template without the placeholder is returned unchanged.
            String eda_str = "" + eda;
            result = result.replace("{{eda}}", eda_str);
            return result;
        }

        return "";
    }

    /**
     * Checks context and resources again so it works when called on its own; Resources.getString
     * throws NotFoundException for an id the app's resources lack.
     */
    private static String getString(Context context,
                                    @StringRes int id) {
        if (context == null) {
            return "";
        }
        if (context.getResources() == null) {
            return "";
        }
        return context.getResources().getString(id);
    }
}
